/*
 * Shows the user's task list with two state tabs, a category popup on the floating button and
 * pull-to-refresh. After the views are bound, isParentHidden sizes the title bar, builds the
 * adapter, attaches listeners and sends the first request. Every load goes through loadTasks with
 * the current catalog and state. The state also travels with the callback, so handleResult can
 * drop answers for a tab no longer shown.
 */
package com.cytedex.workit.fragment;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BarUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.other.IconTabActivity_;
import com.cytedex.workit.activity.other.MainActivity_;
import com.cytedex.workit.adapter.NewTaskAdapter;
import com.cytedex.workit.model.ApproItemBean;
import com.cytedex.workit.model.ApproveBean;
import com.cytedex.workit.model.TasksBean;
import com.cytedex.workit.network.HttpUtils;
import com.cytedex.workit.network.RequestParams;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.CommonUtils;
import com.cytedex.workit.utils.PopupPositionUtil;
import com.cytedex.workit.view.FloatingAction.FloatingActionButton;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

@EFragment(R.layout.fragment_newtask)
public class TaskListFragment extends LazyLoadFragment2 implements View.OnClickListener {

  @ViewById(R.id.mSlidingTabLayout)
  CommonTabLayout tabLayout;

  @ViewById(R.id.smartRefresh)
  SmartRefreshLayout refreshLayout;

  @ViewById(R.id.leaveRecyclerView)
  RecyclerView recyclerView;

  @ViewById(R.id.fab)
  FloatingActionButton fab;

  @ViewById(R.id.task_title)
  RelativeLayout titleLayout;

  private boolean visibleToUser;

  private int pageMode = 1;

  private final int pageSize = 20;
  private List<TasksBean> tasks = new ArrayList<>();
  NewTaskAdapter adapter;

  boolean refreshing = false;
  boolean loadingMore = false;
  /**
   * State sent with each request; switchState changes it, and handleResult ignores responses for
   * any other value.
   */
  int state = 0;
  /**
   * Category sent with each request: -1 at start and after a state switch, and otherwise set by
   * the popup items in onClick.
   */
  int catalog = -1;
  PopupWindow popupWindow;

  // Static accessors used by the listener classes of this package
  static void callSwitchState(TaskListFragment fragment, int s) {
    // switchState, animateFab and handleResult are private, so listener classes in the package
    // call them through these static methods.
    fragment.switchState(s);
  }

  static void callAnimateFab(TaskListFragment fragment, boolean rotate) {
    fragment.animateFab(rotate);
  }

  static void callHandleResult(TaskListFragment fragment, ApproveBean model, Integer state0) {
    fragment.handleResult(model, state0);
  }

  private void initRecyclerView() {
    // The adapter is built over the tasks list, and it must exist before initListeners attaches
    // its item click listener.
    adapter = new NewTaskAdapter(R.layout.appro_newitem, tasks);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.setAdapter(adapter);
    fab.attachToRecyclerView(recyclerView);
  }

  private void initListeners() {
    tabLayout.setIconVisible(false);
    tabLayout.setTabData(CommonUtils.getApprovalTabs());
    tabLayout.setOnTabSelectListener(new TabSelectListener(this));
    fab.setOnClickListener(new PopupToggleListener2(this));
    refreshLayout.setOnRefreshLoadMoreListener(new TaskRefreshListener(this));
    adapter.setOnItemClickListener(new TaskItemClickListener(this));
  }

  @AfterViews
  public void isParentHidden() {
    // Order matters: initRecyclerView creates the adapter that initListeners uses, and both need
    // the views already bound.
    isVisibleToUser();
    initRecyclerView();
    initListeners();
    loadTasks(System.currentTimeMillis(), catalog, state);

  }

  public void isVisibleToUser() {
    // The title's height is the status bar plus 40dp and its top padding equals the status bar, so
    // its content sits below the bar; a 72px bar at density 3 gives 72 + 120 = 192px.
    int statusBarHeight = BarUtils.getStatusBarHeight();
    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleLayout.getLayoutParams();
    layoutParams.height = statusBarHeight + SizeUtils.dp2px(40F);
    titleLayout.setLayoutParams(layoutParams);
    titleLayout.setPadding(0, statusBarHeight, 0, 0);

  }

  @Override
  public void onClick(View view) {
    // Each popup item sets catalog, for example the leave item sets 1000; any other id keeps the
    // current catalog, and the list still reloads with the current state.
    switch (view.getId()) {
      case R.id.task_pop_work:
        catalog = 2;
        break;
      case R.id.task_pop_leave:
        catalog = 1000;
        break;
      case R.id.task_pop_worksummary:
        catalog = 5;
        break;
      case R.id.task_pop_project:
        catalog = -1;
        break;
    }
    if (popupWindow != null && popupWindow.isShowing()) {
      animateFab(false);
      popupWindow.dismiss();
    }

    pageMode = AppConfig.DEFAULT_PAGE;
    loadTasks(System.currentTimeMillis(), catalog, state);
  }

  @Override
  public void onResume() {
    super.onResume();
    if (visibleToUser) {
      pageMode = AppConfig.DEFAULT_PAGE;
      loadTasks(System.currentTimeMillis(), catalog, state);
    }
  }

