/*
 * Exercises signing end to end through the app's screens against the AppServer's Store. The tests
 * cover office and remote signs, the server refusing a sign outside its radius, the leaderboard,
 * the record calendar in normal, recreated and folded states, and the map and photo views of a
 * remote sign. Every test begins with login(), which resets the server. Most then call
 * openSignScreen(), which returns only once the screen knows both the radius and a measured
 * distance. signOn writes sign rows straight into the Store to seed history. The location latitude
 * system property shifts the reported fix, and the @After hook clears it so the next test sees the
 * default place.
 */
package com.cytedex.workit.sign;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;


import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mapapi.map.MapView;

import com.cytedex.workit.Album;
import com.cytedex.workit.AppServer;
import com.cytedex.workit.Await;
import com.cytedex.workit.Launcher;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.function.Sign.RemoteSignActivity_;
import com.cytedex.workit.activity.function.Sign.SignActivity;
import com.cytedex.workit.activity.function.Sign.SignActivity_;
import com.cytedex.workit.activity.function.Sign.SignLeaderboardActivity;
import com.cytedex.workit.activity.function.Sign.SignRecordingActivity_;
import com.cytedex.workit.activity.login.WelcomeActivity_;
import com.cytedex.workit.activity.other.PhotoPickerActivity_;
import com.cytedex.workit.fragment.SignFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;

import standin.server.Store;

