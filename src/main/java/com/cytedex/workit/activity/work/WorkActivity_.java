/*
 * Extends WorkActivity with the AndroidAnnotations view wiring. onCreate attaches the activity to
 * its own OnViewChangedNotifier and then sets the work layout. Every setContentView overload fires
 * that notifier, so onViewChanged binds the list, hooks a WorkClickListener to the add button and
 * calls initView. finishLoad is moved onto the UI thread through UiThreadExecutor, and results for
 * request code 1 are passed on to onRefreshRequested. The nested builder makes an Intent for this
 * class and starts it from a fragment, an activity or a plain context.
 */
package com.cytedex.workit.activity.work;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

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

public final class WorkActivity_
    extends WorkActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Extra key read from the result Intent in onActivityResult; when the key is absent,
     * getBoolean yields false.
     */
    public final static String IS_UPDATE = "isUpdate";
    /**
     * Per-instance notifier; only listeners registered while it is installed during onCreate
     * receive its notifyViewChanged calls.
     */
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    // Lets the posted runnable invoke the superclass implementation.
    static void callSuperFinishLoad(WorkActivity_ activity) {
        activity.superFinishLoad();
    }

    private void superFinishLoad() {
        super.finishLoad();
    }

    @Override
    void finishLoad() {
        // Posts a RefreshRunnable holding this activity to the UI thread with zero delay, instead
        // of running the parent's finishLoad body on the caller's thread.
        UiThreadExecutor.runTask("", new RefreshRunnable(this), 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled here. When the result has no Intent or no extras, an
        // empty Bundle stands in, so a result with null data calls onRefreshRequested(resultCode,
        // false).
        if (requestCode == 1) {
            Bundle extras_ = ((data!= null)&&(data.getExtras()!= null)? data.getExtras(): new Bundle());
            this.onRefreshRequested(resultCode, extras_.getBoolean(IS_UPDATE));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs viewHelper as the current notifier so that registerListener, called inside this
        // window, attaches this activity to viewHelper. The previous notifier is kept and put back
        // once super.onCreate has returned.
        OnViewChangedNotifier initialize = OnViewChangedNotifier.replaceNotifier(viewHelper);
        registerListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(initialize);
        // The layout is set only after the notifier is restored; the overridden setContentView
        // then notifies viewHelper, which calls onViewChanged to bind the views.
        setContentView(R.layout.work);
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        // Each content change runs onViewChanged again, so the fields are rebound and initView
        // runs once more.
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

    public static WorkActivity_ .WorkActivityBuilder builder(Context context) {
        return new WorkActivity_ .WorkActivityBuilder(context);
    }

    public static WorkActivity_ .WorkActivityBuilder builder(Fragment fragment) {
        return new WorkActivity_ .WorkActivityBuilder(fragment);
    }

    @Override
    public void setContentView(View viewId) {
        super.setContentView(viewId);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews view) {
        // If the layout lacks this id, listView becomes null, because casting null does not throw;
        // initView runs last so that it sees the bound field.
        listView = ((PullToRefreshListView) view.internalFindViewById(R.id.work_listView));
        {
            View view_ = view.internalFindViewById(R.id.work_add);
            // The click listener is attached only when the layout holds the add button.
            if (view_ != null) {
                view_.setOnClickListener(new WorkClickListener(this));
            }
        }
        initView();
    }

    public static class WorkActivityBuilder
        extends ActivityIntentBuilder<WorkActivity_ .WorkActivityBuilder>
    {

        private Fragment fragment;

        public WorkActivityBuilder(Context context) {
            super(context, WorkActivity_ .class);
        }

        @Override
        public PostActivityStarter startForResult(int step) {
            // A builder made from a fragment starts through that fragment, so the result is sent
            // to the fragment's onActivityResult.
            if (fragment!= null) {
                Fragment fragment = this.fragment;
                fragment.startActivityForResult(intent, step);
            }
            else {
                Context context_ = context;
                if (context_ instanceof Activity) {
                    Activity activity_ = ((Activity) context_);
                    // An activity context starts for a result and passes along any options set on
                    // the builder.
                    ActivityCompat.startActivityForResult(activity_, intent, step, lastOptions);
                }
                else {
                    // A context that is not an activity cannot receive results, so the request
                    // code is dropped and a plain start is made.
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

        public WorkActivityBuilder(Fragment fragment) {
            // The fragment's host activity from getActivity becomes the context for the Intent.
            super(fragment.getActivity(), WorkActivity_ .class);
            this.fragment = fragment;
        }

    }

}
