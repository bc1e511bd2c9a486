/*
 * Delivers the sign call's result from SignThread to that thread's fragment through onSignResult
 * when the handler runs it.
 */
package com.cytedex.workit.fragment;

import com.cytedex.rest.domain.core.BaseVo;

class SignResultRunnable implements Runnable {
    final SignThread thread;
    final BaseVo result;

    SignResultRunnable(SignThread outer, BaseVo finalResult) {
        thread = outer;
        result = finalResult;
    }

    @Override
    public void run() {
        thread.fragment.onSignResult(result);
    }
}
