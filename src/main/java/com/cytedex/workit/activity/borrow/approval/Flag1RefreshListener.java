/*
 * Turns the refresh layout's pull-up and pull-down gestures into page requests on the flag-1
 * fragment. It sets the paging state first so showList knows how to merge the result.
 */
package com.cytedex.workit.activity.borrow.approval;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

class Flag1RefreshListener implements OnRefreshLoadMoreListener {
    final Flag1ListFragment fragment;

    Flag1RefreshListener(Flag1ListFragment flag1ListFragment) {
        this.fragment = flag1ListFragment;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        Flag1ListFragment flag1ListFragment = this.fragment;
        // Example: after page 1, pageNo becomes 2 and loadingMore is set, so that response is
        // appended to the existing rows.
        flag1ListFragment.pageNo++;
        flag1ListFragment.loadingMore = true;
        flag1ListFragment.loadData(Integer.valueOf(this.fragment.pageNo), this.fragment.type);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh restarts at page 1 and marks refreshing, so the response replaces every row.
        this.fragment.pageNo = 1;
        this.fragment.refreshing = true;
        Flag1ListFragment flag1ListFragment = this.fragment;
        flag1ListFragment.loadData(Integer.valueOf(flag1ListFragment.pageNo), this.fragment.type);
    }
}
