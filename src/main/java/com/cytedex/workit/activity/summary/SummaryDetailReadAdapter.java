/*
 * Binds each WorksBean of a summary's detail to a row that shows the worker's avatar, name and
 * note, plus a read-status label whose text and colour depend on the item's state.
 */
package com.cytedex.workit.activity.summary;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cytedex.workit.R;
import com.cytedex.workit.model.summary.SummaryDetailBean;
import com.cytedex.workit.utils.ImageLoader;
import com.cytedex.workit.utils.UrlUtil;

import java.util.List;

public class SummaryDetailReadAdapter extends BaseQuickAdapter<SummaryDetailBean.WorksBean, BaseViewHolder> {

    public SummaryDetailReadAdapter(int layoutResId, List<SummaryDetailBean.WorksBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@org.jetbrains.annotations.NotNull BaseViewHolder helper, SummaryDetailBean.WorksBean item) {
        Glide
                .with((this.getContext()))
                .load(UrlUtil.toFullUrl(item.work.avatar))
                .apply(ImageLoader.avatarOptions(30))
                .into((ImageView) helper.getView(R.id.user_img));
        helper
                .setText(R.id.user_name, item.work.name)
                .setText(R.id.mark, item.note);
        int status = item.state;
        TextView unReader = helper.getView(R.id.status);
        // State 0 shows "未阅" (unread) in the theme colour; any other value, not just 1, shows "已阅"
        // (read) in the borrow_un_c colour.
        if (status == 0) {
            unReader.setTextColor(getContext().getResources().getColor(R.color.color_theme));
            unReader.setText("未阅");
        } else {
            // Both branches set the colour as well as the text, so a recycled row never keeps the
            // other status's colour.
            unReader.setTextColor(getContext().getResources().getColor(R.color.borrow_un_c));
            unReader.setText("已阅");
        }
    }
}
