package com.cytedex.workit.activity.login;

import com.cytedex.rest.domain.core.BaseVo;

/**
 * Hands the department update's reply to the base onUpdateResult on the UI thread.
 */
class DepartUpdateRunnable implements Runnable {

    final DepartActivity_ activity;
    final BaseVo vo;
    final String name;
    final Integer departId;

    DepartUpdateRunnable(DepartActivity_ activity, BaseVo vo, String name, Integer departId) {
        this.activity = activity;
        this.vo = vo;
        this.name = name;
        this.departId = departId;
    }

    @Override
    public void run() {
        DepartActivity_.invokeSuperOnUpdateResult(activity, vo, name, departId);
    }
}
