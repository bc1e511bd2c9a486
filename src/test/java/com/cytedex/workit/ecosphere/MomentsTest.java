/*
 * Exercises the moments screens end to end under Robolectric: posting with a mention, photos and a
 * place; likes, comments, replies and deletes from the feed and the detail; paging of the hot tab;
 * the personal list; and notices. Data is seeded either straight into the AppServer store or by
 * posting JSON to the server's route handlers, without going through the screens. feed switches
 * the logged-in worker and opens the feed, and list selects a tab and waits for it. row and rows
 * force a layout pass before reading view holders. Popups are found among the window's decor
 * children and tapped by choose, which spaces taps by ClickUtil's interval.
 */
package com.cytedex.workit.ecosphere;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.cytedex.workit.Accounts;
import com.cytedex.workit.AppServer;
import com.cytedex.workit.Await;
import com.cytedex.workit.Launcher;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.ecosphere.AddEcosphActivity_;
import com.cytedex.workit.activity.ecosphere.EcospHereDetail_;
import com.cytedex.workit.activity.ecosphere.EcosphMessageActivity_;
import com.cytedex.workit.activity.ecosphere.EcosphereActivity_;
import com.cytedex.workit.activity.ecosphere.MyEcosphActivity_;
import com.cytedex.workit.activity.map.LoactionMapActivity_;
import com.cytedex.workit.activity.organization.OrganizationNewActivity_;
import com.cytedex.workit.activity.other.MainActivity_;
import com.cytedex.workit.rcprequest.domain.vo.WorkersBean;
import com.cytedex.workit.utils.ClickUtil;
import com.cytedex.workit.utils.SelectedWorkersHolder;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.server.MomentsRoutes;
import standin.server.Request;
import standin.server.Store;

import static com.cytedex.workit.Views.all;
import static com.cytedex.workit.Views.tap;
import static com.cytedex.workit.Views.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The moments, from the office tab's 生态圈 shortcut. Zhang Wei (worker 1) posts; Li
 * Na (worker 2) likes and comments; Wang Fang (worker 3) is mentioned.
 */
@RunWith(RobolectricTestRunner.class)
public class MomentsTest {

    /**
     * Tab positions of the feed's pager, which are also the suffix of each page fragment's tag.
     */
    private static final int ALL = 0;
    private static final int HOT = 1;

    /** A moment with text, a mention, two photos and a place; the server keeps all of it. */
    @Test
    public void postAMomentWithTwoPhotosAMentionAndAPlace() throws Exception {
        AppServer.fresh();
        Activity feed = feed(1);
        // started checks that the intent recorded by the tap targets the form before Launcher
        // opens it.
        Activity form = Launcher.start(started(tap(feed, R.id.add_ecos), AddEcosphActivity_.class));
        ((EditText) form.findViewById(R.id.contents)).setText("New site opened ");

        tap(form, R.id.select_use);
        // select_use opens the worker picker for a result.
        ShadowActivity.IntentForResult picker = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(OrganizationNewActivity_.class.getName(), picker.intent.getComponent().getClassName());
        // The picker's choice reaches the form through the shared SelectedWorkersHolder singleton,
        // which is cleared first so nothing left from another test is picked up.
        SelectedWorkersHolder.getInstance().clear();
        SelectedWorkersHolder.getInstance().add(new Gson().fromJson(
                "{id:3,name:'Wang Fang',tag:'Accountant',companyName:'Finance'}", WorkersBean.class));
        // With select set, the form appends the held worker as a mention: @ plus companyName plus
        // tag, a dash, the name and a space, giving @FinanceAccountant- followed by the name after
        // the typed text.
        shadowOf(form).receiveResult(picker.intent, 5, new Intent().putExtra("select", true));
        assertEquals("New site opened @FinanceAccountant-Wang Fang ",
                ((EditText) form.findViewById(R.id.contents)).getText().toString());

        tap(form, R.id.select_img);
        // The picker library hands results to its static listener. Calling onResult imitates the
        // gallery returning two compressed photos, and idling the main looper lets the form apply
        // them.
        PictureSelectionConfig.listener.onResult(Arrays.asList(photo("a.jpg"), photo("b.jpg")));
        shadowOf(Looper.getMainLooper()).idle();
        // Two photos give three tiles in the upload grid.
        assertEquals(3, ((RecyclerView) form.findViewById(R.id.recyclerView_upimg)).getAdapter().getItemCount());

        tap(form, R.id.lcation);
        ShadowActivity.IntentForResult map = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(LoactionMapActivity_.class.getName(), map.intent.getComponent().getClassName());
        // The map screen is started for a result with request code 108.
        assertEquals(108, map.requestCode);
        // The result carries lat, lang and address extras, and the form shows the address as the
        // place.
        shadowOf(form).receiveResult(map.intent, 6, new Intent().putExtra("lat", 31.23)
                .putExtra("lang", 121.47).putExtra("address", "People's Square"));
        assertEquals("People's Square", text(form, R.id.lcation));

        tap(form, R.id.sub_ecosph);
        // The form finishes after submitting, so the store checks come after the post.
        Await.until(form::isFinishing);
        Store store = AppServer.get().store();
        JsonObject kept = store.all(MomentsRoutes.MOMENTS).get(0);
        assertEquals(1L, (long) Store.number(kept, "worker"));
        assertEquals("New site opened @FinanceAccountant-Wang Fang ", Store.text(kept, "contents"));
        assertEquals("People's Square", Store.text(kept, "location"));
        // mentions holds the mentioned worker's id as text.
        assertEquals("3", Store.text(kept, "mentions"));
        JsonArray imgs = kept.getAsJsonArray("imgs");
        assertEquals(2, imgs.size());
        // The stored file holds what photo wrote, jpeg plus the file name, so the upload kept the
        // picked file's content.
        assertEquals("jpeg a.jpg", new String(store.file(imgs.get(0).getAsString())));
        // A mention leaves one unread notice for worker 3 and none for the author.
        assertEquals(1, unread(3));
        assertEquals(0, unread(1));

        // Reopening as the author, the new moment is first, and its detail lists both pictures and
        // the place.
        Activity detail = detail(feed(1));
        assertEquals(2, rows(detail.findViewById(R.id.recyclerView_img)).size());
        assertEquals("People's Square", text(detail, R.id.lcation));
    }

