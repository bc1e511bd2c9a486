/*
 * Handles the reply to an industry's child-organization request for OrganizationFragment. Both
 * outcomes first hide the loading view. Success passes the result to showOrganizations, which
 * leaves the industry bar unchanged. Failure shows a short toast asking the user to check the
 * network.
 */
package com.cytedex.workit.fragment;

import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;
import com.cytedex.workit.rcprequest.domain.vo.OrganizationResultVo;

class OrganizationChildCallback extends JsonCallback<OrganizationResultVo> {
    final OrganizationFragment owner;

    OrganizationChildCallback(OrganizationFragment fragment) {
        owner = fragment;
    }

    @Override
    public void handleSuccess(OrganizationResultVo baseVo) {
        owner.hideLoading();
        owner.showOrganizations(baseVo);
    }

    @Override
    public void handleFailure(BaseVo baseVo) {
        owner.hideLoading();
        com.blankj.utilcode.util.ToastUtils.showShort("服务器异常，请查看网络连接是否正常");
    }
}
