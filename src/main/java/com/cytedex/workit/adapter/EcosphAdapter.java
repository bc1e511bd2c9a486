/*
 * Binds a feed of EcospbBean posts to RecyclerView rows, each showing the sender's avatar, name
 * and time, an optional location, HTML-highlighted text, a like state with its count, a
 * three-column image grid and a nested comment list. The hosting screen installs one callback per
 * action through the setters. The row views forward taps to those fields with the holder's current
 * adapter position. setData swaps the whole list and rebinds every row, and each bind builds fresh
 * layout managers and child adapters for the image and comment lists, so no nested state carries
 * over from an earlier bind.
 */
package com.cytedex.workit.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cytedex.workit.R;
import com.cytedex.workit.model.ecosph.EcospbBean;
import com.cytedex.workit.utils.ImageLoader;
import com.cytedex.workit.utils.StringUtils;
import com.cytedex.workit.utils.UrlUtil;

import java.util.List;

public class EcosphAdapter extends RecyclerView.Adapter<EcosphAdapter.EcosphViewHolder> {
    /**
     * Used to inflate rows, to start Glide loads and to build the nested layout managers.
     */
    Context context;
    private List<EcospbBean> data;
    /**
     * Read once from the shared preference key USER_ID when the adapter is built, so a later
     * change to that key is not seen by this instance.
     */
    private int userId;
    /**
     * Passed unchanged to every EcosImgAdapter created for a row's image grid.
     */
    private int type;
    public EcosphAdapter(List<EcospbBean> data, Context context,int type) {
        // The caller's list is kept by reference, not copied, so edits the caller makes to it show
        // after the next notify.
        this.data = data;
        this.context = context;
        this.userId = SPUtils.getInstance().getInt("USER_ID");
        this.type = type;
    }

