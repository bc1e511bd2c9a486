/*
 * Lists each invited person's response to a meeting. Each row shows the name, response time,
 * avatar and a colored status, and adds a reason line only for people who declined.
 */
package com.cytedex.workit.activity.meeting;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cytedex.workit.R;
import com.cytedex.workit.model.meeting.JoinMeetingBean;
import com.cytedex.workit.utils.AvatarPlaceholders;
import com.cytedex.workit.utils.AvatarUrls;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class MeetingPersonAdapter extends BaseQuickAdapter<JoinMeetingBean, BaseViewHolder> {

    public MeetingPersonAdapter(int layoutResId, List<JoinMeetingBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, JoinMeetingBean item) {
        // The name, avatar and placeholder all come from getWorkerSimple(). The time comes from
        // getDate().
        helper.setText(R.id.name, item.getWorkerSimple().getName()).setText(R.id.time, item.getDate());
        ImageView head = helper.getView(R.id.imageText);
        TextView status = helper.getView(R.id.status);
        TextView result = helper.getView(R.id.result);
        Glide.with(getContext()).load(AvatarUrls.build(item.getWorkerSimple().getAvatar())).apply(AvatarPlaceholders.create(getContext(), item.getWorkerSimple().getName(), 44)).into(head);
        // Visibility is set on every bind, so a recycled row from a decliner hides its reason line
        // again.
        result.setVisibility(item.getPartState() == 0 ? View.VISIBLE : View.GONE);
        // partState 1 means attending, shown in the theme color. 0 means declining, shown in red
        // with a reason. Any other value means no response, shown in grey.
        if (item.getPartState() == 1) {
            status.setText("参加");
            status.setTextColor(getContext().getResources().getColor(R.color.color_theme));
        } else if (item.getPartState() == 0) {
            status.setText("不参加");
            status.setTextColor(getContext().getResources().getColor(R.color.color_red));
            // TextUtils.isEmpty covers both a null and an empty reason, and shows "暂无原因" for
            // either.
            result.setText(TextUtils.isEmpty(item.getReason()) ? "暂无原因" : item.getReason());
        } else {
            status.setText("未响应");
            status.setTextColor(getContext().getResources().getColor(R.color.color_6));
        }
    }
}
