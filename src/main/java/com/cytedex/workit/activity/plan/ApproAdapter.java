/*
 * Binds each approver entry of a plan detail into a list row: the worker's name and note, a status
 * label whose text and colour follow the approval state, and the worker's avatar loaded through
 * Glide.
 */
package com.cytedex.workit.activity.plan;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cytedex.workit.R;
import com.cytedex.workit.model.plan.PlanDetailBean;
import com.cytedex.workit.utils.ImageLoader;
import com.cytedex.workit.utils.UrlUtil;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class ApproAdapter extends BaseQuickAdapter<PlanDetailBean.ListBean.ApproverListBean, BaseViewHolder> {
    public ApproAdapter(int layoutResId, List<PlanDetailBean.ListBean.ApproverListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, PlanDetailBean.ListBean.ApproverListBean item) {

        // Both the name here and the avatar below read getWorker(), so every item needs a worker
        // object.
        helper.setText(R.id.user_name, item.getWorker().getName())
                .setText(R.id.mark, item.getNote());

        int state = item.getState();
        TextView textView = helper.getView(R.id.status);
        if (-1 == state) {//待审批
            textView.setTextColor(getContext().getResources().getColor(R.color.color_theme));
            textView.setText(R.string.no_approve);
        } else if (1 == state) {//同意
            textView.setTextColor(getContext().getResources().getColor(R.color.color_agree));
            textView.setText(R.string.agree);
        } else {//不同意
            textView.setTextColor(getContext().getResources().getColor(R.color.color_red));
            textView.setText(R.string.cancel);
        }


        // The avatar value goes through UrlUtil.toFullUrl before loading, and Glide bound to the
        // adapter's context replaces any earlier request on a recycled row's ImageView.
        Glide.with(getContext()).load(UrlUtil.toFullUrl(item.getWorker().getAvatar())).apply(ImageLoader.avatarOptions(30)).into((ImageView) helper.getView(R.id.user_img));

    }
}
