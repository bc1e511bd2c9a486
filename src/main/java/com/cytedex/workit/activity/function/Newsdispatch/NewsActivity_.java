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

/**
 * Follows the DispatchActivity_ pattern for NewsActivity, with the same layout and list id.
 */
public final class NewsActivity_ extends NewsActivity
implements j.a.b.e.a_2, j.a.b.e.b_2
{

    private final j.a.b.e.c_2 viewHelper = new j.a.b.e.c_2();

    // Entry points that let the runnables of this package run the superclass implementations.
    static void callSuperHandleNotifications(NewsActivity_ activity, NotificationPageVo vo) {
        activity.superHandleNotifications(vo);
    }

    @Override
    void stopRefreshing() {
        // Stopping the refresh is handed to NewsRefreshRunnable instead of running here.
        j.a.b.f_2.a("", new NewsRefreshRunnable(this), 0L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous helper is restored right after super.onCreate, so the swap covers only the
        // superclass onCreate.
        j.a.b.e.c_2 previousViewHelper = j.a.b.e.c_2.a(viewHelper);
        registerListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        j.a.b.e.c_2.a(previousViewHelper);
        setContentView(R.layout.news);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView overload calls viewHelper.a after the content is set.
        viewHelper.a(this);
    }

    static void callSuperStopRefreshing(NewsActivity_ activity) {
        activity.superStopRefreshing();
    }

    static void callSuperLoadNotifications(NewsActivity_ activity, Integer page) {
        activity.superLoadNotifications(page);
    }

    @Override
    public <T extends View> T a(int resId) {
        return findViewById(resId);
    }

    private void registerListener(Bundle savedInstanceState) {
        j.a.b.e.c_2.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewHelper.a(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewHelper.a(this);
    }

    public static NewsActivityBuilder intentBuilder(Context context) {
        return new NewsActivityBuilder(context);
    }

    public static NewsActivityBuilder intentBuilder(Fragment supportFragment) {
        return new NewsActivityBuilder(supportFragment);
    }

    @Override
    public void a(j.a.b.e.a_2 finder) {
        // listView must be bound before initView runs.
        listView = ((PullToRefreshListView) finder.a(R.id.news_ListView));
        initView();
    }

    @Override
    void handleNotifications(final NotificationPageVo vo) {
        // The page is handed to NewsPageRunnable instead of being handled here.
        j.a.b.f_2.a("", new NewsPageRunnable(this, vo), 0L);
    }

    @Override
    void loadNotifications(Integer page) {
        // Loading is handed to NewsLoadTask rather than called directly.
        j.a.b.c_2.a(new NewsLoadTask(this, "", 0L, "", page));
    }

    public static class NewsActivityBuilder
        extends j.a.b.a.a_2<NewsActivityBuilder>
    {

        private Fragment fragment;

        public NewsActivityBuilder(Context context) {
            super(context, NewsActivity_.class);
        }

        public NewsActivityBuilder(Fragment fragment) {
            super(fragment.getActivity(), NewsActivity_.class);
            this.fragment = fragment;
        }

        @Override
        public j.a.b.a.f_2 a(int requestCode) {
            // A fragment builder starts from the fragment. Otherwise requestCode only takes effect
            // when the context is an Activity; a plain context starts without a result.
            if (fragment!= null) {
                fragment.startActivityForResult(b, requestCode);
            } else {
                if (a instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) a), b, requestCode, c);
                } else {
                    a.startActivity(b);
                }
            }
            return new j.a.b.a.f_2(a);
        }

    }

    /**
     * These call super so package code reaches NewsActivity's implementations rather than these
     * overrides.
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
