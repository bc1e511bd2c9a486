/*
 * Binds one approval entry of a leave list item into its row: an avatar loaded with Glide at size
 * 30 from the full URL, the approver's name, an optional note and a colored state label.
 */
package com.cytedex.workit.activity.leave;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cytedex.workit.R;
import com.cytedex.workit.model.leave.LeaveListBean;
import com.cytedex.workit.utils.ImageLoader;
import com.cytedex.workit.utils.UrlUtil;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class AproAdapter extends BaseQuickAdapter<LeaveListBean.ListBean.ApprovalsBean, BaseViewHolder> {

    public AproAdapter(int layoutResId, List<LeaveListBean.ListBean.ApprovalsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, LeaveListBean.ListBean.ApprovalsBean item) {
        Glide.with(getContext()).load(UrlUtil.toFullUrl(item.getWorker().getAvatar()))
                .apply(ImageLoader.avatarOptions(30))
                .into(((ImageView)helper.getView(R.id.appro_img)));
        int state = item.getState();
        TextView status = helper.getView(R.id.appro_status);
        TextView mark = helper.getView(R.id.mark);
        String note = item.getNote();
        // The mark view is hidden when the note is null or empty, so a recycled row never keeps an
        // earlier note.
        if (!TextUtils.isEmpty(note)){
            mark.setText(note);
            mark.setVisibility(View.VISIBLE);
        }else {
            mark.setVisibility(View.GONE);
        }
        // State 0 is drawn in red; every other value uses color_6.
        if (state == 0){
            status.setTextColor(getContext().getResources().getColor(R.color.color_red));
        }else {
            status.setTextColor(getContext().getResources().getColor(R.color.color_6));
        }
        // The name gets a trailing ": " and the label a leading space; state 0 maps to the first
        // label, 1 to the second and any other value to the third.
        helper.setText(R.id.appro_name, item.getWorker().getName() + ": ")
                .setText(R.id.appro_status, state == 0 ? " 批退" : (state == 1 ? " 同意" : " 未审批") );
    }
}
