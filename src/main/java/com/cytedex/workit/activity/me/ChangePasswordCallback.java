/*
 * Reply handler for the password change request. It carries the new password so the activity can
 * save it on success, and it dismisses the loading indicator in both outcomes.
 */
package com.cytedex.workit.activity.me;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.workit.network.JsonCallback;

class ChangePasswordCallback extends JsonCallback<BaseVo> {

    final ChangePasswordActivity owner;

    final String password;

    ChangePasswordCallback(final ChangePasswordActivity owner, final String password) {
        this.owner = owner;
        this.password = password;
    }

    @Override
    public void handleSuccess(final BaseVo body) {
        // The result is handled before loading is dismissed. On success the activity has already
        // called finish by this point.
        owner.handleChangeResult(body, password);
        owner.dismissLoading();
    }

    @Override
    public void handleFailure(final com.cytedex.workit.rcprequest.domain.core.BaseVo body) {
        owner.dismissLoading();
        ToastUtils.showShort(body.getMsg());
    }
}
