package com.cytedex.workit.activity.ecosphere.allecosp;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.workit.model.ecosph.EcosphListBean;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;
import com.cytedex.workit.utils.AppConfig;

/**
 * Delivers a page through setMoments. AppConfig.isRefreshing is cleared on both success and
 * failure.
 */
class AllHotListCallback extends JsonCallback<EcosphListBean> {

    final  AllEcospFragment fragment;

    AllHotListCallback(AllEcospFragment fragment){
        this.fragment =  fragment;
    }

    @Override
    public void handleSuccess(EcosphListBean ecosphListBean) {

        fragment.hideProgress();
        fragment.setMoments(ecosphListBean.list);

        // BaseEcospFragment.onResume reloads page 1 while this flag is set.
        AppConfig.isRefreshing = false;
    }

    @Override
    public void handleFailure(BaseVo baseVo) {

        // On failure, stops the refresh or load-more animation. A failed load-more gives its
        // page back, so the next one asks for the same page.
        fragment.stopRefreshing();
        if (fragment.isLoadingMore) fragment.page--;
        fragment.isRefreshing = false;
        fragment.isLoadingMore = false;
        ToastUtils.showShort(baseVo.getMsg());

        AppConfig.isRefreshing = false;
    }
}
