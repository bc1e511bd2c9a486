package com.cytedex.workit.activity.login;

import com.cytedex.rest.domain.page.OrganizationPageVo;

/**
 * Hands the loaded departments to the base onDepartsLoaded on the UI thread.
 */
class DepartPageRunnable implements Runnable {

    final DepartActivity_ activity;
    final OrganizationPageVo vo;

    DepartPageRunnable(DepartActivity_ activity, OrganizationPageVo vo) {
        this.activity = activity;
        this.vo = vo;
    }

    @Override
    public void run() {
        DepartActivity_.invokeSuperOnDepartsLoaded(activity, vo);
    }
}
