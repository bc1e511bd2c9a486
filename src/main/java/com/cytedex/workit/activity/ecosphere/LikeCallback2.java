/*
 * Handles a like reply. On success, the moment is reloaded without a new indicator once detail
 * exists; otherwise loading is simply hidden.
 */
package com.cytedex.workit.activity.ecosphere;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;

class LikeCallback2 extends JsonCallback {
    final EcospHereDetail owner;

    LikeCallback2(EcospHereDetail owner) {
        this.owner = owner;
    }

    @Override
    public void handleSuccess(Object response) {
        handleResponse((BaseVo) response);
    }

    public void handleResponse(BaseVo response) {
        // Before the first load there is nothing shown to refresh, so only loading is dismissed.
        if (owner.detail != null) {
            owner.loadDetail(owner.momentId, false);
        } else {
            owner.dismissLoading();
        }
    }

    @Override
    public void handleFailure(BaseVo response) {
        // On failure, loading is hidden and the server's message is shown.
        owner.dismissLoading();
        ToastUtils.showShort(response.getMsg());
    }
}
