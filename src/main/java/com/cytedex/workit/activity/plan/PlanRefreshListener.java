package com.cytedex.workit.activity.plan;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.a.j_2;
import com.scwang.smartrefresh.layout.c.e_2;

/**
 * Load-more advances the page and fetches it, while refresh resets to page 1. The two flags record
 * which kind of load is in flight.
 */
class PlanRefreshListener implements e_2 {
    final PlanListActivity list;

    PlanRefreshListener(PlanListActivity list) {
        this.list = list;
    }

    // 加载下一页
    @Override
    public void a(@NonNull j_2 refreshlayout) {
        this.list.loadingMore = true;
        this.list.refreshing = false;
        this.list.page++;
        this.list.loadPage(this.list.page);
    }

    // 从第一页重新加载
    @Override
    public void b(@NonNull j_2 refreshlayout) {
        this.list.loadingMore = false;
        this.list.refreshing = true;
        this.list.page = 1;
        this.list.loadPage(this.list.page);
    }
}
