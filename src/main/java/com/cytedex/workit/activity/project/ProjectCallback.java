/*
 * Receives the project-detail response for ProjectDetailsActivity. Both outcomes first hide the
 * loading indicator; then success passes the project to showProject and failure shows the server's
 * message as a short toast.
 */
package com.cytedex.workit.activity.project;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.rest.domain.vo.ProjectVo;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;

class ProjectCallback extends JsonCallback<ProjectVo> {

    private final ProjectDetailsActivity presenter;

    ProjectCallback(ProjectDetailsActivity presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleSuccess(ProjectVo result) {
        presenter.dismissLoading();
        presenter.showProject(result);
    }

    @Override
    public void handleFailure(BaseVo result) {
        presenter.dismissLoading();
        ToastUtils.showShort(result.getMsg());
    }
}
