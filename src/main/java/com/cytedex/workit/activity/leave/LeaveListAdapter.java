/*
 * Binds one leave record per row: avatar, worker name, record date, start and end dates, type
 * name, state text, note and a nested list of the record's approvals. The state picks the status
 * color while CommonUtils supplies the type and state text, and each bind builds a fresh
 * AproAdapter over that record's approvals.
 */
package com.cytedex.workit.activity.leave;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cytedex.workit.R;
import com.cytedex.workit.model.leave.LeaveListBean;
import com.cytedex.workit.utils.CommonUtils;
import com.cytedex.workit.utils.ImageLoader;
import com.cytedex.workit.utils.TimeUtil;
import com.cytedex.workit.utils.UrlUtil;
import com.cytedex.workit.view.TouchRecyclerView;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * 请假列表适配器
 */
public class LeaveListAdapter extends BaseQuickAdapter<LeaveListBean.ListBean, BaseViewHolder> {

    public LeaveListAdapter(int layoutResId, List<LeaveListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, LeaveListBean.ListBean item) {
        Glide.with(getContext()).load(UrlUtil.toFullUrl(item.getWorker().getAvatar()))
                .apply(ImageLoader.avatarOptions(40))
                .into(((ImageView)helper.getView(R.id.user_img)));
        TextView status = helper.getView(R.id.user_status);
        int state = item.getState();
        // States 0 and 1 share borrow_c, 2 uses borrow_un_c, and any other state is red.
        if (state == 0 || state == 1){
            status.setTextColor(getContext().getResources().getColor(R.color.borrow_c));
        }else if (state == 2){
            status.setTextColor(getContext().getResources().getColor(R.color.borrow_un_c));
        }else {
            status.setTextColor(getContext().getResources().getColor(R.color.color_red));
        }
        // All three dates go through TimeUtil.formatDateIso; the start date comes from getStar.
        helper.setText(R.id.userName, item.getWorker().getName())
                .setText(R.id.user_time, TimeUtil.formatDateIso(item.getDate()))
                .setText(R.id.start_time, TimeUtil.formatDateIso(item.getStar()))
                .setText(R.id.end_time, TimeUtil.formatDateIso(item.getEnd()))
                .setText(R.id.type, CommonUtils.getLeaveTypeName(item.getCatalog()))
                .setText(R.id.user_status, CommonUtils.getStatusText(item.getState()))
                .setText(R.id.contain, item.getNote());
        List<LeaveListBean.ListBean.ApprovalsBean> approvals = item.getApprovals();
        TouchRecyclerView rec = helper.getView(R.id.recycle);
        // Nested scrolling is off, so the outer list handles scrolling over the inner approval
        // list.
        rec.setNestedScrollingEnabled(false);
        rec.setHasFixedSize(true);
        // A new adapter and layout manager are set on every bind, so a recycled row shows only the
        // current record's approvals.
        AproAdapter adapter = new AproAdapter(R.layout.appro, approvals);
        rec.setLayoutManager(new LinearLayoutManager(getContext()));
        rec.setAdapter(adapter);
    }
}
