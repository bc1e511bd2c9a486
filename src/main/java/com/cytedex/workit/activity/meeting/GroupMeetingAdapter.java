/*
 * Draws one row per worker group. Each row has a title with the group name and member count, plus
 * a nested six-column grid of the members shown read-only through JoinMeetingAdapter. When a
 * finger lifts on the inner grid, the touch is passed on as a click on the whole row, so the grid
 * does not swallow row taps.
 */
package com.cytedex.workit.activity.meeting;

import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cytedex.workit.R;
import com.cytedex.workit.model.meeting.GroupListBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

//会议分组查询 列表 适配器
public class GroupMeetingAdapter extends BaseQuickAdapter<GroupListBean.WorkerListBean, BaseViewHolder> {

    public GroupMeetingAdapter(int layoutResId, List<GroupListBean.WorkerListBean> list) {
        super(layoutResId, list);
    }

    /**
     * The title is the name plus " (N人)", where N is the size of getWorkers(). For example, group
     * "A" with 3 workers shows "A (3人)".
     */
    @Override
    protected void convert(@NotNull final BaseViewHolder helper, GroupListBean.WorkerListBean workerListBean) {
        // 组名——人数
        helper.setText(R.id.groupName, workerListBean.getName()
                + " (" + workerListBean.getWorkers().size() + "人)");
        //组内成员
        RecyclerView recyclerview = helper.getView(R.id.userRecycleView);
        ConstraintLayout layout = helper.getView(R.id.rootid);
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setHasFixedSize(true);
        // A new layout manager and adapter are made on every bind, so a recycled row never keeps
        // the previous group's members.
        recyclerview.setLayoutManager(new GridLayoutManager(getContext(), 6));
        // Passing true sets readOnly, which hides the delete icon on every member in this grid.
        JoinMeetingAdapter adapter = new JoinMeetingAdapter(R.layout.jion_meeting_item, workerListBean.getWorkers(), true);
        recyclerview.setAdapter(adapter);
        // 组内成员列表上抬起手指时转发为分组item的点击
        recyclerview.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    helper.itemView.performClick();
                    break;
            }
            // Returning false leaves the event to the grid. performClick fires on every ACTION_UP,
            // including the end of a drag.
            return false;
        });
    }

}
