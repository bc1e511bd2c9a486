/*
 * Checks that opening a private conversation from the conversation list fills the local WorkerDao
 * cache with the colleague's server record. It also checks that a newly built list then labels
 * that row from the cache. The conversation is produced by logging the IM client in as worker 3
 * and sending to worker 1, before worker 1 opens the app.
 */
package com.cytedex.workit.chat;

import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.cytedex.rest.domain.vo.WorkerVo;
import com.cytedex.workit.Accounts;
import com.cytedex.workit.AppServer;
import com.cytedex.workit.Await;
import com.cytedex.workit.R;
import com.cytedex.workit.database.WorkerDao;
import com.cytedex.workit.fragment.ConversationFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;
import standin.server.Store;

import static com.cytedex.workit.Views.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Opening a private chat puts the colleague, as the server knows her, into the local
 * worker cache, and the conversation list names her from that cache when it is opened again.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkerCacheTest {

    /** The conversation list, on a bare screen (no screen of the program hosts it). */
    private static ListView conversations() {
        // setup() runs the host through create, start and resume; commitNow attaches the fragment
        // at once, so its list can be looked up on return.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ConversationFragment()).commitNow();
        return host.findViewById(R.id.communicateListView);
    }

    @Test
    public void openingAChatCachesTheColleagueAndTheListReadsTheCache() throws Exception {
        Store store = AppServer.fresh().store();
        // Worker 3 sends the first message, so worker 1 has a private conversation with 3 at row
        // 0.
        ChatSteps.imLogin(store, 3);
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, "1", TextMessage.obtain("在吗"), null);
        FragmentActivity main = Accounts.openMain(store, 1);
        WorkerDao cache = new WorkerDao(main);

        ListView list = conversations();
        // Before any chat was opened, the row's name is empty and no entry for worker 3 is cached.
        assertEquals("", text(list.getAdapter().getView(0, null, list), R.id.communicate_item_name));
        assertEquals(0, cache.countWorkers("3"));

        list.performItemClick(null, 0, 0);
        // The cache is written asynchronously after the click opens the chat, so the test polls
        // its count.
        Await.until(() -> cache.countWorkers("3") == 1);
        List<WorkerVo> cached = cache.queryWorkers("3");
        assertEquals("Wang Fang", cached.get(0).getName());
        assertTrue(cached.get(0).getAvatar().endsWith("upload/avatar/3.png"));

        // A second list built from scratch shows that the name is now taken from the cache.
        ListView again = conversations();
        assertEquals("Wang Fang", text(again.getAdapter().getView(0, null, again), R.id.communicate_item_name));
    }
}
