/*
 * Binds "like" entries into a quick-adapter list, showing each liker's name, a friendly time
 * string and a circular-style avatar. BaseQuickAdapter owns the data list and view recycling, and
 * convert runs once per bound row.
 */
package com.cytedex.workit.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cytedex.workit.R;
import com.cytedex.workit.model.ecosph.LikesBean;
import com.cytedex.workit.utils.ImageLoader;
import com.cytedex.workit.utils.UrlUtil;

import java.util.List;

public class LikesAdapter extends BaseQuickAdapter<LikesBean, BaseViewHolder> {
    /**
     * Kept so that Glide requests can be tied to this context's lifecycle.
     */
    private final Context context;

    public LikesAdapter(Context context, int layoutResId, List<LikesBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LikesBean item) {
        // The name and time are set in one chain. The avatar path is then made absolute by UrlUtil
        // and loaded with avatar options sized for 45.
        helper.setText(R.id.user_name, item.getName())
                .setText(R.id.time_show, item.getFriendlyDate());


        //加载图片
        Glide.with(context).load(UrlUtil.toFullUrl(item.getAvatar())).apply(ImageLoader.avatarOptions(45)).into((ImageView) helper.getView(R.id.user_img));

    }
}
