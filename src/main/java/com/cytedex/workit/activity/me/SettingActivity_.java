/*
 * Subclass of SettingActivity that sets the settings layout, binds its switches, time labels and
 * ring row, attaches a click listener to each tappable row and provides intent builders. onCreate
 * registers this activity on its notifier only while the superclass onCreate runs, then sets the
 * layout; the setContentView overrides notify it, and onViewChanged assigns the fields, attaches
 * the listeners and finally calls initView.
 */
package com.cytedex.workit.activity.me;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.cytedex.workit.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SettingActivity_ extends SettingActivity implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return this.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // While injector is current, registerListeners adds this activity as its listener; the
        // prior notifier returns once the superclass onCreate is done.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.injector);
        this.registerListeners(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout triggers notifyViewChanged through the override, which is when the
        // view fields get their values.
        this.setContentView(R.layout.setting);
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        this.injector.notifyViewChanged(this);
    }

    private void registerListeners(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static SettingActivity_.IntentBuilder intentBuilder(Context context) {
        return new SettingActivity_.IntentBuilder(context);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.injector.notifyViewChanged(this);
    }

    public static SettingActivity_.IntentBuilder intentBuilder(Fragment fragment) {
        return new SettingActivity_.IntentBuilder(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Seven views are stored as fields, while five rows are looked up only to receive click
        // listeners and stay local.
        this.settingSwitchView = hasViews.internalFindViewById(R.id.setting_SwitchView);
        this.workPlanTime = hasViews.internalFindViewById(R.id.workPlan_Time);
        this.workSummaryTime = hasViews.internalFindViewById(R.id.workSummary_Time);
        this.workPlanSwitch = hasViews.internalFindViewById(R.id.workPlan_SwitchView);
        this.workSummarySwitch = hasViews.internalFindViewById(R.id.workSummary_SwitchView);
        this.selectRingLayout = hasViews.internalFindViewById(R.id.selectARingLin);
        this.ringNameText = hasViews.internalFindViewById(R.id.ringNameLthjTextView);
        View workPlanView = hasViews.internalFindViewById(R.id.workPlanLin);
        View workSummaryView = hasViews.internalFindViewById(R.id.workSummaryLin);
        View editPasswordView = hasViews.internalFindViewById(R.id.editPasswordLin);
        View payView = hasViews.internalFindViewById(R.id.pay_ll);
        View exitView = hasViews.internalFindViewById(R.id.setting_out);
        // Each row is null-checked, so a layout lacking one of these ids skips only that listener.
        if (workPlanView != null) {
            workPlanView.setOnClickListener(new WorkPlanTimeClickListener(this));
        }

        if (workSummaryView != null) {
            workSummaryView.setOnClickListener(new WorkSummaryTimeClickListener(this));
        }

        // The ring row is the one tappable view that is also kept as a field.
        if (this.selectRingLayout != null) {
            this.selectRingLayout.setOnClickListener(new SelectRingClickListener(this));
        }

        if (editPasswordView != null) {
            editPasswordView.setOnClickListener(new SetPasswordClickListener(this));
        }

        if (payView != null) {
            payView.setOnClickListener(new PayPasswordClickListener(this));
        }

        if (exitView != null) {
            exitView.setOnClickListener(new ExitClickListener(this));
        }

        // initView comes last, after every field and listener is in place.
        this.initView();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.injector.notifyViewChanged(this);
    }

    public static class IntentBuilder extends ActivityIntentBuilder<SettingActivity_.IntentBuilder> {
        private Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, SettingActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment caller gets the result through the fragment, an Activity context through
            // ActivityCompat with lastOptions; any other Context only starts the screen, without a
            // result.
            if (this.fragment != null) {
                this.fragment.startActivityForResult(this.intent, requestCode);
            } else if (this.context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) this.context, this.intent, requestCode, this.lastOptions);
            } else {
                this.context.startActivity(this.intent);
            }

            return new PostActivityStarter(this.context);
        }

        public IntentBuilder(Fragment fragment) {
            // Uses the fragment's host activity as context and keeps the fragment for
            // startForResult.
            super(fragment.getActivity(), SettingActivity_.class);
            this.fragment = fragment;
        }
    }
}
