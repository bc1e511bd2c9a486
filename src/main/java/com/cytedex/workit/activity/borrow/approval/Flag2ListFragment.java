/*
 * Shows a paged list of borrow records for flag 2, chosen by the type argument, with
 * pull-to-refresh and load-more. initViews reads the type, subscribes to EventBus and connects the
 * adapter and Flag2RefreshListener. loadData sends the page request, and Flag2LoadCallback hands
 * rows to showList. The refreshing and loadingMore flags are set before a request by the listener;
 * they decide whether rows are replaced or appended and which indicator finishRefreshing closes. A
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
public class Flag2ListFragment extends LazyLoadFragment {

    @ViewById(R.id.emptView)
    LinearLayout emptyView;
    private BorrowAdapter adapter;
    /**
     * Rows shown in the list. The adapter and Flag2ItemClickListener both read it, and it survives
     * view recreation as a field.
     */
    List<BorrowBean> items = new ArrayList();
    boolean loadingMore;
    /**
     * One-based page number. Load-more adds one; refresh and the reload event set it back to 1.
     */
    int pageNo = 1;
    /**
     * Page size sent to the server, and the threshold for keeping load-more on.
     */
    private int pageSize = 10;

    @ViewById(R.id.recycleView)
    RecyclerView recyclerView;
    @ViewById(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    boolean refreshing;
    String type;

    private void setupRecyclerView() {
        // Rebuilt on each view binding over the same items list; 2 is the same flag loadData
        // sends.
        this.adapter = new BorrowAdapter(this.items, getContext(), this.type, 2);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.recyclerView.setAdapter(this.adapter);
        this.adapter.setOnItemClickListener(new Flag2ItemClickListener(this));
    }

    private void setupRefreshLayout() {
        this.refreshLayout.setOnRefreshLoadMoreListener(new Flag2RefreshListener(this));
    }

    /**
     * With neither flag set, it hides the progress view shown by loadData(). Otherwise it ends the
     * load-more or refresh animation, checking loadingMore first.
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
        // Only a successful event for this type and flag 2 triggers a reload. Resetting both flags
        // makes showList treat the response as a fresh first page.
        if (borrowTrans.success && borrowTrans.type.equals(this.type) && 2 == borrowTrans.flag) {
            this.loadingMore = false;
            this.refreshing = false;
            this.pageNo = 1;
            loadData(Integer.valueOf(this.pageNo), this.type);
        }
    }

    @Override
    protected void loadData() {
        Log.e("test", "WaitApprovalFragment,lazyLoadData: 26:我是二" + this.type);
        // Only this path shows the progress view; finishRefreshing later hides it because neither
        // flag is set.
        showProgress();
        loadData(Integer.valueOf(this.pageNo), this.type);
    }

    @AfterViews
    public void initViews() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.type = arguments.getString("type");
        }
        // Registered on the first view binding only. Unregistered only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setupRecyclerView();
        setupRefreshLayout();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The same fragment reference passed to getWithParams in loadData is used here to cancel
        // requests.
        HttpUtils.getInstance().cancel(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * The request carries pageNo, pageSize, flag 2 and loginId read from USER_ID, with 0 as the
     * default. A type of "0" picks the first endpoint; anything else, including null, picks the
     * second.
     */
    public void loadData(Integer num, String str) {
        RequestParams requestParams = new RequestParams();
        requestParams.putInt("pageNo", num.intValue());
        requestParams.putInt("pageSize", this.pageSize);
        requestParams.putInt("flag", 2);
        requestParams.putInt("loginId", SPUtils.getInstance().getInt("USER_ID", 0));
        HttpUtils.getInstance().getWithParams(this, "0".equals(str) ? "rest/Borrow/wpdghlist.htm" : "rest/Borrow/wghlist.htm", requestParams, new Flag2LoadCallback(this));
    }

    @UiThread
    public void showList(List<BorrowBean> list) {
        finishRefreshing();
        // With pageSize 10, a page of 10 rows leaves load-more enabled and a page of 4 disables
        // it.
        if (list.size() >= this.pageSize) {
            this.refreshLayout.setEnableLoadMore(true);
        } else {
            this.refreshLayout.setEnableLoadMore(false);
        }
        // Only load-more appends; refresh and a plain load clear the list first. For example,
        // pages of 10 and 3 give 13 rows.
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
        // An empty adapter hides the list and shows emptyView; any rows reverse that.
        if (this.adapter.getItemCount() == 0) {
            this.recyclerView.setVisibility(View.GONE);
            this.emptyView.setVisibility(View.VISIBLE);
        } else {
            this.recyclerView.setVisibility(View.VISIBLE);
            this.emptyView.setVisibility(View.GONE);
        }
        // Cleared only after finishRefreshing has used them.
        this.refreshing = false;
        this.loadingMore = false;
    }
}
