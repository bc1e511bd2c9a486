package com.cytedex.workit.activity.ecosphere.allecosp;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.workit.model.ecosph.EcosphListBean;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;
import com.cytedex.workit.utils.AppConfig;

/**
 * Hands a page to the fragment. The global refresh flag is cleared on both success and failure.
 */
class HotListCallback extends JsonCallback<EcosphListBean> {

    final  BaseEcospFragment fragment;

    HotListCallback(BaseEcospFragment fragment){
        this.fragment=  fragment;
    }

    @Override
    public void handleSuccess(EcosphListBean response) {
        fragment.hideProgress();
        fragment.onDataLoaded(response.list);
        // onResume reloads page 1 while this flag is set, so clearing it stops repeated reloads.
        AppConfig.isRefreshing = false;
    }

    @Override
    public void handleFailure(BaseVo baseVo) {
        // On failure, stops whichever refresh or load-more animation is running. A failed
        // load-more gives its page back, so the next one asks for the same page.
        fragment.finishRefreshing();
        if (fragment.loadingMore) fragment.page--;
        fragment.refreshing = false;
        fragment.loadingMore = false;
        ToastUtils.showShort(baseVo.getMsg());
        AppConfig.isRefreshing = false;
    }
}
