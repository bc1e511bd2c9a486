/*
 * Ends a detail request. On success, loading is hidden and the data is bound into the screen; on
 * failure, loading is only hidden and no message is shown.
 */
package com.cytedex.workit.activity.ecosphere;

import com.cytedex.workit.model.ecosph.DetailBean;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;

class DetailCallback extends JsonCallback<DetailBean> {
    final EcospHereDetail owner;

    DetailCallback(EcospHereDetail owner) {
        this.owner = owner;
    }

    @Override
    public void handleSuccess(DetailBean response) {
        owner.dismissLoading();
        owner.bindDetail(response);
    }

    @Override
    public void handleFailure(BaseVo response) {
        owner.dismissLoading();
    }
}
