/*
 * Handles the page response for the flag-1 list. On success, it hides the progress view and passes
 * the page's rows to showList. On failure, it closes whichever indicator the current flags select
 * and toasts the message from the returned BaseVo.
 */
package com.cytedex.workit.activity.borrow.approval;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.workit.model.BorrowPageList;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;

class Flag1LoadCallback extends JsonCallback<BorrowPageList> {
    final Flag1ListFragment fragment;

    Flag1LoadCallback(Flag1ListFragment flag1ListFragment) {
        super();
        this.fragment = flag1ListFragment;
    }

    @Override
    public void handleSuccess(BorrowPageList borrowPageList) {
        this.fragment.hideProgress();
        this.fragment.showList(borrowPageList.getList());
    }

    @Override
    public void handleFailure(BaseVo baseVo) {
        Log.e("test", "WaitApprovalFragment,onError: 112:");
        // finishRefreshing reads the flags but leaves them set; only showList clears them.
        this.fragment.finishRefreshing();
        ToastUtils.showShort(baseVo.getMsg());
    }
}
