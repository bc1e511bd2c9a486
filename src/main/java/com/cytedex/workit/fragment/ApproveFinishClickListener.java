/*
 * Opens ApprovalActivity_ on click for the owning TaskItemFragment2's project item id, passing
 * type 3 and tag "TaskItemFinsh", with request code 1 for the result.
 */
package com.cytedex.workit.fragment;

import android.view.View;

import com.cytedex.workit.activity.other.ApprovalActivity_;

class ApproveFinishClickListener implements View.OnClickListener {
    final TaskItemFragment2 owner;

    ApproveFinishClickListener(TaskItemFragment2 fragment2) {
        owner = fragment2;
    }

    @Override
    public void onClick(View view) {
        ApprovalActivity_.builder(owner.getActivity())
                .id(owner.projectItem.getId())
                .type(3)
                .tag("TaskItemFinsh")
                .startForResult(1);
    }
}
