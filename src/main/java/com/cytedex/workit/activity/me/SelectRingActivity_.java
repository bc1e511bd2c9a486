/*
 * Subclass of SelectRingActivity that sets its ring list layout, binds the list view and offers
 * intent builders for starting it. onCreate installs this activity's notifier while the superclass
 * onCreate runs, then sets the layout; every setContentView variant fires that notifier, whose
 * listener is this activity, so onViewChanged binds the list, attaches RingItemClickListener and
 * calls setupList once the views exist.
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

public final class SelectRingActivity_ extends SelectRingActivity implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return this.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes injector current so registerListeners adds this activity to it;
        // the previous notifier is put back right after the superclass onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.injector);
        this.registerListeners(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the notifier is restored; the setContentView override then calls
        // notifyViewChanged on injector directly.
        this.setContentView(R.layout.setting_ringlist);
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        this.injector.notifyViewChanged(this);
    }

    private void registerListeners(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static SelectRingActivity_.IntentBuilder intentBuilder(Context context) {
        return new SelectRingActivity_.IntentBuilder(context);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.injector.notifyViewChanged(this);
    }

    public static SelectRingActivity_.IntentBuilder intentBuilder(Fragment fragment) {
        return new SelectRingActivity_.IntentBuilder(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.ringList = hasViews.internalFindViewById(R.id.listview);
        // A layout without the list leaves ringList null and no listener attached, but setupList
        // is still called.
        if (this.ringList != null) {
            this.ringList.setOnItemClickListener(new RingItemClickListener(this));
        }
        this.setupList();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.injector.notifyViewChanged(this);
    }

    public static class IntentBuilder extends ActivityIntentBuilder<SelectRingActivity_.IntentBuilder> {
        private Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, SelectRingActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment gets the result in its own onActivityResult; an Activity context goes
            // through ActivityCompat with lastOptions; any other Context cannot receive results,
            // so it plain-starts and requestCode is dropped.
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
            super(fragment.getActivity(), SelectRingActivity_.class);
            this.fragment = fragment;
        }
    }
}
