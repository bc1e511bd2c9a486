/*
 * Reacts to the comment-post request. On success it resets the activity's page and paging flags
 * and reloads page one so the new comment shows. On failure it only dismisses the loading dialog.
 */
package com.cytedex.workit.activity.ecosphere;

import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;

class CommentCallback extends JsonCallback {
  final EcosphListActivity activity;

  CommentCallback(EcosphListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleSuccess(Object t) {
    onSubmitSuccess((BaseVo) t);
  }

  public void onSubmitSuccess(BaseVo response) {
    activity.page = 1;
    activity. refreshing = false;
    activity. loadingMore = false;
    activity.loadPage(1);
  }

  @Override
  public void handleFailure(BaseVo vo) {
    activity.dismissLoading();
  }
}
