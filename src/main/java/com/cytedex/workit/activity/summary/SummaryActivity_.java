/*
 * Wires SummaryListActivity to its layout through the AndroidAnnotations runtime. onCreate
 * registers this activity on a private notifier, runs the superclass setup, then inflates
 * activity_summary, and each setContentView overload triggers onViewChanged. That callback binds
 * the refresh layout, the recycler and the add button, attaches the add-click listener and calls
 * initView. Results for request code 109 go to onAddResult, and SummaryActivityBuilder creates and
 * starts intents for this screen from an activity or a fragment.
 */
package com.cytedex.workit.activity.summary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.cytedex.workit.R;

public final class SummaryActivity_ extends SummaryListActivity
        implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    /**
     * A notifier for this activity only; any setContentView call notifies it, so views are looked
     * up again when the content changes.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier viewNotifier = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only request code 109 is forwarded, after the superclass has seen the result; other
            // codes pass through untouched.
            case 109:
                onAddResult(resultCode, data);
                break;
            default:
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Route view-change notifications to this activity while the superclass initializes
        org.androidannotations.api.view.OnViewChangedNotifier swap = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewNotifier);
        // This must run while viewNotifier is the installed notifier, so that this activity
        // registers as its listener.
        registerListeners(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Puts the previous notifier back once the superclass is set up.
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(swap);
        // Inflating after super.onCreate means initView, reached through onViewChanged, sees a
        // fully set-up superclass.
        setContentView(R.layout.activity_summary);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewNotifier.notifyViewChanged(this);
    }

    private void registerListeners(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static SummaryActivityBuilder intentBuilder(Context context) {
        return new SummaryActivityBuilder(context);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.notifyViewChanged(this);
    }

    public static SummaryActivityBuilder intentBuilder(Fragment fragment) {
        return new SummaryActivityBuilder(fragment);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews viewFinder) {
        this.refreshLayout = viewFinder.internalFindViewById(R.id.smartRefresh);
        this.recyclerView = viewFinder.internalFindViewById(R.id.leaveRecyclerView);
        this.addButton = viewFinder.internalFindViewById(R.id.add_bill_btn);
        {
            View view = (View) addButton;
            // The click listener is attached only if the button exists in the current layout,
            // which avoids a null dereference.
            if (view != null) {
                view.setOnClickListener(new SummaryAddClickListener(this));
            }
        }
        // Runs last, so initView can rely on all three fields and the click handler being in
        // place.
        initView();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(this);
    }

    public static class SummaryActivityBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<SummaryActivityBuilder> {

        private Fragment fragment;

        public SummaryActivityBuilder(Context context) {
            super(context, SummaryActivity_.class);
        }

        // Starts the activity for a result, from the fragment when one was given
        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // A fragment launch sends the result to that fragment; an activity context receives
            // the result itself, with the builder's options.
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    // Without an activity there is nowhere to return a result, so the screen is
                    // started plainly.
                    context.startActivity(intent);
                }
            }
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }

        public SummaryActivityBuilder(Fragment fragment) {
            // The host activity is the intent's context, and the fragment is remembered for
            // startForResult.
            super(fragment.getActivity(), SummaryActivity_.class);
            this.fragment = fragment;
        }

    }

}
