package com.cytedex.workit.activity.function.calendar;

import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.fragment2.CalendarFragment;
import com.cytedex.workit.utils.TimeUtil;
import com.cytedex.workit.view.LthjTextView;

import j.a.a.l;
import j.a.a.o;
import j.a.a.xa;

/**
 * Calendar screen whose month view is a CalendarFragment. Picking a date opens NormalTabActivity_
 * with that date.
 */
@o(R.layout.calendartwo)
public class CalendarTwoBaseActivity
    extends BaseActivity
    implements CalendarFragment.DateSelectListener
{

    @xa(R.id.calendartwo_title)
    LthjTextView titleText;

    @Override
    public void onDateSelected(Long date) {
        NormalTabActivity_.createBuilder(this).withDetail(date).start();
    }

    @l(R.id.calendartwo_back)
    void onBackClick() {
        finish();
    }

    @j.a.a.e_2
    void initView() {
        // The fragment is given titleText, and the title is then set to the current month.
        CalendarFragment fragment = new CalendarFragment(titleText);
        fragment.setDateListener(this);
        getSupportFragmentManager().a().a(R.id.calendartwo_content, fragment).f(fragment).a();
        String month = TimeUtil.formatYearMonthCnShort(System.currentTimeMillis());
        titleText.setText(month);
    }

}
