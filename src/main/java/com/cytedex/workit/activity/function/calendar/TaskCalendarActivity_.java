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

/**
 * Adds "deta" intent handling. It also hands onWorksLoaded and loadDay to
 * TaskCalendarUpdateRunnable and TaskCalendarLoadTask, which reach the superclass code through the
 * static helpers.
 */
public final class TaskCalendarActivity_
    extends TaskCalendarFragmentActivity
    implements j.a.b.e.a_2, j.a.b.e.b_2
{

    /**
     * Must match the key read in loadDetailFromIntent and written by withDetail.
     */
    public final static String EXTRA_DETAIL = "deta";
    private final j.a.b.e.c_2 viewHelper = new j.a.b.e.c_2();

    // Lets the posted runnable reach the superclass implementation.
    static void invokeSuperOnWorksLoaded(TaskCalendarActivity_ activity, Works works) {
        activity.superOnWorksLoaded(works);
    }

    /**
     * Missing extras or a missing key leave workDate unchanged. A non-Long value under "deta"
     * throws ClassCastException.
     */
    private void loadDetailFromIntent() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("deta")) {
                workDate = ((Long) extras_.getSerializable("deta"));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        j.a.b.e.c_2 previousInjector = j.a.b.e.c_2.a(viewHelper);
        // Also reads the intent extras, so workDate is set before super.onCreate and before
        // initView.
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        j.a.b.e.c_2.a(previousInjector);
        setContentView(R.layout.taskcalendar);
    }

    /**
     * Reads the extra again on every replacement intent, so workDate tracks the latest one.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        loadDetailFromIntent();
    }

    // Lets the background task reach the superclass implementation.
    static void invokeSuperLoadDay(TaskCalendarActivity_ activity, long currTime, long workDate) {
        activity.superLoadDay(currTime, workDate);
    }

    @Override
    public <T extends View> T a(int id) {
        return ((T)(findViewById(id)));
    }

    private void registerViewListener(Bundle savedInstanceState) {
        j.a.b.e.c_2.registerOnViewChangedListener(this);
        loadDetailFromIntent();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewHelper.a(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewHelper.a(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewHelper.a(this);
    }

    public static TaskCalendarActivity_.TaskCalendarActivityBuilder createBuilder(Context context) {
        return new TaskCalendarActivity_.TaskCalendarActivityBuilder(context);
    }

    public static TaskCalendarActivity_.TaskCalendarActivityBuilder createBuilder(Fragment fragment) {
        return new TaskCalendarActivity_.TaskCalendarActivityBuilder(fragment);
    }

    @Override
    public void a(j.a.b.e.a_2 hasViews) {
        tabStrip = ((AdvancedPagerSlidingTabStrip) hasViews.a(R.id.taskcalendar_tabs));
        viewPager = ((APSTSViewPager) hasViews.a(R.id.taskcalendar_VP));
        // initView needs both tabStrip and viewPager assigned first.
        initView();
    }

    @Override
    void onWorksLoaded(Works works) {
        // The superclass body is not called directly here. The runnable is handed to j.a.b.f_2.a
        // with a zero delay and reaches it through invokeSuperOnWorksLoaded.
        TaskCalendarUpdateRunnable taskCalendarUpdateRunnable_ = new TaskCalendarUpdateRunnable(this, works);
        j.a.b.f_2.a("", taskCalendarUpdateRunnable_, 0L);
    }

    @Override
    void loadDay(long currTime, long workDate) {
        // currTime and workDate go to the task unchanged. The superclass loadDay is reached only
        // through invokeSuperLoadDay.
        TaskCalendarLoadTask taskCalendarLoadTask_ = new TaskCalendarLoadTask(this, "", 0L, "", currTime, workDate);
        j.a.b.c_2.a(taskCalendarLoadTask_);
    }

    public static class TaskCalendarActivityBuilder
        extends j.a.b.a.a_2<TaskCalendarActivity_.TaskCalendarActivityBuilder>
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
        public j.a.b.a.f_2 a(int requestCode) {
            // Fragment builders start through the fragment. A non-Activity context starts plainly
            // and loses requestCode.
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

        public TaskCalendarActivity_.TaskCalendarActivityBuilder withDetail(Long detail) {
            super.a("deta", detail);
            return this;
        }

    }

    /**
     * The static helpers cannot call super on another instance, so these private methods wrap the
     * super calls for them.
     */
    private void superOnWorksLoaded(Works works) {
        super.onWorksLoaded(works);
    }

    private void superLoadDay(long currTime, long workDate) {
        super.loadDay(currTime, workDate);
    }

}
