/*
 * Maps the refresh layout's load-more and refresh gestures to flag-2 page requests, updating
 * pageNo and the matching flag before loadData so showList merges correctly.
 */
package com.cytedex.workit.activity.borrow.approval;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

class Flag2RefreshListener implements OnRefreshLoadMoreListener {
    final Flag2ListFragment fragment;

    Flag2RefreshListener(Flag2ListFragment flag2ListFragment) {
        this.fragment = flag2ListFragment;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        Flag2ListFragment flag2ListFragment = this.fragment;
        // Example: from page 2, pageNo becomes 3 and loadingMore is set, so page 3 is appended.
        flag2ListFragment.pageNo++;
        flag2ListFragment.loadingMore = true;
        flag2ListFragment.loadData(Integer.valueOf(this.fragment.pageNo), this.fragment.type);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Back to page 1 with refreshing set, so the response replaces the current rows.
        this.fragment.pageNo = 1;
        this.fragment.refreshing = true;
        Flag2ListFragment flag2ListFragment = this.fragment;
        flag2ListFragment.loadData(Integer.valueOf(flag2ListFragment.pageNo), this.fragment.type);
    }
}
