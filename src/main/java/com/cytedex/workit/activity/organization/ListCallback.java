/*
 * Receives the reply to the full-list request that loadOrganizations sends, and dismisses the
 * loading indicator whatever the outcome. A success goes to showResult, which rebuilds both the
 * industry row and the company list. A failure only shows a toast.
 */
package com.cytedex.workit.activity.organization;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;
import com.cytedex.workit.rcprequest.domain.vo.OrganizationResultVo;

class ListCallback extends JsonCallback<OrganizationResultVo> {

    final OrganizationNewActivity activity;

    ListCallback(OrganizationNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(OrganizationResultVo vo) {
        activity.dismissLoading();
        activity.showResult(vo);
    }

    @Override
    public void handleFailure(BaseVo baseVo) {
        activity.dismissLoading();
        // No list is cleared here, so the screen keeps whatever it showed before the request.
        ToastUtils.showShort("服务器异常，请查看网络连接是否正常");
    }
}
