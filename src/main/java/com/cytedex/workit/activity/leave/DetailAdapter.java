/*
 * Binds one approver of a leave detail into a row: name, note, a state label with its color, and a
 * Glide avatar at size 30.
 */
package com.cytedex.workit.activity.leave;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cytedex.workit.R;
import com.cytedex.workit.model.leave.LeaveDetail;
import com.cytedex.workit.utils.ImageLoader;
import com.cytedex.workit.utils.UrlUtil;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class DetailAdapter extends BaseQuickAdapter<LeaveDetail.ListBean.ApprovaListBean, BaseViewHolder> {

    public DetailAdapter(int layoutResId, List<LeaveDetail.ListBean.ApprovaListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(@NotNull BaseViewHolder helper, LeaveDetail.ListBean.ApprovaListBean item) {
        helper.setText(R.id.user_name, item.getName())
                .setText(R.id.mark, item.getNote());
        int state = item.getState();
        TextView status = helper.getView(R.id.status);
        // -1 shows no_approve in the theme color, 1 shows agree in color_agree, and every other
        // value, 0 included, falls to the red cancel label.
        if (-1 == state){
            status.setTextColor(getContext().getResources().getColor(R.color.color_theme));
            status.setText(R.string.no_approve);
        }else if (1 == state){
            status.setTextColor(getContext().getResources().getColor(R.color.color_agree));
            status.setText(R.string.agree);
        }else {
            status.setTextColor(getContext().getResources().getColor(R.color.color_red));
            status.setText(R.string.cancel);
        }

        // The stored avatar path is expanded to a full URL before loading.
        Glide.with(getContext()).load(UrlUtil.toFullUrl(item.getAvatar()))
                .apply(ImageLoader.avatarOptions(30))
                .into(((ImageView)helper.getView(R.id.user_img)));
    }
}
