/*
 * Finishes a publish request. On success it flags the list screen for reload, shows a toast and
 * closes the activity; on failure it dismisses the loading dialog and shows the server message.
 */
package com.cytedex.workit.activity.ecosphere;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;
import com.cytedex.workit.utils.AppConfig;

import java.util.List;

class PublishNoImageCallback extends JsonCallback {
  final AddEcosphActivity activity;
  final List list;

  PublishNoImageCallback(AddEcosphActivity activity, List list) {
    this.activity = activity;
    this.list = list;
  }

  @Override
  public void handleSuccess(Object t) {
    onPublishSuccess((BaseVo) t);
  }

  public void onPublishSuccess(BaseVo response) {
    activity.dismissLoading();
    AppConfig.isRefreshing = true;
    ToastUtils.showShort("发布成功");
    activity.finish();
  }

  @Override
  public void handleFailure(BaseVo vo) {

    // Adds an empty string to the held list if it has none; the photo grid reads such a last entry
    // as its add slot.
    if (!list.contains("")){
      list.add("");
    }
    activity.dismissLoading();
    ToastUtils.showShort(vo.getMsg());
  }
}
