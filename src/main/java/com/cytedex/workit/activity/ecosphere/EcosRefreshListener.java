package com.cytedex.workit.activity.ecosphere;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

class EcosRefreshListener implements OnRefreshLoadMoreListener {
    final EcosphListActivity owner;

    EcosRefreshListener(EcosphListActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadMore(@androidx.annotation.NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        //上拉加载更多
        owner.page++;
        owner.loadingMore = true;
        owner.refreshing = false;
        owner.loadPage(owner.page);
    }

    @Override
    public void onRefresh(@androidx.annotation.NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        //刷新,page=1
        owner.page = 1;
        owner.refreshing = true;
        owner.loadingMore = false;
        owner.loadPage(owner.page);
    }
}
