/*
 * Handles the reply to a project save: in both cases the loading indicator is hidden first, then a
 * success goes to the screen's handleResponse and a failure's message appears as a short toast.
 */
package com.cytedex.workit.activity.project;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.workit.network.JsonCallback;

class ProjectSaveCallback extends JsonCallback<BaseVo> {

    final NewProjectActivity owner;

    ProjectSaveCallback(NewProjectActivity owner){this.owner = owner;}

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
