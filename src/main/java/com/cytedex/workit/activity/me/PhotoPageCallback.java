/*
 * Receives the photo-page reply for BackgroundActivity. Both outcomes first dismiss the loading
 * indicator that loadPhotos showed. A failure then toasts the server message from BaseVo, and a
 * success passes the page to showPhotos.
 */
package com.cytedex.workit.activity.me;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.rest.domain.page.PhotoPageVo;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;

class PhotoPageCallback extends JsonCallback<PhotoPageVo> {
    final BackgroundActivity activity;

    PhotoPageCallback(BackgroundActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleFailure(BaseVo baseVo) {
        this.activity.dismissLoading();
        ToastUtils.showShort(baseVo.getMsg());
    }

    @Override
    public void handleSuccess(PhotoPageVo photoPageVo) {
        this.activity.dismissLoading();
        this.activity.showPhotos(photoPageVo);
    }
}
