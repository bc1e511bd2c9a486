/*
 * Receives the reply for one reporting record for WorkDetailsActivity; both outcomes dismiss the
 * loading indicator first, then success passes the record to bindReporting and failure shows the
 * server message as a short toast.
 */
package com.cytedex.workit.activity.work;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.rest.domain.vo.ReportingBo;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;

class ReportingBoCallback
  extends JsonCallback<ReportingBo>
{
  final WorkDetailsActivity owner;
  
  ReportingBoCallback(WorkDetailsActivity paramWorkDetailsActivity)
  {
    this.owner = paramWorkDetailsActivity;
  }
  
  @Override
  public void handleSuccess(ReportingBo paramReportingBo)
  {
    this.owner.dismissLoading();
    this.owner.bindReporting(paramReportingBo);
  }
  
  @Override
  public void handleFailure(BaseVo paramBaseVo)
  {
    this.owner.dismissLoading();
    ToastUtils.showShort(paramBaseVo.getMsg());
  }
}
