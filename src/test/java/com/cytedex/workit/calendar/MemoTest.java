/*
 * Tests the memo calendar against the server's REMARKS collection. One test adds a memo through
 * the add screen and its time picker; the other lists memos, deletes one and switches days.
 * openMemos starts MemorandumActivity from a bare host, memoList and row read its day list, and
 * todayAt and memo build seed records. The month checks reuse CalendarTest's day helpers, and
 * results between screens are handed back by hand with receiveResult.
 */
package com.cytedex.workit.calendar;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cytedex.workit.Accounts;
import com.cytedex.workit.AppServer;
import com.cytedex.workit.Await;
import com.cytedex.workit.Launcher;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.function.memorandum.AddMemorandumActivity_;
import com.cytedex.workit.activity.function.memorandum.MemorandumActivity_;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.ClickUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

import standin.server.CalendarRoutes;
import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The memo calendar, a day's memos and deleting one; adding a memo at a time. */
@RunWith(RobolectricTestRunner.class)
public class MemoTest {

    /**
     * One hour in milliseconds; each seeded memo ends one HOUR after it begins.
     */
    static final long HOUR = 3600 * 1000L;

    static Activity openMemos() throws Exception {
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MemorandumActivity_.intent(host).start();
        return Launcher.start(shadowOf(host).getNextStartedActivity());
    }

    static ListView memoList(Activity memos) {
        return memos.findViewById(R.id.list);
    }

    static String row(ListView list, int i) {
        // Builds a fresh row view for position i and returns its note text.
        View row = list.getAdapter().getView(i, null, list);
        return ((TextView) row.findViewById(R.id.memorandum_item_note)).getText().toString();
    }

    static Calendar todayAt(int hour) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    static JsonObject memo(long worker, long begin, String note) {
        JsonObject memo = new JsonObject();
        memo.addProperty("worker", worker);
        memo.addProperty("begin", begin);
        memo.addProperty("end", begin + HOUR);
        memo.addProperty("note", note);
        return memo;
    }

