/*
 * After a successful server action, resets AllEcospFragment to page 1 with both mode flags cleared
 * and loads that page again. On failure it only hides the progress indicator.
 */
package com.cytedex.workit.activity.ecosphere.allecosp;

import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;

class AllReloadCallback extends JsonCallback<BaseVo> {

    final AllEcospFragment fragment;

    AllReloadCallback(AllEcospFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void handleSuccess(BaseVo baseVo) {

        fragment.page=1;
        fragment.isLoadingMore=false;
        fragment.isRefreshing=false;
        fragment.loadMoments(1);
    }

    @Override
    public void handleFailure(BaseVo baseVo) {
        fragment.hideProgress();
    }
}
