/*
 * Tests the news and dispatch screens, which both show their rows in a PullToRefreshListView with
 * id news_ListView. The news test seeds 22 type-3 notifications, one of them addressed to worker
 * 2, and signs worker 2 in. The first page shows 10 rows, and a pull-up sent straight to the
 * activity grows the list to 20. rows and title skip the header views, so row 0 is the first item.
 */
package com.cytedex.workit.calendar;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cytedex.workit.Accounts;
import com.cytedex.workit.AppServer;
import com.cytedex.workit.Await;
import com.cytedex.workit.Launcher;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.function.Newsdispatch.DispatchActivity_;
import com.cytedex.workit.activity.function.Newsdispatch.NewsActivity_;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.CalendarRoutes;
import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Company news and dispatches, newest first, page by page. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    static PullToRefreshListView list(Activity screen) {
        return screen.findViewById(R.id.news_ListView);
    }

    /** The rows the list shows (its header and footer not counted). */
    static int rows(Activity screen) {
        ListView list = list(screen).getRefreshableView();
        // Zero while no adapter is set, so Await can poll before the first load.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    static String title(Activity screen, int row) {
        ListView list = list(screen).getRefreshableView();
        View view = list.getAdapter().getView(row + list.getHeaderViewsCount(), null, list);
        TextView title = view.findViewById(R.id.newsitem_text_title);
        return title.getText().toString();
    }

    /**
     * The activity implements OnRefreshListener2; calling its pull-up handler directly asks for
     * the next page without a gesture.
     */
    @SuppressWarnings("unchecked")
    static void pullUp(Activity screen) {
        ((PullToRefreshBase.OnRefreshListener2<ListView>) screen).onPullUpToRefresh(list(screen));
    }

    /** News: the server's news for me (not its dispatches), newest first; a pull up adds the next page. */
    @Test
    public void newsListsPageByPage() throws Exception {
        Store store = AppServer.fresh().store();
        for (int i = 1; i <= 22; i++) {
            JsonObject news = new JsonObject();
            news.addProperty("type", 3);
            news.addProperty("title", "Weekly note " + i);
            news.addProperty("note", "Week " + i);
            // Each note is one day newer than the one before it, so note 22 is the newest.
            news.addProperty("date", 1700000000000L + i * 86400000L);
            if (i == 22) {
                // Addressed to the signed-in worker alone.
                JsonArray workers = new JsonArray();
                workers.add(2);
                news.add("workers", workers);
            }
            store.add(CalendarRoutes.NOTIFICATIONS, news);
        }
        Accounts.startSignedIn(2);
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NewsActivity_.intentBuilder(host).start();
        Activity news = Launcher.start(shadowOf(host).getNextStartedActivity());
        Await.until(() -> rows(news) == 10);
        // Row 0 holds an item this test did not add; from row 3 down the notes count backwards, so
        // row r holds note 25 − r.
        assertEquals("Company outing on the 20th", title(news, 0));
        assertEquals("Weekly note 22", title(news, 3));

        pullUp(news);
        Await.until(() -> rows(news) == 20);
        // After the second page, row 13 holds note 25 − 13 = 12.
        assertEquals("Weekly note 12", title(news, 13));
    }

    /** Dispatches: only those for everyone or for me. */
    @Test
    public void dispatchesAreTheWorkersOwn() throws Exception {
        // No records are added, so only the server's own dispatches exist, and exactly one of them
        // must show for worker 2.
        AppServer.fresh();
        Accounts.startSignedIn(2);
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DispatchActivity_.intentBuilder(host).start();
        Activity dispatch = Launcher.start(shadowOf(host).getNextStartedActivity());
        Await.until(() -> rows(dispatch) == 1);
        assertEquals("Dispatch: audit week", title(dispatch, 0));
    }
}
