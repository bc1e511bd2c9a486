/*
 * Sets up the plan list screen with a refresh layout, a recycler view and a floating add button. A
 * nested builder launches it with no extras. onCreate routes view callbacks to this activity's
 * notifier, then setContentView fires onViewChanged, which binds the views, hooks the add button
 * to hasPermissions and calls initView. Results for request code 109 go to handleActivityResult.
 */
package com.cytedex.workit.activity.plan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cytedex.workit.R;
import com.cytedex.workit.view.FloatingAction.FloatingActionButton;

import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PlanListActivity_ extends PlanListActivity implements org.androidannotations.api.view.HasViews, OnViewChangedListener {
    /**
     * Receives the listener registered in onCreate and is fired by each setContentView overload.
     */
    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    /**
     * No extras are defined; startForResult sends the request through the fragment when one was
     * given, else through an Activity context, else starts with no result.
     */
    public static class PlanListIntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<PlanListIntentBuilder> {
        private Fragment fragment;

        public PlanListIntentBuilder(Context context) {
            super(context, PlanListActivity_.class);
        }

        public PlanListIntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), PlanListActivity_.class);
            this.fragment = fragment;
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int i) {
            Fragment fragment = this.fragment;
            if (fragment != null) {
                fragment.startActivityForResult(intent, i);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, i, lastOptions);
            } else {
                // A context that is not an Activity cannot receive results, so the request code is
                // ignored here.
                context.startActivity(intent);
            }
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }
    }

    public static PlanListIntentBuilder builder(Context context) {
        return new PlanListIntentBuilder(context);
    }

    public static PlanListIntentBuilder builder(Fragment fragment) {
        return new PlanListIntentBuilder(fragment);
    }

    /**
     * Unlike the other plan screens, nothing is read from the intent; only the view listener is
     * registered.
     */
    private void initInjections(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Only 109 is forwarded, with the result code and data unchanged; other codes stop at
        // super.
        if (i == 109) {
            handleActivityResult(i2, intent);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The prior notifier is saved so it can be restored after super.onCreate, which keeps
        // viewInjector to the listener registered in that window.
        OnViewChangedNotifier injector = OnViewChangedNotifier.replaceNotifier(this.viewInjector);
        initInjections(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(injector);
        // Setting the layout after the notifier is restored makes the overridden setContentView
        // run onViewChanged.
        setContentView(R.layout.activity_plan_new);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews viewFinder) {
        // Any id missing from activity_plan_new gives a null field here.
        this.refreshLayout = (SmartRefreshLayout) viewFinder.internalFindViewById(R.id.smartRefresh);
        this.recyclerView = (RecyclerView) viewFinder.internalFindViewById(R.id.leaveRecyclerView);
        this.addButton = (FloatingActionButton) viewFinder.internalFindViewById(R.id.add_bill_btn);
        FloatingActionButton floatingActionButton = this.addButton;
        // Skipping the listener when the button is absent avoids a null dereference during
        // binding.
        if (floatingActionButton != null) {
            floatingActionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap only calls hasPermissions; what follows is decided in
                    // PlanListActivity.
                    PlanListActivity_.this.hasPermissions();
                }
            });
        }
        initView();
    }

    @Override
    public void setContentView(int i) {
        // Each overload fires the notifier after the base call, so every layout change rebinds the
        // views and calls initView again.
        super.setContentView(i);
        this.viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        this.viewInjector.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int i) {
        return findViewById(i);
    }
}
