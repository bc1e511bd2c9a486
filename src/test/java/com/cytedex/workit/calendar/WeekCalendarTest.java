/*
 * Checks the calendar screen's month and week pagers through their views. Each test starts a fresh
 * server with worker 1 signed in, launches CalendarTwoActivity from a bare host screen, and folds
 * the month with an upward drag on the handle layout. The helpers find a day's cell by its
 * yyyy-MM-dd tag. cell() searches the month page tagged with the day's month. point() reads the
 * visibility of the cell's imv_point mark on either pager, skipping month pages tagged with
 * another month.
 */
package com.cytedex.workit.calendar;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.cytedex.workit.AppServer;
import com.cytedex.workit.Await;
import com.cytedex.workit.Launcher;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.function.calendar.CalendarTwoActivity_;
import com.cytedex.workit.activity.function.calendar.NormalTabActivity_;
import com.google.gson.JsonObject;

import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import standin.server.SignRoutes;
import standin.server.Store;

import static com.cytedex.workit.Accounts.startSignedIn;
import static com.cytedex.workit.Views.drag;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The week view: a drag up folds the month into the week row, which marks my days; a day opens. */
@RunWith(RobolectricTestRunner.class)
public class WeekCalendarTest {

    @Test
    public void weekRowMarksMyDaysAndOpensAPickedDay() throws Exception {
        Store store = AppServer.fresh().store();
        // Two days are needed: one gets a sign and one stays bare. Near a month's edge the week
        // reaches into the neighbouring month. If today is the 1st and a Saturday, Sunday to
        // Friday lie in the previous month, so the list is empty and the test is skipped, not
        // failed.
        List<Calendar> days = otherDaysOfThisWeekAndMonth();
        Assume.assumeTrue("this week holds two other days of this month", days.size() >= 2);
        Calendar signDay = days.get(0);
        Calendar emptyDay = days.get(1);
        JsonObject sign = new JsonObject();
        sign.addProperty("workerId", 1);
        sign.addProperty("signTime", signDay.getTimeInMillis());
        sign.addProperty("address", "Office");
        store.add(SignRoutes.SIGNS, sign);
        startSignedIn(1);

        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CalendarTwoActivity_.createBuilder(host).start();
        // The builder only asks the host to start the screen, so the intent is taken from the
        // host's shadow and launched through Launcher.
        Activity calendar = Launcher.start(shadowOf(host).getNextStartedActivity());
        ViewGroup month = calendar.findViewById(R.id.calendar_viewpager);
        ViewGroup week = calendar.findViewById(R.id.calendar_viewpager_week);
        // Waiting on the month mark makes sure the signs have loaded before the week row is
        // checked; point() returns -1 until a cell for the day exists.
        Await.until(() -> point(month, signDay) == View.VISIBLE);
        assertEquals(View.GONE, week.getVisibility());

        // Moving from 600 to 100 is the upward drag that folds the month, hiding the month pager
        // and showing the week pager.
        drag(calendar.findViewById(R.id.handmovelayout), 600, 100);
        assertEquals(View.VISIBLE, week.getVisibility());
        assertEquals(View.GONE, month.getVisibility());
        assertEquals(View.VISIBLE, point(week, signDay));
        // A day without signs keeps its mark INVISIBLE rather than GONE, so these two asserts tell
        // marked cells from bare ones.
        assertEquals(View.INVISIBLE, point(week, emptyDay));

        week.findViewWithTag(key(signDay)).performClick();
        // The click is handled on the main looper; idling it for a second runs that handling
        // before the started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent dayIntent = shadowOf(calendar).getNextStartedActivity();
        assertEquals(NormalTabActivity_.class.getName(), dayIntent.getComponent().getClassName());
        // signDay is noon with minutes, seconds and milliseconds already zero, so setting only the
        // hour turns it into 00:00:00.000 of the same day. The extra must be a Long to equal the
        // boxed millis.
        Calendar midnight = (Calendar) signDay.clone();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        assertEquals(midnight.getTimeInMillis(), dayIntent.getSerializableExtra("deta"));
    }

