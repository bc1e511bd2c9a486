/*
 * Runnable holding one activity and one BaseVo; when run, it hands that result to
 * AddProjectTaskActivity_.callSuperOnAddItemResult.
 */
package com.cytedex.workit.activity.project;

import com.cytedex.rest.domain.core.BaseVo;

class ShowResultRunnable
    implements Runnable
{

    final AddProjectTaskActivity_ activity;
    final BaseVo result;

    ShowResultRunnable(AddProjectTaskActivity_ activity, BaseVo result) {
        super();
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void run() {
        AddProjectTaskActivity_.callSuperOnAddItemResult(activity, result);
    }

}
