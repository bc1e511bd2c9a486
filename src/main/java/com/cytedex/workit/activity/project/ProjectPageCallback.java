/*
 * Handles the project page request for ProjectActivity. On success it hides the loading indicator
 * and passes the page to onPageLoaded; on failure it hides the indicator and shows the server
 * message in a short toast.
 */
package com.cytedex.workit.activity.project;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.rest.domain.page.ProjectPageVo;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;

class ProjectPageCallback extends JsonCallback<ProjectPageVo> {
    final ProjectActivity presenter;

    ProjectPageCallback(ProjectActivity mainActivity_) {
        presenter = mainActivity_;
    }

    @Override
    public void handleSuccess(ProjectPageVo response) {
        presenter.dismissLoading();
        presenter.onPageLoaded(response);
    }

    @Override
    public void handleFailure(BaseVo response) {
        presenter.dismissLoading();
        ToastUtils.showShort(response.getMsg());
    }
}
