package com.cytedex.workit.fragment;

import android.view.View;

import com.cytedex.workit.activity.project.AddProjectTaskActivity_;

class OpenAddProjectTaskFourClickListener implements View.OnClickListener {
    final TaskItemFragment2 owner;

    OpenAddProjectTaskFourClickListener(TaskItemFragment2 fragment2) {
        owner = fragment2;
    }

    /**
     * Launches the same screen with the same project item as OpenAddProjectTaskClickListener, but
     * ends the chain with startForResult(1) instead of start().
     */
    @Override
    public void onClick(View view) {
        AddProjectTaskActivity_.builderFor(owner.getActivity())
                .setItemVo(owner.projectItem)
                .startForResult(1);
    }
}
