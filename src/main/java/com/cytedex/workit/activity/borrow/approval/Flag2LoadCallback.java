/*
 * Handles the flag-2 page response. Success hides the progress view and gives the rows to
 * showList. Failure closes the indicator selected by the current flags and shows the BaseVo
 * message as a toast.
 */
package com.cytedex.workit.activity.borrow.approval;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.workit.model.BorrowPageList;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;

class Flag2LoadCallback extends JsonCallback<BorrowPageList> {
    final Flag2ListFragment fragment;

    Flag2LoadCallback(Flag2ListFragment flag2ListFragment) {
        super();
        this.fragment = flag2ListFragment;
    }

    @Override
    public void handleSuccess(BorrowPageList borrowPageList) {
        this.fragment.hideProgress();
        this.fragment.showList(borrowPageList.getList());
    }

    @Override
    public void handleFailure(BaseVo baseVo) {
        // The paging flags stay set here; only showList resets them.
        this.fragment.finishRefreshing();
        ToastUtils.showShort(baseVo.getMsg());
    }
}
