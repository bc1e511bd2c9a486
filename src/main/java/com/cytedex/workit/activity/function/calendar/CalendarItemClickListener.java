/*
 * Opens the task tab screen for a tapped day of the month grid.
 */
package com.cytedex.workit.activity.function.calendar;

import android.view.View;
import android.widget.AdapterView;

import com.cytedex.workit.utils.TimeUtil;

class CalendarItemClickListener
    implements AdapterView.OnItemClickListener
{

    final CalendarBaseActivity activity;

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        int startPosition = activity.gridAdapter.getNextMonthStart();
        int endPosition = activity.gridAdapter.getLastDayIndex();
        // A position passes only if getNextMonthStart ≤ position + 7 and position ≤
        // getLastDayIndex − 7; with values 3 and 40, for example, positions 0 to 33 pass.
        if (startPosition <= (position + 7)) {
            if (position <= (endPosition - 7)) {
                // The day text is split on "."; the part before the dot is the day number used in
                // the date string below.
                String dayStr = activity.gridAdapter.getDayText(position).split("\\.")[0];
                String prefix = activity.gridAdapter.getDayText(position).split("\\.")[1];
                String yearStr = activity.gridAdapter.getYear();
                String monthStr = activity.gridAdapter.getMonth();
                // Builds a string like "Y年M月D日 00:00" from the adapter's year and the activity's
                // currentMonth; TimeUtil.parseDateTimeCn turns it into the Long passed on as the
                // detail extra.
                String date = yearStr + "年" + activity.currentMonth + "月" + dayStr + "日" + " " + "00:00";
                Long detailDate = TimeUtil.parseDateTimeCn(date);
                NormalTabActivity_.createBuilder(activity).withDetail(detailDate).start();
            }
        }
    }

    CalendarItemClickListener(CalendarBaseActivity activity) {
        this.activity = activity;
    }
}
