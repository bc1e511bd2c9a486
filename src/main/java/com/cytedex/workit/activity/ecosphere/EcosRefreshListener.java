package com.cytedex.workit.activity.ecosphere;

import com.scwang.smartrefresh.layout.c.e_2;

class EcosRefreshListener implements e_2 {
    final EcosphListActivity owner;

    EcosRefreshListener(EcosphListActivity owner) {
        this.owner = owner;
    }

    @Override
    public void a(@androidx.annotation.H com.scwang.smartrefresh.layout.a.j_2 refreshLayout) {
        //上拉加载更多
        owner.page++;
        owner.loadingMore = true;
        owner.refreshing = false;
        owner.loadPage(owner.page);
    }

    @Override
    public void b(@androidx.annotation.H com.scwang.smartrefresh.layout.a.j_2 refreshLayout) {
        //刷新,page=1
        owner.page = 1;
        owner.refreshing = true;
        owner.loadingMore = false;
        owner.loadPage(owner.page);
    }
}
