/*
 * After a comment is posted, resets BaseEcospFragment to page 1 with both mode flags cleared, so
 * onDataLoaded replaces the list with fresh data. A failure only hides progress.
 */
package com.cytedex.workit.activity.ecosphere.allecosp;

import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;

class CommentPostCallback extends JsonCallback<BaseVo> {

    final BaseEcospFragment fragment;

    CommentPostCallback(BaseEcospFragment fragment) {
        this.fragment = fragment;
    }

    public void handleSuccess(BaseVo bean) {

        fragment.page=1;
        fragment.loadingMore=false;
        fragment.refreshing=false;
        fragment.loadHotList(1);
    }
    @Override
    public void handleFailure(BaseVo bean) {
        fragment.hideProgress();
    }
}
