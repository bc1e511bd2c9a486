/*
 * Checks the calendar screens end to end under Robolectric. Each test seeds a fresh AppServer
 * store with leaves or signs, signs a worker in, and starts a screen from a bare FragmentActivity
 * host through Launcher. It then waits with Await before asserting, because the screens fill in
 * only after their requests return. dayOfThisMonth and key pick test days and format them as cell
 * tags, cell and marked find a day's cell on the month pager and read its dot, and tabRows finds
 * the list fragment of a day tab. MemoTest also calls these static helpers, so their behaviour is
 * shared.
 */
package com.cytedex.workit.calendar;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ViewFlipper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.cytedex.workit.AppServer;
import com.cytedex.workit.Await;
import com.cytedex.workit.Launcher;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.function.calendar.CalendarActivity_;
import com.cytedex.workit.activity.function.calendar.CalendarTwoActivity_;
import com.cytedex.workit.activity.function.calendar.TaskCalendarActivity_;
import com.cytedex.workit.adapter.CalendarAdapter;
import com.cytedex.workit.activity.function.calendar.NormalTabActivity_;
import com.cytedex.workit.activity.function.leave.LeaveDateilsActivity_;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import standin.server.Store;

import static com.cytedex.workit.Accounts.startSignedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The month calendar marks the days that hold my items; a day opens them by tab. */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest {

    /**
     * One hour in milliseconds, 3,600,000; one-day leaves end one HOUR after a noon start, so they
     * stay inside their date.
     */
    static final long HOUR = 3600 * 1000L;

    /** Noon of a day of this month that is not today (the n-th such day, from 1). */
    static Calendar dayOfThisMonth(int n) {
        Calendar day = Calendar.getInstance();
        int today = day.get(Calendar.DAY_OF_MONTH);
        int d = 0;
        // Counts days 1 to 28, skipping today, until the n-th is reached: with today the 2nd, n =
        // 3 visits 1, 3 and 4 and yields the 4th. The cap of 28 keeps the day valid in every
        // month, and each n from 1 to 27 gives its own day, never today.
        for (int i = 1; i <= 28 && n > 0; i++) {
            if (i != today) {
                d = i;
                n--;
            }
        }
        // If n is 0 or less the loop never assigns d, and the lenient Calendar turns day 0 into
        // the last day of the previous month.
        day.set(Calendar.DAY_OF_MONTH, d);
        // Noon, with the smaller fields cleared, so adding an hour or stepping back to midnight
        // stays on the same date and gives exact millisecond values.
        day.set(Calendar.HOUR_OF_DAY, 12);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }

    /**
     * Formats the date as zero-padded year, month and day joined by dashes; cell looks up a day's
     * grid cell by this string as its view tag.
     */
    static String key(Calendar day) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(day.getTime());
    }

    /** The month grid's cell of that day on the page the month pager shows. */
    static View cell(Activity screen, Calendar day) {
        ViewPager pager = screen.findViewById(R.id.calendar_viewpager);
        // Walks only the pages the pager currently holds as children. A page matches when its tag
        // is the day's zero-based Calendar month as a string, so January pages carry "0". Returns
        // the first cell tagged with the day's key, or null when no attached page holds it.
        for (int i = 0; i < pager.getChildCount(); i++) {
            ViewGroup page = (ViewGroup) pager.getChildAt(i);
            if (String.valueOf(day.get(Calendar.MONTH)).equals(page.getTag())) {
                View cell = page.findViewWithTag(key(day));
                if (cell != null) {
                    return cell;
                }
            }
        }
        return null;
    }

    static boolean marked(Activity screen, Calendar day) {
        View cell = cell(screen, day);
        // A missing cell counts as unmarked; otherwise the day is marked only when its imv_point
        // view is VISIBLE.
        return cell != null && cell.findViewById(R.id.imv_point).getVisibility() == View.VISIBLE;
    }

    /**
     * Builds a leave record for the store. Its date repeats start, and catalog and taskCatalog
     * hold the same fixed values for every leave here.
     */
    static JsonObject leave(long worker, long start, long end, String note) {
        JsonObject leave = new JsonObject();
        leave.addProperty("worker", worker);
        leave.addProperty("catalog", "1");
        leave.addProperty("note", note);
        leave.addProperty("start", start);
        leave.addProperty("end", end);
        leave.addProperty("date", start);
        leave.addProperty("taskCatalog", 1000);
        return leave;
    }

    /**
     * The approval tab's calendar marks the days of my leave (both days it spans) and my
     * sign, not a colleague's leave; tapping the leave's day opens the day's tabs, whose leave tab
     * lists it and opens the leave.
     */
    @Test
    public void calendarMarksMyDaysAndADayOpensItsItems() throws Exception {
        Store store = AppServer.fresh().store();
        // Three distinct days other than today: the 1st, 3rd and 5th such days of the month.
        Calendar leaveDay = dayOfThisMonth(1);
        Calendar signDay = dayOfThisMonth(3);
        Calendar othersDay = dayOfThisMonth(5);
        // The clone keeps leaveDay unchanged; the leave then runs from leaveDay's noon to the next
        // day's noon.
        Calendar nextDay = (Calendar) leaveDay.clone();
        nextDay.add(Calendar.DAY_OF_MONTH, 1);
        // The returned object carries the id the store assigned, which is later compared with the
        // opened leave's extra.
        JsonObject mine = store.add("leaves", leave(1, leaveDay.getTimeInMillis(), nextDay.getTimeInMillis(), "Dentist, two days"));
        // Worker 2's one-hour leave on othersDay must not mark that day for worker 1.
        store.add("leaves", leave(2, othersDay.getTimeInMillis(), othersDay.getTimeInMillis() + HOUR, "Not mine"));
        JsonObject sign = new JsonObject();
        sign.addProperty("workerId", 1);
        sign.addProperty("signTime", signDay.getTimeInMillis());
        sign.addProperty("address", "Office");
        store.add("signs", sign);
        // Sign-in comes after seeding, so the screen's first requests already see all three
        // records.
        startSignedIn(1);

        // The host activity only starts the builder's intent; its shadow captures that intent, and
        // Launcher starts the real screen from it.
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CalendarTwoActivity_.createBuilder(host).start();
        Activity calendar = Launcher.start(shadowOf(host).getNextStartedActivity());
        // A dot on the leave day means the month data has arrived, so the checks below see the
        // loaded grid.
        Await.until(() -> marked(calendar, leaveDay));
        // The leave's second day must be marked too, unless it falls in a different month from
        // leaveDay.
        assertTrue(marked(calendar, nextDay) || nextDay.get(Calendar.MONTH) != leaveDay.get(Calendar.MONTH));
        assertTrue(marked(calendar, signDay));
        assertTrue(!marked(calendar, othersDay));

        cell(calendar, leaveDay).performClick();
        // Runs the main-looper work due within one second, so the activity the tap starts is
        // recorded before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        Intent dayIntent = shadowOf(calendar).getNextStartedActivity();
        assertEquals(NormalTabActivity_.class.getName(), dayIntent.getComponent().getClassName());
        // The tap must start exactly one activity.
        assertEquals(null, shadowOf(calendar).getNextStartedActivity());
        Activity day = Launcher.start(dayIntent);
        // The leave list is the fragment with Type 5 at pager position 5. At least two entries are
        // needed because the leave is read at position 1.
        Await.until(() -> tabRows(day, 5, 5) != null && tabRows(day, 5, 5).getAdapter().getCount() > 1);
        ListView rows = tabRows(day, 5, 5);
        View row = rows.getAdapter().getView(1, null, rows);
        assertEquals("Dentist, two days", ((TextView) row.findViewById(R.id.task_item_content)).getText().toString());
        // Clicking position 1 must start the leave details screen with the stored leave id as its
        // oId extra.
        rows.performItemClick(row, 1, 1);
        Intent open = shadowOf(day).getNextStartedActivity();
        assertEquals(LeaveDateilsActivity_.class.getName(), open.getComponent().getClassName());
        assertEquals(mine.get("id").getAsLong(), open.getSerializableExtra("oId"));
    }

    /** The older month grid: my leave's day is marked, and a tap on it opens that day's tabs. */
    @Test
    public void olderMonthGridMarksAndOpensADay() throws Exception {
        Store store = AppServer.fresh().store();
        Calendar leaveDay = dayOfThisMonth(2);
        store.add("leaves", leave(1, leaveDay.getTimeInMillis(), leaveDay.getTimeInMillis() + HOUR, "Dentist"));
        startSignedIn(1);
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CalendarActivity_.createBuilder(host).start();
        Activity calendar = Launcher.start(shadowOf(host).getNextStartedActivity());
        // The flipper's first child is the month GridView, whose adapter is a CalendarAdapter.
        GridView grid = (GridView) ((ViewFlipper) calendar.findViewById(R.id.flipper)).getChildAt(0);
        CalendarAdapter days = (CalendarAdapter) grid.getAdapter();
        // A day's grid position is getNextMonthStart() minus 7, plus the day of the month minus 1:
        // if getNextMonthStart() returned 40, the 2nd would sit at 34.
        int position = days.getNextMonthStart() - 7 + leaveDay.get(Calendar.DAY_OF_MONTH) - 1;
        // The 4th non-today day differs from leaveDay and holds no leave, so its calendar_line
        // must stay GONE.
        int other = days.getNextMonthStart() - 7 + dayOfThisMonth(4).get(Calendar.DAY_OF_MONTH) - 1;
        // getView builds the cell afresh on each poll, so the line becomes visible once the
        // adapter holds the leave data.
        Await.until(() -> days.getView(position, null, grid).findViewById(R.id.calendar_line).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, days.getView(other, null, grid).findViewById(R.id.calendar_line).getVisibility());

        grid.performItemClick(days.getView(position, null, grid), position, position);
        Intent dayIntent = shadowOf(calendar).getNextStartedActivity();
        assertEquals(NormalTabActivity_.class.getName(), dayIntent.getComponent().getClassName());
        // leaveDay is noon with the smaller fields zeroed, so hour 0 gives that day's midnight, 12
        // × HOUR earlier. The day screen must receive this value as its "deta" extra.
        Calendar midnight = (Calendar) leaveDay.clone();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        assertEquals(midnight.getTimeInMillis(), dayIntent.getSerializableExtra("deta"));
    }

    /** The four-tab day (TaskApi.pageDay): its leave tab (the fourth) lists my leave of that day. */
    @Test
    public void fourTabDayListsMyLeave() throws Exception {
        Store store = AppServer.fresh().store();
        Calendar leaveDay = dayOfThisMonth(2);
        store.add("leaves", leave(1, leaveDay.getTimeInMillis(), leaveDay.getTimeInMillis() + HOUR, "Dentist"));
        // Worker 2's leave on the same day must not show for worker 1.
        store.add("leaves", leave(2, leaveDay.getTimeInMillis(), leaveDay.getTimeInMillis() + HOUR, "Not mine"));
        startSignedIn(1);
        Calendar midnight = (Calendar) leaveDay.clone();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The day screen is started directly with the day's midnight as its detail, not through a
        // calendar tap.
        TaskCalendarActivity_.createBuilder(host).withDetail(midnight.getTimeInMillis()).start();
        Activity day = Launcher.start(shadowOf(host).getNextStartedActivity());
        // In this screen the leave list is the fragment with Type 5 at pager position 3.
        Await.until(() -> tabRows(day, 3, 5) != null && tabRows(day, 3, 5).getAdapter().getCount() > 1);
        ListView rows = tabRows(day, 3, 5);
        // There must be exactly three adapter entries, with the leave at position 1, so worker 2's
        // leave adds none.
        assertEquals(3, rows.getAdapter().getCount());
        View row = rows.getAdapter().getView(1, null, rows);
        assertEquals("Dentist", ((TextView) row.findViewById(R.id.task_item_content)).getText().toString());
    }

    /** The list of the day's tab that holds the lists of that type, once the day's items have come. */
    static ListView tabRows(Activity day, int tab, int type) {
        ViewPager pager = day.findViewById(R.id.taskcalendar_VP);
        // The pager gets an adapter only once the tabs are built, so null here means not ready
        // yet, and callers poll.
        if (pager.getAdapter() == null) {
            return null;
        }
        // Selecting the page without animation and idling the main looper lets the pager create
        // and attach that page's fragment.
        pager.setCurrentItem(tab, false);
        shadowOf(Looper.getMainLooper()).idle();
        for (androidx.fragment.app.Fragment f : ((FragmentActivity) day).getSupportFragmentManager().getFragments()) {
            // Fragments are matched by their "Type" argument, with -1 as the default so fragments
            // without it never match; a fragment with no view yet is skipped.
            if (f.getArguments() != null && f.getArguments().getInt("Type", -1) == type && f.getView() != null) {
                return ((com.handmark.pulltorefresh.library.PullToRefreshListView) f.getView().findViewById(R.id.pulltolistview)).getRefreshableView();
            }
        }
        return null;
    }
}
