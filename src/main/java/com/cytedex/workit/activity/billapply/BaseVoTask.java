/*
 * Runnable holding a BaseVo. Running it hands the value to the activity's onSubmitResult, so that
 * call happens whenever the task is executed.
 */
package com.cytedex.workit.activity.billapply;

import com.cytedex.workit.rcprequest.domain.core.BaseVo;

class BaseVoTask implements Runnable {
    final AddLevelActivity_ activity;
    final BaseVo vo;

    BaseVoTask(AddLevelActivity_ addLevelActivity_, BaseVo baseVo) {
        this.activity = addLevelActivity_;
        this.vo = baseVo;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.activity.onSubmitResult(this.vo);
    }
}
