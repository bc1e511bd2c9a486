/*
 * Receives the pay slip request result: both paths hide the loading indicator first, success
 * passes the parsed PayBean to showPayslip, and failure shows the empty list plus the server
 * message as a toast.
 */
package com.cytedex.workit.activity.pay;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.workit.model.PayBean;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;

class PayslipRequestCallback extends JsonCallback<PayBean> {

    final PaySlipActivity activity;

    PayslipRequestCallback(PaySlipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(PayBean response) {
        activity.dismissLoading();
        activity.showPayslip(response);
    }

    @Override
    public void handleFailure(BaseVo response) {
        activity.dismissLoading();
        activity.showPayslip(null);
        ToastUtils.showShort(response.getMsg());
    }
}
