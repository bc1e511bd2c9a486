/*
 * Lists workers with name, tag, avatar and an optional check box. The selection mode is fixed at
 * construction and decides whether check boxes show. The checked state comes from each worker's
 * own isSelect flag, so selection lives in the data items rather than in the views.
 */
package com.cytedex.workit.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cytedex.workit.R;
import com.cytedex.workit.rcprequest.domain.vo.WorkersBean;
import com.cytedex.workit.utils.UrlUtil;

import java.util.List;

public class OrganizationNewUserAdapter extends BaseQuickAdapter<WorkersBean, BaseViewHolder> {

    private Context context;
    /**
     * Compared against the string "0". Any other value, including null, hides the check boxes.
     */
    private final String selectMode;

    public OrganizationNewUserAdapter(Context context,int layoutResId, List<WorkersBean> data,String selectMode) {
        super(layoutResId, data);
        this.context=context;
        this.selectMode=selectMode;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, WorkersBean item) {
        // 选择模式为"0"时显示勾选框
        if("0".equals(selectMode)){
            // Visibility is set in both branches so that a recycled row never keeps the previous
            // setting.
            helper.getView(R.id.check_box).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.check_box).setVisibility(View.GONE);
        }
        CheckBox checkBox= helper.getView(R.id.check_box);
        // The checked state is also written in both branches. Without this, a recycled row could
        // show the tick left over from another worker.
        if(item.isSelect()){
            checkBox.setChecked(true);
        }else{
            checkBox.setChecked(false);
        }
        helper.setText(R.id.user_name, item.getName()).setText(R.id.user_status, item.getTag());
        RequestOptions options;
        // The options crop the avatar to a circle and force a 44dp square. They also use
        // normal_avater both while loading and when the load fails.
        options = new RequestOptions().circleCrop()
                .override(SizeUtils.dp2px(44), SizeUtils.dp2px(44))
                .placeholder(R.mipmap.normal_avater)
                .error(R.mipmap.normal_avater);
        Glide.with(context).load(UrlUtil.toFullUrl(item.getAvatar())).apply(options).into((ImageView) helper.getView(R.id.user_img));
    }
}
