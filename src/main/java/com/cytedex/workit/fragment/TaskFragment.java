/*
 * Shows the user's tasks grouped by day in a pull-to-refresh expandable list, loaded from
 * rest/task/listdayforcatalog.htm. Two fields choose what is fetched: state, which is 0 for the
 * pending tab and 1 for the handled tab, and catalog, which is -1 for all or a task type picked
 * from the add menu. Every load goes through loadTasks. The reply comes back through
 * onTasksLoaded, which drops answers for a tab no longer shown, fills the adapter, expands every
 * day and sets the badge on the hosting IconTabActivity_. Pull-up asks for the next page starting
 * at the last loaded day, and tapping a task opens the detail screen that matches its catalog.
 */
package com.cytedex.workit.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.cytedex.rest.domain.page.TaskDayPageVo;
import com.cytedex.rest.domain.vo.TaskDayVo;
import com.cytedex.rest.domain.vo.TaskVo;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.billapply.EvectionDetailActivity_;
import com.cytedex.workit.activity.billapply.GoOutDetailActivity_;
import com.cytedex.workit.activity.billapply.LeaveDetailActivity_;
import com.cytedex.workit.activity.billapply.OverTimeDetailActivity_;
import com.cytedex.workit.activity.email.FrozenDetailsActivity_;
import com.cytedex.workit.activity.function.calendar.CalendarTwoActivity_;
import com.cytedex.workit.activity.function.leave.LeaveDateilsActivity_;
import com.cytedex.workit.activity.other.IconTabActivity_;
import com.cytedex.workit.activity.other.MainActivity_;
import com.cytedex.workit.activity.plan.PlanDetailActivity_;
import com.cytedex.workit.activity.project.ProjectDetailsActivity_;
import com.cytedex.workit.activity.work.WorkSummaryDetailsActivity_;
import com.cytedex.workit.adapter.TaskExpandableAdapter;
import com.cytedex.workit.network.HttpUtils;
import com.cytedex.workit.network.RequestParams;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.TimeUtil;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.FloatingAction.FloatingActionButton;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;

