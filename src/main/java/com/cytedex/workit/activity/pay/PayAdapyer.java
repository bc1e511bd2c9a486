/*
 * Binds pay slip elements to rows: each row shows the element name and its amount to two decimals.
 * State 1 shows a plain amount, and any other state shows a full-width minus sign in the pay
 * colour. The last row gets its own background and, for state 1, the theme text colour, so it
 * stands apart from the rows above.
 */
package com.cytedex.workit.activity.pay;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cytedex.workit.R;
import com.cytedex.workit.model.EleBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class PayAdapyer extends BaseQuickAdapter<EleBean,BaseViewHolder> {
    private final int itemCount;
    private List<EleBean> items;

    public PayAdapyer(int layoutResId, List<EleBean> data) {
        super(layoutResId, data);
        this.items=data;
        itemCount = data.size();
    }
    @Override
    protected void convert(@NotNull BaseViewHolder helper, EleBean item) {
        TextView key_value = helper.getView(R.id.key_value);
        LinearLayout item_ll = helper.getView(R.id.item_ll);
        String nameElement = item.nameElement;
        Double valueEmpmoney=item.valueEmpmoney;
        int state=item.state;
        helper.setText(R.id.key_name,nameElement);
        // Both branches set a background, so a recycled view never keeps the last-row style after
        // moving to another position.
        if (helper.getAdapterPosition()==getItemCount()-1){
            item_ll.setBackgroundResource(R.drawable.comm_item_last_bg);
        }else {
            item_ll.setBackgroundResource(R.drawable.comm_item_other_bg);
        }
        if (state==1){
            if (helper.getAdapterPosition()==getItemCount()-1){
                key_value.setTextColor(getContext().getResources().getColor(R.color.color_theme));
            }else {
                key_value.setTextColor(getContext().getResources().getColor(R.color.color_3));
            }
            // String.format uses the default locale, e.g. 1234.5 becomes "1234.50"; a null
            // valueEmpmoney formats as "null".
            key_value.setText(""+String.format("%.2f",valueEmpmoney));
        }else {
            key_value.setTextColor(getContext().getResources().getColor(R.color.color_pay));
            key_value.setText("－"+String.format("%.2f",valueEmpmoney));
        }
    }
}
