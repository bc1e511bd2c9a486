/*
 * Binds each CommentBean to a list row. The row shows the commenter's name, the comment text and
 * its date, and Glide loads the commenter's avatar into the row image.
 */
package com.cytedex.workit.activity.meeting;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cytedex.workit.R;
import com.cytedex.workit.model.meeting.CommentBean;
import com.cytedex.workit.utils.AvatarPlaceholders;
import com.cytedex.workit.utils.AvatarUrls;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public class CommentMeetingAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {


    public CommentMeetingAdapter(int layoutResId, @Nullable List<CommentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, CommentBean item) {
        ImageView imageText = helper.getView(R.id.imageText);

        // Each comment must carry a commenter, because every binding here reads from
        // getCommentPerson.
        helper.setText(R.id.name, item.getCommentPerson().getName()).setText(R.id.commentNote, item.getCommentNotes())
                .setText(R.id.time, item.getCommentaddDate());

        // The avatar path is resolved to a full URL first. The placeholder is built from the
        // commenter's name at size 44 and is shown until the image loads.
        Glide.with(getContext()).load(AvatarUrls.resolve(item.getCommentPerson().getAvatar()))
                .apply(AvatarPlaceholders.create(getContext(), item.getCommentPerson().getName(), 44)).into(imageText);
    }



}
