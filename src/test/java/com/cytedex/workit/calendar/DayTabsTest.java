/*
 * Seeds today's signs, memos, plans, jobs and projects for worker 1, plus another worker's sign,
 * then opens NormalTabActivity at today's midnight and checks each tab's list. openDay signs
 * worker 1 in, starts the screen and waits until tab 1's list exists. rows selects a tab and finds
 * its fragment by a "Type" argument equal to the tab's position. open checks a tab's first row
 * text and what a tap on that row starts.
 */
package com.cytedex.workit.calendar;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.cytedex.workit.AppServer;
import com.cytedex.workit.Await;
import com.cytedex.workit.Launcher;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.function.calendar.NormalTabActivity_;
import com.cytedex.workit.activity.project.ProjectDetailsActivity_;
import com.cytedex.workit.activity.work.WorkDetailsActivity_;
import com.cytedex.workit.activity.work.WorkSummaryDetailsActivity_;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import standin.server.CalendarRoutes;
import standin.server.PlanRoutes;
import standin.server.ProjectRoutes;
import standin.server.SignRoutes;
import standin.server.Store;

import static com.cytedex.workit.Accounts.startSignedIn;
import static com.cytedex.workit.Views.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The day's tabs other than leave: signs and memos list theirs; plans, summaries and projects open theirs. */
@RunWith(RobolectricTestRunner.class)
public class DayTabsTest {

    /** The sign tab lists my sign of the day, the memo tab my memo; their rows open nothing (as the app has it). */
    @Test
    public void signAndMemoTabsListTheDaysItems() throws Exception {
        Store store = AppServer.fresh().store();
        long noon = noon();
        // Same time but another worker: the sign tab must list only worker 1's sign.
        store.add(SignRoutes.SIGNS, json("{workerId:1,signTime:" + noon + ",address:'Office'}"));
        store.add(SignRoutes.SIGNS, json("{workerId:2,signTime:" + noon + ",address:'Not mine'}"));
        // A memo running from noon to one hour later.
        store.add(CalendarRoutes.REMARKS, json("{worker:1,begin:" + noon + ",end:" + (noon + 3600000) + ",note:'Call the bank'}"));
        Activity day = openDay();

        ListView signs = rows(day, 0);
        // Rows are counted without header and footer views, and item rows are read from the header
        // count onward.
        assertEquals(1, signs.getAdapter().getCount() - signs.getHeaderViewsCount() - signs.getFooterViewsCount());
        View sign = signs.getAdapter().getView(signs.getHeaderViewsCount(), null, signs);
        assertEquals("Office", text(sign, R.id.sign_item_note));
        signs.performItemClick(sign, signs.getHeaderViewsCount(), 0);
        // Null here means the tap started no activity.
        assertNull(shadowOf(day).getNextStartedActivity());

        ListView memos = rows(day, 1);
        View memo = memos.getAdapter().getView(memos.getHeaderViewsCount(), null, memos);
        // The row text is the note after a fixed label prefix.
        assertEquals("内容 : Call the bank", text(memo, R.id.memorandum_item_note));
        memos.performItemClick(memo, memos.getHeaderViewsCount(), 0);
        assertNull(shadowOf(day).getNextStartedActivity());
    }

    /** The plan, summary and project tabs each list my item of the day, and a tap opens its details. */
    @Test
    public void planSummaryAndProjectTabsOpenTheirItems() throws Exception {
        Store store = AppServer.fresh().store();
        long noon = noon();
        // Plans, jobs and projects each use their own field names; id reads the id the store
        // assigned to each.
        long plan = id(store.add(PlanRoutes.PLANS, json("{workerid:1,star:" + noon + ",end:" + noon + ",note:'Visit client'}")));
        long job = id(store.add(PlanRoutes.JOBS, json("{worker:1,startDate:" + noon + ",endDate:" + noon + ",note:'Week done'}")));
        long project = id(store.add(ProjectRoutes.PROJECTS, json("{workerid:1,startDate:" + noon + ",endDate:" + noon + ",note:'New site'}")));
        Activity day = openDay();

        open(day, 2, "Visit client", WorkDetailsActivity_.class, plan);
        open(day, 3, "Week done", WorkSummaryDetailsActivity_.class, job);
        open(day, 4, "New site", ProjectDetailsActivity_.class, project);
    }

    private static void open(Activity day, int tab, String note, Class<?> screen, long id) {
        ListView rows = rows(day, tab);
        // Positions include header views, so the first item row sits at the header count.
        int first = rows.getHeaderViewsCount();
        View row = rows.getAdapter().getView(first, null, rows);
        assertEquals(note, text(row, R.id.task_item_content));
        rows.performItemClick(row, first, first);
        Intent open = shadowOf(day).getNextStartedActivity();
        assertEquals(screen.getName(), open.getComponent().getClassName());
        // The extra is read as a Number, so an Integer id and a Long id both compare equal.
        assertEquals(id, ((Number) open.getExtras().get("oId")).longValue());
    }

    /** The day's tabs as the calendar opens them for today (its midnight), once the day's items have come. */
    private static Activity openDay() throws Exception {
        startSignedIn(1);
        // Today's midnight, which the calendar passes as the detail; the noon items seeded above
        // fall on this day.
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NormalTabActivity_.createBuilder(host).withDetail(midnight.getTimeInMillis()).start();
        Activity day = Launcher.start(shadowOf(host).getNextStartedActivity());
        // The memo tab's list exists only after the day's items load and the tabs are built.
        Await.until(() -> rows(day, 1) != null);
        return day;
    }

    /** The list of the tab at that position, once the tabs are built from the day's items ("Type" set). */
    private static ListView rows(Activity day, int tab) {
        ViewPager pager = day.findViewById(R.id.taskcalendar_VP);
        // This screen is assumed to give each tab fragment a Type argument equal to its pager
        // position.
        pager.setCurrentItem(tab, false);
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : ((FragmentActivity) day).getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("Type", -1) == tab && f.getView() != null) {
                return ((PullToRefreshListView) f.getView().findViewById(R.id.pulltolistview)).getRefreshableView();
            }
        }
        return null;
    }

    /**
     * Today at 12 with the current seconds kept; only the date and hour matter to the tabs.
     */
    private static long noon() {
        Calendar noon = Calendar.getInstance();
        noon.set(Calendar.HOUR_OF_DAY, 12);
        noon.set(Calendar.MINUTE, 0);
        return noon.getTimeInMillis();
    }

    private static long id(JsonObject kept) {
        return kept.get("id").getAsLong();
    }

    /**
     * Gson's JsonParser.parse is lenient, so it accepts the unquoted keys and single-quoted
     * strings used above.
     */
    private static JsonObject json(String text) {
        return new JsonParser().parse(text).getAsJsonObject();
    }
}
