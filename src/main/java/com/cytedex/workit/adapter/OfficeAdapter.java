/*
 * Shows a grid or list of office entries, each with a title and an icon loaded through Glide.
 */
package com.cytedex.workit.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cytedex.workit.R;
import com.cytedex.workit.model.OfficeBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class OfficeAdapter extends BaseQuickAdapter<OfficeBean, BaseViewHolder> {
    public OfficeAdapter(int layoutResId, List<OfficeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, OfficeBean friendInfo) {
        baseViewHolder.setText(R.id.office_title, friendInfo.itemName);
        ImageView imageView = baseViewHolder.getView(R.id.office_icon);
        // itemDrawable is handed to Glide's load as is, so whatever resource or source type it
        // holds decides how the icon is fetched.
        Glide.with(getContext()).load(friendInfo.itemDrawable).into(imageView);
    }


}
