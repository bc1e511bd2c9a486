package com.cytedex.workit.activity.summary;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.model.summary.SummNote;
import com.cytedex.workit.model.summary.SummaryBean;
import com.cytedex.workit.network.HttpUtils;
import com.cytedex.workit.network.RequestParams;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.ClickUtil;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.FloatingAction.FloatingActionButton;

import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the current user's summaries 20 at a time and opens the add and detail screens.
 */
@EActivity(R.layout.activity_summary) public class SummaryListActivity extends BaseActivity {
    @ViewById(R.id.smartRefresh) SmartRefreshLayout refreshLayout;
    @ViewById(R.id.leaveRecyclerView) RecyclerView recyclerView;
    @ViewById(R.id.add_bill_btn) FloatingActionButton addButton;
    private SummaryAdapter adapter;
    List<SummNote> notes = new ArrayList<>();
    /**
     * Page numbers start at 1, and every refresh or reload resets to 1.
     */
    int pageNumber = 1;
    private final int pageSize = 20;
    boolean isRefreshing = false;
    boolean isLoadingMore = false;
    @org.androidannotations.annotations.AfterViews void initView() {
        UiHelper.getInstance().setTitle(this, "工作总结", false);
        setupList();
        loadPage(pageNumber);
    }
    private void setupList() {
        adapter = new SummaryAdapter(R.layout.summary_item, notes);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // showSummaries switches this back on once a page comes back full.
        refreshLayout.setEnableLoadMore(false);//不启用加载更多功能
        addButton.attachToRecyclerView(recyclerView);
        refreshLayout.setOnRefreshLoadMoreListener(new SummaryRefreshListener(this));
        adapter.setOnItemClickListener(new SummaryItemClickListener(this));
    }
    @org.androidannotations.annotations.Click(2131296367)
    public void hasPermissions() {
        if (ClickUtil.isClickEnabled()) {
            AddSummaryActivity_.intentBuilder(this).startForResult(AppConfig.REQUEST_CODE);
        }
    }
    /**
     * Only result code 108 with "upData" in the upData extra reloads. Both flags are false then,
     * so the list is replaced and the loading dialog shows.
     */
    @OnActivityResult(AppConfig.REQUEST_CODE) void onAddResult(int resultCode, Intent data) {
        if (resultCode == 108) {
            if (data != null) {
                String tag = data.getStringExtra("upData");
                if ("upData".equals(tag)) {
                    pageNumber = 1;
                    loadPage(pageNumber);
                }
            }
        }
    }
    /**
     * The dialog only shows for a plain load. Pull-to-refresh and load-more have their own
     * indicators.
     */
    final void loadPage(int pageNum) {
        if (!isRefreshing && !isLoadingMore) {
            showLoading();
        }
        RequestParams params = new RequestParams();
        long uid = SPUtils.getInstance().getInt("USER_ID");
        params.putLong("workid", uid);
        params.putInt("pageno", pageNum);
        params.putInt("pagesize", pageSize);
        HttpUtils.getInstance().postWithParams(this, "rest/job/page.htm", params, new SummaryPageCallback(this));
    }
    /**
     * This runs after both success and failure. The empty view is set only when the adapter
     * reports no items.
     */
    final void finishLoading() {
        refreshLayout.finishLoadMore();//完成刷新
        refreshLayout.finishRefresh();//完成加载
        isLoadingMore = false;
        isRefreshing = false;
        if (adapter.getItemCount() <= 0) {
            adapter.getData().clear();
            View empty = getLayoutInflater().inflate(R.layout.layout_empt, null);
            adapter.setEmptyView(empty);
            adapter.notifyDataSetChanged();
        }
    }
    /**
     * bean and bean.list must be non-null. A page of 20 enables load-more and a page of 7 disables
     * it. Rows are appended only while loading more and replaced otherwise.
     */
    void showSummaries(SummaryBean bean) {
        List<SummNote> summaries = bean.list;
        boolean pageFull = summaries.size() >= pageSize;
        refreshLayout.setEnableLoadMore(pageFull);
        if (isLoadingMore) {
            adapter.addData(summaries);
        } else {
            adapter.setList(summaries);
        }
        finishLoading();
    }
}
