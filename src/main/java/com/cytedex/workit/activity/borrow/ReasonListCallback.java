/*
 * Handles the reason list response for AddBorrowActivity: either outcome first hides the loading
 * indicator, then success hands the list to showReasons and failure shows the response message as
 * a short toast.
 */
package com.cytedex.workit.activity.borrow;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;
import com.cytedex.workit.rcprequest.domain.list.ReasonList;

class ReasonListCallback extends JsonCallback<ReasonList> {
  private final AddBorrowActivity activity;

  ReasonListCallback(AddBorrowActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleSuccess(ReasonList vo) {
    this.activity.dismissLoading();
    this.activity.showReasons(vo.getList());
  }

  @Override
  public void handleFailure(BaseVo vo) {
    // Hidden on failure too, so a failed request never leaves the indicator on screen.
    this.activity.dismissLoading();
    ToastUtils.showShort(vo.getMsg());
  }
}
