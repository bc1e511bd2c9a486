/*
 * Feeds server-provided ad entries into a banner carousel. Each entry's path goes through
 * UrlUtil.toFullUrl, and Glide loads the result into the holder's ImageView. OfficeFragment builds
 * it from the ad list returned by its ad request.
 */
package com.cytedex.workit.fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cytedex.workit.R;
import com.cytedex.workit.model.AdBean;
import com.cytedex.workit.utils.UrlUtil;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * 广告横幅适配器。
 * <p>此类继承自{@link BannerImageAdapter}，用于将广告数据绑定到横幅视图中。</p>
 */
class AdBannerAdapter extends BannerImageAdapter<AdBean.AdListBean> {
    final OfficeFragment office;

    AdBannerAdapter(OfficeFragment office, List list) {
        super(list);
        this.office = office;
    }

    /**
     * 绑定视图数据。
     * <p>此方法重写了{@link BannerImageAdapter#onBindView(BannerImageHolder, Object, int, int)}方法，用于将广告数据绑定到视图中。</p>
     * @param holder BannerImageHolder对象
     * @param data 广告数据对象
     * @param position 位置
     * @param size 横幅总数
     */
    @Override
    public void onBindView(BannerImageHolder holder, AdBean.AdListBean data, int position, int size) {
        // Shows banner_one while the image loads and switches to banner_copy if loading fails, so
        // a bad path still leaves a picture in the slot.
        Glide.with(holder.itemView).load(UrlUtil.toFullUrl(data.getPath())).apply((new RequestOptions()).error(R.mipmap.banner_copy).placeholder(R.mipmap.banner_one)).into(holder.imageView);
    }
}
