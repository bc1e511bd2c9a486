/*
 * Checks the reminder features reached from settings. A ringtone picked from the ringtone list
 * becomes the sound of the summary reminder's notification. The notification's tap opens the start
 * screen or the main screen depending on the running tasks. The pay password entry opens its
 * screen. The helper fired sends the next scheduled alarm as the system would and returns
 * notification id 1, which both reminder tests read.
 */
package com.cytedex.workit.me;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.cytedex.workit.R;
import com.cytedex.workit.activity.email.StartActivity_;
import com.cytedex.workit.activity.me.SetPayPwdActivity_;
import com.cytedex.workit.activity.me.SettingActivity_;
import com.cytedex.workit.activity.other.MainActivity_;
import com.cytedex.workit.utils.DeviceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.List;

import static com.cytedex.workit.Views.text;
import static com.cytedex.workit.me.MeSteps.main;
import static com.cytedex.workit.me.MeSteps.meTab;
import static com.cytedex.workit.me.MeSteps.open;
import static com.cytedex.workit.me.MeSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The reminder ringtone, the summary reminder, the notification's tap and the pay password entry. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    private static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * An alarm must already be scheduled. Its PendingIntent is sent directly instead of advancing
     * the clock, and settle(0) runs what it posts.
     */
    private static Notification fired() throws Exception {
        AlarmManager alarms = (AlarmManager) app().getSystemService(Context.ALARM_SERVICE);
        shadowOf(alarms).getNextScheduledAlarm().operation.send();
        MeSteps.settle(0);
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
    }

    @Test
    public void theChosenRingtoneSoundsWithTheSummaryReminder() throws Exception {
        Fragment me = meTab(main(1));
        me.requireView().findViewById(R.id.me_seeting_layout).performClick();
        // The settings screen is built through its ActivityController rather than open, so the
        // test can later run it through restart and resume.
        ActivityController<SettingActivity_> settings = Robolectric.buildActivity(SettingActivity_.class,
                shadowOf(me.requireActivity()).getNextStartedActivity()).setup();
        SettingActivity_ setting = settings.get();
        assertEquals("默认", text(setting, R.id.ringNameLthjTextView));

        tap(setting.findViewById(R.id.selectARingLin));
        // The ringtone is a raw resource addressed by an android.resource URI. Registering
        // MediaInfo for that data source lets the shadow media player accept it when the item is
        // picked.
        String ring = "android.resource://" + app().getPackageName() + "/" + R.raw.xiaoqingxin;
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app(), Uri.parse(ring)), new ShadowMediaPlayer.MediaInfo());
        android.app.Activity rings = MeSteps.next(setting);
        ListView list = rings.findViewById(R.id.listview);
        // Picks the third ringtone. performItemClick needs a view, so one is built from the
        // adapter.
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        rings.finish();
        // Cycling the settings screen through restart and resume makes it show the newly chosen
        // ringtone name.
        settings.pause().stop().restart().start().resume();
        assertEquals("小清新", text(setting, R.id.ringNameLthjTextView));

        // The summary switch reacts to touches, so press sends a down and an up inside it.
        SettingTest.press(setting.findViewById(R.id.workSummary_SwitchView));
        Notification reminder = fired();
        assertEquals("工作总结", shadowOf(reminder).getContentTitle().toString());
        assertEquals("记得写工作总结哦！", shadowOf(reminder).getContentText().toString());
        assertEquals(Uri.parse(ring), reminder.sound);
        // The notification uses the chosen URI as its sound and leaves DEFAULT_SOUND out of its
        // defaults.
        assertEquals(0, reminder.defaults & Notification.DEFAULT_SOUND);
    }

    /** The tap brings the main screen forward while the app runs, else starts the app from its launcher. */
    @Test
    public void theReminderTapOpensTheMainScreenOrTheLauncher() throws Exception {
        main(1);
        // Arms an alarm directly through DeviceUtils with a weekly interval, without going through
        // settings.
        DeviceUtils.startAlarm(app(), 1, 0, SettingActivity_.WEEK_MILLIS);
        Notification reminder = fired();
        // Clearing earlier starts makes getNextStartedActivity return the activity the tap starts.
        shadowOf(app()).clearNextStartedActivities();
        reminder.contentIntent.send();
        MeSteps.settle(0);
        Intent start = shadowOf(app()).getNextStartedActivity();
        assertEquals(StartActivity_.class.getName(), start.getComponent().getClassName());
        // With no running task reported, the tap starts the start screen as a new task with
        // exactly these flags.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED, start.getFlags());

        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName(app(), MainActivity_.class);
        // Once the activity manager reports a task whose base is the main screen, the same tap
        // brings the main screen forward instead.
        shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(task));
        reminder.contentIntent.send();
        MeSteps.settle(0);
        Intent front = shadowOf(app()).getNextStartedActivity();
        assertEquals(MainActivity_.class.getName(), front.getComponent().getClassName());
        assertTrue((front.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void thePayPasswordEntryOpensItsScreen() throws Exception {
        android.app.Activity setting = open(meTab(main(1)), R.id.me_seeting_layout);
        tap(setting.findViewById(R.id.pay_ll));
        // The pay entry starts the pay password screen, which is then launched to check its title
        // and its set_pwd view.
        android.app.Activity pay = MeSteps.next(setting);
        assertTrue(pay instanceof SetPayPwdActivity_);
        assertEquals("工资条密码", text(pay, R.id.title_tv));
        assertNotNull(pay.findViewById(R.id.set_pwd));
    }
}
