/*
 * Hosts a CalendarFragment under a title showing the current month, and opens the task tab screen
 * for any date the fragment reports.
 */
package com.cytedex.workit.activity.function.calendar;

import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.fragment2.CalendarFragment;
import com.cytedex.workit.utils.TimeUtil;
import com.cytedex.workit.view.LthjTextView;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.calendartwo)
public class CalendarTwoBaseActivity
    extends BaseActivity
    implements CalendarFragment.DateSelectListener
{

    @ViewById(R.id.calendartwo_title)
    LthjTextView titleText;

    @Override
    public void onDateSelected(Long date) {
        // The selected date goes in as the "deta" extra, which NormalTabActivity_ copies into
        // workDate.
        NormalTabActivity_.createBuilder(this).withDetail(date).start();
    }

    @Click(R.id.calendartwo_back)
    void onBackClick() {
        finish();
    }

    @org.androidannotations.annotations.AfterViews
    void initView() {
        CalendarFragment fragment = new CalendarFragment(titleText);
        fragment.setDateListener(this);
        // The fragment is given titleText itself; the lines below fill it with the current month,
        // formatted by TimeUtil from the system clock.
        getSupportFragmentManager().beginTransaction().add(R.id.calendartwo_content, fragment).show(fragment).commit();
        String month = TimeUtil.formatYearMonthCnShort(System.currentTimeMillis());
        titleText.setText(month);
    }

}
