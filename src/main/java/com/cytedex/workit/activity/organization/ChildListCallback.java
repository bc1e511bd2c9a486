/*
 * Receives the reply to the request that OrganizationNewActivity.loadChildren sends for one
 * industry, and passes it back to that activity. Both outcomes first dismiss the loading
 * indicator. A success refreshes only the company list and its letter index, and a failure shows a
 * short toast.
 */
package com.cytedex.workit.activity.organization;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;
import com.cytedex.workit.rcprequest.domain.vo.OrganizationResultVo;

class ChildListCallback extends JsonCallback<OrganizationResultVo> {

    final OrganizationNewActivity activity;

    ChildListCallback(OrganizationNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(OrganizationResultVo vo) {
        activity.dismissLoading();
        // showCompanies leaves industryList alone, so the industry the user chose stays
        // highlighted in the top row.
        activity.showCompanies(vo);
    }

    @Override
    public void handleFailure(BaseVo baseVo) {
        activity.dismissLoading();
        ToastUtils.showShort("服务器异常，请查看网络连接是否正常");
    }
}
