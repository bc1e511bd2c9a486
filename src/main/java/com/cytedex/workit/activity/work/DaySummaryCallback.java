/*
 * Finishes the reporting-day page request for TaskSummaryDetailsActivity. Both outcomes dismiss
 * loading first. A failure shows the server message as a toast, and a success passes the page to
 * onReportingDaysLoaded.
 */
package com.cytedex.workit.activity.work;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.rest.domain.page.ReportingDaySimplePageVo;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;

class DaySummaryCallback extends JsonCallback<ReportingDaySimplePageVo>
{
  final TaskSummaryDetailsActivity activity;

  DaySummaryCallback(TaskSummaryDetailsActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void handleFailure(BaseVo vo)
  {
    this.activity.dismissLoading();
    ToastUtils.showShort(vo.getMsg());
  }

  @Override
  public void handleSuccess(ReportingDaySimplePageVo page)
  {
    this.activity.dismissLoading();
    this.activity.onReportingDaysLoaded(page);
  }
}
