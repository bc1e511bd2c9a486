/*
 * Hosts a CalendarFragment that is built with the activity's title view, and sets that title to
 * today's short date. Its click handlers close the screen or open CalendarTwoActivity_.
 * SignRecordingBackListener and SignRecordingCalendarListener reach those handlers from outside.
 */
package com.cytedex.workit.activity.function.Sign;

import android.view.GestureDetector;

import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.activity.function.calendar.CalendarTwoActivity_;
import com.cytedex.workit.utils.TimeUtil;
import com.cytedex.workit.view.LthjTextView;
import com.cytedex.workit.view.calendar.fragment.CalendarFragment;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.signrecording)
public class SignRecordingActivity extends BaseActivity {

    private GestureDetector gestureDetector = null;
    @ViewById(R.id.signrecording_title) LthjTextView titleView;

    @AfterViews
    void initView() {

        // The fragment receives the same title view the activity writes the date into, so both
        // work on one view.
        CalendarFragment calendarFragment = new CalendarFragment(titleView);

        // Adds and shows the fragment in the signrecording_content container in a single
        // transaction.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.signrecording_content, calendarFragment)
                .show(calendarFragment)
                .commit();

        // The initial title is the current time formatted by TimeUtil.formatDateCnShort.
        String date = TimeUtil.formatDateCnShort(System.currentTimeMillis());

        titleView.setText(date);
    }

    @Click(2131297690)
    void hasPermissions() {

        this.finish();
    }

    /**
     * Starts CalendarTwoActivity_ from this activity without finishing it.
     */
    @Click(2131297691)
    void openCalendar() {

        CalendarTwoActivity_.createBuilder(SignRecordingActivity.this).start();
    }

}
