/*
 * Binds each AddPlanBean to a row that holds a week label and an editable text box. Edits in the
 * box go to PlanContentWatcher and focus changes go to PlanFocusListener, and both get this
 * adapter, the box and the holder. The type string is set once in the constructor and picks which
 * hint suffix every row shows.
 */
package com.cytedex.workit.adapter;

import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cytedex.workit.R;
import com.cytedex.workit.model.plan.AddPlanBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public class AddPlanAdapter extends BaseQuickAdapter<AddPlanBean, BaseViewHolder> {
    /**
     * The same list that is passed to the base adapter, kept as a package-visible field. It may be
     * null.
     */
    @Nullable
    List<AddPlanBean> data;
    private String type;

    public AddPlanAdapter(int layoutResId, @Nullable List<AddPlanBean> data, String type) {
        super(layoutResId, data);
        this.data = data;
        this.type = type;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, AddPlanBean addPlanBean) {

        EditText contains = holder.getView(R.id.edit_plan);
        holder.setText(R.id.week_num_item, addPlanBean.weekNum);
        TextView week = holder.getView(R.id.week_num_item);
        // The hint is the prefix, then the week number, then a suffix. The suffix is the summary
        // word when type is "1" and the plan word for any other value. Calling "1".equals(type)
        // means a null type picks the plan word and does not throw.
        contains.setHint("请输入"+addPlanBean.weekNum + ("1".equals(type) ? "总结" : "计划"));
        // The tag is the layout position minus one. For example, layout position 3 stores tag 2.
        contains.setTag(holder.getLayoutPosition() - 1);
        contains.setText(addPlanBean.contains);
        contains.addTextChangedListener(new PlanContentWatcher(this,contains,holder));

        PlanFocusListener planFocusListener = new PlanFocusListener(this,contains,holder,week);
        // text is only selectable while focused; on blur the view is made focusable and clickable again
        contains.setOnFocusChangeListener((view, hasFocus) -> {
                // The helper listener runs first, and only then does this lambda change
                // selectability.
                planFocusListener.onFocusChange(view, hasFocus);
                if (hasFocus) {
                    contains.setTextIsSelectable(true);
                }else{
                    contains.setTextIsSelectable(false);
                    contains.setFocusableInTouchMode(true);
                    contains.setFocusable(true);
                    contains.setClickable(true);
                    contains.setLongClickable(true);
                }
        });
    }

}
