/*
 * Shows a list of image paths as square thumbnails with a fixed side length, loaded with Glide
 * from full URLs built by UrlUtil. The side length is passed to the constructor and is used for
 * every cell.
 */
package com.cytedex.workit.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cytedex.workit.R;
import com.cytedex.workit.utils.ImageLoader;
import com.cytedex.workit.utils.UrlUtil;

import java.util.List;

public class EcosImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private final Context context;
    private final int size;

    public EcosImgAdapter(int layoutResId, Context context, @Nullable List<String> data, int itemSize) {
        super(layoutResId, data);
        this.context = context;
        this.size = itemSize;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.show_Img);
        // This cast requires the image's parent to be a LinearLayout. Layout params from any other
        // parent type throw ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        // Width and height both become size, so a size of 200 gives a 200 by 200 cell. The same
        // size is also passed to the rounded-corner options.
        layoutParams.height = layoutParams.width = this.size;
        imageView.setLayoutParams(layoutParams);
        Glide.with(context).load(UrlUtil.toFullUrl(item)).apply(ImageLoader.roundedOptions(size, 7)).into(imageView);

    }

    /**
     * Uses the position as the view type, so every row gets its own type.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
