/*
 * Handles the goods list response for AddBorrowActivity: either outcome first hides the loading
 * indicator, then success passes the list to showGoods and failure shows the response message as a
 * short toast.
 */
package com.cytedex.workit.activity.borrow;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;
import com.cytedex.workit.rcprequest.domain.list.GoodsList;

class GoodsListCallback extends JsonCallback<GoodsList> {
  private final AddBorrowActivity activity;

  GoodsListCallback(AddBorrowActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleSuccess(GoodsList vo) {
    // Hidden before showing the goods, so the indicator goes away even if showGoods throws.
    this.activity.dismissLoading();
    this.activity.showGoods(vo.getList());
  }

  @Override
  public void handleFailure(BaseVo vo) {
    this.activity.dismissLoading();
    ToastUtils.showShort(vo.getMsg());
  }
}
