/*
 * Handles the flag-3 page response. Success hides the progress view and passes the rows to
 * showList, which this fragment's subclass posts to the main thread. Failure closes the indicator
 * picked by the current flags and toasts the BaseVo message.
 */
package com.cytedex.workit.activity.borrow.approval;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.workit.model.BorrowPageList;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;

class Flag3LoadCallback extends JsonCallback<BorrowPageList> {
    final Flag3ListFragment fragment;

    Flag3LoadCallback(Flag3ListFragment flag3ListFragment) {
        super();
        this.fragment = flag3ListFragment;
    }

    @Override
    public void handleSuccess(BorrowPageList borrowPageList) {
        this.fragment.hideProgress();
        this.fragment.showList(borrowPageList.getList());
    }

    @Override
    public void handleFailure(BaseVo baseVo) {
        // The flags stay as they are here; only showList clears them.
        this.fragment.finishRefreshing();
        ToastUtils.showShort(baseVo.getMsg());
    }
}
