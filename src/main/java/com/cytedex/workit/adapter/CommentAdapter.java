/*
 * Shows a post's comments in one of two forms: "user1: text", or, when user2 is set, "user1", the
 * tv_1 view, then "user2: text". The list can be collapsed to its first rows. setCollapsed stores
 * the flag and the limit and then refreshes every row. getItemCount applies both each time the
 * list asks for its size.
 */
package com.cytedex.workit.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cytedex.workit.R;
import com.cytedex.workit.model.ecosph.CommentsBean;

import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<CommentsBean, BaseViewHolder> {
    /**
     * 为true时最多只显示maxVisible条评论
     */
    private boolean collapsed;
    /**
     * The default limit. setCollapsed(boolean) passes 3 as well, so calling it also resets this
     * field to 3.
     */
    private int maxVisible = 3;

    public CommentAdapter(int layoutResId, List<CommentsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CommentsBean item) {
        String user2 = item.getUser2();
        // TextUtils.isEmpty treats both null and "" as having no second user. Each branch sets
        // visibility itself, so a rebound holder does not keep the other branch's state.
        if (TextUtils.isEmpty(user2)) {
            helper.getView(R.id.user2_name).setVisibility(View.GONE);
            helper.getView(R.id.tv_1).setVisibility(View.GONE);
            helper.setText(R.id.user1_name, item.getUser1() + ":");
            helper.setText(R.id.user_speak, item.getContents());
        } else {
            helper.getView(R.id.user2_name).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_1).setVisibility(View.VISIBLE);
            helper.setText(R.id.user1_name, item.getUser1());
            helper.setText(R.id.user2_name, user2 + ":");
            helper.setText(R.id.user_speak, item.getContents());
        }
    }

    /**
     * 折叠时把显示的评论数限制为maxVisible
     */
    @Override
    public int getItemCount() {
        // The count is only capped when the list is longer than the limit. With 5 comments and a
        // limit of 3 it returns 3; with 2 comments it returns 2.
        if (collapsed && super.getItemCount() > maxVisible) {
            return maxVisible;
        }
        return super.getItemCount();
    }

    public void setCollapsed(boolean collapsed) {
        setCollapsed(collapsed, 3);
    }

    public void setCollapsed(boolean collapsed, int maxVisible) {
        this.collapsed = collapsed;
        this.maxVisible = maxVisible;
        // Every row is redrawn because the reported count may have changed.
        notifyDataSetChanged();
    }

    /**
     * Uses the position as the view type, so every row gets its own type.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
