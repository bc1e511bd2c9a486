package com.cytedex.workit.activity.ecosphere.allecosp;

import androidx.annotation.H;

import com.scwang.smartrefresh.layout.a.j_2;
import com.scwang.smartrefresh.layout.c.e_2;

/**
 * Same paging scheme as HotRefreshListener: a loads the next page and b refreshes from page 1
 * through loadMoments.
 */
class AllRefreshListener implements e_2 {

    final AllEcospFragment fragment;

    AllRefreshListener(AllEcospFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void a(@H j_2 refreshLayout) {

        fragment.page++;
        // isLoadingMore marks the next result as an append.
        fragment.isLoadingMore = true;
        fragment.loadMoments(fragment.page);
    }

    @Override
    public void b(@H j_2 refreshLayout) {

        fragment.page = 1;
        // isRefreshing marks the next result as a replacement of the list.
        fragment.isRefreshing = true;
        fragment.loadMoments(fragment.page);
    }
}
