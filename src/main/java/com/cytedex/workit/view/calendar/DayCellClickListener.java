/*
 * Handles a tap on an in-month day cell of a CalendarPagerAdapter2 grid. It makes the cell's date
 * the shared selected date, restores the previously selected cell's look, highlights this cell and
 * plays the R.anim.soufang animator on it, and then attaches a CalendarAnimatorListener.
 */
package com.cytedex.workit.view.calendar;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytedex.workit.R;

import java.util.Calendar;

// 日历的日期监听事件
class DayCellClickListener implements View.OnClickListener {
    final CalendarPagerAdapter2 owner;
    final ViewGroup cell, container;
    /**
     * This is the Calendar that fillCells was advancing, and it is shared by every cell listener
     * of the same grid fill.
     */
    final Calendar calendar;

    DayCellClickListener(CalendarPagerAdapter2 owner, ViewGroup cell, Calendar calendar, ViewGroup container) {
        this.owner = owner;
        this.cell = cell;
        this.calendar = calendar;
        this.container = container;
    }

    @Override
    public void onClick(View v) {// 查看下有没有被选择的日期
        CalendarPagerAdapter.dateClicked = true;
        if (owner.handler != null) {
            // Message 90 goes out before any view changes.
            owner.handler.sendEmptyMessage(90);// 点击清空动画播放
        }
        // 找到当前日子的id
        CalendarPagerAdapter.selectedDate = cell.getTag().toString();
        // Moves the shared calendar back 42 days, the length of one grid fill.
        calendar.add(Calendar.DAY_OF_MONTH, -42);
        if (owner.selectedCell != null) {// 之前已经选择了日子
            // Restoring the old cell before highlighting the new one means a tap on the cell that
            // is already selected leaves it highlighted.
            owner.selectedCell.findViewById(R.id.cal_container).setBackgroundDrawable(owner.normalBackground);
            ((TextView) owner.selectedCell.findViewById(R.id.gongli)).setTextColor(owner.textColor);
            // selectedKey, not the newly clicked date, decides whether the old cell was today's
            // cell.
            if (owner.today.equals(owner.selectedKey)) {// 是今天
                owner.selectedCell.findViewById(R.id.cal_container).setBackgroundDrawable(owner.todayBackground);
                ((TextView) owner.selectedCell.findViewById(R.id.gongli)).setTextColor(owner.textColor);
                ((TextView) owner.selectedCell.findViewById(R.id.nongli)).setTextColor(owner.lunarTextColor);
            } else {
                owner.selectedCell.findViewById(R.id.cal_container).setBackgroundDrawable(owner.normalBackground);
                ((TextView) owner.selectedCell.findViewById(R.id.gongli)).setTextColor(owner.textColor);
                ((TextView) owner.selectedCell.findViewById(R.id.nongli)).setTextColor(owner.lunarTextColor);
            }
        }
        cell.findViewById(R.id.cal_container).setBackgroundDrawable(owner.selectedBackground);
        ((TextView) cell.findViewById(R.id.gongli)).setTextColor(owner.highlightColor);
        ((TextView) cell.findViewById(R.id.nongli)).setTextColor(owner.highlightColor);
        Animator a = AnimatorInflater.loadAnimator(owner.context, R.anim.soufang);
        cell.invalidate();
        a.setTarget(cell);
        a.start();
        a.addListener(new CalendarAnimatorListener(this));
    }
}
