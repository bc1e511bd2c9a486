/*
 * Shows picked image paths as square tiles in a RecyclerView, with at most nine tiles. Each holder
 * sends item taps to ItemClickListener2 and delete taps to DeleteClickListener; these call back
 * into the listeners stored by the two setters. An empty path shows the add-picture tile without a
 * delete button. Any other path is loaded through Glide with rounded corners at the tile size
 * computed once in the constructor.
 */
package com.cytedex.workit.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.cytedex.workit.R;
import com.cytedex.workit.utils.ImageLoader;
import com.cytedex.workit.utils.ScreenUtils;

import java.util.List;

public class ImageSelectAdapter extends RecyclerView.Adapter<ImageSelectAdapter.ImageViewHolder> {
    /**
     * Held by reference, so changes the caller makes to its list appear on the next bind.
     */
    private final List<String> imagePaths;
    private final Context context;
    /**
     * Package-private so the click listener classes in this package can read them. Either may be
     * null, and DeleteClickListener checks for null before calling.
     */
    OnItemClickListener2 itemClickListener;
    OnItemDeleteListener deleteClickListener;
    private final float itemSize;

    public ImageSelectAdapter(Context context, List<String> strings) {
        this.context = context;
        imagePaths = strings;
        // Three tiles per row: screen width minus the SizeUtils.dp2px(52.0F) margin, split in
        // three. For example, a 1080 wide screen with a margin of 156 gives 308 per tile.
        itemSize = (ScreenUtils.getScreenWidth(context) - SizeUtils.dp2px(52.0F)) / 3.0F;
    }

    @Override
    public int getItemCount() {
        // Caps the count at 9; with twelve paths, only the first nine are bound.
        return imagePaths.size() < 9 ? imagePaths.size() : 9;
    }

    public interface OnItemClickListener2 {
        void onItemClick(int position);
    }

    public interface OnItemDeleteListener {
        void onItemDelete(int position);
    }

    public void setOnItemClickListener(OnItemClickListener2 onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public void setOnItemDeleteClickListener(OnItemDeleteListener listener) {
        this.deleteClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder viewHolder, int position) {
        ViewGroup.LayoutParams params = viewHolder.image.getLayoutParams();
        // Both sides take the truncated itemSize, so tiles stay square whatever size the layout
        // file gives.
        params.width = (int) itemSize;
        params.height = (int) itemSize;
        viewHolder.image.setLayoutParams(params);
        final String imagePath = imagePaths.get(position);
        if (TextUtils.isEmpty(imagePath)) {
            viewHolder.image.setImageResource(R.mipmap.tn_addpic);
            viewHolder.deleteButton.setVisibility(View.GONE);
        } else {
            viewHolder.deleteButton.setVisibility(View.VISIBLE);
            Glide.with(context).load(imagePath).apply(ImageLoader.roundedOptions((int) itemSize, 7)).into(viewHolder.image);
        }
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated against the parent with attachToRoot false, so the layout params come from the
        // RecyclerView and the view is attached later by the RecyclerView itself.
        return new ImageViewHolder(LayoutInflater.from(context).inflate(R.layout.selectimg_item, viewGroup, false));
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        ImageView deleteButton;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.select_img);
            deleteButton = (ImageView) itemView.findViewById(R.id.img_delete);
            itemView.setOnClickListener(new ItemClickListener2(this, ImageSelectAdapter.this));
            deleteButton.setOnClickListener(new DeleteClickListener(this, ImageSelectAdapter.this));
        }
    }

}