    /** A day of the month picked as this week's Sunday, then folded: the week row shows that Sunday's week. */
    @Test
    public void foldedWeekRowShowsThePickedSundaysWeek() throws Exception {
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so adding 1 minus it goes back to this
        // week's Sunday. A Wednesday (4) moves back 3 days, which may land in the previous month.
        Calendar sunday = Calendar.getInstance();
        sunday.add(Calendar.DAY_OF_MONTH, 1 - sunday.get(Calendar.DAY_OF_WEEK));
        AppServer.fresh();
        startSignedIn(1);

        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CalendarTwoActivity_.createBuilder(host).start();
        Activity calendar = Launcher.start(shadowOf(host).getNextStartedActivity());
        ViewGroup month = calendar.findViewById(R.id.calendar_viewpager);
        ViewGroup week = calendar.findViewById(R.id.calendar_viewpager_week);
        cell(month, sunday).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        drag(calendar.findViewById(R.id.handmovelayout), 600, 100);
        View shown = week.findViewWithTag(key(sunday));
        // Off-screen pages also hold cells, so finding the tag is not enough; a visible rectangle
        // shows the week row is turned to that page.
        assertTrue(shown != null && shown.getGlobalVisibleRect(new Rect()));
    }

    /** Noon of the days of the week the week row opens on (Sunday to Saturday) that are in this month, today left out. */
    private static List<Calendar> otherDaysOfThisWeekAndMonth() {
        Calendar today = Calendar.getInstance();
        Calendar day = (Calendar) today.clone();
        // Starts from this week's Sunday at noon with the smaller fields zeroed, so each clone
        // works as a sign time and as the base for the midnight check.
        day.add(Calendar.DAY_OF_MONTH, 1 - today.get(Calendar.DAY_OF_WEEK));
        day.set(Calendar.HOUR_OF_DAY, 12);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        List<Calendar> days = new ArrayList<>();
        // The day advances after each pass, covering Sunday to Saturday. A day is kept only if its
        // month is today's and its day is not today's: a Tuesday today, in a week inside one
        // month, gives six days.
        for (int i = 0; i < 7; i++, day.add(Calendar.DAY_OF_MONTH, 1)) {
            if (day.get(Calendar.MONTH) == today.get(Calendar.MONTH)
                    && day.get(Calendar.DAY_OF_MONTH) != today.get(Calendar.DAY_OF_MONTH)) {
                days.add((Calendar) day.clone());
            }
        }
        return days;
    }

    /** A finger put down on the view and moved up (or down) before it is lifted. */
    /** The day's cell on the month pager's page of its month. */
    private static View cell(ViewGroup pager, Calendar day) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            ViewGroup page = (ViewGroup) pager.getChildAt(i);
            // Pages carry the zero-based Calendar.MONTH as text, so March is "2". The tag check
            // keeps the result on the day's own month page even if another page holds a view with
            // the same tag.
            if (String.valueOf(day.get(Calendar.MONTH)).equals(page.getTag()) && page.findViewWithTag(key(day)) != null) {
                return page.findViewWithTag(key(day));
            }
        }
        throw new AssertionError("no cell for " + key(day));
    }

    /** The visibility of the day's mark on the pager's page of this month (month pager) or week. */
    private static int point(ViewGroup pager, Calendar day) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            ViewGroup page = (ViewGroup) pager.getChildAt(i);
            // Week pages have a null tag and are always searched; month pages tagged with another
            // month are skipped.
            boolean otherMonth = page.getTag() != null && !String.valueOf(day.get(Calendar.MONTH)).equals(page.getTag());
            View cell = otherMonth ? null : page.findViewWithTag(key(day));
            if (cell != null) {
                return cell.findViewById(R.id.imv_point).getVisibility();
            }
        }
        return -1;
    }

    /**
     * Cell tags are four-digit year, one-based two-digit month and two-digit day joined by
     * hyphens, in the default time zone.
     */
    private static String key(Calendar day) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(day.getTime());
    }
}
