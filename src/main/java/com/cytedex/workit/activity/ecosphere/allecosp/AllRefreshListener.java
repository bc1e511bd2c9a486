/*
 * Drives AllEcospFragment paging from the refresh layout: it sets page and the matching mode flag,
 * then calls loadMoments with that page.
 */
package com.cytedex.workit.activity.ecosphere.allecosp;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Same paging scheme as HotRefreshListener: onLoadMore loads the next page and onRefresh refreshes
 * from page 1 through loadMoments.
 */
class AllRefreshListener implements OnRefreshLoadMoreListener {

    final AllEcospFragment fragment;

    AllRefreshListener(AllEcospFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

        // Page is raised before the request, so a failed load-more has to lower it again;
        // AllHotListCallback does that when isLoadingMore is set.
        fragment.page++;
        fragment.isLoadingMore = true;
        fragment.loadMoments(fragment.page);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

        fragment.page = 1;
        fragment.isRefreshing = true;
        fragment.loadMoments(fragment.page);
    }
}
