/*
 * Opens the shared date-time picker for one task page's end-time view, setting the adapter's
 * editingEnd flag first so the chosen value is stored as the end date.
 */
package com.cytedex.workit.adapter;

import android.view.View;

import com.cytedex.workit.view.LthjTextView;

//结束时间组件被点击后
class EndTimeClickListener implements View.OnClickListener {
    final LthjTextView endView;
    final TaskItemPagerAdapter owner;
    EndTimeClickListener(TaskItemPagerAdapter adapter,LthjTextView view){
        super();
        this.owner=adapter;
        this.endView =view;
    }


    @Override
    public void onClick(View v) {
        owner.editingEnd = true;
        owner.showDatePicker(endView);
    }
}
