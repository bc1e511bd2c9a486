package com.cytedex.workit.activity.ecosphere.allecosp;

import androidx.annotation.H;

import com.scwang.smartrefresh.layout.a.j_2;
import com.scwang.smartrefresh.layout.c.e_2;

/**
 * a loads the next page, b refreshes from page 1.
 */
class HotRefreshListener implements e_2 {

    final  BaseEcospFragment fragment;

    HotRefreshListener(BaseEcospFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void a(@H j_2 refreshLayout) {
        fragment.page++;
        // loadingMore makes onDataLoaded append to the list.
        fragment.loadingMore = true;
        fragment.loadHotList(fragment.page);
    }

    @Override
    public void b(@H j_2 refreshLayout) {
        fragment.page = 1;
        // refreshing makes onDataLoaded replace the list with page one.
        fragment.refreshing = true;
        fragment.loadHotList(fragment.page);
    }
}
