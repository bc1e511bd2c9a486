/*
 * Memorandum screen that shows a calendar fragment under a date title. Adding a memo opens the
 * form with the title's date as the begin time, and a successful save replaces the calendar
 * fragment to refresh it.
 */
package com.cytedex.workit.activity.function.memorandum;

import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.fragment.CalendarFragment;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.TimeUtil;
import com.cytedex.workit.view.LthjTextView;

import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.memorandum)
public class MemorandumBase extends BaseActivity {
    @ViewById(R.id.memorandum_title)
    LthjTextView titleView;

    @OnActivityResult(1)
    void onUpdateResult(int resultCode, @OnActivityResult.Extra("isUpdate") boolean updated) {
        // Both the update flag and the MAX_LEVEL result code are required; any other result leaves
        // the calendar as it is.
        if (updated && resultCode == AppConfig.MAX_LEVEL) {
            CalendarFragment calendarFragment = new CalendarFragment(this.titleView);
            getSupportFragmentManager().beginTransaction().replace(R.id.memorandum_content, calendarFragment).show(calendarFragment).commit();
        }
    }

    @Click(R.id.memorandum_back)
    void onBackClicked() {
        finish();
    }

    @Click(R.id.memorandum_add)
    void onAddClicked() {
        // The title text is parsed back into milliseconds, so it must stay in a format
        // parseDateCnMillis accepts; request code 1 is the code routed to onUpdateResult.
        AddMemorandumActivity_.intent(this).setBeginTime(Long.valueOf(TimeUtil.parseDateCnMillis(this.titleView.getText().toString()))).startForResult(1);
    }

    @AfterViews
    void initView() {
        CalendarFragment calendarFragment = new CalendarFragment(this.titleView);
        // The fragment is added once here; later refreshes call replace on the same container.
        getSupportFragmentManager().beginTransaction().add(R.id.memorandum_content, calendarFragment).show(calendarFragment).commit();
        this.titleView.setText(TimeUtil.formatDateCnShort(System.currentTimeMillis()));
    }
}
