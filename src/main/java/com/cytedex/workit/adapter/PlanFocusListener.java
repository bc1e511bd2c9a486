/*
 * Restyles a plan row's label when its EditText gains or loses focus. While the matching row is
 * focused the label is 10sp in the theme color; otherwise it is 13sp in color_9.
 */
package com.cytedex.workit.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cytedex.workit.R;

class PlanFocusListener implements View.OnFocusChangeListener {
    final AddPlanAdapter adapter;
    final EditText editText;
    final BaseViewHolder holder;
    final TextView textView;

    PlanFocusListener(AddPlanAdapter adapter, EditText editText, BaseViewHolder holder, TextView textView) {
        this.adapter = adapter;
        this.editText = editText;
        this.holder = holder;
        this.textView = textView;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        int position = (int) editText.getTag();
        // Uses the same tag check as the text watcher: tag 2 counts as this row only at layout
        // position 3. A mismatched tag gets the unfocused style even when focus is gained.
        if (position == holder.getLayoutPosition() - 1 && hasFocus) {
            textView.setTextSize(10.f);
            // Colors are looked up through the adapter's context resources.
            textView.setTextColor(adapter.getContext().getResources().getColor(R.color.color_theme));
        } else {
            textView.setTextSize(13.f);
            textView.setTextColor(adapter.getContext().getResources().getColor(R.color.color_9));
        }
    }
}
