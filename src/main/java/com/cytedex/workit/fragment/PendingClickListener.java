/*
 * Handles the pending-tab click by calling onPendingTabClick, which switches the list to state 0.
 */
package com.cytedex.workit.fragment;

import android.view.View;

class PendingClickListener implements View.OnClickListener {
  private final TaskFragmentImpl fragment;

  PendingClickListener(TaskFragmentImpl fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(final View view) {
    fragment.onPendingTabClick();
  }
}
