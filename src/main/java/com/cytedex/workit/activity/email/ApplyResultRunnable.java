/*
 * Deferred call that, when run, hands the stored server result to superOnAddResult on its
 * ApplyEmailActivity_, on whichever thread runs it.
 */
package com.cytedex.workit.activity.email;

import com.cytedex.rest.domain.core.BaseVo;

class ApplyResultRunnable
    implements Runnable
{

    final ApplyEmailActivity_ activity;
    final BaseVo result;

    ApplyResultRunnable(ApplyEmailActivity_ activity, BaseVo result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void run() {
        activity.superOnAddResult(result);
    }
}
