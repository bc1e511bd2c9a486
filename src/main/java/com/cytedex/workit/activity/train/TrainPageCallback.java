package com.cytedex.workit.activity.train;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.rest.domain.page.LivePageVo;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;

/**
 * Delivers the train page response to VideotapeListActivity.
 */
class TrainPageCallback extends JsonCallback<LivePageVo> {
    final VideotapeListActivity trainActivity;

    TrainPageCallback(VideotapeListActivity trainActivity) {
        this.trainActivity = trainActivity;
    }


    @Override
    public void handleSuccess(LivePageVo livePageVo) {
        // Both outcomes dismiss the loading indicator first, so a failed page request never leaves
        // it showing.
        trainActivity.dismissLoading();
        // renderPage is private, so the page goes through the static accessor.
        VideotapeListActivity.accessRenderPage(trainActivity, livePageVo);
    }

    @Override
    public void handleFailure(BaseVo baseVo) {
        trainActivity.dismissLoading();
        // A null page ends the gesture and steps a pull-up's page number back.
        VideotapeListActivity.accessRenderPage(trainActivity, null);
        ToastUtils.showShort(baseVo.getMsg());
    }

}