    /** Drags a wheel of the time picker up by that many rows, slowly, as a finger would. */
    static void dragUp(View wheel, int rows) throws InterruptedException {
        // Forty density-independent pixels per row: at density 1, a two-row drag moves from y 400
        // to y 320.
        int unit = (int) (40 * wheel.getResources().getDisplayMetrics().density);
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 400, 0));
        // The real sleep matches the 250 ms gap in the events' times, so the gesture is a slow
        // drag.
        Thread.sleep(250);
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 250, MotionEvent.ACTION_MOVE, 10, 400 - unit * rows, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 260, MotionEvent.ACTION_UP, 10, 400 - unit * rows, 0));
    }

    /**
     * From the memo calendar, add a memo for today ending at two o'clock (the end picked on
     * the time picker's hour wheel); the server keeps it and the calendar's day list shows it.
     */
    @Test
    public void addedMemoShowsOnItsDay() throws Exception {
        Store store = AppServer.fresh().store();
        Accounts.startSignedIn(1);
        Activity memos = openMemos();
        // The add tap comes more than ClickUtil.CLICK_INTERVAL after the screen opened.
        Thread.sleep(ClickUtil.CLICK_INTERVAL + 10);
        memos.findViewById(R.id.memorandum_add).performClick();
        Intent addIntent = shadowOf(memos).getNextStartedActivity();
        // The memo's begin time as handed to the add screen; the stored memo must keep it.
        long begin = (Long) addIntent.getSerializableExtra("beginTime");
        Activity add = Launcher.start(addIntent);

        ((EditText) add.findViewById(R.id.addmemorandum_ed)).setText("Call the bank");
        // Submitting a note with no end time is refused with a toast; the single stored record
        // checked later shows this attempt stored nothing.
        add.findViewById(R.id.addmemorandum_submit).performClick();
        assertEquals("请选择结束时间", ShadowToast.getTextOfLatestToast());

        // The end field opens the picker in a popup window. The picker's first child is the
        // heading text, its second holds the wheels (the fourth wheel is the hours), and its third
        // holds the buttons.
        add.findViewById(R.id.addmemorandum_end).performClick();
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.timepicker);
        ViewGroup wheels = (ViewGroup) ((ViewGroup) picker).getChildAt(1);
        View hours = wheels.getChildAt(3);
        // No window lays out the popup here, so the picker is measured at 1080 pixels wide and
        // laid out by hand before the wheel takes touches.
        picker.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.UNSPECIFIED));
        picker.layout(0, 0, 1080, picker.getMeasuredHeight());
        dragUp(hours, 2);
        // A two-row drag makes the heading end in 02:00, and the stored end becomes begin plus 2 ×
        // HOUR, 7,200,000 ms later.
        Await.until(() -> ((TextView) ((ViewGroup) picker).getChildAt(0)).getText().toString().endsWith(" 02:00"));
        ViewGroup buttons = (ViewGroup) ((ViewGroup) picker).getChildAt(2);
        // The second button accepts the picked time; the submit then finishes the add screen once
        // the server has replied.
        buttons.getChildAt(1).performClick();
        add.findViewById(R.id.addmemorandum_submit).performClick();
        Await.until(add::isFinishing);

        List<JsonObject> kept = store.all(CalendarRoutes.REMARKS);
        assertEquals(1, kept.size());
        assertEquals("Call the bank", kept.get(0).get("note").getAsString());
        assertEquals(begin, kept.get(0).get("begin").getAsLong());
        assertEquals(begin + 2 * HOUR, kept.get(0).get("end").getAsLong());

        // Robolectric does not deliver the add screen's result on its own, so it is passed to the
        // memo screen with result code MAX_LEVEL, after which the list must show the new memo.
        shadowOf(memos).receiveResult(addIntent, AppConfig.MAX_LEVEL, shadowOf(add).getResultIntent());
        Await.until(() -> memoList(memos) != null && memoList(memos).getAdapter().getCount() == 1);
        assertEquals("内容 : Call the bank", row(memoList(memos), 0));
    }

    /**
     * The month marks the days with my memos; today's list holds mine only; a long press and
     * the dialog's OK delete it on the server and from the list; another day's tap lists its memo.
     */
    @Test
    public void dayMemosListAndDelete() throws Exception {
        Store store = AppServer.fresh().store();
        // Worker 1 gets memos today at 9 and on another day at noon; worker 2 gets one today at
        // 10.
        Calendar other = CalendarTest.dayOfThisMonth(2);
        JsonObject mine = store.add(CalendarRoutes.REMARKS, memo(1, todayAt(9).getTimeInMillis(), "Standup"));
        store.add(CalendarRoutes.REMARKS, memo(1, other.getTimeInMillis(), "Dentist"));
        store.add(CalendarRoutes.REMARKS, memo(2, todayAt(10).getTimeInMillis(), "Not mine"));
        Accounts.startSignedIn(1);
        Activity memos = openMemos();
        // Waits for both the other day's dot and today's list, which must hold only worker 1's
        // memo of today.
        Await.until(() -> CalendarTest.marked(memos, other) && memoList(memos).getAdapter().getCount() == 1);
        // Any hour of today finds today's cell, because cells are keyed by date alone.
        assertTrue(CalendarTest.marked(memos, todayAt(12)));
        assertFalse(CalendarTest.marked(memos, CalendarTest.dayOfThisMonth(4)));
        assertEquals("内容 : Standup", row(memoList(memos), 0));

        ListView list = memoList(memos);
        // The long-click listener is called directly, and then the popup's OK button confirms the
        // delete.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(0, null, list), 0, 0);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.deleteconversation_ok).performClick();
        Await.until(() -> memoList(memos).getAdapter().getCount() == 0);
        assertEquals("备忘录删除成功", ShadowToast.getTextOfLatestToast());
        // The deleted memo is gone from the store, while the other two remain.
        assertEquals(null, store.get(CalendarRoutes.REMARKS, mine.get("id").getAsLong()));
        assertEquals(2, store.size(CalendarRoutes.REMARKS));

        // Tapping the other day's cell reloads the list for that day.
        CalendarTest.cell(memos, other).performClick();
        Await.until(() -> memoList(memos).getAdapter().getCount() == 1);
        assertEquals("内容 : Dentist", row(memoList(memos), 0));
    }
}
