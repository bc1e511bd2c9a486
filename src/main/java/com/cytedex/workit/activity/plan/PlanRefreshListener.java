/*
 * Drives paging for PlanListActivity: pull-to-refresh resets page to 1 and load-more advances it
 * by one. Each sets the list's loadingMore and refreshing flags to opposite values before calling
 * loadPage, so they describe the request just issued.
 */
package com.cytedex.workit.activity.plan;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

class PlanRefreshListener implements OnRefreshLoadMoreListener {
    final PlanListActivity list;

    PlanRefreshListener(PlanListActivity list) {
        this.list = list;
    }

    // 加载下一页
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        this.list.loadingMore = true;
        this.list.refreshing = false;
        this.list.page++;
        this.list.loadPage(this.list.page);
    }

    // 从第一页重新加载
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        this.list.loadingMore = false;
        this.list.refreshing = true;
        this.list.page = 1;
        this.list.loadPage(this.list.page);
    }
}
