/*
 * Applies a goods choice by showing the name, storing it and the id of the goods item at the same
 * position, then calling onWorkerSelected with that position.
 */
package com.cytedex.workit.activity.borrow;

import com.cytedex.workit.rcprequest.domain.list.GoodsList;
import com.cytedex.workit.utils.StatusListener;

class GoodsPickListener implements StatusListener {
  private final AddBorrowActivity activity;

  GoodsPickListener(AddBorrowActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onStatus(int position, String name) {
    this.activity.goodsText.setText(name);
    this.activity.adminAvatar = name;
    // position must index activity.goodsList in the order the picker showed it, or the wrong id is
    // taken or get throws.
    this.activity.goodsId = activity.goodsList.get(position).getId();
    this.activity.onWorkerSelected(position);
  }
}
