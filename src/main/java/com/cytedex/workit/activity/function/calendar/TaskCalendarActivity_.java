/*
 * Sets up the task calendar tab screen on top of TaskCalendarFragmentActivity and moves two of its
 * steps onto other threads. The "deta" extra is copied into workDate before super.onCreate and
 * again on setIntent, and onViewChanged binds the tab strip and view pager before initView.
 * loadDay runs the superclass's day loading on a background executor. onWorksLoaded posts the
 * superclass's handling of the loaded works to the UI thread. Both reach the superclass bodies
 * through private bridge methods, so the overrides are not entered again.
 */
package com.cytedex.workit.activity.function.calendar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.cytedex.rest.domain.vo.Works;
import com.cytedex.workit.R;
import com.cytedex.workit.view.tab.APSTSViewPager;
import com.cytedex.workit.view.tab.AdvancedPagerSlidingTabStrip;

public final class TaskCalendarActivity_
    extends TaskCalendarFragmentActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    public final static String EXTRA_DETAIL = "deta";
    private final org.androidannotations.api.view.OnViewChangedNotifier viewHelper = new org.androidannotations.api.view.OnViewChangedNotifier();

    // Lets the posted runnable reach the superclass implementation.
    static void invokeSuperOnWorksLoaded(TaskCalendarActivity_ activity, Works works) {
        activity.superOnWorksLoaded(works);
    }

    private void loadDetailFromIntent() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            // No extras or no "deta" key leaves workDate as it was.
            if (extras_.containsKey("deta")) {
                workDate = ((Long) extras_.getSerializable("deta"));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // With viewHelper as the current notifier, registerViewListener registers on it; the prior
        // notifier is restored after super.onCreate.
        org.androidannotations.api.view.OnViewChangedNotifier previousInjector = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewHelper);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousInjector);
        setContentView(R.layout.taskcalendar);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the day from the new intent; the views are not rebuilt here.
        loadDetailFromIntent();
    }

    // Lets the background task reach the superclass implementation.
    static void invokeSuperLoadDay(TaskCalendarActivity_ activity, long currTime, long workDate) {
        activity.superLoadDay(currTime, workDate);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T)(findViewById(id)));
    }

    private void registerViewListener(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Runs before super.onCreate, so workDate is already set when the superclass's onCreate
        // and the later initView run.
        loadDetailFromIntent();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewHelper.notifyViewChanged(this);
    }

    public static TaskCalendarActivity_.TaskCalendarActivityBuilder createBuilder(Context context) {
        return new TaskCalendarActivity_.TaskCalendarActivityBuilder(context);
    }

    public static TaskCalendarActivity_.TaskCalendarActivityBuilder createBuilder(Fragment fragment) {
        return new TaskCalendarActivity_.TaskCalendarActivityBuilder(fragment);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        tabStrip = ((AdvancedPagerSlidingTabStrip) hasViews.internalFindViewById(R.id.taskcalendar_tabs));
        viewPager = ((APSTSViewPager) hasViews.internalFindViewById(R.id.taskcalendar_VP));
        // Called only after tabStrip and viewPager are assigned from the inflated layout.
        initView();
    }

    @Override
    void onWorksLoaded(Works works) {
        // The superclass body is not called directly here. The runnable is handed to
        // UiThreadExecutor.runTask with a zero delay and reaches it through
        // invokeSuperOnWorksLoaded.
        TaskCalendarUpdateRunnable taskCalendarUpdateRunnable_ = new TaskCalendarUpdateRunnable(this, works);
        // The runnable is posted to the UI thread with no delay, so the superclass handling runs
        // on the UI thread whichever thread delivered the works.
        org.androidannotations.api.UiThreadExecutor.runTask("", taskCalendarUpdateRunnable_, 0L);
    }

    @Override
    void loadDay(long currTime, long workDate) {
        // Besides the two times, the task gets empty strings and a zero value, and
        // BackgroundExecutor runs it off the calling thread, so the superclass's loadDay body runs
        // off the UI thread.
        TaskCalendarLoadTask taskCalendarLoadTask_ = new TaskCalendarLoadTask(this, "", 0L, "", currTime, workDate);
        org.androidannotations.api.BackgroundExecutor.execute(taskCalendarLoadTask_);
    }

    public static class TaskCalendarActivityBuilder
        extends org.androidannotations.api.builder.ActivityIntentBuilder<TaskCalendarActivity_.TaskCalendarActivityBuilder>
    {

        private Fragment fragment;

        public TaskCalendarActivityBuilder(Context context) {
            super(context, TaskCalendarActivity_.class);
        }

        public TaskCalendarActivityBuilder(Fragment fragment) {
            super(fragment.getActivity(), TaskCalendarActivity_.class);
            this.fragment = fragment;
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // A fragment or an Activity context can deliver a result for requestCode; a plain
            // context just starts the screen.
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

        /**
         * Stores the day under "deta", which loadDetailFromIntent reads on the started screen.
         */
        public TaskCalendarActivity_.TaskCalendarActivityBuilder withDetail(Long detail) {
            super.extra("deta", detail);
            return this;
        }

    }

    private void superOnWorksLoaded(Works works) {
        // Calls the superclass directly; going through onWorksLoaded would hit the override again
        // and post another runnable instead.
        super.onWorksLoaded(works);
    }

    private void superLoadDay(long currTime, long workDate) {
        // Likewise, calling loadDay here would hit the override and start another background task
        // instead of doing the load.
        super.loadDay(currTime, workDate);
    }

}
