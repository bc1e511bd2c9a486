/*
 * Fills each plan list row from a PlanListBean.ListBean: the worker's avatar and name, the start
 * value shown as a short date-time and as a week number, a status label and a body text. The
 * status colour and the status text follow separate rules on the same state value, one in convert
 * and one in stateText.
 */
package com.cytedex.workit.activity.plan;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cytedex.workit.R;
import com.cytedex.workit.model.plan.PlanListBean;
import com.cytedex.workit.utils.ImageLoader;
import com.cytedex.workit.utils.TimeUtil;
import com.cytedex.workit.utils.UrlUtil;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class PlanListAdapter extends BaseQuickAdapter<PlanListBean.ListBean, BaseViewHolder> {

    public PlanListAdapter(int layoutResId, List<PlanListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, PlanListBean.ListBean item) {

        // The avatar path is expanded by UrlUtil.toFullUrl; getWorker() is read here and again for
        // the name, so it has to be non-null.
        Glide.with(getContext()).load(UrlUtil.toFullUrl(item.getWorker().getAvatar())).apply(ImageLoader.avatarOptions(40)).into((ImageView) helper.getView(R.id.user_img));
        TextView textView = helper.getView(R.id.user_status);
        int state = item.getState();
        // 0 and 1 share the theme colour, 2 uses borrow_un_c, and any other value, -1 included, is
        // shown in red.
        if (state == 0 || state == 1) {
            textView.setTextColor(getContext().getResources().getColor(R.color.color_theme));
        } else if (state == 2) {
            textView.setTextColor(getContext().getResources().getColor(R.color.borrow_un_c));
        } else {
            textView.setTextColor(getContext().getResources().getColor(R.color.color_red));
        }

        helper.setText(R.id.userName, item.getWorker().getName())
                .setText(R.id.user_time, TimeUtil.formatSlashDateTimeShort(item.getStar()))
                .setText(R.id.weekNum, "第" + TimeUtil.weekOfYearBoxed(Long.valueOf(item.getStar())) + "周")
                .setText(R.id.user_status, stateText(item.getState()))
                .setText(R.id.contain, TextUtils.isEmpty(item.getReportNote()) ? item.getNote() : item.getReportNote());


    }

    private String buildReportNote(PlanListBean.ListBean item) {
        String note = item.getReportNote();
        StringBuffer stringBuffer = new StringBuffer();

        if (!TextUtils.isEmpty(note)) {
            String[] arr = note.split(" ");
            for (String s : arr) {
                stringBuffer.append(s);
                stringBuffer.append("\\r\\n");
            }
        } else {
            stringBuffer.append("");
        }
        return stringBuffer.toString();
    }

    /**
     * Maps -1, 0, 1 and 2 to string resources; any other state returns the empty string, so the
     * label is blank while convert colours it red.
     */
    private String stateText(int state) {

        String result = "";
        switch (state) {

            case -1:
                result = getContext().getString(R.string.no_finish);
                break;
            case 0:
                result = getContext().getString(R.string.wait_approva);
                break;
            case 1:
                result = getContext().getString(R.string.approva_ing);
                break;
            case 2:
                result = getContext().getString(R.string.has_finish);
                break;

        }

        return result;
    }
}