@EFragment(R.layout.task)
public class TaskFragment extends LazyLoadFragment2 implements ExpandableListView.OnChildClickListener,
        ExpandableListView.OnGroupClickListener, PullToRefreshBase.OnRefreshListener2<ExpandableListView>, View.OnClickListener {

    private ExpandableListView listView;
    private TaskExpandableAdapter adapter;

    @ViewById(R.id.task_handle_bottom)
    View handleBottom;

    @ViewById(R.id.task_pending_bottom)
    View pendingBottom;

    @ViewById(R.id.task_pulltolistview)
    PullToRefreshExpandableListView pullToRefresh;

    @ViewById(R.id.fab)
    FloatingActionButton fab;

    @ViewById(R.id.empty)
    LinearLayout emptyView;

    @ViewById(R.id.task_title)
    RelativeLayout titleLayout;

    PopupWindow popupWindow;

    Long userId;
   /**
    * Holds the last visibility reported by lazyLoad; onResume reloads only while this is true.
    */
   private boolean userVisible;
    /**
     * Page index handed to the adapter with each result; it is never put in the request itself. It
     * is reset to DEFAULT_PAGE on tab change, menu choice and resume, set to 1 on pull-down, and
     * incremented on each pull-up that finds a last day.
     */
    private Integer pageNumber = AppConfig.DEFAULT_PAGE;
    private Integer initialState = 1;

    // 申请单目录
    Integer catalog = -1;
    // 全部
    //   -1

    int state = 0;

    @AfterViews
    void initViews() {
        // Runs from TaskFragmentImpl.onViewChanged after the view fields are assigned; the first
        // load uses the current time.
        adjustTitleBar();
        adapter = new TaskExpandableAdapter(getActivity());
        userId = AppConfig.getUserId();

        listView = pullToRefresh.getRefreshableView();
        // BOTH enables pull-down, which reloads from now, and pull-up, which loads the next page
        // from the last day.
        pullToRefresh.setMode(PullToRefreshBase.Mode.BOTH);
        // A null indicator hides the group arrow; groups are expanded after every load, and
        // onGroupClick keeps them from collapsing.
        listView.setGroupIndicator(null);

        listView.setOnChildClickListener(this);
        listView.setOnGroupClickListener(this);
        pullToRefresh.setOnRefreshListener(this);
        listView.setAdapter(adapter);
        // The list shows emptyView whenever the adapter has no groups.
        listView.setEmptyView(emptyView);
        fab.attachToListView(listView);
        fab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showAddMenu(v);
            }
        });
        loadTasks(System.currentTimeMillis(), userId, catalog, state);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ExpandableListView> pulltToRefreshBase) {
        String label = DateUtils.formatDateTime(getActivity(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME
                        | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_ALL);
        pulltToRefreshBase.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        // Pull-down always restarts at page 1 from the current time.
        pageNumber = 1;
        loadTasks(System.currentTimeMillis(), userId, catalog, state);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ExpandableListView> pulltToRefreshBase) {
        TaskDayVo day = adapter.getLastDay();
        // A null last day means nothing is loaded yet, so there is no date to page from, and the
        // refresh indicator is simply stopped.
        if (day == null) {
            isVisibleToUser();
        } else {
            pageNumber++;
            // The next request starts at the last shown day, whose title
            // TimeUtil.parseDateCnMillis turns back into milliseconds.
            Long time = TimeUtil.parseDateCnMillis(day.getTitle());
            loadTasks(time, userId, catalog, state);
        }
    }

    void loadTasks(Long time, Long userId, Integer catalog, Integer state) {
        RequestParams params = new RequestParams();
        // The uid sent is read from SPUtils under "USER_ID"; the userId argument is not added to
        // the request.
        params.putString("uid", String.valueOf(SPUtils.getInstance().getInt("USER_ID")));
        params.putLong("time", time);
        params.putInt("state", state);
        params.putInt("catalog", catalog);
        // The state at request time is handed to TaskDayCallback, and onTasksLoaded compares the
        // state it receives against the current tab.
        HttpUtils.getInstance().postWithParams(this, "rest/task/listdayforcatalog.htm", params, new TaskDayCallback(this, state));
    }
    void onTasksLoaded(final TaskDayPageVo pageVo, Integer state) {
        // pullToRefresh is null after onDestroyView, so a reply that arrives once the view is gone
        // is ignored.
        if (pullToRefresh == null) return;
      // Compared as int after unboxing. Example: a pending (0) request is still in flight when the
      // handled tab sets state to 1; its reply carries 0 and is dropped.
      if (state != this.state) return;
        pullToRefresh.onRefreshComplete();
        if (pageVo != null) {
            // Error code 0 is success; any other code shows the server's msg as a toast and leaves
            // the list unchanged.
            if (pageVo.getErrorCode() == 0) {
                ArrayList<TaskDayVo> days = (ArrayList<TaskDayVo>) pageVo.getList();
                adapter.updateDays(days, pageNumber);
                for (int i = 0; i < adapter.getGroupCount(); i++) {
                    listView.expandGroup(i);
                }
            } else {
                UiHelper.getInstance().showToast(getActivity(), pageVo.getMsg(), false);
            }
        }
        if (pageVo != null) {
            // The reply's total updates the badge even when the error code was not 0.
            int total = pageVo.getTotal();

            // The host context is cast, so this fragment must live in an IconTabActivity_.
            updateIconTabBadge((IconTabActivity_) getContext(), total);
        }
    }

    /**
     * Works like updateIconTabBadge but on a MainActivity_: zero on the handled tab, the total
     * otherwise.
     */
    private void updateMainTabBadge(MainActivity_ ma, int total) {
        if (ma == null) return;
        if (state == 1) {
            ma.setBadgeCount(0);
        } else {
            ma.setBadgeCount(total);
        }
    }

    private void updateIconTabBadge(IconTabActivity_ it, int total) {
        if (it == null) return;
        // The handled tab (state 1) clears the badge; on the pending tab a total of 7 shows 7.
        if (state == 1) {
            it.setApprovalNumber(0);
        } else {
            it.setApprovalNumber(total);
        }
    }

        @Override
        public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
            // The task's catalog picks the detail screen, following the code list above onClick. A
            // catalog with no branch opens nothing, but the click is still consumed.
            TaskVo t = adapter.getChild(groupPosition, childPosition);
            Integer catalog = t.getCatalog();
            // oid is each screen's main key. pid, the task id, also goes to the project, frozen
            // and 1000–1003 screens.
            Long oid = t.getOid();
            Long pid = t.getId();
            if (catalog == 3) {
                int style = t.getStyle();
                ProjectDetailsActivity_.newBuilder(this).setOId(oid).setId(pid).setStyle(style).setFrom("TaskFragment").start();
            } else if (catalog == 1) {
                // The leave, plan and work-summary screens receive the current tab state rather
                // than pid.
                LeaveDateilsActivity_.createBuilder(this).oId(oid).from("TaskFragment").tag(state).start();
            } else if (catalog == 2) {
                PlanDetailActivity_.builder(this).withId(oid.intValue()).withFrom("TaskFragment").withTag(state).start();
            } else if (catalog == 5) {
                WorkSummaryDetailsActivity_.builder(this).setOId(oid).setId(state).setFrom("TaskFragment").start();
            } else if (catalog == 4){
                FrozenDetailsActivity_.intentBuilder(this).withOId(oid).withId(pid).withFrom("TaskFragment").start();
            } else if (catalog == 1000) {
                LeaveDetailActivity_.intentBuilder(this).setBid(oid).setTaskId(pid).setFrom("TaskFragment").start();
            } else if (catalog == 1001) {
                GoOutDetailActivity_.intentFor(this).setBid(oid).setTaskId(pid).setFrom("TaskFragment").start();
            } else if (catalog == 1002) {
                OverTimeDetailActivity_.intentBuilder(this).setBid(oid).setTaskId(pid).setFrom("TaskFragment").start();
            } else if (catalog == 1003) {
                EvectionDetailActivity_.intentFor(this).setBid(oid).setTaskId(pid).setFrom("TaskFragment").start();
            }
            return true;
        }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Consuming group clicks stops the list's default collapse, so every day stays expanded.
        return true;
    }

    @UiThread
    void isVisibleToUser() {
        // This only stops the refresh indicator; TaskFragmentImpl posts it onto the UI thread.
        pullToRefresh.onRefreshComplete();
    }

    @Click(R.id.task_handle)
    void onHandleTabClick() {
        // Tapping the tab that is already shown does nothing, so no duplicate load starts.
        if (state == 1) return;
        // Switching tabs resets the catalog to all and paging to the default before loading the
        // handled list.
        catalog = -1;
        state = 1;
        pageNumber = AppConfig.DEFAULT_PAGE;
        pendingBottom.setVisibility(View.INVISIBLE);
        handleBottom.setVisibility(View.VISIBLE);
        showLoading();
        loadTasks(System.currentTimeMillis(), userId, catalog, state);
    }

    @Click(R.id.task_pending)
    void onPendingTabClick() {
        // Mirrors onHandleTabClick for the pending list (state 0).
        if (state == 0) return;
        catalog = -1;
        state = 0;
        pageNumber = AppConfig.DEFAULT_PAGE;
        pendingBottom.setVisibility(View.VISIBLE);
        handleBottom.setVisibility(View.INVISIBLE);
        showLoading();
        loadTasks(System.currentTimeMillis(), userId, catalog, state);
    }

    @Click(R.id.task_calendar)
    void isParentHidden() {
        CalendarTwoActivity_.createBuilder(getActivity()).start();
    }

    /**
     * The title grows by the status bar height, and top padding pushes content below it. With a 72
     * px status bar: height is SizeUtils.dp2px(40) + 72 and top padding is 72.
     */
    public void adjustTitleBar(){
        int height = BarUtils.getStatusBarHeight();// 状态栏高度
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleLayout.getLayoutParams();
        // dp2px converts the 40 dp bar to pixels so it can be added to the status bar height in
        // pixels.
        layoutParams.height = com.blankj.utilcode.util.SizeUtils.dp2px(40.0F) + height;
        titleLayout.setLayoutParams(layoutParams);
        titleLayout.setPadding(0,height,0,0);
    }

    @Override
    protected void lazyLoad(boolean isVisibleToUser, boolean first) {
        userVisible = isVisibleToUser;
        if (isVisibleToUser) {
            // statusBarDarkFont(false) keeps status bar text light while this screen is visible.
            ImmersionBar.with(this)
                    .statusBarDarkFont(false)
                    .init();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (userVisible) {//布局可见
            // Coming back to a visible fragment reloads the default page from now, keeping the
            // current tab and catalog.
            pageNumber = AppConfig.DEFAULT_PAGE;
            loadTasks(System.currentTimeMillis(), userId, catalog, state);
        }
    }

    public void showAddMenu(View v) {
        // The button shows a close icon while the menu is open; both dismissal paths put the add
        // icon back.
        fab.setImageResource(R.drawable.live_close);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View popupWindow_view = inflater.inflate(R.layout.task_pop, null);
        // The window is created once and reused until a background tap sets it back to null.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        }
        // The background drawable, together with outside touch, lets touches outside the window
        // dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.taskpop_anim_style);
        popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, 0, 0);
        popupWindow_view.findViewById(R.id.task_pop_project).setOnClickListener(this);
        popupWindow_view.findViewById(R.id.task_pop_work).setOnClickListener(this);
        popupWindow_view.findViewById(R.id.task_pop_worksummary).setOnClickListener(this);
        popupWindow_view.findViewById(R.id.task_pop_goout).setOnClickListener(this);
        popupWindow_view.findViewById(R.id.task_pop_leave1).setOnClickListener(this);
        popupWindow_view.findViewById(R.id.task_pop_leave).setOnClickListener(this);
        popupWindow_view.findViewById(R.id.task_pop_overtime).setOnClickListener(this);
        popupWindow_view.findViewById(R.id.task_pop_evection).setOnClickListener(this);
        // The window fills the screen, so a tap on its background closes it and clears
        // popupWindow, which makes the next open build a new window.
        popupWindow_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    fab.setImageResource(R.drawable.ic_add_white_24dp);
                    popupWindow.dismiss();
                    popupWindow = null;
                }
            }
        });
    }
    //1请假；2计划；3项目；4冻结邮件；5工作总结;1000请假，1001外出，1002加班，1003出差申请

    @Override
    public void onClick(View v) {
        // Maps the tapped item to a catalog: project resets it to -1 (all), both leave items pick
        // 1, and any other id keeps the current catalog.
        switch (v.getId()) {
            case R.id.task_pop_leave1:
                catalog = 1;
                break;
            case R.id.task_pop_project:
                catalog = -1;
                break;
            case R.id.task_pop_work:
                catalog = 2;
                break;
            case R.id.task_pop_worksummary:
                catalog = 5;
                break;
            case R.id.task_pop_leave:
                catalog = 1;
                break;
            case R.id.task_pop_goout:
                catalog = 1001;
                break;
            case R.id.task_pop_overtime:
                catalog = 1002;
                break;
            case R.id.task_pop_evection:
                catalog = 1003;
                break;
        }
        if (popupWindow != null && popupWindow.isShowing()) {
            fab.setImageResource(R.drawable.ic_add_white_24dp);
            popupWindow.dismiss();
        }
        // Paging restarts before setRefreshing puts the list into its refreshing state; the next
        // loadTasks call reads the new catalog from the field.
        pageNumber = AppConfig.DEFAULT_PAGE;
        pullToRefresh.setRefreshing();

    }
}
