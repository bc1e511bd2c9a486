/*
 * Receives a page of reporting records for WorkActivity; both outcomes dismiss the loading
 * indicator, then success hands the page to showPage, which ends the pull gesture, and failure
 * shows the server message in a toast.
 */
package com.cytedex.workit.activity.work;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.rest.domain.page.ReportingPageVo;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;

class ReportingPageCallback
  extends JsonCallback<ReportingPageVo>
{
  final WorkActivity owner;
  
  ReportingPageCallback(WorkActivity paramWorkListActivity)
  {
    this.owner = paramWorkListActivity;
  }
  
  @Override
  public void handleSuccess(ReportingPageVo paramReportingPageVo)
  {
    this.owner.dismissLoading();
    this.owner.showPage(paramReportingPageVo);
  }
  
  @Override
  public void handleFailure(BaseVo paramBaseVo)
  {
    this.owner.dismissLoading();
    ToastUtils.showShort(paramBaseVo.getMsg());
  }
}
