/*
 * Handles the handled-tab click by calling onHandleTabClick, which switches the list to state 1.
 */
package com.cytedex.workit.fragment;

import android.view.View;

class HandleClickListener implements View.OnClickListener {
  private final TaskFragmentImpl fragment;

  HandleClickListener(TaskFragmentImpl fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(final View view) {
    fragment.onHandleTabClick();
  }
}
