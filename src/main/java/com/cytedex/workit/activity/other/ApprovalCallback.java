/*
 * Passes the outcome of an approval POST back to the ApprovalActivity that sent it. Success and
 * failure both copy only the error code and message, then call onApproveResult, which chooses what
 * to show based on that code alone.
 */
package com.cytedex.workit.activity.other;

import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;

class ApprovalCallback
  extends JsonCallback<BaseVo>
{

  final ApprovalActivity approvalActivity;

  ApprovalCallback(ApprovalActivity approvalActivity) {
    this.approvalActivity = approvalActivity;
  }

  // Both outcomes are converted into the rest BaseVo the activity works with.
  @Override
  public void handleSuccess(BaseVo vo) {
    com.cytedex.rest.domain.core.BaseVo baseVo = new com.cytedex.rest.domain.core.BaseVo();
    baseVo.setErrorCode(vo.getErrorCode());
    baseVo.setMsg(vo.getMsg());
    approvalActivity.onApproveResult(baseVo);
  }

  @Override
  public void handleFailure(BaseVo vo) {
    com.cytedex.rest.domain.core.BaseVo baseVo = new com.cytedex.rest.domain.core.BaseVo();
    baseVo.setErrorCode(vo.getErrorCode());
    baseVo.setMsg(vo.getMsg());
    approvalActivity.onApproveResult(baseVo);
  }

}
