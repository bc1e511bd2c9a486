/*
 * Binds workers to rows of a BaseQuickAdapter list whose layout the caller supplies. Each row
 * shows the worker's avatar, loaded through Glide, and the worker's name.
 */
package com.cytedex.workit.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cytedex.workit.R;
import com.cytedex.workit.rcprequest.domain.vo.WorkersBean;
import com.cytedex.workit.utils.ImageLoader;
import com.cytedex.workit.utils.UrlUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public class UserAdapter extends BaseQuickAdapter<WorkersBean, BaseViewHolder> {

    /**
     * The layout passed in must contain an ImageView with id user_img and a text view with id
     * userName, since convert looks both up.
     */
    public UserAdapter(int layoutResId, @Nullable List<WorkersBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, WorkersBean item) {
        // The avatar path is made into a full URL, and the request options come from
        // ImageLoader.avatarOptions(40).
        com.bumptech.glide.Glide.with(getContext()).load(UrlUtil.toFullUrl(item.getAvatar())).apply(ImageLoader.avatarOptions(40)).into((ImageView) holder.getView(R.id.user_img));
        holder.setText(R.id.userName, item.getName());
    }
}
