/*
 * Handles the calendar button by calling isParentHidden, which in TaskFragment starts
 * CalendarTwoActivity_.
 */
package com.cytedex.workit.fragment;

import android.view.View;

class CalendarClickListener implements View.OnClickListener {
  private final TaskFragmentImpl fragment;

  CalendarClickListener(TaskFragmentImpl fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(final View view) {
    fragment.isParentHidden();
  }
}
