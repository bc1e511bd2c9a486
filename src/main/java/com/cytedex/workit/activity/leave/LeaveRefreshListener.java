/*
 * Drives LeaveListActivity's paging from the refresh layout's two gestures by writing its page and
 * flag fields directly before loadPage.
 */
package com.cytedex.workit.activity.leave;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Load-more fetches the next page and appends it; refresh goes back to page 1.
 */
class LeaveRefreshListener implements OnRefreshLoadMoreListener {
    final LeaveListActivity list;

    LeaveRefreshListener(LeaveListActivity list) {
        this.list = list;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // The flags are set before loadPage so it skips the dialog and showLeaves appends. The
        // page goes up first, so from page 2 it asks for page 3.
        list.loadingMore = true;
        list.refreshing = false;
        list.page++;
        list.loadPage(list.page);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        list.loadingMore = false;
        list.refreshing = true;
        list.page = 1;
        list.loadPage(list.page);
    }
}
