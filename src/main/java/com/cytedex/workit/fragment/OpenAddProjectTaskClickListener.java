/*
 * Opens AddProjectTaskActivity_ for the owning TaskItemFragment2's project item. The item is read
 * when the click happens, so the one current at that moment is passed.
 */
package com.cytedex.workit.fragment;

import android.view.View;

import com.cytedex.workit.activity.project.AddProjectTaskActivity_;

class OpenAddProjectTaskClickListener implements View.OnClickListener {
    final TaskItemFragment2 owner;

    OpenAddProjectTaskClickListener(TaskItemFragment2 fragment2) {
        owner = fragment2;
    }

    /**
     * Launches with start(), whereas OpenAddProjectTaskFourClickListener ends the same builder
     * chain with startForResult(1).
     */
    @Override
    public void onClick(View view) {
        AddProjectTaskActivity_.builderFor(owner.getActivity())
                .setItemVo(owner.projectItem)
                .start();
    }
}
