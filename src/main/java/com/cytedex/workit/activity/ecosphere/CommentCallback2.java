/*
 * After a comment post succeeds, reloads the moment detail; on failure, hides loading and shows
 * the server's message.
 */
package com.cytedex.workit.activity.ecosphere;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;

class CommentCallback2 extends JsonCallback {
    final EcospHereDetail owner;
    final int momentId;

    CommentCallback2(EcospHereDetail owner, int momentId) {
        this.owner = owner;
        this.momentId = momentId;
    }

    @Override
    public void handleSuccess(Object response) {
        // The untyped response is cast to BaseVo before it is handled.
        handleResponse((BaseVo) response);
    }

    public void handleResponse(BaseVo response) {
        owner.loadDetail(momentId, false);
    }

    @Override
    public void handleFailure(BaseVo response) {
        owner.dismissLoading();
        ToastUtils.showShort(response.getMsg());
    }
}
