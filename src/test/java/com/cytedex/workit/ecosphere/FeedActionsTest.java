/*
 * Runs the moments feed screens under Robolectric against a freshly seeded AppServer, with moments
 * written straight into its store by moment. The feed helper clears saved preferences, logs a
 * worker in and opens the feed, so each call can switch who is looking at the same store. Rows are
 * read after a manual measure and layout pass. Popup menus are driven by finding their words among
 * the window's popup views, which choose then taps.
 */
package com.cytedex.workit.ecosphere;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.cytedex.workit.Accounts;
import com.cytedex.workit.AppServer;
import com.cytedex.workit.Await;
import com.cytedex.workit.Launcher;
import com.cytedex.workit.R;
import com.cytedex.workit.Views;
import com.cytedex.workit.activity.ecosphere.EcospHereDetail_;
import com.cytedex.workit.activity.ecosphere.EcosphMessageActivity_;
import com.cytedex.workit.activity.ecosphere.EcosphereActivity_;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lxj.xpopup.core.BasePopupView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.server.MomentsRoutes;

import static com.cytedex.workit.Views.all;
import static com.cytedex.workit.Views.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Deleting one's own moment from the feed; what others do in the feed reaching the author. */
@RunWith(RobolectricTestRunner.class)
public class FeedActionsTest {

