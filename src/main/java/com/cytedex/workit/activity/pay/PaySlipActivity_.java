/*
 * Subclass that binds the annotated views and click for PaySlipActivity and offers intent builders
 * to start it. onCreate installs its own OnViewChangedNotifier, registers itself as the listener,
 * then sets the layout; each setContentView overload notifies that listener. onViewChanged then
 * looks up the four views, attaches the time-row click listener and calls initView, so initView
 * runs after every content-view change.
 */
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

public final class PaySlipActivity_
    extends PaySlipActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    /**
     * Receives the registration made in registerListeners; notifyViewChanged on it calls back into
     * onViewChanged.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier annotationHelper_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The value returned by replaceNotifier is put back after super.onCreate, so
        // annotationHelper_ is swapped in only around that call.
        org.androidannotations.api.view.OnViewChangedNotifier previousInjector = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(annotationHelper_);
        // Registration must happen while annotationHelper_ is installed, since the static
        // registerOnViewChangedListener adds to whichever notifier replaceNotifier put in place.
        registerListeners(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousInjector);
        // Setting the layout here triggers the first onViewChanged, so view binding and initView
        // run at the end of onCreate.
        setContentView(R.layout.activity_pay)
;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        annotationHelper_ .notifyViewChanged(this);
    }

    private void registerListeners(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Builder for starting this activity from a plain context.
     */
    public static PaySlipActivity_ .IntentBuilder intentBuilder(Context context) {
        return new PaySlipActivity_ .IntentBuilder(context);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        annotationHelper_ .notifyViewChanged(this);
    }

    /**
     * Builder for starting this activity from a support fragment.
     */
    public static PaySlipActivity_ .IntentBuilder intentBuilder(Fragment supportFragment) {
        return new PaySlipActivity_ .IntentBuilder(supportFragment);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews provider) {
        this.timeLayout = provider.internalFindViewById(R.id.time_ll);
        this.selectTime = provider.internalFindViewById(R.id.select_time);
        this.recyclerView = provider.internalFindViewById(R.id.recyclerView_pay);
        this.bottomLayout = provider.internalFindViewById(R.id.bottom);
        // The click listener is attached only when the layout contains time_ll; a missing view
        // simply stays null.
        LinearLayout timeLayout = this.timeLayout;
        if (timeLayout!= null) {
            timeLayout.setOnClickListener(new SelectMonthClickListener(this));
        }
        // Called after all four fields are assigned, because initView uses selectTime and
        // recyclerView, and the popup it schedules anchors on bottomLayout.
        initView();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        annotationHelper_ .notifyViewChanged(this);
    }

    public static class IntentBuilder
        extends org.androidannotations.api.builder.ActivityIntentBuilder<PaySlipActivity_ .IntentBuilder>
    {

        private Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, PaySlipActivity_ .class);
        }

        public IntentBuilder(Fragment fragment) {
            // The fragment's activity serves as the launch context, and the fragment is kept so
            // results go back to it.
            super(fragment.getActivity(), PaySlipActivity_ .class);
            this.fragment = fragment;
        }

        /**
         * With a fragment, the result returns to that fragment. An Activity context starts for
         * result with lastOptions. Any other context cannot receive a result, so requestCode is
         * dropped.
         */
        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    Activity activity = ((Activity) context);
                    ActivityCompat.startActivityForResult(activity, intent,  requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }

    }

}
