/*
 * Drives BaseEcospFragment paging from the refresh layout. It sets page and the matching mode flag
 * before calling loadHotList, so onDataLoaded appends on load-more and replaces on refresh.
 */
package com.cytedex.workit.activity.ecosphere.allecosp;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * onLoadMore loads the next page, onRefresh refreshes from page 1.
 */
class HotRefreshListener implements OnRefreshLoadMoreListener {

    final  BaseEcospFragment fragment;

    HotRefreshListener(BaseEcospFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the request; HotListCallback lowers it again if the load fails.
        fragment.page++;
        fragment.loadingMore = true;
        fragment.loadHotList(fragment.page);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        fragment.page = 1;
        fragment.refreshing = true;
        fragment.loadHotList(fragment.page);
    }
}
