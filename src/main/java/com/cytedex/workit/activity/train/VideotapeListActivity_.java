/*
 * Wires the pull-to-refresh list and the add button, reroutes showNoMoreData onto the UI thread
 * and forwards request-code-1 results to onUpdateEvent. bindViews registers this activity while
 * viewHelper is the current notifier, and the setContentView at the end of onCreate notifies it,
 * so onViewChanged and then initView run once the layout is set. A builder starts the screen from
 * a context or a fragment.
 */
package com.cytedex.workit.activity.train;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cytedex.workit.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VideotapeListActivity_
    extends VideotapeListActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    /**
     * Static entry point to the private superShowNoMoreData, which runs the superclass body
     * directly.
     */
    static void callSuperShowNoMoreData(VideotapeListActivity_ activity) {
        activity.superShowNoMoreData();
    }

    @Override
    void showNoMoreData() {
        // Posts a LoadVideosRunnable for this activity to the UI thread with no delay instead of
        // running the superclass body on the calling thread.
        UiThreadExecutor.runTask("", new LoadVideosRunnable(this), 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // With no data or no extras the flag is false; for example a result sent without
                // an intent calls onUpdateEvent(resultCode, false).
                Bundle extras = (data != null) ? data.getExtras() : null;
                onUpdateEvent(resultCode, extras != null && extras.getBoolean("isUpdate"));
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousViewHelper = OnViewChangedNotifier.replaceNotifier(viewHelper);
        bindViews(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewHelper);
        // Runs after the previous notifier is restored, yet still reaches this activity because it
        // was registered on viewHelper in bindViews.
        setContentView(R.layout.train);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    private void bindViews(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewHelper.notifyViewChanged(this);
    }

    public static VideotapeListActivity_.VideotapeListIntentBuilder with(Context context) {
        return new VideotapeListActivity_.VideotapeListIntentBuilder(context);
    }

    public static VideotapeListActivity_.VideotapeListIntentBuilder with(Fragment fragment) {
        return new VideotapeListActivity_.VideotapeListIntentBuilder(fragment);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        listView = ((PullToRefreshListView) hasViews.internalFindViewById(R.id.train_listView));
        View addView = hasViews.internalFindViewById(R.id.trains_add);
        if (addView != null) {
            addView.setOnClickListener(new TrainsAddClickListener(this));
        }
        // Runs after the views are bound; every setContentView call repeats it, since each one
        // notifies viewHelper.
        initView();
    }

    public static class VideotapeListIntentBuilder
        extends ActivityIntentBuilder<VideotapeListIntentBuilder>
    {

        private Fragment fragment;

        public VideotapeListIntentBuilder(Context context) {
            super(context, VideotapeListActivity_.class);
        }

        public VideotapeListIntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), VideotapeListActivity_.class);
            this.fragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Fragment first, then an Activity context with options, then a plain start that
            // returns no result.
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    androidx.core.app.ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

    }

    /**
     * Calls the superclass showNoMoreData, skipping the override that posts to the UI thread.
     */
    private void superShowNoMoreData() {
        super.showNoMoreData();
    }

}
