/*
 * Opens the shared date-time picker for one task page's start-time view, clearing the adapter's
 * editingEnd flag first so the chosen value is stored as that item's start date.
 */
package com.cytedex.workit.adapter;

import android.view.View;

import com.cytedex.workit.view.LthjTextView;

//开始时间的组件被点击之后的事件
class BeginTimeClickListener implements View.OnClickListener {
    final LthjTextView beginView;
    final TaskItemPagerAdapter owner;
    BeginTimeClickListener(TaskItemPagerAdapter adapter, LthjTextView view){
        super();
        this.owner=adapter;
        this.beginView =view;
    }

    //点击后展示日期选择的框
    @Override
    public void onClick(View v) {
        owner.editingEnd = false;
        owner.showDatePicker(beginView);
    }
}
