/*
 * Click listener that forwards any click on its view to onEditClick of the FrozenDetailsActivity_
 * it holds, opening the edit screen.
 */
package com.cytedex.workit.activity.email;

import android.view.View;

class FrozenDetailsClickListener implements View.OnClickListener {
  private final FrozenDetailsActivity_ activity;

  FrozenDetailsClickListener(FrozenDetailsActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.onEditClick();
  }

}
