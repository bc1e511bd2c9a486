/*
 * Adds view binding, result routing and launch builders on top of AddSummaryActivity using the
 * AndroidAnnotations runtime. onCreate registers this activity with its own OnViewChangedNotifier,
 * runs the superclass setup, then inflates the layout. Every setContentView variant fires the
 * notifier, which calls onViewChanged to look up the recycler and submit button and then call
 * initView. Results for request code 105 go to onSelectResult, and AddSummaryActivityBuilder wraps
 * an intent aimed at this class that can be launched from an activity or a fragment.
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

public final class AddSummaryActivity_ extends AddSummaryActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    /**
     * Holds the listeners registered during onCreate; each setContentView overload notifies it, so
     * the view fields are bound again whenever the content is replaced.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier viewNotifier = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The superclass sees the result first; only request code 105 is forwarded, with its
        // result code and intent, and other codes are ignored here.
        switch (requestCode) {
            case 105 :
                onSelectResult(resultCode, data);
                break;
            default:
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Route view-change notifications to this activity while the superclass initializes
        org.androidannotations.api.view.OnViewChangedNotifier swap = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewNotifier);
        // Registration has to happen while viewNotifier is installed, so that this activity
        // listens on its own notifier rather than the previous one.
        registerListeners(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the prior notifier so that later registrations elsewhere do not land on this
        // activity's notifier.
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(swap);
        // Inflating last means views are bound and initView runs only after the superclass
        // onCreate has finished.
        setContentView(R.layout.activity_add_summary);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewNotifier.notifyViewChanged(this);
    }

    private void registerListeners(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static AddSummaryActivityBuilder intentBuilder(Context context) {
        return new AddSummaryActivityBuilder(context);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.notifyViewChanged(this);
    }

    public static AddSummaryActivityBuilder intentBuilder(Fragment fragment) {
        return new AddSummaryActivityBuilder(fragment);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews viewFinder) {
        // Both fields are filled before initView, which relies on them; a layout without these ids
        // leaves them null.
        this.recyclerView = viewFinder.internalFindViewById(R.id.recyclerView);
        this.submitButton = viewFinder.internalFindViewById(R.id.plan_submit);
        initView();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(this);
    }

    public static class AddSummaryActivityBuilder
        extends org.androidannotations.api.builder.ActivityIntentBuilder<AddSummaryActivityBuilder>
    {

        private Fragment fragment;

        public AddSummaryActivityBuilder(Context context) {
            super(context, AddSummaryActivity_.class);
        }

        // Starts the activity for a result, from the fragment when one was given
        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // With a fragment, the result comes back to the fragment's onActivityResult; with an
            // activity context, it comes back to that activity, using any options set on the
            // builder.
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    // A context that is not an activity can only start the screen plainly, so no
                    // result is delivered for requestCode.
                    context.startActivity(intent);
                }
            }
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }

        public AddSummaryActivityBuilder(Fragment fragment) {
            // The fragment's host activity supplies the context for the intent, while the fragment
            // is kept to receive the result.
            super(fragment.getActivity(), AddSummaryActivity_.class);
            this.fragment = fragment;
        }

    }

}
