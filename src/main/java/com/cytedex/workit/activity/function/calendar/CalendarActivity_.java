package com.cytedex.workit.activity.function.calendar;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.cytedex.workit.R;
import com.cytedex.workit.view.LthjTextView;

/**
 * Concrete calendar activity started by the builder. It assigns the views in
 * CalendarBaseActivity's fields and then runs initView.
 */
public final class CalendarActivity_
    extends CalendarBaseActivity
    implements j.a.b.e.a_2, j.a.b.e.b_2
{

    private final j.a.b.e.c_2 viewHelper = new j.a.b.e.c_2();

    /**
     * Unchecked cast: the caller picks T, so asking for the wrong view type for an id fails with
     * ClassCastException where the result is used.
     */
    @Override
    public <T extends View> T a(int id) {
        return ((T)(findViewById(id)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The value returned here is put back once super.onCreate returns, so the swap covers only
        // the superclass setup.
        j.a.b.e.c_2 previousInjector = j.a.b.e.c_2.a(viewHelper);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        j.a.b.e.c_2.a(previousInjector);
        // The layout is set after super.onCreate. Each setContentView overload below calls
        // viewHelper.a(this) right after the content is set.
        setContentView(R.layout.calendar);
    }

    private void registerViewListener(Bundle savedInstanceState) {
        j.a.b.e.c_2.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewHelper.a(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewHelper.a(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewHelper.a(this);
    }

    public static CalendarActivity_.CalendarActivityBuilder createBuilder(Context context) {
        return new CalendarActivity_.CalendarActivityBuilder(context);
    }

    public static CalendarActivity_.CalendarActivityBuilder createBuilder(Fragment fragment) {
        return new CalendarActivity_.CalendarActivityBuilder(fragment);
    }

    @Override
    public void a(j.a.b.e.a_2 hasViews) {
        // All four fields must be assigned before initView, which uses flipper and the two month
        // buttons.
        flipper = ((ViewFlipper) hasViews.a(R.id.flipper));
        currentMonthText = ((LthjTextView) hasViews.a(R.id.currentMonth));
        prevMonthButton = ((ImageView) hasViews.a(R.id.prevMonth));
        nextMonthButton = ((ImageView) hasViews.a(R.id.nextMonth));
        initView();
    }

    public static class CalendarActivityBuilder
        extends j.a.b.a.a_2<CalendarActivity_.CalendarActivityBuilder>
    {

        private Fragment fragment;

        public CalendarActivityBuilder(Context context) {
            super(context, CalendarActivity_.class);
        }

        public CalendarActivityBuilder(Fragment fragment) {
            super(fragment.getActivity(), CalendarActivity_.class);
            this.fragment = fragment;
        }

        @Override
        public j.a.b.a.f_2 a(int requestCode) {
            // A builder made from a fragment starts through the fragment, so the fragment receives
            // the result. A context that is not an Activity can only start plainly, so requestCode
            // is dropped and no result comes back.
            if (fragment!= null) {
                fragment.startActivityForResult(b, requestCode);
            } else {
                if (a instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) a), b, requestCode, c);
                } else {
                    a.startActivity(b);
                }
            }
            return new j.a.b.a.f_2(a);
        }

    }

}
