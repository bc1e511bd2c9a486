/*
 * Subclass of SexSelectActivity that reads the current sex from the intent, sets the sex layout,
 * binds the radio group and its two buttons, hooks the container click and provides intent
 * builders whose putSex writes the same extra. The extra is read in registerListeners, before the
 * superclass onCreate, and again whenever setIntent replaces the intent, so sexValue is set before
 * onViewChanged calls initView.
 */
package com.cytedex.workit.activity.me;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

public final class SexActivity_ extends SexSelectActivity implements HasViews, OnViewChangedListener {
    /**
     * Same key as the literal used by loadSexFromIntent and putSex.
     */
    public static final String SEX_KEY = "sex";
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    private void loadSexFromIntent() {
        Bundle extras = this.getIntent().getExtras();
        // sexValue changes only when the extra is present; a missing key or no extras at all
        // leaves its current value.
        if (extras != null && extras.containsKey("sex")) {
            this.sexValue = extras.getString("sex");
        }

    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return this.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // injector is current only while the superclass onCreate runs, so the registration in
        // registerListeners lands in this activity's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.injector);
        this.registerListeners(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        this.setContentView(R.layout.sex);
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        this.injector.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent intent) {
        super.setIntent(intent);
        // Reloads the extra so a replacement intent's sex replaces the old value, if it carries
        // one.
        this.loadSexFromIntent();
    }

    private void registerListeners(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Reading the extra here, before super.onCreate, makes sexValue available to code run
        // during creation.
        this.loadSexFromIntent();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.injector.notifyViewChanged(this);
    }

    public static SexActivity_.IntentBuilder intentBuilder(Context context) {
        return new SexActivity_.IntentBuilder(context);
    }

    public static SexActivity_.IntentBuilder intentBuilder(Fragment fragment) {
        return new SexActivity_.IntentBuilder(fragment);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.injector.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.sexGroup = hasViews.internalFindViewById(R.id.sex_rg);
        this.manButton = hasViews.internalFindViewById(R.id.sex_rb_man);
        this.femaleButton = hasViews.internalFindViewById(R.id.sex_rb_female);
        View sexView = hasViews.internalFindViewById(R.id.sex_ll);
        // The listener is attached only if the container exists; the group and button fields are
        // assigned even when null.
        if (sexView != null) {
            sexView.setOnClickListener(new SexClickListener(this));
        }

        // initView follows the lookups, so the radio fields are set when it runs.
        this.initView();
    }

    public static class IntentBuilder extends ActivityIntentBuilder<SexActivity_.IntentBuilder> {
        private Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, SexActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Starts through the fragment when one is held, through ActivityCompat for an Activity
            // context, and otherwise with startActivity, where no result comes back.
            if (this.fragment != null) {
                this.fragment.startActivityForResult(this.intent, requestCode);
            } else if (this.context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) this.context, this.intent, requestCode, this.lastOptions);
            } else {
                this.context.startActivity(this.intent);
            }

            return new PostActivityStarter(this.context);
        }

        public SexActivity_.IntentBuilder putSex(String sex) {
            // Stores the value under the key loadSexFromIntent reads.
            return super.extra("sex", sex);
        }

        public IntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), SexActivity_.class);
            this.fragment = fragment;
        }
    }
}