    /** Beside a small picture the picker left uncompressed, a photo's tile is removed from the form. */
    @Test
    public void aPhotoIsRemovedBesideAnUncompressedPick() throws Exception {
        AppServer.fresh();
        Activity form = Launcher.start(started(tap(feed(1), R.id.add_ecos), AddEcosphActivity_.class));
        tap(form, R.id.select_img);
        // This pick has a path but no compressed flag or compressed path, unlike the ones photo
        // builds.
        LocalMedia small = new LocalMedia();
        small.setPath(photo("small.jpg").getPath());
        PictureSelectionConfig.listener.onResult(Arrays.asList(small, photo("a.jpg")));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = form.findViewById(R.id.recyclerView_upimg);
        assertEquals(2, grid.getAdapter().getItemCount());

        tap(row(grid, 0).findViewById(R.id.img_delete));
        assertEquals(1, grid.getAdapter().getItemCount());
    }

    /**
     * Another worker likes and comments in the feed; the moment moves into the hot list, and
     * the author is told of both. Liking again takes the like back.
     */
    @Test
    public void anotherWorkerLikesAndCommentsInTheFeed() throws Exception {
        AppServer.fresh();
        // Two moments, the later one by worker 3, so worker 1's moment sits at row 1 of the all
        // tab.
        long id = moment(1, "Team lunch at noon", "Canteen");
        moment(3, "Quiet day", null);
        Activity feed = feed(2);
        assertEquals(Arrays.asList("Quiet day", "Team lunch at noon"), contents(feed, ALL));
        // With no likes yet, the hot tab shows its empty view, and rows returns nothing for the
        // hidden list.
        assertEquals(Arrays.asList(), contents(feed, HOT));

        // Each row call clicks the tab and lays out again, so every poll reads the like count from
        // a fresh bind.
        tap(row(feed, ALL, 1).findViewById(R.id.like_img));
        Await.until(() -> "1".equals(text(row(feed, ALL, 1), R.id.like_num)));
        tap(row(feed, ALL, 1).findViewById(R.id.comment_img));
        comment(feed, "Count me in");
        Await.until(() -> "1".equals(text(row(feed, ALL, 1), R.id.comment)));
        // The comment row shows the writer's name followed by a colon in user1_name.
        assertEquals("Li Na:", text(comments(feed, ALL, 1).get(0), R.id.user1_name));
        assertEquals("Count me in", text(comments(feed, ALL, 1).get(0), R.id.user_speak));

        Store store = AppServer.get().store();
        assertEquals(1, store.findAll(MomentsRoutes.LIKES, "mid", id).size());
        // Worker 1 has two unread notices: one for the like and one for the comment.
        assertEquals(2, unread(1));

        // A second like from the same worker takes it back, both on screen and in the store; a
        // third like restores it.
        tap(row(feed, ALL, 1).findViewById(R.id.like_img));
        Await.until(() -> "0".equals(text(row(feed, ALL, 1), R.id.like_num)));
        assertEquals(0, store.findAll(MomentsRoutes.LIKES, "mid", id).size());
        tap(row(feed, ALL, 1).findViewById(R.id.like_img));
        Await.until(() -> "1".equals(text(row(feed, ALL, 1), R.id.like_num)));

        // As the author, the liked moment is the only entry of the hot tab, and it shows one like.
        Activity author = feed(1);
        assertEquals(Arrays.asList("Team lunch at noon"), contents(author, HOT));
        assertEquals("1", text(row(author, HOT, 0), R.id.like_num));
    }

