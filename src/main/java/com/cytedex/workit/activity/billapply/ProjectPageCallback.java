/*
 * Handles the project page response for SearchProjectListActivity. The loading indicator is
 * dismissed in both outcomes; then a success passes the page to showProjects, and a failure shows
 * the server message as a short toast.
 */
package com.cytedex.workit.activity.billapply;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.rest.domain.page.ProjectPageVo;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;

class ProjectPageCallback extends JsonCallback<ProjectPageVo> {

    final SearchProjectListActivity activity;

    ProjectPageCallback(SearchProjectListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(ProjectPageVo result) {
        activity.dismissLoading();
        activity.showProjects(result);
    }

    @Override
    public void handleFailure(BaseVo base) {
        activity.dismissLoading();
        ToastUtils.showShort(base.getMsg());
    }
}
