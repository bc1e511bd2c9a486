/*
 * Binds each feed message to its row: sender, friendly date, text, an avatar and an optional
 * picture. Both images are loaded with Glide from paths that UrlUtil.toFullUrl turns into full
 * URLs, using option sets from ImageLoader.
 */
package com.cytedex.workit.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cytedex.workit.R;
import com.cytedex.workit.model.ecosph.MessageListBean;
import com.cytedex.workit.utils.ImageLoader;
import com.cytedex.workit.utils.UrlUtil;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class EcosAdapter extends BaseQuickAdapter<MessageListBean.MegBean, BaseViewHolder> {

    public EcosAdapter(int layoutResId, List<MessageListBean.MegBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, MessageListBean.MegBean item) {
        helper.setText(R.id.user_name, item.getSender())
                .setText(R.id.ment_time, item.getFriendlyDate());
        TextView contain = helper.getView(R.id.ment_contain);
        contain.setText(item.getContents());
        Glide.with(getContext()).load(UrlUtil.toFullUrl(item.getAvatar())).apply(ImageLoader.avatarOptions(50)).into((ImageView) helper.getView(R.id.user_img));

        //对图片进行处理
        String img = item.getImg();
        ImageView imgView = helper.getView(R.id.pic);
        // A null or empty img hides the picture. The else branch sets VISIBLE itself because a
        // reused holder may still be hidden from an earlier row.
        if (TextUtils.isEmpty(img)) {
            imgView.setVisibility(View.GONE);
        } else {
            imgView.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(UrlUtil.toFullUrl(img)).apply(ImageLoader.roundedOptions(56, 4)).into(imgView);
        }

    }
}
