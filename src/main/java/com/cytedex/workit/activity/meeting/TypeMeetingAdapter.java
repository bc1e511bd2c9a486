/*
 * Shows each meeting type as a text label in a list and styles the label as selected or unselected
 * from the item's select flag. The row layout and the data list come in through the constructor,
 * and the base adapter calls convert for each row it binds.
 */
package com.cytedex.workit.activity.meeting;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cytedex.workit.R;
import com.cytedex.workit.model.meeting.MeetingTypeBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public class TypeMeetingAdapter extends BaseQuickAdapter<MeetingTypeBean.ListBean, BaseViewHolder> {

    public TypeMeetingAdapter(int layoutResId, @Nullable List<MeetingTypeBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, MeetingTypeBean.ListBean item) {
        TextView typeName = helper.getView(R.id.typeName);
        // Both branches set the background and the text colour. A recycled row therefore never
        // keeps the look of the item it showed before.
        if (item.isSelect()) {
            typeName.setBackgroundResource(R.drawable.sub_select_bg);
            typeName.setTextColor(getContext().getResources().getColor(R.color.white));
        } else {
            typeName.setBackgroundResource(R.drawable.set_pwd_bg);
            typeName.setTextColor(getContext().getResources().getColor(R.color.color_theme));
        }
        typeName.setText(item.getName());
    }
}
