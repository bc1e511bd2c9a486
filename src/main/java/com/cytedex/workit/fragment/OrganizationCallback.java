/*
 * JSON callback for the organization request. Both outcomes hide the owner's loading indicator;
 * success then passes the result to onOrganizationsLoaded, and failure shows a short network-error
 * toast.
 */
package com.cytedex.workit.fragment;

import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;
import com.cytedex.workit.rcprequest.domain.vo.OrganizationResultVo;

class OrganizationCallback extends JsonCallback<OrganizationResultVo> {
    final OrganizationFragment owner;

    OrganizationCallback(OrganizationFragment host) {
        owner = host;
    }

    @Override
    public void handleSuccess(OrganizationResultVo result) {
        // Loading is hidden before the result is handled, so the indicator is gone even if
        // onOrganizationsLoaded throws.
        owner.hideLoading();
        owner.onOrganizationsLoaded(result);
    }

    @Override
    public void handleFailure(BaseVo failure) {
        owner.hideLoading();
        com.blankj.utilcode.util.ToastUtils.showShort("服务器异常，请查看网络连接是否正常");
    }
}
