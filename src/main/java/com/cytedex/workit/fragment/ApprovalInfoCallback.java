/*
 * Hands a successful approval response to OfficeFragment.onApprovalInfo, which checks the error
 * code on the UI thread. A failed request is dropped without any message to the user.
 */
package com.cytedex.workit.fragment;

import com.cytedex.rest.domain.vo.ApprovalInfoVo;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;

/**
 * 审批信息回调类。
 * <p>此类继承自{@link JsonCallback}，用于处理审批信息的成功和失败情况。</p>
 */
class ApprovalInfoCallback extends JsonCallback<ApprovalInfoVo> {
    final OfficeFragment office;

    ApprovalInfoCallback(OfficeFragment office) {
        this.office = office;
    }

    /**
     * 当审批信息加载成功时调用。
     * <p>此方法重写了{@link JsonCallback#handleSuccess(Object)}方法，用于处理成功加载的审批信息。</p>
     * @param info 审批信息对象
     */
    @Override
    public void handleSuccess(ApprovalInfoVo info) {
        // The object can still carry a non-zero error code here; onApprovalInfo chooses between
        // showing it and a toast.
        this.office.onApprovalInfo(info);
    }

    /**
     * 当审批信息加载失败时调用。
     * <p>此方法重写了{@link JsonCallback#handleFailure(BaseVo)}方法，失败时不做处理。</p>
     * @param resp 响应对象，包含失败信息
     */
    @Override
    public void handleFailure(BaseVo resp) {
    }
}
