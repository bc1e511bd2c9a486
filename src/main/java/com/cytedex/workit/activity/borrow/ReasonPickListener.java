/*
 * Applies a reason choice by showing its name and storing it with the id from reasonList at the
 * same position, so that list must match the picker's order.
 */
package com.cytedex.workit.activity.borrow;

import com.cytedex.workit.rcprequest.domain.dto.ReasonDto;
import com.cytedex.workit.utils.StatusListener;

class ReasonPickListener implements StatusListener {
  private final AddBorrowActivity activity;

  ReasonPickListener(AddBorrowActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onStatus(int position, String name) {
    this.activity.reasonText.setText(name);
    this.activity.adminName = name;
    this.activity.adminId = this.activity.reasonList.get(position).getId();
  }
}
