/*
 * Callback for a reporting-day page request. Both outcomes hide the loading indicator; success
 * hands the page to showReportingDays, while a failure only stops the indicator and shows no
 * message.
 */
package com.cytedex.workit.activity.work;

import com.cytedex.rest.domain.page.ReportingDaySimplePageVo;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;

class ReportingDayCallback extends JsonCallback<ReportingDaySimplePageVo> {

    final WorkSummaryDetailsActivity activity;

    ReportingDayCallback(WorkSummaryDetailsActivity activity){
        this.activity=activity;
    }

    @Override
    public void handleSuccess(ReportingDaySimplePageVo page) {
        activity.dismissLoading();

        activity.showReportingDays(page);
    }

    @Override
    public void handleFailure(BaseVo baseVo) {
        activity.dismissLoading();
    }
}
