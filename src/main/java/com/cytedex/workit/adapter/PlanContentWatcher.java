/*
 * Copies text typed into a plan row's EditText back into the contains field of the matching
 * AddPlanBean. It does so only when the EditText's tag matches the row and the field has focus.
 */
package com.cytedex.workit.adapter;

import android.text.Editable;
import android.widget.EditText;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cytedex.workit.model.plan.AddPlanBean;
import com.cytedex.workit.utils.SimpleTextWatcher;

class PlanContentWatcher extends SimpleTextWatcher {
    final AddPlanAdapter adapter;
    final EditText editText;
    final BaseViewHolder holder;

    PlanContentWatcher(AddPlanAdapter adapter, EditText editText, BaseViewHolder holder) {
        this.adapter = adapter;
        this.editText = editText;
        this.holder = holder;
    }

    @Override
    public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);
        // The tag must hold an Integer row index; a missing tag fails when it is unboxed.
        int position = (int) editText.getTag();
        // The layout position is one ahead of the data index: tag 2 matches layout position 3 and
        // writes to getData().get(2). An EditText carrying another row's tag is skipped.
        if (position == holder.getLayoutPosition() - 1) {
            // Text that changes while the field is unfocused is not written back.
            if (editText.hasFocus()) {
                AddPlanBean addPlanBean = adapter.getData().get(holder.getLayoutPosition() - 1);
                addPlanBean.contains = s.toString();
            }

        }
    }
}
