/*
 * Opens ApprovalActivity_ for the fragment's current projectItem id with type 3 and tag
 * "TaskItemFinsh"; the reject listener uses type 4 instead.
 */
package com.cytedex.workit.fragment;

import android.view.View;

import com.cytedex.workit.activity.other.ApprovalActivity_;

class ApprovalPassClickListener implements View.OnClickListener {
  private final TaskItemFragment2 fragment;

  ApprovalPassClickListener(TaskItemFragment2 fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(final View view) {
    ApprovalActivity_.builder(fragment.getActivity()).id(fragment.projectItem.getId()).type(Integer.valueOf(3)).tag("TaskItemFinsh").start();
  }
}