    /** Zhang Wei deletes his own moment (the second row) through its menu; it leaves the feed and the server. */
    @Test
    public void deleteMyOwnMomentFromTheFeed() throws Exception {
        AppServer.fresh();
        long mine = moment(1, "Mine");
        moment(2, "Li Na's");
        Activity feed = feed(1);
        RecyclerView list = list(feed);
        // Newer moments come first in the feed, so the moment added first sits at row 1.
        assertEquals("Mine", text(row(list, 1), R.id.contain));

        List<Integer> removed = new ArrayList<>();
        // Records where rows are removed. An adapter that only reported a full data change would
        // never call onItemRangeRemoved, so the list would stay empty and the wait below would not
        // end.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int start, int count) {
                removed.add(start);
            }
        });
        Views.tap(row(list, 1).findViewById(R.id.delete_eco));
        // The row's menu offers 删除, and a confirmation popup then asks for 确定.
        choose(feed, "删除");
        choose(feed, "确定");
        Await.until(() -> !removed.isEmpty());
        assertEquals("the deleted row leaves the list", Arrays.asList(1), removed);
        // The moment is gone from the server too, not only from the adapter.
        assertNull(AppServer.get().store().get(MomentsRoutes.MOMENTS, mine));
        // A freshly opened feed for the same worker shows that only the other worker's moment is
        // left.
        RecyclerView again = list(feed(1));
        assertEquals(1, again.getAdapter().getItemCount());
        assertEquals("Li Na's", text(row(again, 0), R.id.contain));
    }

    /** Li Na likes and comments in the feed; Zhang Wei's notices show both and open the moment. */
    @Test
    public void aLikeAndACommentInTheFeedReachTheAuthorsNotices() throws Exception {
        AppServer.fresh();
        long id = moment(1, "Team lunch at noon");
        Activity other = feed(2);
        RecyclerView list = list(other);
        // Worker 2 likes and comments on worker 1's moment; each count is awaited because it
        // changes only after the server answers.
        Views.tap(row(list, 0).findViewById(R.id.like_img));
        Await.until(() -> "1".equals(text(row(list, 0), R.id.like_num)));
        Views.tap(row(list, 0).findViewById(R.id.comment_img));
        // The comment popup's input is the last EditText under the decor view, since popups are
        // added after the screen's content.
        List<EditText> inputs = all(decor(other), EditText.class);
        inputs.get(inputs.size() - 1).setText("Count me in");
        choose(other, "评论");
        Await.until(() -> "1".equals(text(row(list, 0), R.id.comment)));

        Activity author = feed(1);
        // Reopening the feed as worker 1 shows 2条新消息: one notice for the like and one for the
        // comment.
        Await.until(() -> "2条新消息".equals(text(author, R.id.msg_number)));
        Views.tap(author.findViewById(R.id.msg_number));
        Activity messages = Launcher.start(shadowOf(author).getNextStartedActivity());
        assertEquals(EcosphMessageActivity_.class, messages.getClass());
        RecyclerView notices = messages.findViewById(R.id.msg_recyclerView);
        Await.until(() -> notices.getAdapter().getItemCount() == 2);
        // Notices list the newest first, so row 0 is the comment and row 1 the like.
        assertEquals("Li Na", text(row(notices, 0), R.id.user_name));
        assertEquals("Count me in", text(row(notices, 0), R.id.ment_contain));
        assertEquals("Li Na", text(row(notices, 1), R.id.user_name));

        Views.tap(row(notices, 1));
        Intent open = shadowOf(messages).getNextStartedActivity();
        assertEquals(EcospHereDetail_.class.getName(), open.getComponent().getClassName());
        // The moment id travels as an int extra; assertEquals widens it to compare with the long
        // id.
        assertEquals(id, open.getIntExtra("id", 0));
        Activity detail = Launcher.start(open);
        // The detail loads its counts asynchronously; once the likes read 1, the comments must
        // read 1 as well.
        Await.until(() -> "点赞1".equals(text(detail, R.id.like_number)));
        assertEquals("评论1", text(detail, R.id.comm_number));
    }

    // Steps.

    /** A moment in the store as the app's form leaves it (no pictures, no place). */
    static long moment(long worker, String contents) {
        // The returned id is the one the store assigned on add, which later lookups and assertions
        // use.
        JsonObject m = new JsonObject();
        m.addProperty("worker", worker);
        m.addProperty("contents", contents);
        m.addProperty("imgcount", 0);
        m.add("imgs", new JsonArray());
        m.addProperty("time", System.currentTimeMillis());
        return AppServer.get().store().add(MomentsRoutes.MOMENTS, m).get("id").getAsLong();
    }

    /** The worker logged in as the login leaves it, then the moments as the office tab's 生态圈 shortcut opens them. */
    static Activity feed(long worker) throws Exception {
        // clear(true) commits the wipe at once, so the previous worker's saved login is gone
        // before the next login writes its own.
        SPUtils.getInstance().clear(true);
        Accounts.login(AppServer.get().store(), worker);
        return Launcher.start(new Intent(RuntimeEnvironment.getApplication(), EcosphereActivity_.class));
    }

    /** The "all" tab's list, once loaded. */
    static RecyclerView list(Activity feed) {
        // android:switcher:<pager id>:<position> is the tag FragmentPagerAdapter gives its pages;
        // position 0 is the all tab.
        View page = ((FragmentActivity) feed).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.mViewPage + ":0").requireView();
        RecyclerView list = page.findViewById(R.id.recycleView);
        // Loading is asynchronous; the list counts as ready once it is visible with at least one
        // item.
        Await.until(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** A row of a list after a layout pass (no looper turn: what the screen shows now). */
    static View row(RecyclerView list, int position) {
        // Measuring the root at 1080 by 8000 pixels and laying it out makes the RecyclerView bind
        // holders for the rows that fit. Without this pass, no frame has been drawn and
        // findViewHolderForAdapterPosition finds nothing.
        View root = list.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 8000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the topmost popup's entry or button with these words. */
    static void choose(Activity screen, String words) throws Exception {
        TextView found = null;
        ViewGroup decor = decor(screen);
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof BasePopupView) {
                for (TextView t : all((ViewGroup) decor.getChildAt(i), TextView.class)) {
                    // Keeps the last match, so when several popups show the same words, the one
                    // added last to the decor wins.
                    found = words.contentEquals(t.getText()) ? t : found;
                }
            }
        }
        // Fails the test with the words sought when no popup shows them.
        if (found == null) {
            throw new AssertionError("no popup shows " + words);
        }
        Views.tap(found);
    }

    static ViewGroup decor(Activity screen) {
        return (ViewGroup) screen.getWindow().getDecorView();
    }
}
