/*
 * Callback for a FormDataPageVo request that reports back to a BillListActivity. Both outcomes
 * dismiss the loading indicator first. On success the page goes to showPage. On failure the
 * controller's listView is told its refresh is complete and the message from BaseVo is shown as a
 * short toast.
 */
package com.cytedex.workit.activity.billapply;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.rest.domain.page.FormDataPageVo;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;

class AddOverTimeRequestCallback extends JsonCallback<FormDataPageVo> {

  final BillListActivity controller;

  AddOverTimeRequestCallback(BillListActivity controller) {
    this.controller = controller;
  }

  @Override
  public void handleSuccess(FormDataPageVo result_) {
    controller.dismissLoading();
    controller.showPage(result_);
  }

  @Override
  public void handleFailure(BaseVo result) {
    controller.dismissLoading();
    controller.listView.onRefreshComplete();
    ToastUtils.showShort(result.getMsg());
  }

}
