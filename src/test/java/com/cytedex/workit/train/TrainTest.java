/*
 * Covers the training list and its lives: applying for one, the owner broadcasting while another
 * worker watches and chats, pausing and ending, paging, and a training video with its exam. signIn
 * resets AppServer and logs a worker in; switchTo changes the logged-in worker on the same Store
 * mid-test. live() seeds lives directly, and the returned JsonObject is the one the Store holds,
 * so a state change made by the server shows through it. Results passed between screens are
 * forwarded by hand with receiveResult.
 */
package com.cytedex.workit.train;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cytedex.workit.Accounts;
import com.cytedex.workit.Album;
import com.cytedex.workit.AppServer;
import com.cytedex.workit.Await;
import com.cytedex.workit.Launcher;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.other.VideoPlayActivity_;
import com.cytedex.workit.activity.train.CaptureActivity_;
import com.cytedex.workit.activity.train.TrainTestQuestionActivity_;
import com.cytedex.workit.activity.train.VideoViewPlayingActivity_;
import com.cytedex.workit.activity.train.VideotapeListActivity;
import com.cytedex.workit.activity.train.VideotapeListActivity_;
import com.cytedex.workit.adapter.LiveListAdapter;
import com.cytedex.workit.model.WorkLoginVo;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.WLQQTimePicker;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.RongIMClient;

import standin.server.Store;
import standin.server.TrainRoutes;

import static com.cytedex.workit.Views.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The training list, applying for a live, broadcasting and watching it, a training video. */
@RunWith(RobolectricTestRunner.class)
public class TrainTest {

    /**
     * One hour in milliseconds, used for start times in the future.
     */
    static final long HOUR = 3600 * 1000L;

