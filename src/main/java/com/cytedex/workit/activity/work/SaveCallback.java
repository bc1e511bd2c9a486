package com.cytedex.workit.activity.work;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.workit.network.JsonCallback;

/**
 * Loading is dismissed first either way. A failure enables the submit button again and shows the
 * server message, and a success hands the response to onSubmitResult.
 */
class SaveCallback extends JsonCallback<BaseVo>
{
  final TaskSummaryDetailsActivity activity;

  SaveCallback(TaskSummaryDetailsActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void handleFailure(com.cytedex.workit.rcprequest.domain.core.BaseVo vo)
  {
    this.activity.dismissLoading();
    this.activity.submitButton.setEnabled(true);
    ToastUtils.showShort(vo.getMsg());
  }

  @Override
  public void handleSuccess(BaseVo vo)
  {
    this.activity.dismissLoading();
    this.activity.onSubmitResult(vo);
  }
}
