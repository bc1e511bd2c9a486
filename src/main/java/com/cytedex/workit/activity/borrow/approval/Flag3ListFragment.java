/*
 * Shows a paged list of borrow records for flag 3, selected by the type argument, with
 * pull-to-refresh and load-more. initViews reads the type, registers with EventBus and connects
 * the adapter and Flag3RefreshListener. loadData issues the request, and Flag3LoadCallback passes
 * rows to showList. The refreshing and loadingMore flags, set by the listener beforehand, decide
 * replace versus append in showList and which indicator finishRefreshing closes. A successful
 * matching BorrowTrans event reloads page one.
 */
package com.cytedex.workit.activity.borrow.approval;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cytedex.workit.R;
import com.cytedex.workit.adapter.BorrowAdapter;
import com.cytedex.workit.fragment.LazyLoadFragment;
import com.cytedex.workit.model.BorrowBean;
import com.cytedex.workit.model.event.BorrowTrans;
import com.cytedex.workit.network.HttpUtils;
import com.cytedex.workit.network.RequestParams;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EFragment(R.layout.fragment_wait_approva)
public class Flag3ListFragment extends LazyLoadFragment {

    @ViewById(R.id.emptView)
    LinearLayout emptyView;
    private BorrowAdapter adapter;
    /**
     * Row store read by the adapter and by Flag3ItemClickListener by position. It is a field, so
     * it is kept across view recreation.
     */
    List<BorrowBean> items = new ArrayList();
    boolean loadingMore;
    /**
     * Starts at 1. Load-more increments it; refresh and the reload event reset it.
     */
    int pageNo = 1;
    /**
     * Page size in requests, and the minimum page length that keeps load-more enabled.
     */
    private int pageSize = 10;

    @ViewById(R.id.recycleView)
    RecyclerView recyclerView;
    @ViewById(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    boolean refreshing;
    String type;

    private void setupRecyclerView() {
        // Each view binding creates a fresh adapter over the same items list; 3 matches the
        // request flag.
        this.adapter = new BorrowAdapter(this.items, getContext(), this.type, 3);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.recyclerView.setAdapter(this.adapter);
        this.adapter.setOnItemClickListener(new Flag3ItemClickListener(this));
    }

    private void setupRefreshLayout() {
        this.refreshLayout.setOnRefreshLoadMoreListener(new Flag3RefreshListener(this));
    }

    /**
     * Chooses the indicator to close. It hides the progress view when no flag is set, ends
     * load-more when loadingMore is set (even if refreshing is too), and otherwise ends the
     * refresh.
     */
    final void finishRefreshing() {
        boolean z = this.loadingMore;
        boolean z2 = this.refreshing;
        if (!z & !z2) {
            hideProgress();
        } else if (z) {
            this.refreshLayout.finishLoadMore();
        } else if (z2) {
            this.refreshLayout.finishRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ReflashData(BorrowTrans borrowTrans) {
        // Filters on success, matching type and flag 3, so events for other lists are ignored.
        // Both flags are cleared so the response replaces the rows.
        if (borrowTrans.success && borrowTrans.type.equals(this.type) && 3 == borrowTrans.flag) {
            this.loadingMore = false;
            this.refreshing = false;
            this.pageNo = 1;
            loadData(Integer.valueOf(this.pageNo), this.type);
        }
    }

    @Override
    protected void loadData() {
        Log.e("test", "WaitApprovalFragment,lazyLoadData: 26:我是三" + this.type);
        // The progress view shown here is hidden by finishRefreshing, since neither flag is set on
        // this path.
        showProgress();
        loadData(Integer.valueOf(this.pageNo), this.type);
    }

    @AfterViews
    public void initViews() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.type = arguments.getString("type");
        }
        // Registration happens the first time views are bound. Unregistration happens only in
        // onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setupRecyclerView();
        setupRefreshLayout();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the same fragment reference that loadData passes to getWithParams.
        HttpUtils.getInstance().cancel(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sends pageNo, pageSize, flag 3 and loginId from USER_ID, defaulting to 0. Type "0" chooses
     * the first endpoint; every other value, null included, chooses the second.
     */
    public void loadData(Integer num, String str) {
        RequestParams requestParams = new RequestParams();
        requestParams.putInt("pageNo", num.intValue());
        requestParams.putInt("pageSize", this.pageSize);
        requestParams.putInt("flag", 3);
        requestParams.putInt("loginId", SPUtils.getInstance().getInt("USER_ID", 0));
        HttpUtils.getInstance().getWithParams(this, "0".equals(str) ? "rest/Borrow/wpyghlist.htm" : "rest/Borrow/yghlist.htm", requestParams, new Flag3LoadCallback(this));
    }

    /**
     * Updates views and the adapter, so it must run on the main thread. Flag3ListFragment_
     * overrides it to post the work there.
     */
    @UiThread
    public void showList(List<BorrowBean> list) {
        finishRefreshing();
        // Example: 10 rows keep load-more on at pageSize 10; 9 or fewer turn it off.
        this.refreshLayout.setEnableLoadMore(list.size() >= this.pageSize);
        // Only load-more appends; the refresh and plain-load branches both clear first. For
        // example, pages of 10 then 2 leave 12 rows.
        if (this.refreshing) {
            this.items.clear();
            this.items.addAll(list);
        } else if (this.loadingMore) {
            this.items.addAll(list);
        } else {
            this.items.clear();
            this.items.addAll(list);
        }
        this.adapter.setData(this.items);
        // Checks the adapter after setData; zero rows swap the list for emptyView.
        if (this.adapter.getItemCount() == 0) {
            this.recyclerView.setVisibility(View.GONE);
            this.emptyView.setVisibility(View.VISIBLE);
        } else {
            this.recyclerView.setVisibility(View.VISIBLE);
            this.emptyView.setVisibility(View.GONE);
        }
        // Reset after finishRefreshing, which needs their values.
        this.refreshing = false;
        this.loadingMore = false;
    }
}
