/*
 * Handles the worker lookup reply for MeFragment: a non-null body is stored in userInfo and then
 * bound to the views; null bodies and failures leave both unchanged.
 */
package com.cytedex.workit.fragment;

import com.cytedex.workit.model.WorkLoginVo;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;

class WorkLoginCallback extends JsonCallback<WorkLoginVo> {
    final MeFragment owner;

    WorkLoginCallback(MeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void handleSuccess(WorkLoginVo workLoginVo) {
        if (workLoginVo != null) {
            // Stored before binding so that menu taps and the views use the same object.
            owner.userInfo = workLoginVo;
            MeFragment.callBindUserInfo(owner, owner.userInfo);
        }

    }

    @Override
    public void handleFailure(BaseVo baseVo) {
    }
}
