/*
 * Shows one paged list of borrow records for flag 1, filtered by the type argument, with
 * pull-to-refresh and load-more. initViews reads the type, subscribes to EventBus and wires up the
 * adapter and refresh listener. loadData builds the page request, and Flag1LoadCallback passes the
 * response to showList. Flag1RefreshListener sets the refreshing and loadingMore flags before a
 * request; they tell showList whether to replace or append rows and tell finishRefreshing which
 * indicator to close. A matching BorrowTrans event reloads page one.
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
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EFragment(R.layout.fragment_wait_approva)
public class Flag1ListFragment extends LazyLoadFragment {

    @ViewById(R.id.emptView)
    LinearLayout emptyView;
    private BorrowAdapter adapter;
    /**
     * Row store handed to the adapter and read by position in Flag1ItemClickListener. It is a
     * field, so it outlives view recreation.
     */
    List<BorrowBean> items = new ArrayList();
    boolean loadingMore;
    /**
     * One-based page sent with each request. Load-more increments it; refresh and the reload event
     * reset it to 1.
     */
    int pageNo = 1;
    /**
     * Rows per page. A response with at least this many rows keeps load-more enabled.
     */
    private int pageSize = 10;

    @ViewById(R.id.recycleView)
    RecyclerView recyclerView;
    @ViewById(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    boolean refreshing;
    String type;

    private void setupRecyclerView() {
        // A new adapter is built every time views are bound, over the same items list. The 1
        // matches the flag sent in requests.
        this.adapter = new BorrowAdapter(this.items, getContext(), this.type, 1);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.recyclerView.setAdapter(this.adapter);
        this.adapter.setOnItemClickListener(new Flag1ItemClickListener(this));
    }

    private void setupRefreshLayout() {
        this.refreshLayout.setOnRefreshLoadMoreListener(new Flag1RefreshListener(this));
    }

    /**
     * Closes the indicator for the load in progress. With neither flag set, the progress view from
     * the initial load is hidden. If both flags are set, loadingMore wins.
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
        // Reacts only to successful events whose type and flag match this list, so sibling lists
        // ignore each other's updates. Clearing both flags makes showList replace the rows, as on
        // a first load.
        if (borrowTrans.success && borrowTrans.type.equals(this.type) && 1 == borrowTrans.flag) {
            this.loadingMore = false;
            this.refreshing = false;
            this.pageNo = 1;
            loadData(Integer.valueOf(this.pageNo), this.type);
        }
    }

    @Override
    protected void loadData() {
        Log.e("test", "WaitApprovalFragment,lazyLoadData: 26:我是一" + this.type);
        // This path shows the progress view, and finishRefreshing hides it because no flag is set.
        // The event reload skips showing it.
        showProgress();
        loadData(Integer.valueOf(this.pageNo), this.type);
    }

    @AfterViews
    public void initViews() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.type = arguments.getString("type");
        }
        // Registered when views are bound, unless already registered. Unregistered only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setupRecyclerView();
        setupRefreshLayout();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // HttpUtils receives this fragment both when loadData starts a request and here when
        // cancelling.
        HttpUtils.getInstance().cancel(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sends pageNo from the argument, pageSize, flag 1, and loginId from the stored USER_ID (0
     * when nothing is stored). Type "0" selects the first endpoint; any other type, null included,
     * selects the second.
     */
    public void loadData(Integer num, String str) {
        RequestParams requestParams = new RequestParams();
        requestParams.putInt("pageNo", num.intValue());
        requestParams.putInt("pageSize", this.pageSize);
        requestParams.putInt("flag", 1);
        requestParams.putInt("loginId", SPUtils.getInstance().getInt("USER_ID", 0));
        HttpUtils.getInstance().getWithParams(this, "0".equals(str) ? "rest/Borrow/wpwsplist.htm" : "rest/Borrow/wsplist.htm", requestParams, new Flag1LoadCallback(this));
    }

    public void showList(List<BorrowBean> list) {
        finishRefreshing();
        // Example: 10 rows with pageSize 10 enable load-more; 7 rows mark the last page and
        // disable it.
        if (list.size() >= this.pageSize) {
            this.refreshLayout.setEnableLoadMore(true);
        } else {
            this.refreshLayout.setEnableLoadMore(false);
        }
        // Refresh and the plain load replace the rows; only load-more appends. For example, two
        // full pages give 20 items.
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
        // The count comes from the adapter after setData, so an empty result shows emptyView in
        // place of the list.
        if (this.adapter.getItemCount() == 0) {
            this.recyclerView.setVisibility(View.GONE);
            this.emptyView.setVisibility(View.VISIBLE);
        } else {
            this.recyclerView.setVisibility(View.VISIBLE);
            this.emptyView.setVisibility(View.GONE);
        }
        // The flags are cleared last, after finishRefreshing has used them to choose the
        // indicator.
        this.refreshing = false;
        this.loadingMore = false;
    }
}
