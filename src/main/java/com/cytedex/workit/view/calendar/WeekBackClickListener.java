/*
 * Handles a tap on a day cell of a WeekPagerAdapter page. It makes the cell's date the shared
 * selected date, highlights the cell with white text and starts the R.anim.soufang animator on it.
 * It then restores the owner's previously selected view, unless that view is this same cell, and
 * attaches a WeekAnimatorListener.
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
class WeekBackClickListener implements View.OnClickListener {
    final WeekPagerAdapter owner;
    final ViewGroup cell, container;
    final Calendar calendar;

    WeekBackClickListener(WeekPagerAdapter owner, ViewGroup cell, Calendar calendar, ViewGroup container) {
        this.owner = owner;
        this.cell = cell;
        this.calendar = calendar;
        this.container = container;
    }

    @Override
    public void onClick(View v) {// 查看下有没有被选择的日期
        CalendarPagerAdapter.dateClicked = true;
        if (owner.handler != null) {
            // As in the month grid, message 90 is sent before any view changes.
            owner.handler.sendEmptyMessage(90);// 点击清空动画播放
        }
        // 找到当前日子的id
        CalendarPagerAdapter.selectedDate = cell.getTag().toString();
        // Moves the shared calendar back 7 days, one row of a week page.
        calendar.add(Calendar.DAY_OF_MONTH, -7);
        cell.findViewById(R.id.cal_container).setBackgroundDrawable(owner.selectedBackground);
        ((TextView) cell.findViewById(R.id.gongli)).setTextColor(owner.whiteTextColor);
        ((TextView) cell.findViewById(R.id.nongli)).setTextColor(owner.whiteTextColor);
        Animator a = AnimatorInflater.loadAnimator(owner.context, R.anim.soufang);
        cell.invalidate();
        a.setTarget(cell);
        a.start();
        // Skipping the tapped cell keeps a repeated tap from undoing the highlight just drawn; the
        // animation is already running while the old view is restored.
        if (owner.selectedView != null && owner.selectedView != cell) {
            owner.selectedView.findViewById(R.id.cal_container).setBackgroundDrawable(owner.whiteBackground);
            ((TextView) owner.selectedView.findViewById(R.id.gongli)).setTextColor(owner.blackTextColor);
            ((TextView) owner.selectedView.findViewById(R.id.nongli)).setTextColor(owner.lastMsgTextColor);

            // Comparing todayKey with selectedKey decides whether the old view gets the today
            // background back.
            if (owner.todayKey.equals(owner.selectedKey)) {// 是今天
                owner.selectedView.findViewById(R.id.cal_container).setBackgroundDrawable(owner.todayBackground);
                ((TextView) owner.selectedView.findViewById(R.id.gongli)).setTextColor(owner.blackTextColor);
                ((TextView) owner.selectedView.findViewById(R.id.nongli)).setTextColor(owner.lastMsgTextColor);
            } else {
                owner.selectedView.findViewById(R.id.cal_container).setBackgroundDrawable(owner.whiteBackground);
                ((TextView) owner.selectedView.findViewById(R.id.gongli)).setTextColor(owner.blackTextColor);
                ((TextView) owner.selectedView.findViewById(R.id.nongli)).setTextColor(owner.lastMsgTextColor);
            }
        }
        a.addListener(new WeekAnimatorListener(this));

    }


}
