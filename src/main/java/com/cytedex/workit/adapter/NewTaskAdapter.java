/*
 * Renders task entries: the author's avatar, name, the time the task was added, a title line and
 * the note. For catalog 2 entries the title line also gets the week of the year taken from the
 * task's start date.
 */
package com.cytedex.workit.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cytedex.workit.R;
import com.cytedex.workit.model.TasksBean;
import com.cytedex.workit.utils.ImageLoader;
import com.cytedex.workit.utils.TimeUtil;
import com.cytedex.workit.utils.UrlUtil;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class NewTaskAdapter extends BaseQuickAdapter<TasksBean, BaseViewHolder> {

    public NewTaskAdapter(int layoutResId, List<TasksBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, TasksBean item) {
        // The avatar URL is made absolute by UrlUtil. Glide then loads it with avatar options
        // sized for 48 into user_img.
        Glide.with(getContext()).load(UrlUtil.toFullUrl(item.getWorker().getAvatar())).apply(ImageLoader.avatarOptions(48)).into((ImageView) helper.getView(R.id.user_img));

        String showtitle;
        // Only catalog 2 gets the week suffix. For a title T whose start date falls in week 12,
        // the line becomes "T丨第12周". Every other catalog shows the title unchanged.
        if (item.getCatalog() == 2) {
            showtitle = item.getTitle()+"丨第"+ TimeUtil.weekOfYearBoxed(item.getStartDate())+"周";
        } else {
            showtitle = item.getTitle();
        }
        helper.setText(R.id.userName, item.getWorker().getName())
                .setText(R.id.user_time, TimeUtil.formatSlashDateTimeShort(item.getAddDate()))
                .setText(R.id.user_status, showtitle)
                .setText(R.id.contain, item.getNote());

    }
}
