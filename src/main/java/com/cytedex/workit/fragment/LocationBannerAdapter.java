package com.cytedex.workit.fragment;

import com.bumptech.glide.Glide;
import com.cytedex.workit.model.LocationBannerBean;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * 位置横幅适配器。
 * <p>此类继承自{@link BannerImageAdapter}，用于将位置数据绑定到横幅视图中。</p>
 */
class LocationBannerAdapter extends BannerImageAdapter<LocationBannerBean> {
    final OfficeFragment office;

    /**
     * The list must hold LocationBannerBean items; the raw type is not checked here.
     */
    LocationBannerAdapter(OfficeFragment office, List list) {
        super(list);
        this.office = office;
    }

    /**
     * 绑定视图数据。
     * <p>此方法重写了{@link BannerImageAdapter#onBindView(BannerImageHolder, Object, int, int)}方法，用于将位置数据绑定到视图中。</p>
     * @param holder BannerImageHolder对象
     * @param data 位置数据对象
     * @param position 位置
     * @param size 横幅总数
     */
    @Override
    public void onBindView(BannerImageHolder holder, LocationBannerBean data, int position, int size) {
        // bannerPath must hold an Integer resource id, as in showDefaultBanner, or the cast throws
        // ClassCastException.
        Glide.with(holder.itemView).load((Integer)data.bannerPath).into(holder.imageView);
    }
}
