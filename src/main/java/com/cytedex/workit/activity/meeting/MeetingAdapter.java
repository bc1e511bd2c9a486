/*
 * Binds one meeting summary row. It shows the theme, type, organizer name and avatar, creation and
 * start times, place, the counts of attendees, decliners and non-responders, the total, and a
 * status badge whose text and background follow the meeting state.
 */
package com.cytedex.workit.activity.meeting;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cytedex.workit.R;
import com.cytedex.workit.model.meeting.MeetingListBean;
import com.cytedex.workit.utils.AvatarPlaceholders;
import com.cytedex.workit.utils.AvatarUrls;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class MeetingAdapter extends BaseQuickAdapter<MeetingListBean.ListBean, BaseViewHolder> {
    public MeetingAdapter(int layoutResId, List<MeetingListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, MeetingListBean.ListBean item) {
        // Each organizer field is checked separately for a null getWorker(), so a meeting without
        // an organizer still binds. The count labels join a prefix and a number: part 5 shows "参加
        // 5", and count 12 shows "12人".
        helper.setText(R.id.mettingTitle, item.getTheme())
                .setText(R.id.mettingType, item.getMeetingType())
                .setText(R.id.name, item.getWorker() != null ? item.getWorker().getName() : "")
                .setText(R.id.time, item.getAddDate())
                .setText(R.id.mettingTime, item.getStartDate())
                .setText(R.id.mettingLoacation, item.getAddrress())
                .setText(R.id.join, "参加 " + item.getPart())
                .setText(R.id.nojoin, "不参加 " + item.getNupart())
        .setText(R.id.noResponse, "未响应 " + item.getNotdo()).setText(R.id.totle, item.getCount() + "人");
        ImageView head = helper.getView(R.id.imageText);
        TextView status = helper.getView(R.id.status);
        Glide.with(getContext()).load(AvatarUrls.build(item.getWorker() != null ? item.getWorker().getAvatar() : "")).apply(AvatarPlaceholders.create(getContext(), item.getWorker() != null ? item.getWorker().getName() : "", 44)).into(head);
        // The text color is reset to white on every bind, before the state branch. A recycled row
        // may still carry the grey color set for a cancelled meeting.
        status.setTextColor(getContext().getResources().getColor(R.color.white));
        // States 0, 1 and 3 each get their own label and background. Any other value, 2 included,
        // falls through to the ended case.
        if (item.getState() == 0) {//预约
            status.setText("已预约");
            status.setBackgroundResource(R.drawable.status_bg);
        } else if (item.getState() == 1) {//进行
            status.setText("进行中");
            status.setBackgroundResource(R.drawable.status_1_bg);
        } else if (item.getState() == 3) {//取消
            status.setText("已取消");
            status.setTextColor(getContext().getResources().getColor(R.color.color_6));
            status.setBackgroundResource(R.drawable.status_3_bg);
        } else {
            status.setText("已结束");
            status.setBackgroundResource(R.drawable.status_2_bg);
        }
    }
}