import static com.cytedex.workit.Views.drag;
import static com.cytedex.workit.Views.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Signing in at the office and remotely, the leaderboard, the record calendar,
 * where and with what photo a sign was made, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class SignTest {

    /**
     * The address the server keeps for office signs. Assertions compare both stored and displayed
     * rows with it, and signOn writes it into every seeded sign.
     */
    static final String OFFICE = "上海市黄浦区人民大道";

    /** Logs worker 1 (Zhang Wei) in through the login screen. */
    static void login() throws Exception {
        // Resetting the server inside login means each test starts from the server's initial
        // workers and settings, with no signs from an earlier test.
        AppServer.fresh();
        Activity welcome = Launcher.start(new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity_.class));
        ((EditText) welcome.findViewById(R.id.phone_number)).setText("13800000001");
        ((EditText) welcome.findViewById(R.id.login_code)).setText("123456");
        ((CheckBox) welcome.findViewById(R.id.check_box)).setChecked(true);
        // The phone, code and check_box fields are filled before the click. The welcome screen
        // finishing is the only signal waited on that login went through.
        welcome.findViewById(R.id.login).performClick();
        Await.until(welcome::isFinishing);
    }

    /** The sign screen as OfficeFragment.openModule("签到") starts it, once it knows the distance. */
    static SignActivity openSignScreen() throws Exception {
        // The screen is cast to SignActivity so its radius, distance, list and adapter fields can
        // be polled directly.
        SignActivity sign = (SignActivity) Launcher.start(SignActivity_.intentFor(RuntimeEnvironment.getApplication()).get());
        // The wait is in two stages. The radius arrives first; the distance appears only after the
        // main looper is advanced ten seconds to the next fix.
        Await.until(() -> sign.radius != null);
        // The next fix, ten seconds on, is measured against the company's place.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Await.until(() -> sign.distance != null);
        return sign;
    }

    static Store store() {
        return AppServer.get().store();
    }

    /**
     * The cast is unchecked, so callers must pass a TextView or the call throws
     * ClassCastException.
     */
    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @After
    public void backAtTheOffice() {
        // Clears the latitude override that remote-sign tests set, so the default fix applies
        // again. Clearing a property that was never set does nothing.
        System.clearProperty("standin.location.lat");
    }

    @Test
    public void insideTheRadiusAWorkerSignsAndSeesTodaysRecord() throws Exception {
        login();
        SignActivity sign = openSignScreen();
        assertEquals("已在签到范围内", text(sign.findViewById(R.id.sign_distance)));
        // The festival label depends on the day the test runs, so only its 农历 prefix is checked.
        assertTrue(text(sign.findViewById(R.id.sign_Festival)).startsWith("农历"));
        assertEquals("今日还未签到", text(sign.noSignText));

        // One click posts the sign and, on success, reloads today's list. A count of 1 therefore
        // means the server answered and the list was refreshed.
        sign.findViewById(R.id.sign_bt).performClick();
        Await.until(() -> sign.recordAdapter.getCount() == 1);

        // The kept row must belong to worker 1, the logged-in worker, with signType 0 for an
        // office sign.
        JsonObject kept = store().all("signs").get(0);
        assertEquals(1, kept.get("workerId").getAsLong());
        assertEquals(0, kept.get("signType").getAsInt());
        assertEquals(OFFICE, kept.get("address").getAsString());
        // A null convertView makes the adapter inflate a fresh row, whose note text is read here.
        View row = sign.recordAdapter.getView(0, null, sign.listView);
        assertEquals(OFFICE, text(row.findViewById(R.id.sign_item_note)));
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theServerRefusesAnOfficeSignOutsideTheRadiusItKeeps() throws Exception {
        login();
        SignActivity sign = openSignScreen();
        // The company's place moves two kilometres north after the screen has read it.
        synchronized (store()) {
            store().get("signSettings", 1).addProperty("lat", 31.2484);
        }

        sign.findViewById(R.id.sign_bt).performClick();
        // The refusal arrives as a toast starting with the out-of-range text. No row is stored,
        // and the sign button is clickable again for another try.
        Await.until(() -> toast().startsWith("不在签到范围内"));
        assertEquals(0, store().size("signs"));
        assertTrue(sign.findViewById(R.id.sign_bt).isClickable());
    }

    @Test
    public void outsideTheRadiusARemoteSignTakesANoteAndAPhoto() throws Exception {
        login();
        // The override is set before openSignScreen, so the first measured fix is already the far
        // one and the label reports 3.0 km.
        System.setProperty("standin.location.lat", "31.2484");
        SignActivity sign = openSignScreen();
        assertEquals("距离签到地点3.0公里", text(sign.findViewById(R.id.sign_distance)));

        // The sign button opens the nearby-address picker, and the picked address the sign dialog.
        SignFragment dialog = remoteSignDialog(sign);
        // remoteSignDialog picks list position 2, the third of the five nearby entries, which is
        // why the address ends in " 附近3".
        assertEquals(OFFICE + " 附近3", text(dialog.getView().findViewById(R.id.signfragment_address)));
        ((EditText) dialog.getView().findViewById(R.id.signfragment_ed)).setText("visiting a customer");
        dialog.getView().findViewById(R.id.signfragment_photo).performClick();
        // The photo button starts PhotoPickerActivity_. Instead of running the picker, its result
        // is faked with a picker_result list holding one album path.
        Intent pickPhoto = shadowOf(sign).getNextStartedActivity();
        assertEquals(PhotoPickerActivity_.class.getName(), pickPhoto.getComponent().getClassName());
        Intent picked = new Intent().putStringArrayListExtra("picker_result", Album.photo("visit.jpg"));
        shadowOf(sign).receiveResult(pickPhoto, Activity.RESULT_OK, picked);

        dialog.getView().findViewById(R.id.signfragment_sign).performClick();
        Await.until(() -> sign.recordAdapter.getCount() == 1);

        JsonObject kept = store().all("signs").get(0);
        assertEquals(1, kept.get("signType").getAsInt());
        assertEquals("visiting a customer", kept.get("desc").getAsString());
        assertEquals(OFFICE + " 附近3", kept.get("address").getAsString());
        // imgPath must name a file the Store holds, which shows the photo was uploaded with the
        // sign and not only referenced.
        assertNotNull(store().file(kept.get("imgPath").getAsString()));
        // After a successful sign the dialog fragment is no longer attached.
        assertFalse(dialog.isAdded());
        View row = sign.recordAdapter.getView(0, null, sign.listView);
        assertEquals("外勤 : ", text(row.findViewById(R.id.sign_item_iv_signtype)));
        assertEquals("visiting a customer", text(row.findViewById(R.id.sign_item_iv_note)));
    }

    @Test
    public void leaderboardRanksTheCompanysWorkersByTheirStoredSigns() throws Exception {
        login();
        // Each call seeds an office sign of (worker, days ago, hour, minute). The streak counts
        // back over consecutive days. As the notes show, worker 3, with no sign today but signs on
        // the two days before, still scores 2.
        signOn(2, 0, 9, 0, null);   // Li Na: today and the two days before: 3
        signOn(2, 1, 9, 0, null);
        signOn(2, 2, 9, 0, null);
        signOn(3, 1, 8, 0, null);   // Wang Fang: not yet today, the two days before: still 2
        signOn(3, 2, 8, 0, null);
        signOn(4, 0, 8, 30, null);  // Chen Jie: today, then a gap: 1
        signOn(4, 2, 8, 30, null);
        SignActivity sign = openSignScreen();
        sign.findViewById(R.id.sign_leaderboard).performClick();
        // The started intent is only recorded, so the leaderboard is launched by hand from it.
        SignLeaderboardActivity board = (SignLeaderboardActivity) Launcher.start(shadowOf(sign).getNextStartedActivity());

        // The continuous tab ranks by streak in descending order: 3, then 2, then 1.
        Await.until(() -> board.continuousAdapter.getCount() == 3);
        assertEquals("Li Na 已连续打卡3天", rankRow(board, board.continuousAdapter, 0));
        assertEquals("Wang Fang 已连续打卡2天", rankRow(board, board.continuousAdapter, 1));
        assertEquals("Chen Jie 已连续打卡1天", rankRow(board, board.continuousAdapter, 2));

        ((RadioButton) board.findViewById(R.id.signleaderboard_today)).performClick();
        // Only workers 2 and 4 have signs dated today, so the today tab holds 2 rows. Worker 4's
        // 08:30 sign ranks ahead of worker 2's 09:00 one.
        Await.until(() -> board.todayAdapter.getCount() == 2);
        assertEquals("Chen Jie " + OFFICE, rankRow(board, board.todayAdapter, 0));
        assertEquals("Li Na " + OFFICE, rankRow(board, board.todayAdapter, 1));
        View first = board.todayAdapter.getView(0, null, null);
        // The time column shows the seeded hour and minute of the first row, in the device's zone.
        assertEquals("08:30", text(first.findViewById(R.id.signcontinuous_item_time)));
    }

    @Test
    public void theRecordCalendarShowsADaysSignsAndNothingOnADayWithout() throws Exception {
        login();
        // Worker 1's only sign is today at 08:00, so the calendar, which opens on today, lists
        // exactly one row.
        signOn(1, 0, 8, 0, null);
        SignActivity sign = openSignScreen();
        sign.findViewById(R.id.sign_recording).performClick();
        // The cast to AppCompatActivity gives access to the support fragment manager that holds
        // the calendar fragment.
        AppCompatActivity recording = (AppCompatActivity) Launcher.start(shadowOf(sign).getNextStartedActivity());
        Fragment calendar = recording.getSupportFragmentManager().findFragmentById(R.id.signrecording_content);
        ListView list = calendar.getView().findViewById(R.id.list);
        Await.until(() -> list.getAdapter().getCount() == 1);
        assertEquals(OFFICE, text(list.getAdapter().getView(0, null, list).findViewById(R.id.sign_item_note)));

        // Another day of this month, with no sign.
        LocalDate other = LocalDate.now().getDayOfMonth() == 1 ? LocalDate.now().plusDays(1) : LocalDate.now().minusDays(1);
        // The other day is yesterday, or tomorrow when today is the 1st, so it always falls in the
        // current month's page that dayCell searches. On the 1st, for example, it is the 2nd.
        dayCell(calendar.getView().findViewById(R.id.calendar_viewpager), other).performClick();
        // Advancing the looper by a second lets delayed work started by the tap run before the
        // list is polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Await.until(() -> list.getAdapter().getCount() == 0);
        // The title must name the tapped day, for example "6日" when the other day is the 6th.
        assertTrue(text(recording.findViewById(R.id.signrecording_title)).contains(other.getDayOfMonth() + "日"));
    }

    /** Turned, the record screen gets back its calendar without the title view; a day tapped there still lists its signs. */
    @Test
    public void aRecreatedRecordCalendarStillListsATappedDay() throws Exception {
        login();
        signOn(1, 0, 8, 0, null);
        // The activity is built through an ActivityController instead of Launcher so that
        // recreate() is available.
        ActivityController<SignRecordingActivity_> recording = Robolectric.buildActivity(SignRecordingActivity_.class,
                SignRecordingActivity_.intentFor(RuntimeEnvironment.getApplication()).get()).setup();
        // recreate() destroys the activity and builds a new one from saved state, as on a
        // configuration change. The fragment restored afterwards is what gets checked.
        recording.recreate();
        // The restored calendar is taken as the first fragment in the manager, so the recording
        // screen must hold no other fragment ahead of it.
        View restored = recording.get().getSupportFragmentManager().getFragments().get(0).getView();
        ListView list = restored.findViewById(R.id.list);
        Await.until(() -> list.getAdapter().getCount() == 1);
        // The same rule as in the other calendar test: yesterday, or tomorrow on the 1st, so the
        // cell lies in the current month's page.
        LocalDate other = LocalDate.now().getDayOfMonth() == 1 ? LocalDate.now().plusDays(1) : LocalDate.now().minusDays(1);
        dayCell(restored.findViewById(R.id.calendar_viewpager), other).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Await.until(() -> list.getAdapter().getCount() == 0);
    }

    /** The record calendar, its day picked as this week's Sunday, then folded: the week row shows that week. */
    @Test
    public void theFoldedRecordCalendarShowsThePickedSundaysWeek() throws Exception {
        // getDayOfWeek runs from Monday 1 to Sunday 7, so % 7 gives 0 for Sunday. A Wednesday (3)
        // goes back 3 days to the Sunday before, and a Sunday stays put.
        LocalDate sunday = LocalDate.now().minusDays(LocalDate.now().getDayOfWeek().getValue() % 7);
        login();
        SignActivity sign = openSignScreen();
        sign.findViewById(R.id.sign_recording).performClick();
        AppCompatActivity recording = (AppCompatActivity) Launcher.start(shadowOf(sign).getNextStartedActivity());
        View calendar = recording.getSupportFragmentManager().findFragmentById(R.id.signrecording_content).getView();
        dayCell(calendar.findViewById(R.id.calendar_viewpager), sunday).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The drag on handmovelayout is what folds the month view. The looper is then idled so the
        // fold's animation and layout finish before the week pager is read.
        drag(calendar.findViewById(R.id.handmovelayout), 600, 100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ViewPager week = calendar.findViewById(R.id.calendar_viewpager_week);
        assertEquals(View.VISIBLE, week.getVisibility());
        View cell = week.findViewWithTag(sunday.toString());
        // The cell must be both present and on screen. getGlobalVisibleRect returns false for a
        // cell on a page that is not shown.
        assertTrue(cell != null && cell.getGlobalVisibleRect(new Rect()));
    }

    @Test
    public void aRemoteSignsPlaceOpensOnTheMapAndItsPhotoFullScreen() throws Exception {
        login();
        // The file is stored under the same path that signOn writes as imgPath, so the server can
        // serve the photo the row points to.
        store().putFile("upload/9-visit.jpg", new byte[]{1, 2, 3});
        signOn(1, 0, 10, 0, "upload/9-visit.jpg");
        SignActivity sign = openSignScreen();
        Await.until(() -> sign.recordAdapter.getCount() == 1);
        View row = sign.recordAdapter.getView(0, null, sign.listView);

        row.findViewById(R.id.sign_item_iv_address).performClick();
        Activity map = Launcher.start(shadowOf(sign).getNextStartedActivity());
        MapView mapView = map.findViewById(R.id.bmapView);
        // signOn gives a sign with a photo the coordinates 31.2404 and 121.4837, and the map must
        // centre on exactly these, to within 1e-9.
        assertEquals(31.2404, mapView.getMap().getMapStatus().target.latitude, 1e-9);
        assertEquals(121.4837, mapView.getMap().getMapStatus().target.longitude, 1e-9);

        row.findViewById(R.id.sign_item_iv_image).performClick();
        Intent show = shadowOf(sign).getNextStartedActivity();
        // The image URL is the server's baseUrl with the stored imgPath appended.
        assertEquals(AppServer.get().baseUrl() + "upload/9-visit.jpg", show.getStringArrayListExtra("images").get(0));
        Activity photo = Launcher.start(show);
        // Back plays the shrinking transform, and the screen closes when it ends.
        photo.onBackPressed();
        // Back alone does not finish the screen; finishing only happens once the looper has been
        // advanced past the transform.
        assertFalse(photo.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(photo.isFinishing());
    }

    /** A sign of worker kept by the server, daysAgo days back at hour:minute; remote when it has a photo. */
    static void signOn(long worker, int daysAgo, int hour, int minute, String photo) {
        JsonObject sign = new JsonObject();
        sign.addProperty("workerId", worker);
        // Builds the time as today minus daysAgo at hour:minute in the system zone, as epoch
        // milliseconds. For example, daysAgo 1 with 9 and 0 gives yesterday at 09:00 local time.
        sign.addProperty("signTime", LocalDate.now().minusDays(daysAgo).atTime(hour, minute)
                .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
        sign.addProperty("address", OFFICE);
        // An office sign (no photo) and a remote sign get different fixed coordinates; the map
        // test relies on the remote pair.
        sign.addProperty("lat", photo == null ? 31.2304 : 31.2404);
        sign.addProperty("lng", photo == null ? 121.4737 : 121.4837);
        // signType follows the same rule: 0 without a photo, 1 with one, and only the remote kind
        // gets imgPath and desc.
        sign.addProperty("signType", photo == null ? 0 : 1);
        if (photo != null) {
            sign.addProperty("imgPath", photo);
            sign.addProperty("desc", "a remote sign");
        }
        // The row goes straight into the Store, so the app only sees it on its next request.
        store().add("signs", sign);
    }

    static String rankRow(SignLeaderboardActivity board, BaseAdapter adapter, int position) {
        // A null parent is passed, so the row is inflated without layout parameters from a list.
        // Only its texts are read.
        View row = adapter.getView(position, null, null);
        return text(row.findViewById(R.id.signcontinuous_item_name)) + " "
                + text(row.findViewById(R.id.signcontinuous_item_note));
    }

    /** The cell of day in the month page of its month. */
    static View dayCell(ViewPager monthPager, LocalDate day) {
        // day.toString() gives the ISO yyyy-MM-dd form, which calendar cells are expected to carry
        // as their tags.
        String key = day.toString();
        for (int i = 0; i < monthPager.getChildCount(); i++) {
            ViewGroup page = (ViewGroup) monthPager.getChildAt(i);
            // Month pages are tagged with the zero-based month index as a string. May (month value
            // 5) matches the tag "4".
            if (String.valueOf(day.getMonthValue() - 1).equals(page.getTag())) {
                View cell = page.findViewWithTag(key);
                if (cell != null) {
                    return cell;
                }
            }
        }
        // A day with no cell in any loaded page of its month fails the test here instead of
        // returning null.
        throw new AssertionError("no cell for " + key);
    }

    @Test
    public void aRemoteSignCanNameTheWorkersProjectOrACompanyFoundBySearch() throws Exception {
        login();
        JsonObject project = new JsonObject();
        project.addProperty("note", "Harbour Bridge");
        // The project's worker is a deep copy of stored worker 1. It ties the project to the
        // logged-in worker without sharing the Store's own object.
        project.add("worker", store().get("workers", 1).deepCopy());
        store().add("projects", project);
        System.setProperty("standin.location.lat", "31.2484");
        SignActivity sign = openSignScreen();
        SignFragment dialog = remoteSignDialog(sign);
        View view = dialog.getView();

        // The project button reveals the project layout and loads the worker's projects. The one
        // seeded project is expected as the only entry.
        view.findViewById(R.id.signfragment_project).performClick();
        assertEquals(View.VISIBLE, view.findViewById(R.id.signfragment_project_layout).getVisibility());
        ListView found = view.findViewById(R.id.signfragment_lv);
        Await.until(() -> found.getAdapter().getCount() == 1);
        assertEquals("Harbour Bridge", text(found.getAdapter().getView(0, null, found).findViewById(R.id.signdialog_item_tv)));

        // A company picked and removed with its "×" is not sent.
        pickCompany(view);
        // The × removes the picked company and empties its label. The following sign must then
        // carry no enterprise fields.
        view.findViewById(R.id.signfragment_delete_project).performClick();
        assertEquals("", text(view.findViewById(R.id.signfragment_delete_project)));
        view.findViewById(R.id.signfragment_sign).performClick();
        Await.until(() -> store().size("signs") == 1);
        assertFalse(store().all("signs").get(0).has("enterpriseName"));

        // A second dialog is opened through the full address flow again, because the first one
        // closed when its sign was sent.
        View again = remoteSignDialog(sign).getView();
        pickCompany(again);
        again.findViewById(R.id.signfragment_sign).performClick();
        Await.until(() -> store().size("signs") == 2);
        JsonObject kept = store().all("signs").get(1);
        assertEquals("Example Trading Co., Ltd.", kept.get("enterpriseName").getAsString());
        assertEquals(1, kept.get("enterpriseId").getAsLong());
        // The project list was only shown in the earlier dialog, never picked, so no projectId is
        // sent with either sign.
        assertFalse(kept.has("projectId"));
    }

    /** The company search (at the address setting's server) in the sign dialog, and its one result picked. */
    static void pickCompany(View view) {
        ListView found = view.findViewById(R.id.signfragment_lv);
        ((EditText) view.findViewById(R.id.signfragment_ed_seacher)).setText("trading");
        ((RadioButton) view.findViewById(R.id.signfragment_rb_commplany)).performClick();
        // Both the count and the first row's text are awaited, so a list still showing the earlier
        // project entry is not mistaken for the search result.
        Await.until(() -> found.getAdapter().getCount() == 1
                && "Example Trading Co., Ltd.".equals(text(found.getAdapter().getView(0, null, found).findViewById(R.id.signdialog_item_tv))));
        // Picking position 0 shows the chosen-company layout and puts the name with a trailing ×
        // on the delete label.
        found.performItemClick(null, 0, 0);
        assertEquals(View.VISIBLE, view.findViewById(R.id.signfragment_layout).getVisibility());
        assertEquals("Example Trading Co., Ltd.×", text(view.findViewById(R.id.signfragment_delete_project)));
    }

    /** Outside the radius: the sign button, a nearby address picked, and the sign dialog it opens. */
    static SignFragment remoteSignDialog(SignActivity sign) throws Exception {
        // Outside the radius the sign button starts RemoteSignActivity_ instead of signing.
        sign.findViewById(R.id.sign_bt).performClick();
        Intent pickAddress = shadowOf(sign).getNextStartedActivity();
        assertEquals(RemoteSignActivity_.class.getName(), pickAddress.getComponent().getClassName());
        Activity remote = Launcher.start(pickAddress);
        ListView places = remote.findViewById(R.id.remotesign_lv);
        // The address list must hold five nearby places before position 2 can be picked.
        Await.until(() -> places.getAdapter().getCount() == 5);
        places.performItemClick(null, 2, 2);
        remote.findViewById(R.id.remotesign_submit).performClick();
        assertTrue(remote.isFinishing());
        // The recorded result of the address screen is handed back to the sign screen by hand.
        // Doing so opens the sign dialog there.
        shadowOf(sign).receiveResult(pickAddress, shadowOf(remote).getResultCode(), shadowOf(remote).getResultIntent());
        return signDialog(sign);
    }

    static SignFragment signDialog(SignActivity sign) {
        // The single-element array lets the lambda store its find, since a lambda cannot assign a
        // local variable.
        SignFragment[] dialog = new SignFragment[1];
        Await.until(() -> {
            for (Fragment fragment : sign.getSupportFragmentManager().getFragments()) {
                // Only a SignFragment whose view has already been created counts. If several
                // match, the last one in the manager's list is returned.
                if (fragment instanceof SignFragment && fragment.getView() != null) {
                    dialog[0] = (SignFragment) fragment;
                }
            }
            return dialog[0] != null;
        });
        return dialog[0];
    }
}