    /** A load-more of the hot list that fails asks for the same page on the next pull. */
    @Test
    public void aFailedLoadMoreOfTheHotListAsksForTheSamePageAgain() throws Exception {
        AppServer.fresh();
        // Eleven moments, each liked by worker 2, so all of them are hot and the tab needs two
        // pages of ten.
        for (int i = 1; i <= 11; i++) {
            like(moment(1, "Moment " + i, null), 2);
        }
        RecyclerView hot = list(feed(1), HOT);
        assertEquals(10, hot.getAdapter().getItemCount());
        // The hot list's parent is the SmartRefreshLayout that drives load-more.
        SmartRefreshLayout pull = (SmartRefreshLayout) hot.getParent();

        // The first load-more runs inside AppServer.unreachable. The next pull must then bring the
        // eleventh moment, so the failed attempt cannot have moved the page forward.
        AppServer.unreachable(pull::autoLoadMore);
        pull.autoLoadMore();
        Await.until(() -> hot.getAdapter().getItemCount() == 11);
    }

    /**
     * The author sees the like and the comment in the detail; the commenter deletes
     * the comment from the feed (only one's own comments offer it) and the detail no longer has it.
     */
    @Test
    public void detailShowsLikesAndCommentsAndADeletedCommentLeavesIt() throws Exception {
        AppServer.fresh();
        long id = moment(1, "Team lunch at noon", "Canteen");
        // Seeded through the route handlers in this order: a like by worker 2, then comments by 2
        // and by 1.
        like(id, 2);
        comment(id, 2, "Count me in");
        comment(id, 1, "Great");

        Activity detail = detail(feed(1));
        assertEquals("Zhang Wei", text(detail, R.id.user_name));
        // The 点赞 and 评论 labels carry the counts: one like and two comments.
        assertEquals("点赞1", text(detail, R.id.like_number));
        assertEquals("评论2", text(detail, R.id.comm_number));
        assertEquals("Li Na", text(rows(detail.findViewById(R.id.recyclerView_like)).get(0), R.id.user_name));
        // The comment list shows only after comm_number is tapped.
        tap(detail, R.id.comm_number);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.recyclerView_comment).getVisibility());
        // The author's own like raises the count to 2.
        tap(detail, R.id.like_ll);
        Await.until(() -> "点赞2".equals(text(detail, R.id.like_number)));
        tap(detail, R.id.comm_ll);
        comment(detail, "Thanks");
        Await.until(() -> "评论3".equals(text(detail, R.id.comm_number)));
        // Comments are listed oldest first, so the new one is the third row.
        assertEquals("Thanks", text(rows(detail.findViewById(R.id.recyclerView_comment)).get(2), R.id.user_speak));

        Activity feed = feed(2);
        // Row 1 is worker 1's comment; long-pressing another worker's comment as worker 2 opens no
        // popup at all.
        comments(feed, ALL, 0).get(1).performLongClick();
        assertTrue(popupTexts(feed).isEmpty());
        // Row 0 is worker 2's own comment, and the long press asks for 确定 before deleting.
        comments(feed, ALL, 0).get(0).performLongClick();
        choose(feed, "确定");
        // The store drops to two comments before the row's count is checked for 2.
        Await.until(() -> AppServer.get().store().size(MomentsRoutes.COMMENTS) == 2);
        Await.until(() -> "2".equals(text(row(feed, ALL, 0), R.id.comment)));

        Activity again = detail(feed(1));
        assertEquals("评论2", text(again, R.id.comm_number));
        tap(again, R.id.comm_number);
        List<View> left = rows(again.findViewById(R.id.recyclerView_comment));
        assertEquals(2, left.size());
        // The remaining comments keep their order, so worker 1's Great comes first.
        assertEquals("Great", text(left.get(0), R.id.user_speak));
    }

    /** Tapping a comment answers it; the row names both and its writer is told. */
    @Test
    public void replyToACommentNamesItsWriterAndTellsThem() throws Exception {
        AppServer.fresh();
        long id = moment(1, "Team lunch at noon", null);
        comment(id, 2, "Count me in");
        Activity feed = feed(3);
        // Worker 3 taps worker 2's comment, which opens the comment popup as a reply.
        tap(comments(feed, ALL, 0).get(0));
        comment(feed, "Me too");
        Await.until(() -> "2".equals(text(row(feed, ALL, 0), R.id.comment)));
        View reply = comments(feed, ALL, 0).get(1);
        // The reply names the replier in user1_name and the answered writer, with a colon, in
        // user2_name.
        assertEquals("Wang Fang", text(reply, R.id.user1_name));
        assertEquals("Li Na:", text(reply, R.id.user2_name));
        assertEquals("Me too", text(reply, R.id.user_speak));
        // The author gets notices for both the comment and the reply, and the answered writer gets
        // one.
        assertEquals(2, unread(1));
        assertEquals(1, unread(2));
    }

    /** A place with coordinates opens the map at them, one without opens nothing; a picture opens the viewer. */
    @Test
    public void placeOpensTheMapOnlyWithCoordinatesAndAPictureOpensTheViewer() throws Exception {
        AppServer.fresh();
        long id = moment(1, "Site visit", "North gate");
        // Coordinates and one stored picture are added to the first moment's record after it is
        // stored.
        JsonObject placed = AppServer.get().store().get(MomentsRoutes.MOMENTS, id);
        placed.addProperty("lat", 31.5);
        placed.addProperty("lng", 120.25);
        AppServer.get().store().putFile("upload/1-gate.jpg", "jpeg".getBytes());
        placed.getAsJsonArray("imgs").add("upload/1-gate.jpg");
        moment(2, "Somewhere", "Unknown place");
        // Worker 2's moment is newer, so it is row 0, and the placed moment is row 1.
        Activity feed = feed(3);

        tap(row(feed, ALL, 0).findViewById(R.id.lcation));
        // A place without coordinates starts no screen.
        assertEquals(null, shadowOf(feed).getNextStartedActivity());
        tap(row(feed, ALL, 1).findViewById(R.id.lcation));
        Intent map = started(feed, LoactionMapActivity_.class);
        // The map opens in FIND mode at the moment's coordinates.
        assertEquals("FIND", map.getStringExtra(LoactionMapActivity_.EXTRA_FROM));
        assertEquals(31.5, map.getDoubleExtra(LoactionMapActivity_.EXTRA_LAT, 0), 1e-9);
        assertEquals(120.25, map.getDoubleExtra(LoactionMapActivity_.EXTRA_LNG, 0), 1e-9);

        RecyclerView pictures = row(feed, ALL, 1).findViewById(R.id.recyclerView_img);
        tap(rows(pictures).get(0).findViewById(R.id.show_Img));
        // The picture opens an XPopup image viewer in the decor, not a new screen.
        assertTrue(viewerShown(feed));
    }

    /** My moments only; I delete one of them through its menu. */
    @Test
    public void myMomentsListsOnlyMineAndDeletesOne() throws Exception {
        AppServer.fresh();
        moment(1, "First", null);
        moment(2, "Not mine", null);
        long second = moment(1, "Second", null);
        comment(second, 2, "Nice");
        // The my_ecos shortcut opens the worker's own list. Of the three moments, two are worker
        // 1's, and they are listed newest first.
        Activity mine = Launcher.start(started(tap(feed(1), R.id.my_ecos), MyEcosphActivity_.class));
        RecyclerView list = mine.findViewById(R.id.recycleView);
        Await.until(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Second", text(row(list, 0), R.id.contain));

        tap(row(list, 0).findViewById(R.id.delete_eco));
        choose(mine, "删除");
        choose(mine, "确定");
        Await.until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("First", text(row(list, 0), R.id.contain));
        Store store = AppServer.get().store();
        assertEquals(null, store.get(MomentsRoutes.MOMENTS, second));
        // Deleting the moment also removes its comment from the store.
        assertEquals(0, store.size(MomentsRoutes.COMMENTS));
    }

    /** The author's notices say who liked and commented; once read, the count is gone. */
    @Test
    public void notificationsTellWhoLikedAndCommented() throws Exception {
        AppServer.fresh();
        long id = moment(1, "Team lunch at noon", null);
        like(id, 2);
        comment(id, 3, "See you there");
        // Worker 1's own like is seeded too; the count below stays at 2, so an own like adds no
        // notice.
        like(id, 1);
        Activity feed = feed(1);
        Await.until(() -> "2条新消息".equals(text(feed, R.id.msg_number)));

        Activity messages = Launcher.start(started(tap(feed, R.id.msg_number), EcosphMessageActivity_.class));
        RecyclerView list = messages.findViewById(R.id.msg_recyclerView);
        Await.until(() -> list.getAdapter().getItemCount() == 2);
        // Newest notice first: worker 3's comment, then worker 2's like.
        assertEquals("Wang Fang", text(row(list, 0), R.id.user_name));
        assertEquals("See you there", text(row(list, 0), R.id.ment_contain));
        assertEquals("Li Na", text(row(list, 1), R.id.user_name));
        // Opening the notices marks them read.
        assertEquals(0, unread(1));

        tap(row(list, 1));
        Intent open = started(messages, EcospHereDetail_.class);
        // The like notice opens the detail with the moment id as an int extra.
        assertEquals(id, open.getIntExtra("id", 0));
    }

    // Shared steps.

    /** A moment in the store as the app's form sends it (no pictures). */
    private static long moment(long worker, String contents, String location) {
        // location may be null, which Gson adds as a JSON null.
        JsonObject m = new JsonObject();
        m.addProperty("worker", worker);
        m.addProperty("contents", contents);
        m.addProperty("location", location);
        m.addProperty("imgcount", 0);
        m.add("imgs", new JsonArray());
        m.addProperty("time", System.currentTimeMillis());
        return AppServer.get().store().add(MomentsRoutes.MOMENTS, m).get("id").getAsLong();
    }

    private static void like(long id, long worker) throws Exception {
        // Fails at once unless the like handler answers errorCode 0.
        assertEquals(0, post("rest/moments/like.htm", id, worker).get("errorCode").getAsInt());
    }

    private static long comment(long id, long worker, String text) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("id", id);
        body.addProperty("worker", worker);
        body.addProperty("contents", text);
        body.addProperty("pid", 0);
        post("rest/moments/comment.htm", body);
        // The handler's answer is ignored; the new comment's id is taken from the last entry the
        // store lists.
        List<JsonObject> all = AppServer.get().store().all(MomentsRoutes.COMMENTS);
        return all.get(all.size() - 1).get("id").getAsLong();
    }

    private static JsonObject post(String path, long id, long worker) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("id", id);
        body.addProperty("worker", worker);
        return post(path, body);
    }

    /** What the app would send, handed to the server's handler of the path. */
    private static JsonObject post(String path, JsonObject body) throws Exception {
        // The body is serialised to UTF-8 JSON and handed straight to the path's REST handler,
        // with no network hop, and the handler's JSON answer is returned.
        return AppServer.get().routes().restHandler(path).handle(new Request("POST", path, null,
                "application/json", body.toString().getBytes(StandardCharsets.UTF_8)));
    }

    private static int unread(long worker) {
        // Counts notices addressed to the worker through wid whose read flag is not true.
        return AppServer.get().store().find(MomentsRoutes.MESSAGES, m -> Store.matches(m, "wid", worker)
                && !Store.matches(m, "read", true)).size();
    }

    /** A compressed photo as the gallery hands it back. */
    private static LocalMedia photo(String name) throws Exception {
        // The file sits in the app's cache directory and holds jpeg plus its name, so uploads can
        // be checked byte for byte. Marking it compressed with the same path gives the form a
        // compressed path to use.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), ("jpeg " + name).getBytes());
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setCompressed(true);
        media.setCompressPath(file.getPath());
        return media;
    }

    /**
     * The worker logged in as the login screens leave it (UiHelper.saveLoginState with the
     * server's answer), then the moments screen as the office tab's 生态圈 shortcut opens it.
     */
    private static Activity feed(long worker) throws Exception {
        SPUtils.getInstance().clear(true);
        Intent main = Accounts.login(AppServer.get().store(), worker);
        // Fails if the login does not lead to the main screen.
        assertEquals(MainActivity_.class.getName(), main.getComponent().getClassName());
        return Launcher.start(new Intent(RuntimeEnvironment.getApplication(), EcosphereActivity_.class));
    }

    /** Opens the detail of the feed's first moment by tapping it. */
    private static Activity detail(Activity feed) throws Exception {
        tap(row(feed, ALL, 0));
        Activity detail = Launcher.start(started(feed, EcospHereDetail_.class));
        // The detail counts as loaded once the author's name is filled.
        Await.until(() -> !text(detail, R.id.user_name).isEmpty());
        return detail;
    }

    /** Shows a tab of the feed as tapping its title does, and waits for its list. */
    private static RecyclerView list(Activity feed, int tab) {
        // The click goes to the title's parent, the tab itself, as a user's tap would.
        SlidingTabLayout tabs = feed.findViewById(R.id.mSlidingTabLayout);
        ((View) tabs.getTitleView(tab).getParent()).performClick();
        // Idling lets the pager switch and create the page fragment before its tag is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = ((FragmentActivity) feed).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.mViewPage + ":" + tab);
        View view = page.requireView();
        RecyclerView list = view.findViewById(R.id.recycleView);
        View empty = view.findViewById(R.id.emptView);
        // && binds tighter than ||, so the tab is ready when the empty view shows, or when the
        // list shows with at least one item. An empty hot tab therefore returns its hidden list.
        Await.until(() -> empty.getVisibility() == View.VISIBLE || list.getVisibility() == View.VISIBLE
                && list.getAdapter().getItemCount() > 0);
        return list;
    }

    private static List<String> contents(Activity feed, int tab) {
        RecyclerView list = list(feed, tab);
        List<String> shown = new ArrayList<>();
        for (View row : rows(list)) {
            shown.add(text(row, R.id.contain));
        }
        return shown;
    }

    private static View row(Activity feed, int tab, int position) {
        return row(list(feed, tab), position);
    }

    /** The comment rows of a moment in the feed. */
    private static List<View> comments(Activity feed, int tab, int position) {
        return rows(row(feed, tab, position).findViewById(R.id.recyclerView_comment));
    }

    /** A row of a list after a layout pass. */
    private static View row(RecyclerView list, int position) {
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<View> rows(RecyclerView list) {
        layout(list);
        List<View> rows = new ArrayList<>();
        // A hidden list, as when its empty view shows, yields no rows, so contents returns an
        // empty list for an empty tab.
        if (list.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                rows.add(list.findViewHolderForAdapterPosition(i).itemView);
            }
        }
        return rows;
    }

    private static void layout(RecyclerView list) {
        View root = list.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        // The same 1080 by 8000 pass as in the feed tests, so findViewHolderForAdapterPosition
        // finds the bound rows.
        root.layout(0, 0, 1080, 8000);
    }

    /** Types into the comment popup and sends it. */
    private static void comment(Activity screen, String text) throws Exception {
        List<EditText> inputs = all(decor(screen), EditText.class);
        // The comment popup's input is the last EditText in the decor.
        inputs.get(inputs.size() - 1).setText(text);
        choose(screen, "评论");
    }

    /** Taps the popup entry or button showing these words (the topmost popup's). */
    private static void choose(Activity screen, String words) throws Exception {
        List<TextView> found = new ArrayList<>();
        for (TextView view : popupTexts(screen)) {
            if (words.contentEquals(view.getText())) {
                found.add(view);
            }
        }
        assertFalse("no popup shows " + words, found.isEmpty());
        // Waits ClickUtil.CLICK_INTERVAL plus 50 ms before clicking, so the click never lands
        // within that interval of the previous tap.
        pause();
        // Of several matches, the last one, from the popup added latest, is clicked; idling then
        // runs what the click posted.
        found.get(found.size() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The words of the popups on screen (XPopup adds them to the window's decor view). */
    private static List<TextView> popupTexts(Activity screen) {
        ViewGroup decor = decor(screen);
        List<TextView> texts = new ArrayList<>();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof com.lxj.xpopup.core.BasePopupView) {
                texts.addAll(all((ViewGroup) decor.getChildAt(i), TextView.class));
            }
        }
        return texts;
    }

    private static boolean viewerShown(Activity screen) {
        ViewGroup decor = decor(screen);
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof com.lxj.xpopup.core.ImageViewerPopupView) {
                return true;
            }
        }
        return false;
    }

    private static ViewGroup decor(Activity screen) {
        return (ViewGroup) screen.getWindow().getDecorView();
    }

    private static void pause() throws InterruptedException {
        Thread.sleep(ClickUtil.CLICK_INTERVAL + 50);
    }

    private static Intent started(Activity from, Class<? extends Activity> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }
}
