/*
 * Handles the reply to a submit from WorkDetailsActivity. The raw success value is cast to BaseVo;
 * success dismisses loading, shows a fixed success toast and reloads the detail for the owner's
 * reportingId, while failure dismisses loading and toasts the server message.
 */
package com.cytedex.workit.activity.work;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;

class SubmitSuccessCallback
  extends JsonCallback
{
  final WorkDetailsActivity owner;
  
  SubmitSuccessCallback(WorkDetailsActivity paramWorkDetailsActivity)
  {
    this.owner = paramWorkDetailsActivity;
  }
  
  @Override
  public void handleSuccess(Object paramObject)
  {
    onSubmitSuccess((BaseVo) paramObject);
  }
  
  public void onSubmitSuccess(BaseVo paramBaseVo)
  {
    this.owner.dismissLoading();
    ToastUtils.showShort("提交成功");
    this.owner.loadDetail(this.owner.reportingId);
  }
  
  @Override
  public void handleFailure(BaseVo paramBaseVo)
  {
    this.owner.dismissLoading();
    ToastUtils.showShort(paramBaseVo.getMsg());
  }
}