    /** A worker applies for a live with a cover; it is kept and shows first in the list. */
    @Test
    public void aLiveAppliedForWithACoverShowsInTheList() throws Exception {
        Store store = signIn(4);
        Activity list = openList();
        LiveListAdapter rows = lives(list);
        // The fresh Store has no lives, so the list starts empty.
        assertEquals(0, rows.getCount());

        list.findViewById(R.id.trains_add).performClick();
        Intent addIntent = shadowOf(list).getNextStartedActivity();
        Activity add = Launcher.start(addIntent);
        add.findViewById(R.id.addtrain_iv).performClick();
        Intent pick = shadowOf(add).getNextStartedActivity();
        // The picker is not run; its result is faked with a picker_result list holding one album
        // path.
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("picker_result", Album.photo("cover.jpg")));
        add.findViewById(R.id.addtrain_submit).performClick();
        // Submitting checks the title first and the time second. With a cover but no title the
        // toast asks for content, and with a title but no time it asks for a time.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.addtrain_ed)).setText("新员工入职培训");
        add.findViewById(R.id.addtrain_submit).performClick();
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());
        long when = System.currentTimeMillis() + 2 * HOUR;
        add.findViewById(R.id.addtrain_time_layout).performClick();
        // pickDate works on the popup that the time-layout click just opened.
        pickDate(when);
        add.findViewById(R.id.addtrain_submit).performClick();
        Await.until(add::isFinishing);
        // The add screen's result is forwarded to the list, which then reloads and shows the new
        // live.
        shadowOf(list).receiveResult(addIntent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());

        Await.until(() -> rows.getCount() == 1);
        View row = rows.getView(0, null, null);
        assertEquals("新员工入职培训", text(row, R.id.trains_item_theme));
        assertEquals("Chen Jie", text(row, R.id.trains_item_name));
        // A live that has not started yet shows its time ending in "开始".
        assertTrue(text(row, R.id.trains_item_time).endsWith("开始"));
        JsonObject live = store.findFirst(TrainRoutes.LIVES, "worker", 4);
        assertEquals(TrainRoutes.SCHEDULED, live.get("state").getAsInt());
        // The stored liveDate may differ from the picked time by up to a minute.
        assertEquals(when, live.get("liveDate").getAsLong(), 60000);
        // The cover file must exist in the Store, which shows the image was uploaded with the
        // application.
        assertNotNull(store.file(live.get("image").getAsString()));
    }

    /** A live applied for without a cover is not sent; the screen asks for the picture. */
    @Test
    public void aLiveWithoutACoverAsksForThePicture() throws Exception {
        Store store = signIn(4);
        Activity list = openList();
        list.findViewById(R.id.trains_add).performClick();
        Activity add = Launcher.start(shadowOf(list).getNextStartedActivity());
        ((EditText) add.findViewById(R.id.addtrain_ed)).setText("新员工入职培训");
        add.findViewById(R.id.addtrain_time_layout).performClick();
        pickDate(System.currentTimeMillis() + 2 * HOUR);
        add.findViewById(R.id.addtrain_submit).performClick();

        // With title and time set but no cover, the third check fires. The button stays clickable
        // and the Store keeps no live.
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        assertTrue(add.findViewById(R.id.addtrain_submit).isClickable());
        assertEquals(0, store.size(TrainRoutes.LIVES));
    }

    /**
     * The owner opens the capture screen from the list and goes on air; another
     * worker opens the player; both are in the live's chat room and see each other's messages.
     */
    @Test
    public void theOwnerBroadcastsAndAViewerWatchesBothInTheLiveChatRoom() throws Exception {
        Store store = signIn(4);
        JsonObject live = live(store, 4, "季度总结");
        // The owner opening their own live gets CaptureActivity_. Going on air changes the state
        // on the stored object.
        Activity capture = Launcher.start(openFirst(openList()));
        assertEquals(CaptureActivity_.class.getName(), capture.getClass().getName());
        Await.until(() -> "直播中".equals(text(capture.getWindow().getDecorView(), R.id.capture_state)));
        assertEquals(TrainRoutes.ON_AIR, live.get("state").getAsInt());

        // The viewer is worker 1 on the same Store. The owner's capture screen stays open while
        // the logged-in worker changes.
        switchTo(store, 1);
        Activity list = openList();
        assertEquals("正在热播中", text(lives(list).getView(0, null, null), R.id.trains_item_time));
        Activity player = Launcher.start(openFirst(list));
        assertEquals(VideoViewPlayingActivity_.class.getName(), player.getClass().getName());
        say(player, "老师好");
        // The viewer's message must reach the owner's chat list labelled with the viewer's name,
        // and appear exactly once in the viewer's own list.
        Await.until(() -> lines(capture).contains("Zhang Wei: 老师好"));
        assertEquals("[Zhang Wei: 老师好]", lines(player).toString());

        // Switching back to worker 4 makes the next message go out under the owner's name.
        switchTo(store, 4);
        say(capture, "大家好");
        Await.until(() -> lines(player).contains("Chen Jie: 大家好"));

        capture.findViewById(R.id.capture_close).performClick();
        Await.until(capture::isFinishing);
        // Closing the capture screen moves the live to ENDED.
        assertEquals(TrainRoutes.ENDED, live.get("state").getAsInt());
        // The viewer is made the logged-in worker again before closing the player.
        switchTo(store, 1);
        player.findViewById(R.id.controller_close).performClick();
        Await.until(player::isFinishing);
    }

    /** Going back on air pauses the live (the list says so) and the owner can go on air again. */
    @Test
    public void backPausesTheLiveAndTheOwnerResumesIt() throws Exception {
        Store store = signIn(4);
        JsonObject live = live(store, 4, "安全培训");
        Activity list = openList();
        // The intent is kept so the same capture screen can be launched again after the pause.
        Intent open = openFirst(list);
        Activity capture = Launcher.start(open);
        Await.until(() -> "直播中".equals(text(capture.getWindow().getDecorView(), R.id.capture_state)));
        // Back finishes the capture screen but leaves the live PAUSED, not ended, and the list
        // shows the paused text.
        capture.onBackPressed();
        Await.until(capture::isFinishing);
        assertEquals(TrainRoutes.PAUSED, live.get("state").getAsInt());
        assertEquals("直播暂停中", text(lives(openList()).getView(0, null, null), R.id.trains_item_time));
        Activity again = Launcher.start(open);
        Await.until(() -> "直播中".equals(text(again.getWindow().getDecorView(), R.id.capture_state)));
        assertEquals(TrainRoutes.ON_AIR, live.get("state").getAsInt());
    }

    /** An ended live cannot go on air again: the screen shows the server's refusal. */
    @Test
    public void anEndedLiveIsNotPutOnAirAgain() throws Exception {
        Store store = signIn(4);
        JsonObject live = live(store, 4, "旧直播");
        // The state is set on the stored object itself, so the server sees the live as ended
        // without any request.
        live.addProperty("state", TrainRoutes.ENDED);
        Activity capture = Launcher.start(openFirst(openList()));
        // The server's refusal text arrives as a toast, and the state label stays at "推流中" instead
        // of switching to on air.
        Await.until(() -> "the live has ended".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("推流中", text(capture.getWindow().getDecorView(), R.id.capture_state));
        assertEquals(TrainRoutes.ENDED, live.get("state").getAsInt());
    }

    /** Pull-up pages through the lives, 10 a page, and stops after the last page. */
    @Test
    public void pullUpLoadsTheNextPageUntilTheLast() throws Exception {
        Store store = signIn(2);
        for (int i = 1; i <= 12; i++) {
            // The worker is 1 + i % 4, so i = 1 gives worker 2 and i = 4 gives worker 1, spreading
            // the 12 lives over workers 1 to 4.
            live(store, 1 + i % 4, "直播" + i);
        }
        Activity list = openList();
        LiveListAdapter rows = lives(list);
        // The first page holds 10 lives, newest first, so the last one added, "直播12", is at the
        // top.
        assertEquals(10, rows.getCount());
        assertEquals("直播12", rows.getItem(0).getTitle());
        PullToRefreshListView view = list.findViewById(R.id.train_listView);
        VideotapeListActivity activity = (VideotapeListActivity) list;
        activity.onPullUpToRefresh(view);
        Await.until(() -> rows.getCount() == 12);
        // The second pull-up brings the remaining 2, ending with the first live added.
        assertEquals("直播1", rows.getItem(11).getTitle());
        activity.onPullUpToRefresh(view);
        // A third pull-up finds no further lives. The wait is on the loading dialog closing, since
        // the count does not change.
        Await.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(12, rows.getCount());
        // Pull-down reloads from the first page and replaces the rows, so the count drops back to
        // 10.
        activity.onPullDownToRefresh(view);
        Await.until(() -> rows.getCount() == 10);
    }

    /**
     * A training video shows its training from the server and opens its exam page at the
     * server (the page's calls and the score after it: web/ExamPageTest). A training without an
     * exam offers none.
     */
    @Test
    public void aTrainingVideoShowsItsTrainingAndOpensItsExam() throws Exception {
        signIn(3);
        Activity video = Launcher.start(VideoPlayActivity_.builder(RuntimeEnvironment.getApplication())
                .setVideoUrl("http://127.0.0.1/video/fire.mp4").setId(1L).get());
        // The training name comes from the server for id 1, which has an exam, so the start label
        // is shown.
        Await.until(() -> "Fire safety basics".equals(text(video.getWindow().getDecorView(), R.id.trainNameTextView)));
        assertEquals("开始考试", text(video.getWindow().getDecorView(), R.id.startTrainTextView));

        video.findViewById(R.id.startTrainTextView).performClick();
        Activity exam = Launcher.start(shadowOf(video).getNextStartedActivityForResult().intent);
        assertEquals(TrainTestQuestionActivity_.class.getName(), exam.getClass().getName());
        // The exam screen is handed the server's baseUrl followed by the page for training 1.
        assertEquals(AppServer.get().baseUrl() + "exam/train/1.htm", exam.getIntent().getStringExtra("examUrl"));

        Activity other = Launcher.start(VideoPlayActivity_.builder(RuntimeEnvironment.getApplication())
                .setVideoUrl("http://127.0.0.1/video/intro.mp4").setId(2L).get());
        Await.until(() -> "Company introduction".equals(text(other.getWindow().getDecorView(), R.id.trainNameTextView)));
        // Training 2 has no exam, so both the exam row and its start label are GONE.
        assertEquals(View.GONE, other.findViewById(R.id.startExamLabLin).getVisibility());
        assertEquals(View.GONE, other.findViewById(R.id.startTrainTextView).getVisibility());
    }

    static Store signIn(long workerId) {
        // AppServer.fresh() gives a new Store, and every later lookup in the test uses it.
        Store store = AppServer.fresh().store();
        switchTo(store, workerId);
        return store;
    }

    /** The worker's login on this device, with its IM login (the token the server handed out). */
    static void switchTo(Store store, long workerId) {
        // The login comes from the Store's record for that worker, so its IM token is the one the
        // server issued.
        WorkLoginVo vo = Accounts.loginVo(store, workerId);
        UiHelper.getInstance().saveUserPrefs(vo);
        // The IM client connects with the worker's token and no callback. Idling lets the
        // connection's queued work run before the test continues.
        RongIMClient.connect(vo.getToken(), null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A live of that worker, to start in an hour, as the server keeps it. */
    static JsonObject live(Store store, long workerId, String title) {
        JsonObject live = new JsonObject();
        live.addProperty("title", title);
        live.addProperty("note", title);
        // An empty image path means the seeded live has no uploaded cover.
        live.addProperty("image", "");
        live.addProperty("liveDate", System.currentTimeMillis() + HOUR);
        live.addProperty("state", TrainRoutes.SCHEDULED);
        live.addProperty("worker", workerId);
        live.addProperty("onlines", 0);
        // Adding to the Store gives the live its id, which is why source is set only afterwards:
        // id 3, for example, gives "live3".
        store.add(TrainRoutes.LIVES, live);
        live.addProperty("source", "live" + live.get("id").getAsLong());
        return live;
    }

    /** Taps the list's first live; the intent of the screen it starts. */
    static Intent openFirst(Activity list) {
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.train_listView)).getRefreshableView();
        // Header rows come before the lives in the ListView. With one header, position 1 is the
        // first live.
        int first = rows.getHeaderViewsCount();
        // A real row view is built and passed, so the click handler receives a row like the one
        // the list would show.
        rows.performItemClick(rows.getAdapter().getView(first, null, rows), first, first);
        return shadowOf(list).getNextStartedActivity();
    }

    static void say(Activity screen, String words) {
        View root = screen.getWindow().getDecorView();
        ((EditText) root.findViewById(R.id.chatroom_input)).setText(words);
        root.findViewById(R.id.chatroom_send).performClick();
        // Idling delivers the send and any message it triggers before the chat lines are read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<String> lines(Activity screen) {
        ViewGroup messages = screen.getWindow().getDecorView().findViewById(R.id.chatroom_messages);
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < messages.getChildCount(); i++) {
            // Every child of the message list is taken to be a TextView; any other view would make
            // the cast fail.
            lines.add(((TextView) messages.getChildAt(i)).getText().toString());
        }
        return lines;
    }

    /** The training list as the office tab's 培训 entry starts it, once its first page is in. */
    static Activity openList() throws Exception {
        Activity list = Launcher.start(VideotapeListActivity_.with(RuntimeEnvironment.getApplication()).get());
        // The first page is in once the loading dialog has closed.
        Await.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        return list;
    }

    static LiveListAdapter lives(Activity list) {
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.train_listView)).getRefreshableView();
        // The pull-to-refresh list wraps its adapter in a HeaderViewListAdapter, which is
        // unwrapped here to reach the LiveListAdapter.
        return (LiveListAdapter) ((HeaderViewListAdapter) rows.getAdapter()).getWrappedAdapter();
    }

    /** Sets the shown date picker (UiHelper.showDatePicker) to that time and confirms it. */
    static void pickDate(long millis) {
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        WLQQTimePicker picker = popup.findViewById(R.id.timepicker);
        picker.setDate(millis);
        // Idling lets the picker apply the date before the confirm button is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        click(popup, "确定");
    }

    static void click(View view, String label) {
        // A match must be a shown TextView whose text equals the label. It is clicked, and the
        // search stops there.
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText()) && view.isShown()) {
            view.performClick();
            return;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                try {
                    // Each child is searched in turn. Returning normally means the label was found
                    // and clicked below it, while an AssertionError means it was not, so the next
                    // child is tried.
                    click(((ViewGroup) view).getChildAt(i), label);
                    return;
                } catch (AssertionError notHere) {
                    // look further
                }
            }
        }
        // Reached when neither the view nor any child holds the label. The parent's loop catches
        // this and moves on, and at the top it fails the test.
        throw new AssertionError("no " + label + " shown");
    }
}
