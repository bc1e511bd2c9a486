/*
 * Tests the me tab's settings screen. It covers the plan reminder's switch, time wheel, weekly
 * alarm and notification, and the service that re-arms open reminders. It also covers the
 * show-phone switch kept on the server and logging out. The shared helpers latestWindow and press,
 * also used by ReminderTest, reach a popup's view through the window manager's list of windows and
 * tap switches with raw touch events.
 */
package com.cytedex.workit.me;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManagerGlobal;

import com.blankj.utilcode.util.SPUtils;
import com.cytedex.workit.Await;
import com.cytedex.workit.Launcher;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.login.WelcomeActivity_;
import com.cytedex.workit.server.LongRunningService;
import com.cytedex.workit.utils.SharedPrefUtil;
import com.cytedex.workit.utils.TimeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;
import java.util.List;

import static com.cytedex.workit.Views.text;
import static com.cytedex.workit.Views.toast;
import static com.cytedex.workit.me.MeSteps.main;
import static com.cytedex.workit.me.MeSteps.meTab;
import static com.cytedex.workit.me.MeSteps.open;
import static com.cytedex.workit.me.MeSteps.worker;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings and the reminders: the plan reminder's alarm and notification, logging out. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    @Test
    public void thePlanReminderFiresANotificationWhoseTapBringsTheAppForward() throws Exception {
        Activity setting = open(meTab(main(1)), R.id.me_seeting_layout);
        press(setting.findViewById(R.id.workPlan_SwitchView));
        // Touching the switch marks the plan reminder as open in SharedPrefUtil.
        assertTrue(SharedPrefUtil.getInstance().isWorkPlanAlarmOpen());

        // The reminder time is picked on the time wheel.
        setting.findViewById(R.id.workPlanLin).performClick();
        // The time wheel is a popup, so its view is taken as the root of the last window added.
        View wheel = latestWindow();
        wheel.findViewById(R.id.confirm).performClick();
        MeSteps.settle(0);
        // Confirming closes the popup, detaching its view, and stores a time that lies in the
        // future.
        assertFalse(wheel.isAttachedToWindow());
        long time = SharedPrefUtil.getInstance().getWorkPlanAlarmTime();
        assertTrue(time > System.currentTimeMillis());
        // Opened again, the screen shows the stored times (the summary's is set by the first opening when none was).
        Activity again = Launcher.start(new Intent(setting.getIntent()));
        assertEquals(TimeUtil.formatTime(time), text(again, R.id.workPlan_Time));
        assertEquals(TimeUtil.formatTime(SharedPrefUtil.getInstance().getWorkSummaryAlarmTime()), text(again, R.id.workSummary_Time));

        // A weekly alarm due at that time.
        Context context = RuntimeEnvironment.getApplication();
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        // The interval is one week: 7 × 24 × 3600 × 1000 = 604,800,000 ms.
        assertEquals(7L * 24 * 3600 * 1000, alarm.getIntervalMs());
        // The trigger is converted from the elapsed-realtime clock to wall time by subtracting
        // elapsedRealtime and adding currentTimeMillis. The result must fall within a minute of
        // the stored time.
        long due = alarm.getTriggerAtMs() - SystemClock.elapsedRealtime() + System.currentTimeMillis();
        assertTrue(Math.abs(due - time) < 60000);

        // When it fires, the plan reminder is shown.
        alarm.operation.send();
        // Sending the alarm's operation above plays the alarm going off. settle(0) runs the posted
        // work, after which notification id 1 holds the plan reminder.
        MeSteps.settle(0);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification reminder = shadowOf(manager).getNotification(1);
        assertEquals("工作计划", shadowOf(reminder).getContentTitle().toString());
        assertEquals("记得写工作计划哦！", shadowOf(reminder).getContentText().toString());

        // Its tap brings the app forward.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        reminder.contentIntent.send();
        MeSteps.settle(0);
        Intent front = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Only the package prefix of the started screen and the NEW_TASK flag are checked here.
        assertTrue(front.getComponent().getClassName().startsWith("com.cytedex.workit.activity."));
        assertTrue((front.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // Turned off, the alarm is gone.
        press(setting.findViewById(R.id.workPlan_SwitchView));
        // Turning the switch off again cancels the alarm, so nothing is scheduled.
        assertEquals(null, shadowOf(alarms).getNextScheduledAlarm());
    }

    @Test
    public void thePlanReminderTimeIsMovedToTheComingSaturday() throws Exception {
        Activity setting = open(meTab(main(1)), R.id.me_seeting_layout);
        // The time picked on the wheel is kept for the coming Saturday, in any locale.
        setting.findViewById(R.id.workPlanLin).performClick();
        latestWindow().findViewById(R.id.confirm).performClick();
        MeSteps.settle(0);
        Calendar due = Calendar.getInstance();
        due.setTimeInMillis(SharedPrefUtil.getInstance().getWorkPlanAlarmTime());
        // Whatever the current day, the stored reminder falls on a Saturday.
        assertEquals(Calendar.SATURDAY, due.get(Calendar.DAY_OF_WEEK));
    }

    @Test
    public void theServiceReArmsTheOpenReminders() throws Exception {
        main(1);
        // Only the summary reminder is marked open, due one hour from now.
        SharedPrefUtil.getInstance().setWorkSummaryAlarmOpen(true);
        SharedPrefUtil.getInstance().setWorkSummaryAlarmTime(System.currentTimeMillis() + 3600 * 1000);
        // Creating the service and running one start command arms alarms from the stored reminder
        // settings.
        Robolectric.buildService(LongRunningService.class).create().startCommand(0, 1);
        Context context = RuntimeEnvironment.getApplication();
        // Only the summary reminder is open: one daily alarm of type 2.
        List<ShadowAlarmManager.ScheduledAlarm> armed = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
        assertEquals(1, armed.size());
        assertEquals(24L * 3600 * 1000, armed.get(0).getIntervalMs());
        // The single alarm repeats daily, every 86,400,000 ms, and its saved intent carries type
        // 2.
        assertEquals(2, shadowOf(armed.get(0).operation).getSavedIntent().getIntExtra("type", 0));
    }

    @Test
    public void showingThePhoneIsKeptOnTheServerAndLogoutReturnsToTheWelcomeScreen() throws Exception {
        Activity setting = open(meTab(main(3)), R.id.me_seeting_layout);
        // Worker 3 starts with showPhone 0 on the server.
        assertEquals(0, worker(3).get("showPhone").getAsInt());
        // Hidden unless changed: the switch starts on, and turning it off shows the phone.
        press(setting.findViewById(R.id.setting_SwitchView));
        // After the touch, the server value becomes 1; the wait covers the answer's delay.
        Await.until(() -> worker(3).get("showPhone").getAsInt() == 1);
        Await.until(() -> "修改已生效".equals(toast()));

        setting.findViewById(R.id.setting_out).performClick();
        // Logout first asks for confirmation in an AlertDialog, and its positive button goes on
        // with it.
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent welcome = shadowOf(setting).getNextStartedActivity();
        assertEquals(WelcomeActivity_.class.getName(), welcome.getComponent().getClassName());
        assertTrue(setting.isFinishing());
        // After logout, IS_LOGIN is false and USER_ID is gone from the preferences.
        assertFalse(SPUtils.getInstance().getBoolean("IS_LOGIN"));
        assertFalse(SPUtils.getInstance().contains("USER_ID"));
    }

    /** The content of the window shown last (a popup). */
    @SuppressWarnings("unchecked")
    static View latestWindow() {
        // Reads WindowManagerGlobal's private mViews list by reflection. The last entry is the
        // root view of the window added most recently, and an empty list makes get throw.
        List<View> views = (List<View>) ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        return views.get(views.size() - 1);
    }

    /** A finger's touch on the view: down and up inside it. */
    static void press(View view) {
        // The view first gets a 100×60 box, so the touch at (10, 10) lies inside its bounds and
        // the up counts as a tap.
        view.layout(0, 0, 100, 60);
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // The up is stamped 50 ms after the down, a short tap, and settle(100) then runs what the
        // view posts.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        MeSteps.settle(100);
    }
}
