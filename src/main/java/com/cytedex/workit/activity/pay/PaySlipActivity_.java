package com.cytedex.workit.activity.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.cytedex.workit.R;

/**
 * Subclass that binds PaySlipActivity's views and time click listener. Other screens start it
 * through intentBuilder rather than the base class.
 */
public final class PaySlipActivity_
    extends PaySlipActivity
    implements j.a.b.e.a_2, j.a.b.e.b_2
{

    private final j.a.b.e.c_2 annotationHelper_ = new j.a.b.e.c_2();

    @Override
    public<T extends View> T a(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The value returned by c_2.a is put back after super.onCreate, so annotationHelper_ is
        // swapped in only around that call.
        j.a.b.e.c_2 previousInjector = j.a.b.e.c_2.a(annotationHelper_);
        registerListeners(savedInstanceState);
        super.onCreate(savedInstanceState);
        j.a.b.e.c_2.a(previousInjector);
        // Runs after super.onCreate. Each setContentView overload passes this activity to
        // annotationHelper_, so binding happens whichever overload is used.
        setContentView(R.layout.activity_pay)
;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        annotationHelper_ .a(this);
    }

    private void registerListeners(Bundle savedInstanceState) {
        j.a.b.e.c_2.registerOnViewChangedListener(this);
    }

    public static PaySlipActivity_ .IntentBuilder intentBuilder(Context context) {
        return new PaySlipActivity_ .IntentBuilder(context);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        annotationHelper_ .a(this);
    }

    public static PaySlipActivity_ .IntentBuilder intentBuilder(Fragment supportFragment) {
        return new PaySlipActivity_ .IntentBuilder(supportFragment);
    }

    /**
     * Finds the four views by id first, so initView must run after them. The click listener is
     * attached only when time_ll exists in the layout.
     */
    @Override
    public void a(j.a.b.e.a_2 provider) {
        this.timeLayout = provider.a(R.id.time_ll);
        this.selectTime = provider.a(R.id.select_time);
        this.recyclerView = provider.a(R.id.recyclerView_pay);
        this.bottomLayout = provider.a(R.id.bottom);
        LinearLayout timeLayout = this.timeLayout;
        if (timeLayout!= null) {
            timeLayout.setOnClickListener(new SelectMonthClickListener(this));
        }
        initView();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        annotationHelper_ .a(this);
    }

    public static class IntentBuilder
        extends j.a.b.a.a_2<PaySlipActivity_ .IntentBuilder>
    {

        private Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, PaySlipActivity_ .class);
        }

        public IntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), PaySlipActivity_ .class);
            this.fragment = fragment;
        }

        /**
         * With a fragment, the result returns to that fragment. An Activity context starts for
         * result with options c. Any other context cannot receive a result, so requestCode is
         * dropped.
         */
        @Override
        public j.a.b.a.f_2 a(int requestCode) {
            if (fragment!= null) {
                fragment.startActivityForResult(b, requestCode);
            } else {
                if (a instanceof Activity) {
                    Activity activity = ((Activity) a);
                    ActivityCompat.startActivityForResult(activity, b,  requestCode, c);
                } else {
                    a.startActivity(b);
                }
            }
            return new j.a.b.a.f_2(a);
        }

    }

}
