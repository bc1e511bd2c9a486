/*
 * Shows the signed-in worker's leave requests in a pull-to-refresh list. The leaves list is shared
 * by the adapter, LeaveItemClickListener and LeaveRefreshListener. initView builds the list and
 * loads page 1. LeaveRefreshListener sets refreshing or loadingMore and the page before calling
 * loadPage, and LeaveListCallback hands the reply to showLeaves, or to finishLoading on failure.
 * Those two flags decide whether loadPage shows a dialog and whether showLeaves appends or
 * replaces, so they must be set before each loadPage call.
 */
package com.cytedex.workit.activity.leave;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.model.leave.LeaveListBean;
import com.cytedex.workit.network.HttpUtils;
import com.cytedex.workit.network.RequestParams;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.ClickUtil;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.FloatingAction.FloatingActionButton;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the current user's leave requests 20 at a time, opens a request's details and the add
 * screen. Paging works like the plan and summary lists: page 1 on refresh, the next page appended
 * on load-more.
 */
@EActivity(R.layout.activity_leave)
public class LeaveListActivity extends BaseActivity {
    @ViewById(R.id.smartRefresh)
    SmartRefreshLayout refreshLayout;
    @ViewById(R.id.leaveRecyclerView)
    RecyclerView recyclerView;
    @ViewById(R.id.add_bill_btn)
    FloatingActionButton addBillButton;
    private LeaveListAdapter adapter;
    /**
     * The adapter is built on this list, and LeaveItemClickListener reads it by the tapped
     * position.
     */
    List<LeaveListBean.ListBean> leaves = new ArrayList<>();
    /**
     * The page last asked for: LeaveRefreshListener moves it, and LeaveListCallback steps it back
     * after a failed load-more.
     */
    int page = 1;
    private final int pageSize = 20;
    boolean refreshing = false;
    boolean loadingMore = false;

    @AfterViews
    void initView() {
        UiHelper.getInstance().setTitle(this, "请假单", false);
        setupList();
        loadPage(page);
    }

    private void setupList() {
        adapter = new LeaveListAdapter(R.layout.leave_item, leaves);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // showLeaves switches load-more on once a page comes back full.
        refreshLayout.setEnableLoadMore(false);
        addBillButton.attachToRecyclerView(recyclerView);
        refreshLayout.setOnRefreshLoadMoreListener(new LeaveRefreshListener(this));
        adapter.setOnItemClickListener(new LeaveItemClickListener(this));
    }

    /**
     * Opens the leave form. It answers request code 109 with result 108 and "upData" once a
     * request was submitted.
     */
    void openAddLeave() {
        if (ClickUtil.isClickEnabled()) {
            AddLevelNewActivity_.builder(this).startForResult(AppConfig.REQUEST_CODE);
        }
    }

    @OnActivityResult(AppConfig.REQUEST_CODE)
    void onActivityResult2(int resultCode, Intent data) {
        // Only result 108 with an intent whose "upData" extra equals "upData" reloads.
        // finishLoading has cleared both flags by then, so this reload shows the dialog and
        // replaces the rows with page 1.
        if (resultCode == 108 && data != null) {
            if ("upData".equals(data.getStringExtra("upData"))) {
                page = 1;
                loadPage(page);
            }
        }
    }

    final void loadPage(int pageNo) {
        // The dialog is only for a plain load; the gestures have their own indicators.
        if (!refreshing && !loadingMore) {
            showLoading();
        }
        RequestParams params = new RequestParams();
        params.putString("workid", SPUtils.getInstance().getInt("USER_ID"));
        params.putInt("pageNo", pageNo);
        params.putInt("pageSize", pageSize);
        HttpUtils.getInstance().getWithParams(this, "rest/leave/myPage.htm", params, new LeaveListCallback(this));
    }

    void showLeaves(LeaveListBean bean) {
        List<LeaveListBean.ListBean> list = bean.getList();
        // A full page of 20 rows may have more behind it, while a short one, say 7 rows, turns
        // load-more off. A load-more appends; any other load replaces the rows.
        refreshLayout.setEnableLoadMore(list.size() >= pageSize);
        if (loadingMore) {
            adapter.addData(list);
        } else {
            adapter.setList(list);
        }
        finishLoading();
    }

    /**
     * Runs after both success and failure. It stops both indicators and clears both flags so the
     * next plain load shows the dialog. When no rows are left it puts the empty layout in place.
     */
    final void finishLoading() {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        loadingMore = false;
        refreshing = false;
        if (adapter.getItemCount() <= 0) {
            adapter.getData().clear();
            View empty = getLayoutInflater().inflate(R.layout.layout_empt, null);
            adapter.setEmptyView(empty);
            adapter.notifyDataSetChanged();
        }
    }
}
