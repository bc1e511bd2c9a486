/*
 * Deferred call that, when run, hands the stored server result to superOnSaveResult on its
 * FrozenActivity_, on whichever thread runs it.
 */
package com.cytedex.workit.activity.email;

import com.cytedex.rest.domain.core.BaseVo;

class FrozenResultRunnable
    implements Runnable
{

    final FrozenActivity_ activity;
    final BaseVo result;

    FrozenResultRunnable(FrozenActivity_ activity, BaseVo result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void run() {
        activity.superOnSaveResult(result);
    }
}
