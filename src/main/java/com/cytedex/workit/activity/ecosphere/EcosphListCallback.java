/*
 * Handles the page-list response. On success it dismisses the loading dialog and passes the page's
 * rows to onEcosphLoaded; on failure it stops the current indicator and shows the server message.
 * Both paths clear AppConfig.isRefreshing so that onResume does not reload again.
 */
package com.cytedex.workit.activity.ecosphere;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.workit.model.ecosph.EcosphListBean;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;
import com.cytedex.workit.utils.AppConfig;

class EcosphListCallback extends JsonCallback<EcosphListBean> {
  final EcosphListActivity activity;

  EcosphListCallback(EcosphListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleSuccess(EcosphListBean t) {
    activity.dismissLoading();
    activity.onEcosphLoaded(t.list);
    AppConfig.isRefreshing = false;
  }

  @Override
  public void handleFailure(BaseVo vo) {
    activity.finishLoading();
    AppConfig.isRefreshing = false;
    ToastUtils.showShort(vo.getMsg());
  }
}
