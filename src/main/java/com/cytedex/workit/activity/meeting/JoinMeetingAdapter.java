/*
 * Shows meeting participants as an avatar with a name. A worker whose id is -1 is drawn as an
 * add-person button instead of a person. The readOnly flag hides the delete icon on real members.
 */
package com.cytedex.workit.activity.meeting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cytedex.workit.R;
import com.cytedex.workit.rcprequest.domain.vo.WorkersBean;
import com.cytedex.workit.utils.AvatarPlaceholders;
import com.cytedex.workit.utils.ImageServer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

//群会议人想
public class JoinMeetingAdapter extends BaseQuickAdapter<WorkersBean, BaseViewHolder> {


    /**
     * Stays false with the two-argument constructor, so delete icons show.
     */
    private boolean readOnly;

    public JoinMeetingAdapter(int layoutResId, @Nullable List<WorkersBean> data) {
        super(layoutResId, data);

    }
    public JoinMeetingAdapter(int layoutResId, @Nullable List<WorkersBean> data,boolean readOnly){
        super(layoutResId,data);
        this.readOnly = readOnly;

    }
    @Override
    protected void convert(@NotNull BaseViewHolder helper, WorkersBean workersBean) {
        ImageView url = helper.getView(R.id.ImageText);
        ImageView delet = helper.getView(R.id.deletcImag);
        LinearLayout item = helper.getView(R.id.item);
        ImageView add = helper.getView(R.id.addPerson);
        // An id of -1 marks the add slot: the person view and delete icon are hidden and the add
        // icon is shown. For id 7 with readOnly false, the person and delete icon are visible and
        // the add icon is gone.
        item.setVisibility(workersBean.getId() == -1 ? View.GONE : View.VISIBLE);
        delet.setVisibility(workersBean.getId() != -1 && !readOnly ? View.VISIBLE : View.GONE);
        add.setVisibility(workersBean.getId() == -1 ? View.VISIBLE : View.GONE);
        // The avatar and name are loaded for every row, including the -1 slot whose person view is
        // hidden. The placeholder is built from the worker's name at size 44.
        Glide.with(getContext()).load(ImageServer.getInstance().getUrl(workersBean.getAvatar())).apply(AvatarPlaceholders.create(getContext(), workersBean.getName(), 44)).into(url);
        helper.setText(R.id.name, workersBean.getName());
    }
}
