/*
 * Converts the refresh layout's load-more and refresh gestures into flag-3 page requests. It
 * updates pageNo and the matching flag before calling loadData so showList merges the result
 * correctly.
 */
package com.cytedex.workit.activity.borrow.approval;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

class Flag3RefreshListener implements OnRefreshLoadMoreListener {
    final Flag3ListFragment fragment;

    Flag3RefreshListener(Flag3ListFragment flag3ListFragment) {
        this.fragment = flag3ListFragment;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        Flag3ListFragment flag3ListFragment = this.fragment;
        // Example: from page 1, pageNo becomes 2 and loadingMore is set, so the next rows are
        // appended.
        flag3ListFragment.pageNo++;
        flag3ListFragment.loadingMore = true;
        flag3ListFragment.loadData(Integer.valueOf(this.fragment.pageNo), this.fragment.type);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets to page 1 and sets refreshing, so showList replaces the current rows with the
        // response.
        this.fragment.pageNo = 1;
        this.fragment.refreshing = true;
        Flag3ListFragment flag3ListFragment = this.fragment;
        flag3ListFragment.loadData(Integer.valueOf(flag3ListFragment.pageNo), this.fragment.type);
    }
}
