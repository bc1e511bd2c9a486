/*
 * Handles the organization lookup from InformationActivity.loadCompanies. Both outcomes dismiss
 * loading, and a failure toasts the server message. A success hands the company list to
 * loadDepartments only when the body and its list are non-null and non-empty; otherwise a fixed
 * toast is shown and no picker opens.
 */
package com.cytedex.workit.activity.me;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;
import com.cytedex.workit.rcprequest.domain.vo.OrganizationResultVo;

class OrganizationCallback extends JsonCallback<OrganizationResultVo> {

    OrganizationCallback(InformationActivity informationactivity) {
        super();
        activity = informationactivity;
    }

    public void handleFailure(BaseVo basevo) {
        activity.dismissLoading();
        ToastUtils.showShort(basevo.getMsg());
    }

    public void handleSuccess(OrganizationResultVo organizationresultvo) {
        activity.dismissLoading();
        if (organizationresultvo != null && organizationresultvo.getCompany() != null && organizationresultvo.getCompany().size() > 0)
            InformationActivity.accessLoadDepartments(activity, organizationresultvo.getCompany());
        else
            ToastUtils.showShort("\u6682\u65E0\u6240\u5C5E\u516C\u53F8");
    }

    final InformationActivity activity;
}