    @Override
    public int getItemCount() {
        // data must be non-null from construction on, or the RecyclerView's first count query
        // throws.
        return data.size();
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public interface DeleteClickListener {
        void onDeleteClick(int position);
    }

    public interface MoreClickListener {
        void onMoreClick(int position);
    }

    public interface LikeClickListener {
        void onLikeClick(int position);
    }

    public interface LocationClickListener {
        void onLocationClick(int position);
    }

    /**
     * Both callbacks receive the post position and a comment index; the comment icon in each row
     * calls onCommentClick with -1 instead of an index into the comment list.
     */
    public interface CommentClickListener {

        /**
         * 点击了评论
         * @param position
         * @param commentPosition
         */
        void onCommentClick(int position, int commentPosition);
        /**
         * 点击了评论列表的item
         * @param position
         * @param commentPosition
         */
        void onCommentItemClick(int position, int commentPosition);
    }

    /**
     * 设置数据，刷新adapter
     */
    public void setData(List<EcospbBean> data) {
        this.data = data;
        // No diffing is done, so every visible row is rebound and its nested adapters are rebuilt.
        notifyDataSetChanged();
    }

    /**
     * Each callback stays null until its setter runs; the inline handlers in EcosphViewHolder
     * check for null, so a tap with no callback installed does nothing.
     */
    public ItemClickListener itemClickListener;
    public DeleteClickListener deleteClickListener;
    public MoreClickListener moreClickListener;
    public LikeClickListener likeClickListener;
    public LocationClickListener locationClickListener;
    public CommentClickListener commentClickListener;

    public void setDeleteItemClickListener(DeleteClickListener deleteItemClickListener) {
        this.deleteClickListener = deleteItemClickListener;
    }

    public void setOnCommentClickListener(CommentClickListener onCommentClickListener) {
        this.commentClickListener = onCommentClickListener;
    }

    public void setOnItemClickListener(EcosphAdapter.ItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public void setOnLikeClickListener(EcosphAdapter.LikeClickListener onLikeClickListener) {
        this.likeClickListener = onLikeClickListener;
    }

    public void setOnLoactionClickListener(LocationClickListener onLocationClickListener) {
        this.locationClickListener = onLocationClickListener;
    }

    public void setOnMoreClickListener(EcosphAdapter.MoreClickListener onMoreClickListener) {
        this.moreClickListener = onMoreClickListener;
    }
    @Override
    public void onBindViewHolder(@NonNull final EcosphViewHolder holder, int position) {
        EcospbBean bean = data.get(position);
        // Avatar paths are turned into full URLs first and loaded with the 45-size avatar options.
        Glide.with(context).load(UrlUtil.toFullUrl(bean.getSenderAvatar())).apply(ImageLoader.avatarOptions(45)).into(holder.avatarImage);
        holder.userNameText.setText(bean.getSender());
        holder.timeText.setText(bean.getFriendlyDate());
        String locationStr = bean.getLocation();
        // A null or empty location hides the view with GONE, so it leaves no gap in the row.
        if (TextUtils.isEmpty(locationStr)) {
            holder.locationText.setVisibility(View.GONE);
        } else {
            holder.locationText.setVisibility(View.VISIBLE);
            holder.locationText.setText(locationStr);
        }
        String contentStr = bean.getContents();
        if (TextUtils.isEmpty(contentStr)) {
            holder.contentText.setVisibility(View.GONE);
        } else {
            holder.contentText.setVisibility(View.VISIBLE);
            // highlightMentions returns markup that Html.fromHtml turns into styled text.
            holder.contentText.setText(Html.fromHtml(StringUtils.highlightMentions(contentStr)));
        }
        if (bean.isLike()){
            holder.likeImage.setImageResource(R.mipmap.tn_liked);
        }else {
            holder.likeImage.setImageResource(R.mipmap.tn_like);
        }
        // A negative count is shown as "0"; otherwise the number is appended to the empty string,
        // so a count of 12 shows "12".
        String strLike = "";
        if (bean.getLikeCount() >= 0) {
            strLike += bean.getLikeCount();
        } else {
            strLike = "0";
        }
        holder.likeCountText.setText(strLike);
        holder.commentImage.setImageResource(R.mipmap.tn_msg);
        // The comment count is shown as is, without the clamping applied to likes.
        holder.commentCountText.setText(bean.getCommentCount()+"");

        List<String> urls = bean.getImgs();
        // A null or empty image list hides the grid with GONE.
        if (urls != null && urls.size() > 0) {
            holder.imageList.setVisibility(View.VISIBLE);
            // Three columns, so 5 images lay out as a row of 3 followed by a row of 2.
            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(context, 3);
            layoutManager.setAutoMeasureEnabled(true);
            // With nested scrolling off, drags on the grid scroll the outer feed instead of the
            // grid.
            holder.imageList.setNestedScrollingEnabled(false);
            holder.imageList.setHasFixedSize(true);
            holder.imageList.setLayoutManager(layoutManager);
            // A new image adapter is created on every bind, so it only ever holds this post's
            // urls.
            BaseQuickAdapter<String, BaseViewHolder> imageAdapter = new EcosImgAdapter(R.layout.img_item, context, urls,type);
            imageAdapter.addChildClickViewIds(R.id.show_Img);
            holder.imageList.setAdapter(imageAdapter);
            // The child click listener gets the bean captured at this bind along with this
            // adapter.
            imageAdapter.setOnItemChildClickListener(new EcosImageChildClickListener(this,bean));
        } else {
            holder.imageList.setVisibility(View.GONE);
        }

        List comments = bean.getComments();
        // With no comments, the divider turns INVISIBLE and keeps its space, while the list and
        // the more label turn GONE.
        if (comments == null || comments.size() <= 0) {
            holder.commentList.setVisibility(View.GONE);
            holder.commentMoreText.setVisibility(View.GONE);
            holder.dividerLine.setVisibility(View.INVISIBLE);
        } else {
            holder.dividerLine.setVisibility(View.VISIBLE);
            holder.commentList.setVisibility(View.VISIBLE);
            // The label is set before the size check, so it reads "查看全部N条评论" unless the expanded
            // branch below replaces it.
            holder.commentMoreText.setText("查看全部" + comments.size() + "条评论");
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setAutoMeasureEnabled(true);
            ((LinearLayoutManager)layoutManager).setSmoothScrollbarEnabled(true);
            holder.commentList.setNestedScrollingEnabled(false);
            holder.commentList.setLayoutManager(layoutManager);
            holder.commentList.setHasFixedSize(true);
            CommentAdapter commentAdapter = new CommentAdapter(R.layout.comment_item, comments);
            // Only lists of more than 3 comments get the toggle: with 5 comments and isHaOpen
            // false the label reads 查看全部5条评论 and the adapter is collapsed; with isHaOpen true it
            // reads 收起评论 and is expanded. With 3 or fewer, setCollapsed is never called.
            if (comments.size() > 3) {
                holder.commentMoreText.setVisibility(View.VISIBLE);
                if (bean.isHaOpen()) {
                    commentAdapter.setCollapsed(false);
                    holder.commentMoreText.setText("收起评论");
                } else {
                    commentAdapter.setCollapsed(true);
                }
            } else {
                holder.commentMoreText.setVisibility(View.GONE);
            }
            holder.commentList.setAdapter(commentAdapter);
            // Add and remove animations on the comment list both run for 300 ms.
            holder.commentList.getItemAnimator().setAddDuration(300L);
            holder.commentList.getItemAnimator().setRemoveDuration(300L);
            // The position is taken once here and handed to both comment listeners, unlike the row
            // handlers, which read getAdapterPosition on each click.
            int mposition =  holder.getAdapterPosition();
            commentAdapter.setOnItemClickListener(new com.cytedex.workit.adapter.ItemClickListener(this,mposition));
            commentAdapter.setOnItemLongClickListener(new ItemLongClickListener(this,mposition));
        }

    }

    @NonNull
    @Override
    public EcosphViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params without attaching it.
        return new EcosphViewHolder(LayoutInflater.from(context).inflate(R.layout.ecosph_item, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports its own view type, so the recycled view pool only hands a holder
        // back to the same position.
        return position;
    }

    /**
     * Views are looked up once and the click handlers are attached once here, each reading the
     * holder's position at the moment of the click.
     */
    class EcosphViewHolder extends RecyclerView.ViewHolder {
        ImageView avatarImage;
        ImageView likeImage;
        TextView userNameText;
        TextView likeCountText;
        TextView timeText;
        TextView locationText;
        TextView contentText;
        ImageView deleteImage;
        RecyclerView imageList;
        ImageView commentImage;
        TextView commentCountText;
        RecyclerView commentList;
        TextView commentMoreText;
        View dividerLine;
        public EcosphViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarImage = itemView.findViewById(R.id.user_img);
            deleteImage = itemView.findViewById(R.id.delete_eco);
            likeImage = itemView.findViewById(R.id.like_img);
            commentImage = itemView.findViewById(R.id.comment_img);
            userNameText = itemView.findViewById(R.id.user_name);
            timeText = itemView.findViewById(R.id.time_show);
            contentText = itemView.findViewById(R.id.contain);
            imageList = itemView.findViewById(R.id.recyclerView_img);
            commentList = itemView.findViewById(R.id.recyclerView_comment);
            locationText = itemView.findViewById(R.id.lcation);
            likeCountText = itemView.findViewById(R.id.like_num);
            commentCountText = itemView.findViewById(R.id.comment);
            commentMoreText = itemView.findViewById(R.id.comment_more);
            dividerLine = itemView.findViewById(R.id.line);
            //item整体点击
            itemView.setOnClickListener(new HolderClickListener(this, EcosphAdapter.this));

            //查看更多
            commentMoreText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (moreClickListener != null){
                        // getAdapterPosition can be RecyclerView.NO_POSITION while the row is
                        // being removed; the value is passed on as is.
                        moreClickListener.onMoreClick(getAdapterPosition());
                    }

                }
            });
            //喜欢点击
            likeImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (likeClickListener != null){
                        likeClickListener.onLikeClick(getAdapterPosition());
                    }
                }
            });
            //地点点击
            locationText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (locationClickListener != null){
                        locationClickListener.onLocationClick(getAdapterPosition());
                    }
                }
            });
            //评论点击
            commentImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (commentClickListener != null){
                        commentClickListener.onCommentClick(getAdapterPosition(),-1);
                    }
                }
            });


            // The delete icon's handler is given this holder and the outer adapter.
            deleteImage.setOnClickListener(new HolderAltClickListener(this,EcosphAdapter.this));

        }

    }

}
