/*
 * Handles the reply to a project update like ProjectSaveCallback: the loading indicator is hidden
 * in both cases, success goes to handleResponse and a failure's message appears as a short toast.
 */
package com.cytedex.workit.activity.project;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.workit.network.JsonCallback;

class ProjectUpdateCallback extends JsonCallback<BaseVo> {

    final NewProjectActivity owner;

    ProjectUpdateCallback(NewProjectActivity owner){this.owner = owner;}

    @Override
    public void handleSuccess(BaseVo s) {
        owner.dismissLoading();
        owner.handleResponse(s);
    }

    @Override
    public void handleFailure(com.cytedex.workit.rcprequest.domain.core.BaseVo s) {
        owner.dismissLoading();
        ToastUtils.showShort(s.getMsg());
    }
}
