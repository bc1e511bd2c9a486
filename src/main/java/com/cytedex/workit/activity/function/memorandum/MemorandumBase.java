package com.cytedex.workit.activity.function.memorandum;

import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.fragment.CalendarFragment;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.TimeUtil;
import com.cytedex.workit.view.LthjTextView;

import j.a.a.V;
import j.a.a.e_2;
import j.a.a.l;
import j.a.a.o;
import j.a.a.xa;

@o(R.layout.memorandum)
public class MemorandumBase extends BaseActivity {
    @xa(R.id.memorandum_title)
    LthjTextView titleView;

    /**
     * Handles request code 1. The calendar is rebuilt only when the add screen reports an update
     * with result code AppConfig.MAX_LEVEL.
     */
    @V(1)
    void onUpdateResult(int resultCode, @V.a_2("isUpdate") boolean updated) {
        if (updated && resultCode == AppConfig.MAX_LEVEL) {
            CalendarFragment calendarFragment = new CalendarFragment(this.titleView);
            getSupportFragmentManager().a().b(R.id.memorandum_content, calendarFragment).f(calendarFragment).a();
        }
    }

    @l(R.id.memorandum_back)
    void onBackClicked() {
        finish();
    }

    @l(R.id.memorandum_add)
    void onAddClicked() {
        // The title text is parsed back to millis as the begin time. It must stay in a form
        // parseDateCnMillis can read.
        AddMemorandumActivity_.intent(this).setBeginTime(Long.valueOf(TimeUtil.parseDateCnMillis(this.titleView.getText().toString()))).a(1);
    }

    @e_2
    void initView() {
        // A new CalendarFragment is bound to titleView here, and onUpdateResult builds another
        // after an update.
        CalendarFragment calendarFragment = new CalendarFragment(this.titleView);
        getSupportFragmentManager().a().a(R.id.memorandum_content, calendarFragment).f(calendarFragment).a();
        this.titleView.setText(TimeUtil.formatDateCnShort(System.currentTimeMillis()));
    }
}
