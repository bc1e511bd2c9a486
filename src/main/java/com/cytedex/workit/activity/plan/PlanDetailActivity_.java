/*
 * Opens the plan detail screen for a plan id, a tag and a source string, and wires its views. The
 * nested builder writes the three extras, and readExtras copies them into planId, tag and formPage
 * of the PlanDetailActivity base. onCreate routes view callbacks to this activity's notifier so
 * that setContentView triggers onViewChanged. That callback looks up the header, approval and
 * action views, hooks the re-submit button to openEditPlan and ends with initView.
 */
package com.cytedex.workit.activity.plan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cytedex.workit.R;

import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PlanDetailActivity_ extends PlanDetailActivity implements org.androidannotations.api.view.HasViews, OnViewChangedListener {
    /**
     * Each constant matches the literal key used in the builder and readExtras; the "from" value
     * ends up in formPage.
     */
    public static final String EXTRA_FROM = "from";
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_TAG = "tag";
    /**
     * Receives the listener registered in onCreate and is fired by each setContentView overload.
     */
    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    /**
     * startForResult prefers the fragment, then an Activity context; with any other context the
     * intent is started with no request code, so no result returns.
     */
    public static class PlanDetailIntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<PlanDetailIntentBuilder> {
        private Fragment fragment;

        public PlanDetailIntentBuilder(Context context) {
            super(context, PlanDetailActivity_.class);
        }

        public PlanDetailIntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), PlanDetailActivity_.class);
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
                context.startActivity(intent);
            }
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }

        /**
         * Stored as a String and read back with getString in readExtras.
         */
        public PlanDetailIntentBuilder withFrom(String str) {
            super.extra("from", str);
            return this;
        }

        public PlanDetailIntentBuilder withId(int i) {
            super.extra("id", i);
            return this;
        }

        /**
         * Stored as an int under "tag"; readExtras reads it with getInt, so both sides must keep
         * the int type.
         */
        public PlanDetailIntentBuilder withTag(int i) {
            super.extra("tag", i);
            return this;
        }
    }

    public static PlanDetailIntentBuilder builder(Context context) {
        return new PlanDetailIntentBuilder(context);
    }

    public static PlanDetailIntentBuilder builder(Fragment fragment) {
        return new PlanDetailIntentBuilder(fragment);
    }

    private void initInjections(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readExtras();
    }

    /**
     * Each key is copied only when present, and a null extras bundle leaves all three fields as
     * they were.
     */
    private void readExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("id")) {
                this.planId = extras.getInt("id");
            }
            if (extras.containsKey("tag")) {
                // The "tag" extra lands in tag, the field named after the key.
                this.tag = extras.getInt("tag");
            }
            if (extras.containsKey("from")) {
                this.formPage = extras.getString("from");
            }
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Only request code 105 is passed to RequestData; other codes reach super alone.
        if (i == 105) {
            RequestData(i2, intent);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The previous notifier is kept so it can be restored after super.onCreate; the
        // registration in initInjections therefore goes to viewInjector alone.
        OnViewChangedNotifier injector = OnViewChangedNotifier.replaceNotifier(this.viewInjector);
        // Extras are read before super.onCreate, so planId, tag and formPage are set before the
        // base class runs.
        initInjections(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(injector);
        // Restoring the notifier first and then setting the layout makes the overridden
        // setContentView fire viewInjector, which calls onViewChanged.
        setContentView(R.layout.activity_plan_detail);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews viewFinder) {
        // Any id absent from activity_plan_detail leaves its field null because findViewById
        // returns null.
        this.userName = (TextView) viewFinder.internalFindViewById(R.id.userName);
        this.sumbitTime = (TextView) viewFinder.internalFindViewById(R.id.user_time);
        this.reSumbit = (TextView) viewFinder.internalFindViewById(R.id.re_submit);
        this.weekNum = (TextView) viewFinder.internalFindViewById(R.id.weekNum);
        this.approNum = (TextView) viewFinder.internalFindViewById(R.id.appro_num);
        this.contain = (LinearLayout) viewFinder.internalFindViewById(R.id.contain);
        this.recycle = (RecyclerView) viewFinder.internalFindViewById(R.id.recycle);
        this.userImg = (ImageView) viewFinder.internalFindViewById(R.id.user_img);
        this.approLlay = (LinearLayout) viewFinder.internalFindViewById(R.id.appro_ll);
        this.agree = (TextView) viewFinder.internalFindViewById(R.id.agree);
        this.cancel = (TextView) viewFinder.internalFindViewById(R.id.cancel);
        // The null check lets a layout without re_submit skip the listener instead of failing
        // here.
        TextView textView = this.reSumbit;
        if (textView != null) {
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicks call the base class's openEditPlan through the outer instance.
                    PlanDetailActivity_.this.openEditPlan();
                }
            });
        }
        // initView runs after every field above is assigned, so it can read all of them.
        initView();
    }

    @Override
    public void setContentView(int i) {
        // Every setContentView overload fires the notifier after the base call, so replacing the
        // layout rebinds the fields and runs initView again.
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
        // A new intent re-reads extras. Keys it lacks leave the earlier planId, tag or formPage
        // in place.
        super.setIntent(intent);
        readExtras();
    }

    @Override
    public <T extends View> T internalFindViewById(int i) {
        return findViewById(i);
    }
}
