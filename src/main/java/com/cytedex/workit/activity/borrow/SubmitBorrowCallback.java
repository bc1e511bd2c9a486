/*
 * Finishes a borrow submission for AddBorrowActivity: the loading indicator is hidden on both
 * paths, a success response goes whole to onSubmitResult and a failure shows its message as a
 * short toast.
 */
package com.cytedex.workit.activity.borrow;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.workit.network.JsonCallback;

class SubmitBorrowCallback extends JsonCallback<BaseVo> {
  private final AddBorrowActivity activity;

  SubmitBorrowCallback(AddBorrowActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleSuccess(BaseVo vo) {
    this.activity.dismissLoading();
    this.activity.onSubmitResult(vo);
  }

  @Override
  public void handleFailure(com.cytedex.workit.rcprequest.domain.core.BaseVo vo) {
    this.activity.dismissLoading();
    ToastUtils.showShort(vo.getMsg());
  }
}
