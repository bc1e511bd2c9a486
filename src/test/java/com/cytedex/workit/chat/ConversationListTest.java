/*
 * Hosts ConversationFragment on a bare FragmentActivity and follows one conversation with worker 2
 * through its row. colleagueSays logs the IM client in as worker 2 and sends a private text to
 * worker 1. Each call therefore leaves worker 2 connected until worker 1 reconnects. The first
 * text is sent before worker 1 opens the app, the second while the list is shown.
 */
package com.cytedex.workit.chat;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SPUtils;
import com.cytedex.workit.Accounts;
import com.cytedex.workit.AppServer;
import com.cytedex.workit.Await;
import com.cytedex.workit.Launcher;
import com.cytedex.workit.R;
import com.cytedex.workit.fragment.ConversationFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;
import standin.server.Store;

import static com.cytedex.workit.Views.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The conversation list. No screen of the program hosts it, so a bare screen does: the
 * unread messages of a colleague, one more arriving, the chat the row opens, and the row deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversationListTest {

    private static void colleagueSays(Store store, String text) {
        ChatSteps.imLogin(store, 2);
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, "1", TextMessage.obtain(text), null);
    }

    @Test
    public void aColleaguesMessagesShowUnreadAndOpenTheChat() throws Exception {
        Store store = AppServer.fresh().store();
        // Sent before worker 1 logs in, so the message is already unread when the list first
        // loads.
        colleagueSays(store, "在吗");
        Accounts.openMain(store, 1);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow builds the fragment's views at once, so the list can be read on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ConversationFragment()).commitNow();
        ListView list = host.findViewById(R.id.communicateListView);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("在吗", text(row, R.id.communicate_item_content));
        assertEquals("1", text(row, R.id.communicate_item_read));

        // Another message comes while the list is shown: the worker's listener refreshes it.
        colleagueSays(store, "明天见");
        // colleagueSays left worker 2 connected; reconnecting with worker 1's saved USER_TOKEN
        // lets the list hear the new message.
        RongIMClient.connect(SPUtils.getInstance().getString("USER_TOKEN"), null);
        // The row shows the unread count as text, "1" and then "2", and its content becomes the
        // latest message.
        Await.until(() -> "2".equals(text(list.getAdapter().getView(0, null, list), R.id.communicate_item_read)));
        assertEquals("明天见", text(list.getAdapter().getView(0, null, list), R.id.communicate_item_content));

        list.performItemClick(null, 0, 0);
        Intent chat = shadowOf(host).getNextStartedActivity();
        assertEquals("2", chat.getStringExtra("mTargetId"));
        assertEquals("private", chat.getStringExtra("type"));
        Launcher.start(chat);
        // Launching the chat clears the conversation's unread count, checked on the IM client's
        // own list.
        assertEquals(0, RongIMClient.getInstance().getConversationList().get(0).getUnreadMessageCount());

        // 删除 in the row's long-press popup removes the conversation from the list.
        list.getOnItemLongClickListener().onItemLongClick(list, row, 0, 0);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.deleteconversation_delete).performClick();
        Await.until(() -> list.getAdapter().getCount() == 0);
        assertEquals(0, RongIMClient.getInstance().getConversationList().size());
    }
}
