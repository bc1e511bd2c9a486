/*
 * Opens ApprovalActivity_ on click for the owning TaskItemFragment2's project item id, passing
 * type 5 and tag "AddTask" and asking for a result with request code 1.
 */
package com.cytedex.workit.fragment;

import android.view.View;

import com.cytedex.workit.activity.other.ApprovalActivity_;

class ApproveAddTaskFiveClickListener implements View.OnClickListener {
    final TaskItemFragment2 owner;

    ApproveAddTaskFiveClickListener(TaskItemFragment2 fragment2) {
        owner = fragment2;
    }

    @Override
    public void onClick(View view) {
        ApprovalActivity_.builder(owner.getActivity())
                .id(owner.projectItem.getId())
                .type(5)
                .tag("AddTask")
                .startForResult(1);
    }
}
