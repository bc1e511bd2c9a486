/*
 * Opens ApprovalActivity_ for the fragment's current projectItem id with type 4 and tag
 * "TaskItemFail"; the pass listener uses type 3 instead.
 */
package com.cytedex.workit.fragment;

import android.view.View;

import com.cytedex.workit.activity.other.ApprovalActivity_;

class ApprovalRejectClickListener implements View.OnClickListener {
  private final TaskItemFragment2 fragment;

  ApprovalRejectClickListener(TaskItemFragment2 fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(final View view) {
    ApprovalActivity_.builder(fragment.getActivity()).id(fragment.projectItem.getId()).type(Integer.valueOf(4)).tag("TaskItemFail").start();
  }
}
