/*
 * Subclass of NewsActivity that binds the news list view and hands three methods to executors.
 * onCreate installs its own OnViewChangedNotifier around the superclass onCreate, then sets the
 * news layout. Each setContentView variant notifies that helper, whose onViewChanged looks up the
 * list and runs initView. loadNotifications queues a NewsLoadTask on BackgroundExecutor, while
 * handleNotifications and stopRefreshing post NewsPageRunnable and NewsRefreshRunnable to
 * UiThreadExecutor. The static callSuper methods reach private methods that run NewsActivity's own
 * bodies. NewsActivityBuilder starts the activity, for a result when the caller allows.
 */
package com.cytedex.workit.activity.function.Newsdispatch;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cytedex.rest.domain.page.NotificationPageVo;
import com.cytedex.workit.R;

public final class NewsActivity_ extends NewsActivity
implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    /**
     * Notifier that holds this activity as its listener from onCreate onward and triggers view
     * binding on every content change.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier viewHelper = new org.androidannotations.api.view.OnViewChangedNotifier();

    // Entry points that let the runnables of this package run the superclass implementations.
    static void callSuperHandleNotifications(NewsActivity_ activity, NotificationPageVo vo) {
        activity.superHandleNotifications(vo);
    }

    @Override
    void stopRefreshing() {
        // Passes the work to UiThreadExecutor with an empty id and zero delay instead of running
        // it in the caller, so stopRefreshing may be called from any thread.
        org.androidannotations.api.UiThreadExecutor.runTask("", new NewsRefreshRunnable(this), 0L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The current notifier is swapped for viewHelper only while the superclass onCreate runs,
        // and the previous one is restored straight after.
        org.androidannotations.api.view.OnViewChangedNotifier previousViewHelper = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewHelper);
        registerListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousViewHelper);
        // Called last, so view lookup and initView happen only after the superclass onCreate has
        // completed.
        setContentView(R.layout.news);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView overload calls viewHelper.notifyViewChanged after the content is
        // set.
        viewHelper.notifyViewChanged(this);
    }

    static void callSuperStopRefreshing(NewsActivity_ activity) {
        activity.superStopRefreshing();
    }

    static void callSuperLoadNotifications(NewsActivity_ activity, Integer page) {
        activity.superLoadNotifications(page);
    }

    @Override
    public <T extends View> T internalFindViewById(int resId) {
        // Used by onViewChanged to look up views in this activity's content.
        return findViewById(resId);
    }

    private void registerListener(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewHelper.notifyViewChanged(this);
    }

    public static NewsActivityBuilder intentBuilder(Context context) {
        return new NewsActivityBuilder(context);
    }

    public static NewsActivityBuilder intentBuilder(Fragment supportFragment) {
        return new NewsActivityBuilder(supportFragment);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews finder) {
        // The list view is assigned before initView, which relies on it being bound.
        listView = ((PullToRefreshListView) finder.internalFindViewById(R.id.news_ListView));
        initView();
    }

    @Override
    void handleNotifications(final NotificationPageVo vo) {
        // Posts the page result, possibly null, to UiThreadExecutor with zero delay, so the caller
        // does not wait for the UI update.
        org.androidannotations.api.UiThreadExecutor.runTask("", new NewsPageRunnable(this, vo), 0L);
    }

    @Override
    void loadNotifications(Integer page) {
        // Queues the page request with an empty serial and tag and id 0. The call returns
        // immediately and the request runs on a background thread.
        org.androidannotations.api.BackgroundExecutor.execute(new NewsLoadTask(this, "", 0L, "", page));
    }

    public static class NewsActivityBuilder
        extends org.androidannotations.api.builder.ActivityIntentBuilder<NewsActivityBuilder>
    {

        private Fragment fragment;

        public NewsActivityBuilder(Context context) {
            super(context, NewsActivity_.class);
        }

        /**
         * Building from a Fragment keeps that fragment, so startForResult returns the result to it
         * rather than to its activity.
         */
        public NewsActivityBuilder(Fragment fragment) {
            super(fragment.getActivity(), NewsActivity_.class);
            this.fragment = fragment;
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // Example: a builder made from a Fragment starts through the fragment. One made from
            // an Activity uses ActivityCompat with lastOptions. One made from any other Context
            // falls back to startActivity, and no result comes back.
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }

    }

    /**
     * These call super so the superclass bodies run. Going through the overrides would hand the
     * same work to an executor again.
     */
    private void superHandleNotifications(NotificationPageVo vo) {
        super.handleNotifications(vo);
    }

    private void superStopRefreshing() {
        super.stopRefreshing();
    }

    private void superLoadNotifications(Integer page) {
        super.loadNotifications(page);
    }

}
