/*
 * Reply handler for the work card page request. On success it dismisses loading and passes the
 * page to onCardsLoaded. On failure it dismisses loading and shows the message from the error
 * body.
 */
package com.cytedex.workit.activity.me;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.rest.domain.page.WorkCardPageVo;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;

class WorkCardCallback extends JsonCallback<WorkCardPageVo> {

    final EmployeeCardActivityBase owner;

    WorkCardCallback(final EmployeeCardActivityBase activityBase) {
        this.owner = activityBase;
    }

    @Override
    public void handleSuccess(WorkCardPageVo body) {
        // Loading is dismissed first, so the indicator goes away even if onCardsLoaded throws.
        owner.dismissLoading();
        owner.onCardsLoaded(body);
    }

    @Override
    public void handleFailure(BaseVo body) {
        owner.dismissLoading();
        ToastUtils.showShort(body.getMsg());
    }
}
