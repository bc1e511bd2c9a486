/*
 * Routes the ad-list response to OfficeFragment.updateAds, passing the parsed AdBean on success
 * and null on failure.
 */
package com.cytedex.workit.fragment;

import com.cytedex.workit.model.AdBean;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;

/**
 * 广告加载回调类。
 * <p>此类继承自{@link JsonCallback}，用于处理广告加载的成功和失败情况。</p>
 */
class AdLoadCallback extends JsonCallback<AdBean> {
    final OfficeFragment office;

    AdLoadCallback(OfficeFragment office) {
        this.office = office;
    }

    /**
     * 当广告加载成功时调用。
     * <p>此方法重写了{@link JsonCallback#handleSuccess(Object)}方法，用于更新广告数据。</p>
     * @param ad 广告数据对象
     */
    @Override
    public void handleSuccess(AdBean ad) {
        this.office.updateAds(ad);
    }

    /**
     * 当广告加载失败时调用。
     * <p>此方法重写了{@link JsonCallback#handleFailure(BaseVo)}方法，用于处理加载失败的情况。</p>
     * @param resp 响应对象，包含失败信息
     */
    @Override
    public void handleFailure(BaseVo resp) {
        // Passing null makes updateAds fall back to the single local default banner instead of
        // leaving the banner empty.
        this.office.updateAds(null);
    }
}
