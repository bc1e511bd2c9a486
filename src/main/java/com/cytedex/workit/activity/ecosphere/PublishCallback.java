/*
 * Handles the publish response. When photos are present it uploads them under the id returned in
 * data; otherwise it flags the list screen for reload, closes the screen and shows a toast.
 */
package com.cytedex.workit.activity.ecosphere;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.workit.model.ecosph.AddecosBean;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;
import com.cytedex.workit.utils.AppConfig;

class PublishCallback extends JsonCallback<AddecosBean> {
  final AddEcosphActivity activity;

  PublishCallback(AddEcosphActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleSuccess(AddecosBean t) {
    // A size of one is treated as no photo; with the grid's trailing empty slot, that single entry
    // is the slot.
    if (activity. imgPaths.size() != 1){
      // 通过id，上传图片
      activity. uploadImages(activity. imgPaths, t.data);
    }else {
      AppConfig.isRefreshing = true;
      activity.dismissLoading();
      activity.finish();
      ToastUtils.showShort(
          "发布成功");
    }

  }

  @Override
  public void handleFailure(BaseVo vo) {
    activity.dismissLoading();
    ToastUtils.showShort(vo.getMsg());
  }
}
