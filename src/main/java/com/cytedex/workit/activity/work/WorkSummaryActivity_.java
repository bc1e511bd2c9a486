/*
 * Extends WorkSummaryActivity with view binding, UI-thread dispatch and an Intent builder.
 * onCreate installs the activity's own OnViewChangedNotifier while registering, restores the
 * previous notifier, then sets the work layout. Each setContentView overload notifies that helper,
 * and onViewChanged binds the list and empty image, attaches a WorkSummaryActionListener to the
 * add button and calls initView. finishRefresh posts to the UI thread through UiThreadExecutor,
 * and results for request code 1 are sent to onSummaryResult.
 */
package com.cytedex.workit.activity.work;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cytedex.workit.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WorkSummaryActivity_
    extends WorkSummaryActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Result extra key; when it is missing from the returned Bundle, getBoolean gives false.
     */
    public final static String IS_UPDATE = "isUpdate";
    /**
     * Notifier owned by this activity; it reaches this listener only because registerListener runs
     * while it is installed.
     */
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    // Lets the posted runnable invoke the superclass implementation.
    static void callSuperFinishRefresh(WorkSummaryActivity_ activity) {
        activity.superFinishRefresh();
    }

    private void superFinishRefresh() {
        super.finishRefresh();
    }

    @Override
    void finishRefresh() {
        // Hands a ReloadRunnable for this activity to the UI thread with zero delay, so
        // finishRefresh may be called from a background thread.
        UiThreadExecutor.runTask("", new ReloadRunnable(this), 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled. A null Intent or null extras is replaced by an empty
        // Bundle, so a result with no data calls onSummaryResult(resultCode, false).
        if (requestCode == 1) {
            Bundle extras_ = ((data!= null)&&(data.getExtras()!= null)? data.getExtras(): new Bundle());
            this.onSummaryResult(resultCode, extras_.getBoolean(IS_UPDATE));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs viewHelper so that the registration in registerListener lands on it. The old
        // notifier comes back after super.onCreate, so later registrations elsewhere do not attach
        // to this activity.
        OnViewChangedNotifier initialize = OnViewChangedNotifier.replaceNotifier(viewHelper);
        registerListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(initialize);
        // Uses the same work layout as WorkActivity_, so the same list and add-button ids are
        // looked up, plus emptyText.
        setContentView(R.layout.work);
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        // Each setContentView call rebinds the fields and calls initView again through
        // onViewChanged.
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void registerListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(View viewId, ViewGroup.LayoutParams params) {
        super.setContentView(viewId, params);
        viewHelper.notifyViewChanged(this);
    }

    public static WorkSummaryActivity_ .WorkSummaryActivityBuilder builder(Context context) {
        return new WorkSummaryActivity_ .WorkSummaryActivityBuilder(context);
    }

    public static WorkSummaryActivity_ .WorkSummaryActivityBuilder builder(Fragment fragment) {
        return new WorkSummaryActivity_ .WorkSummaryActivityBuilder(fragment);
    }

    @Override
    public void setContentView(View viewId) {
        super.setContentView(viewId);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews view) {
        listView = ((PullToRefreshListView) view.internalFindViewById(R.id.work_listView));
        // Both lookups yield null when the ids are absent; the casts do not throw on null.
        emptyImage = ((ImageView) view.internalFindViewById(R.id.emptyText));
        {
            View view_ = view.internalFindViewById(R.id.work_add);
            // The action listener is attached only if the add button is present.
            if (view_ != null) {
                view_.setOnClickListener(new WorkSummaryActionListener(this));
            }
        }
        // Called last so that initView sees listView and emptyImage already assigned.
        initView();
    }

    public static class WorkSummaryActivityBuilder
        extends ActivityIntentBuilder<WorkSummaryActivity_ .WorkSummaryActivityBuilder>
    {

        private Fragment fragment;

        public WorkSummaryActivityBuilder(Context context) {
            super(context, WorkSummaryActivity_ .class);
        }

        @Override
        public PostActivityStarter startForResult(int step) {
            // Starting through the fragment sends the result to that fragment.
            if (fragment!= null) {
                Fragment fragment = this.fragment;
                fragment.startActivityForResult(intent, step);
            }
            else {
                Context context_ = context;
                if (context_ instanceof Activity) {
                    Activity activity_ = ((Activity) context_);
                    // An activity context starts for a result and passes along the builder's
                    // options.
                    ActivityCompat.startActivityForResult(activity_, intent, step, lastOptions);
                }
                else {
                    // A context that is not an activity falls back to a plain start, and the
                    // request code is dropped.
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

        public WorkSummaryActivityBuilder(Fragment fragment) {
            // The fragment's host activity becomes the context of the Intent.
            super(fragment.getActivity(), WorkSummaryActivity_ .class);
            this.fragment = fragment;
        }

    }

}
