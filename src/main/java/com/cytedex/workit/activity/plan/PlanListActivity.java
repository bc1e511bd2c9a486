/*
 * Shows the current user's work plans as a paged list that is filled from the
 * "rest/Reporting/myPage.htm" request, 20 items per page. The refreshing and loadingMore flags
 * decide whether loadPage shows its own loading indicator and whether a loaded page is appended or
 * replaces the list; finishLoading clears both. Taps on an item or the add button open other
 * screens for result, and a matching result reloads the first page.
 */
package com.cytedex.workit.activity.plan;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.model.plan.PlanDetailBean;
import com.cytedex.workit.model.plan.PlanListBean;
import com.cytedex.workit.network.HttpUtils;
import com.cytedex.workit.network.RequestParams;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.ClickUtil;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.FloatingAction.FloatingActionButton;

import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

@org.androidannotations.annotations.EActivity(R.layout.activity_plan_new)
public class PlanListActivity extends BaseActivity {
    /**
     * Current page number, counted from 1; it is reset to 1 when a child screen asks for a reload.
     */
    int page = 1;
    private List<PlanListBean.ListBean> items = new ArrayList<>();
    /**
     * A response shorter than this turns load-more off, because it is taken as the last page.
     */
    private final int pageSize = 20;
    @ViewById(R.id.smartRefresh)
    SmartRefreshLayout refreshLayout;
    @ViewById(R.id.leaveRecyclerView)
    RecyclerView recyclerView;
    @ViewById(R.id.add_bill_btn)
    FloatingActionButton addButton;
    private PlanListAdapter adapter;
    /**
     * While either flag is set, the refresh layout is already showing its own indicator, so
     * loadPage skips showLoading; loadingMore also makes onPlanListLoaded append instead of
     * replace.
     */
    boolean refreshing = false;
    boolean loadingMore = false;

    /**
     * ClickUtil gates repeated taps; the add screen gets a null detail and id -1 and is started
     * for result, so its answer comes back to handleActivityResult.
     */
    @org.androidannotations.annotations.Click(R.id.add_bill_btn)
    public void hasPermissions() {
        if (ClickUtil.isClickEnabled()) {
            NewWorkPlanAddActivity_.builder(this).withDetailBean((PlanDetailBean) null).withId(-1).startForResult(AppConfig.REQUEST_CODE);
        }
    }

    @AfterViews
    void initView() {
        UiHelper.getInstance().setTitle(this, getString(R.string.work_plan), false);
        setupList();
        //获取计划列表
        loadPage(page);
    }

    /**
     * Builds the list once in initView: the adapter wraps the shared items list, and item taps
     * open the detail screen for the tapped item's id, again for result.
     */
    private void setupList() {
        adapter = new PlanListAdapter(R.layout.planlist_item, items);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        // Load-more stays off until a full first page has arrived; onPlanListLoaded turns it on.
        refreshLayout.setEnableLoadMore(false);
        addButton.attachToRecyclerView(recyclerView);
        refreshLayout.setOnRefreshLoadMoreListener(new PlanRefreshListener(this));

        adapter.setOnItemClickListener((adapter, v, position) -> {
            if (ClickUtil.isClickEnabled()) {
                PlanDetailActivity_.builder(PlanListActivity.this)
                        .withId(items.get(position).getId())
                        .startForResult(AppConfig.REQUEST_CODE);
            }
        });
    }

    @OnActivityResult(AppConfig.REQUEST_CODE)
    void handleActivityResult(int resultCode, Intent intent) {
        // Only result code 108 with an intent whose "upData" extra equals "upData" reloads the
        // first page; any other result leaves the list as it is. The constant-first equals also
        // copes with a missing extra.
        if (resultCode == 108 && intent != null) {
            if ("upData".equals(intent.getStringExtra("upData"))) {
                page=1;
                loadPage(page);
            }
        }
    }

    /**
     * Sends a GET with the user id kept in SPUtils under "USER_ID", the page number and pageSize,
     * and hands the response to PlanListCallback. A pull-to-refresh or load-more already in
     * progress suppresses the extra loading dialog.
     */
    final void loadPage(int page) {
        if (!refreshing && !loadingMore) {
            showLoading();
        }
        final RequestParams requestParams = new RequestParams();
        requestParams.putString("workid", SPUtils.getInstance().getInt("USER_ID"));
        requestParams.putInt("pageNo", page);
        requestParams.putInt("pageSize", pageSize);
        HttpUtils.getInstance().getWithParams(this, "rest/Reporting/myPage.htm", requestParams, new PlanListCallback(this));
    }

    /**
     * Example: a page of 20 items keeps load-more on, while 7 items turns it off. During load-more
     * the items are appended to the adapter; otherwise they replace its contents, so a refresh
     * drops the older pages.
     */
    void onPlanListLoaded(PlanListBean bean) {
        final List<PlanListBean.ListBean> slist = bean.getList();
        refreshLayout.setEnableLoadMore(slist.size() >= pageSize);
        if (loadingMore) {
            adapter.addData(slist);
        } else {
            adapter.setList(slist);
        }
        finishLoading();
    }

    /**
     * Ends both refresh and load-more whichever one was running, clears the two flags, and puts
     * the empty layout in place when the adapter has no items.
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
