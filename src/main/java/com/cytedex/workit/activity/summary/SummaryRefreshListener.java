/*
 * Drives paging for SummaryListActivity by setting its loading flags and page number before
 * calling loadPage; the two flags are always set to opposite values.
 */
package com.cytedex.workit.activity.summary;

import androidx.annotation.NonNull;

class SummaryRefreshListener implements com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener {
    final SummaryListActivity listActivity;
    SummaryRefreshListener(SummaryListActivity activity) {
        listActivity = activity;
    }
    /**上拉加载更多*/
    @Override public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
        listActivity.isLoadingMore = true;
        listActivity.isRefreshing = false;
        // The page number is advanced before the request, so after a refresh to page 1, two pulls
        // ask for pages 2 and 3.
        listActivity.pageNumber++;
        listActivity.loadPage(listActivity.pageNumber);
    }
    @Override public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
        listActivity.isLoadingMore = false;
        listActivity.isRefreshing = true;
        listActivity.pageNumber = 1;//重置索引数
        listActivity.loadPage(listActivity.pageNumber);
    }
}
