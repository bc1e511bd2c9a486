/*
 * Launching goes through the nested builder, which writes the extras that readExtras later copies
 * into fields of the AddPlanActivity base. onCreate swaps in this activity's notifier so that the
 * listener registered during setup is the one fired when setContentView runs. That callback finds
 * the views and then calls initView, and a later setIntent refreshes the extras.
 */
package com.cytedex.workit.activity.plan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cytedex.workit.R;
import com.cytedex.workit.model.plan.PlanDetailBean;

import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Entry point for AddPlanActivity. It reads the detailBean and id extras into planDetail and
 * id, and binds the recycler view and submit button.
 */
public final class NewWorkPlanAddActivity_ extends AddPlanActivity implements org.androidannotations.api.view.HasViews, OnViewChangedListener {
    /**
     * The two key constants match the literal keys used by the builder and readExtras, so a change
     * to one string has to be made in all three places.
     */
    public static final String EXTRA_DETAIL_BEAN = "detailBean";
    public static final String EXTRA_ID = "id";
    /**
     * Collects the listener registered in onCreate and is fired by each setContentView overload.
     */
    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    /**
     * Builds the launch intent for this activity; when created from a Fragment, startForResult
     * sends the request through that fragment so its own onActivityResult gets the reply.
     */
    public static class AddPlanIntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<AddPlanIntentBuilder> {
        private Fragment fragment;

        public AddPlanIntentBuilder(Context context) {
            super(context, NewWorkPlanAddActivity_.class);
        }

        public AddPlanIntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), NewWorkPlanAddActivity_.class);
            this.fragment = fragment;
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int i) {
            // Order is fragment, then Activity context, then plain startActivity; in the last case
            // the request code is dropped and no result comes back.
            Fragment fragment = this.fragment;
            if (fragment != null) {
                fragment.startActivityForResult(intent, i);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, i, lastOptions);
            } else {
                context.startActivity(intent);
            }
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }

        /**
         * readExtras reads this back with getSerializable under the same key.
         */
        public AddPlanIntentBuilder withDetailBean(PlanDetailBean planDetailBean) {
            super.extra("detailBean", planDetailBean);
            return this;
        }

        /**
         * Without this call the id field keeps whatever value AddPlanActivity starts it with,
         * since readExtras only assigns keys that are present.
         */
        public AddPlanIntentBuilder withId(int i) {
            super.extra("id", i);
            return this;
        }
    }

    public static AddPlanIntentBuilder builder(Context context) {
        return new AddPlanIntentBuilder(context);
    }

    public static AddPlanIntentBuilder builder(Fragment fragment) {
        return new AddPlanIntentBuilder(fragment);
    }

    private void initInjections(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readExtras();
    }

    /**
     * Returns quietly when the intent has no extras; each key is assigned only when present, so
     * missing keys leave the fields unchanged.
     */
    private void readExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("detailBean")) {
                this.planDetail = (PlanDetailBean) extras.getSerializable("detailBean");
            }
            if (extras.containsKey("id")) {
                this.id = extras.getInt("id");
            }
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Only request code 105 reaches RequestData; other results stop at super.
        if (i == 105) {
            RequestData(i2, intent);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // replaceNotifier returns the notifier that was current; holding it lets the line after
        // super.onCreate put it back, so only the registration done in initInjections goes to
        // viewInjector.
        OnViewChangedNotifier injector = OnViewChangedNotifier.replaceNotifier(this.viewInjector);
        // Extras are read before super.onCreate, so planDetail and id are already set when the
        // base class runs.
        initInjections(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(injector);
        // The layout is set after the notifier is restored; the overridden setContentView then
        // fires viewInjector, which runs onViewChanged.
        setContentView(R.layout.activity_addnewplan);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews viewFinder) {
        // findViewById returns null for an id missing from the layout, so such a field is still
        // null when initView runs.
        this.recyclerView = (RecyclerView) viewFinder.internalFindViewById(R.id.recyclerView);
        this.btn_sumbit = (TextView) viewFinder.internalFindViewById(R.id.plan_submit);
        initView();
    }

    /**
     * Each overload calls notifyViewChanged after the base call, so a second setContentView
     * rebinds the fields and runs initView again.
     */
    @Override
    public void setContentView(int i) {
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
    public void setIntent(Intent intent) {
        // readExtras runs after super.setIntent so that getIntent returns the new intent.
        super.setIntent(intent);
        readExtras();
    }

    @Override
    public <T extends View> T internalFindViewById(int i) {
        return findViewById(i);
    }
}
