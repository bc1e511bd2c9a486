package com.cytedex.workit.activity.summary;

import androidx.annotation.H;

/**
 * Pull-up fetches the next page and appends it. Pull-down goes back to page 1 and replaces the
 * list. The flags tell showSummaries which of the two to do.
 */
class SummaryRefreshListener implements com.scwang.smartrefresh.layout.c.e_2 {
    final SummaryActivity listActivity;
    SummaryRefreshListener(SummaryActivity activity) {
        listActivity = activity;
    }
    /**上拉加载更多*/
    @Override public void a(@H com.scwang.smartrefresh.layout.a.j_2 refreshlayout) {
        listActivity.isLoadingMore = true;
        listActivity.isRefreshing = false;
        listActivity.pageNumber++;
        listActivity.loadPage(listActivity.pageNumber);
    }
    @Override public void b(@H com.scwang.smartrefresh.layout.a.j_2 refreshlayout) {
        listActivity.isLoadingMore = false;
        listActivity.isRefreshing = true;
        listActivity.pageNumber = 1;//重置索引数
        listActivity.loadPage(listActivity.pageNumber);
    }
}
