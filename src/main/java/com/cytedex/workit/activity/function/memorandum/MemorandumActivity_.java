/*
 * Concrete memorandum screen that connects MemorandumBase's annotated behaviour to the Android
 * lifecycle. onCreate registers this activity with its own view-changed notifier. Inflating the
 * layout then triggers onViewChanged, which finds the title, attaches the back and add listeners
 * and runs initView. onActivityResult routes request code 1, the code onAddClicked starts with, to
 * onUpdateResult. A nested builder creates the intent that opens this screen.
 */
package com.cytedex.workit.activity.function.memorandum;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.cytedex.workit.R;
import com.cytedex.workit.view.LthjTextView;

public final class MemorandumActivity_ extends MemorandumBase implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    /**
     * Extra read from the returned intent to decide whether the calendar should refresh.
     */
    public static final String IS_UPDATE_KEY = "isUpdate";
    private final org.androidannotations.api.view.OnViewChangedNotifier viewChangedNotifier = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public <T extends View> T internalFindViewById(int i) {
        return findViewById(i);
    }

    public static class MemorandumIntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<MemorandumIntentBuilder> {
        private Fragment fragment;

        public MemorandumIntentBuilder(Context context) {
            super(context, MemorandumActivity_.class);
        }

        public MemorandumIntentBuilder(Fragment hostFragment) {
            super(hostFragment.getActivity(), MemorandumActivity_.class);
            this.fragment = hostFragment;
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int i) {
            Fragment hostFragment = this.fragment;
            if (hostFragment != null) {
                hostFragment.startActivityForResult(this.intent, i);
            } else {
                Context context = this.context;
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult((Activity) context, this.intent, i, this.lastOptions);
                } else {
                    context.startActivity(this.intent);
                }
            }
            return new org.androidannotations.api.builder.PostActivityStarter(this.context);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Swapping notifiers makes initInjection register on this instance's notifier; the
        // previous one is restored after super.onCreate.
        org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
        initInjection(bundle);
        super.onCreate(bundle);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        // Inflation fires onViewChanged through the setContentView override.
        setContentView(R.layout.memorandum);
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        switch (i) {
            case 1:
                Bundle bundle = null;
                // A missing intent or missing extras becomes an empty Bundle, so getBoolean yields
                // false and no refresh happens.
                if (!(intent == null || intent.getExtras() == null)) {
                    bundle = intent.getExtras();
                }
                if (bundle == null) {
                    bundle = new Bundle();
                }
                onUpdateResult(i2, bundle.getBoolean(IS_UPDATE_KEY));
                return;
            // Other request codes are ignored.
            default:
                return;
        }
    }

    @Override
    public void setContentView(int i) {
        super.setContentView(i);
        // Notifying after the base call ensures the views exist when they are looked up.
        this.viewChangedNotifier.notifyViewChanged(this);
    }

    private void initInjection(Bundle bundle) {
        // No extras are read here; registration alone lets onViewChanged run once the layout is
        // set.
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static MemorandumIntentBuilder intent(Context context) {
        return new MemorandumIntentBuilder(context);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        this.viewChangedNotifier.notifyViewChanged(this);
    }

    public static MemorandumIntentBuilder intent(Fragment fragment) {
        return new MemorandumIntentBuilder(fragment);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews viewFinder) {
        this.titleView = (LthjTextView) viewFinder.internalFindViewById(R.id.memorandum_title);
        View backView = viewFinder.internalFindViewById(R.id.memorandum_back);
        View addView = viewFinder.internalFindViewById(R.id.memorandum_add);
        // Listeners are attached only to views present in the layout.
        if (backView != null) {
            backView.setOnClickListener(new MemorandumBackClickListener(this));
        }
        if (addView != null) {
            addView.setOnClickListener(new MemorandumAddClickListener(this));
        }
        // initView needs titleView bound, so it runs after the lookup.
        initView();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.viewChangedNotifier.notifyViewChanged(this);
    }
}