  private void switchState(int s) {
    // Returns early when the request does not change the tab: 0 while state is 0, or nonzero while
    // state is 1. Otherwise, for example 1 while state is 0, the catalog resets to -1 and a new
    // load starts behind a loading indicator.
    if (s == 0) {
      if (state == 0) {
        return;
      }
    } else {
      if (state == 1) {
        return;
      }
    }
    catalog = -1;
    state = s;
    pageMode = 1;
    showLoading();
    loadTasks(System.currentTimeMillis(), catalog, state);
  }


  public void showPopup(View v) {
    animateFab(true);
    View popView = getActivity().getLayoutInflater().inflate(R.layout.new_task_pop, null);

    if (popupWindow == null) {
      popupWindow = new PopupWindow(popView,
              LinearLayout.LayoutParams.WRAP_CONTENT,
              LinearLayout.LayoutParams.WRAP_CONTENT, true);
    }
    popupWindow.setFocusable(true);
    popupWindow.setTouchable(true);
    popupWindow.setOutsideTouchable(true);
    popupWindow.setAnimationStyle(R.style.taskpop_anim_style);
    popupWindow.setBackgroundDrawable(new ColorDrawable(0/* 0x0000 */));
    int[] position = PopupPositionUtil.calculateOffset(fab);//获取控件的显示位置坐标
    popupWindow.showAtLocation(fab, Gravity.BOTTOM | Gravity.RIGHT, position[0], position[1]);

    popView.findViewById(R.id.task_pop_project).setOnClickListener(this);
    popView.findViewById(R.id.task_pop_work).setOnClickListener(this);
    popView.findViewById(R.id.task_pop_worksummary).setOnClickListener(this);
    popView.findViewById(R.id.task_pop_leave).setOnClickListener(this);
    popView.setOnClickListener(v1 -> {
      animateFab(false);
      popupWindow.dismiss();
    });
    // Closing by any route, including a touch outside, rotates the button back through
    // PopupDismissListener.
    popupWindow.setOnDismissListener(new PopupDismissListener(this));

  }


  void loadTasks(Long time, int catalog, int state) {
    // The user id is read as an int from SPUtils and sent as a string; the state is also given to
    // the callback so the answer can be matched to the tab it was requested for.
    RequestParams ps = new RequestParams();
    ps.putString("uid", String.valueOf(SPUtils.getInstance().getInt("USER_ID")));
    ps.putLong("time", time);
    ps.putInt("state", state);
    ps.putInt("catalog", catalog);
    HttpUtils.getInstance().postWithParams(this, "rest/task/listdayforcatalog.htm", ps, new ApproveRequestCallback(this, state));

  }

  @Override
  protected void lazyLoad(boolean visibleToUser, boolean isFirstVisible) {
    // Only records visibility and turns off the dark status bar font; loading is done by
    // isParentHidden and onResume.
    this.visibleToUser = visibleToUser;
    if (visibleToUser) {
      ImmersionBar.with(this)
              .statusBarDarkFont(false)
              .init();
    }
  }

  private void animateFab(final boolean rotate) {
    // Opening turns from 0 to 180 degrees and closing from 180 to 360, which looks the same as 0,
    // around the centre; fillAfter keeps the end angle after the 300ms run.
    RotateAnimation animation = new RotateAnimation(rotate?0:180, rotate?180:360,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f);
    animation.setDuration(300);
    animation.setFillAfter(true);
    fab.startAnimation(animation);
  }

  private void handleResult(ApproveBean model, final Integer state0) {

    // The Integer is unboxed, so values are compared; a response for state 0 that arrives after a
    // switch to 1 is dropped.
    if (state0 != state) {
      return;
    }
    List<TasksBean> lastClasses = new ArrayList<>();
    // Flattens the groups into one list and copies each group's title onto its tasks: groups A
    // with two tasks and B with one give three tasks, the first two titled A.
    for (ApproItemBean itemBean : model.getList()) {
      List<TasksBean> itemTask = itemBean.getTasks();
      for (TasksBean ti : itemTask) {
        ti.setTimeTitle(itemBean.getTitle());
      }
      lastClasses.addAll(itemTask);
    }

    if (loadingMore) {
      adapter.addData(lastClasses);
    } else {
      adapter.setList(lastClasses);
    }
    // The badge uses the server total and is refreshed only on a full load, not when a page is
    // appended.
    if (!loadingMore) {
      int count = model.getTotal();
      updateMainBadge((MainActivity_)getContext(),count);
    }

    finishRefresh();

  }

  private void finishRefresh() {
    refreshLayout.finishLoadMore();
    refreshLayout.finishRefresh();
    loadingMore = false;
    refreshing = false;
    if (adapter.getItemCount() <= 0) {
      adapter.getData().clear();
      adapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_empt, null));
      adapter.notifyDataSetChanged();
    }
  }


  /**
   * The badge is 0 in state 1 and the given count otherwise; a null activity leaves it unchanged.
   */
  private void updateMainBadge(MainActivity_ getActivity, int count) {
    if (getActivity != null) {
      if (state == 1) {
        getActivity.setBadgeCount(0);
      } else {
        getActivity.setBadgeCount(count);
      }
    }
  }

  private void updateTabBadge(IconTabActivity_ getActivity, int count) {
    if (getActivity != null) {
      if (state == 1) {
        getActivity.setApprovalNumber(0);
      } else {
        getActivity.setApprovalNumber(count);
      }
    }
  }
}
