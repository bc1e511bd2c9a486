/*
 * Turns the floating button back to its resting angle whenever the task popup closes, through
 * TaskListFragment's static accessor.
 */
package com.cytedex.workit.fragment;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
  PopupDismissListener(final TaskListFragment fragment) {
    super();
    this.fragment = fragment;
  }
  
  final TaskListFragment fragment;

  
  @Override
  public void onDismiss() {
    TaskListFragment.callAnimateFab(fragment, false);
  }
}
