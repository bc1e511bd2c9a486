/*
 * Drives the one-to-one chat screen between two IM users. openChat opens FriendDetailsActivity for
 * a colleague built from JSON, taps its send-message button, and launches the chat that intent
 * names after checking its target id. The first test sends two texts as worker 1 and reads them
 * from a listener set while worker 2 was connected. The second has worker 3 send a picture before
 * worker 1 logs in, opens it full screen, then follows the sender's name to her details.
 */
package com.cytedex.workit.chat;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cytedex.rest.domain.vo.WorkerFriendSearchVo;
import com.cytedex.workit.Accounts;
import com.cytedex.workit.AppServer;
import com.cytedex.workit.Await;
import com.cytedex.workit.Launcher;
import com.cytedex.workit.R;
import com.cytedex.workit.Views;
import com.cytedex.workit.activity.discussion.FriendDetailsActivity_;
import com.cytedex.workit.activity.other.PicShowActivity_;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Chat from a colleague's details, details with "send message", and a chat picture full screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatTest {

    /** Opens a colleague's details as the project member list does and taps "send message". */
    private static FragmentActivity openChat(long id, String name) throws Exception {
        // The name is pasted into the JSON as is, so it must hold no quote or backslash; id 2
        // gives the avatar path upload/avatar/2.png.
        WorkerFriendSearchVo colleague = new Gson().fromJson("{\"id\":" + id + ",\"name\":\"" + name
                + "\",\"avatar\":\"upload/avatar/" + id + ".png\",\"state\":1}", WorkerFriendSearchVo.class);
        Activity details = Launcher.start(FriendDetailsActivity_.intentBuilder(RuntimeEnvironment.getApplication())
                .withSearchVo(colleague).get());
        assertEquals(name, ((TextView) details.findViewById(R.id.friendmessagehandle_name)).getText().toString());
        Views.tap(details.findViewById(R.id.friendmessagehandle_ok));
        Intent chat = shadowOf(details).getNextStartedActivity();
        // The chat is addressed by the id as text, e.g. "2" for id 2.
        assertEquals("" + id, chat.getStringExtra("mTargetId"));
        return (FragmentActivity) Launcher.start(chat);
    }

    @Test
    public void twoMessagesFromTheDetailsScreenReachTheColleague() throws Exception {
        Store store = AppServer.fresh().store();
        // The colleague is logged into IM on her phone and listens.
        ChatSteps.imLogin(store, 2);
        List<Message> received = new ArrayList<>();
        // Registered right after worker 2's IM login, this listener gathers the messages that
        // reach her.
        RongIMClient.setOnReceiveMessageListener((message, left) -> received.add(message));
        Accounts.openMain(store, 1);
        // openMain has switched the IM connection to worker 1, so the texts below go out from "1".
        assertEquals("1", RongIMClient.getInstance().getCurrentUserId());

        FragmentActivity chat = openChat(2, "Li Na");
        // The input and send button are the first EditText and Button found depth first under the
        // conversation area.
        EditText input = ChatSteps.find(chat.findViewById(R.id.conversation_content), EditText.class);
        Button send = ChatSteps.find(chat.findViewById(R.id.conversation_content), Button.class);
        input.setText("你好");
        Views.tap(send);
        input.setText("明天开会");
        Views.tap(send);
        Await.until(() -> received.size() == 2);

        assertEquals("1", received.get(0).getSenderUserId());
        assertEquals("你好", ((TextMessage) received.get(0).getContent()).getContent());
        assertEquals("明天开会", ((TextMessage) received.get(1).getContent()).getContent());
        ListView shown = ChatSteps.find(chat.findViewById(R.id.conversation_content), ListView.class);
        // Both sent texts also show in the sender's own list, and the input is emptied after
        // sending.
        assertEquals(2, shown.getAdapter().getCount());
        assertEquals("", input.getText().toString());
    }

    @Test
    public void aPictureFromTheColleagueOpensFullScreen() throws Exception {
        Store store = AppServer.fresh().store();
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "plan.png");
        // A blank 540 by 720 PNG in the cache directory gives the picture a known 3:4 shape for
        // the scaling check.
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(540, 720, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ChatSteps.imLogin(store, 3);
        Uri uri = Uri.fromFile(picture);
        // Worker 3 sends it before worker 1 logs in, so it is already in the conversation when the
        // chat opens.
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, "1",
                ImageMessage.obtain(uri, uri), null);
        Accounts.openMain(store, 1);

        FragmentActivity chat = openChat(3, "Wang Fang");
        ListView shown = ChatSteps.find(chat.findViewById(R.id.conversation_content), ListView.class);
        Await.until(() -> shown.getAdapter().getCount() == 1);
        // The adapter builds the row afresh, with no view to reuse; child 1 is the message body
        // and child 0 the sender's name.
        TextView body = (TextView) ((android.view.ViewGroup) shown.getAdapter().getView(0, null, shown)).getChildAt(1);
        Views.tap(body);

        Intent full = shadowOf(chat).getNextStartedActivity();
        Activity pic = Launcher.start(full);
        ImageView big = pic.findViewById(R.id.bigPicImageView);
        Await.until(() -> big.getDrawable() instanceof BitmapDrawable);
        // Scaled to the screen's width, keeping the picture's 3:4 shape.
        Bitmap shownPicture = ((BitmapDrawable) big.getDrawable()).getBitmap();
        int width = pic.getWindowManager().getDefaultDisplay().getWidth();
        assertEquals(width, shownPicture.getWidth());
        // The multiplication comes before the integer division: a width of 320 gives 230400 / 540
        // = 426.
        assertEquals(width * 720 / 540, shownPicture.getHeight());
        assertTrue(full.getComponent().getClassName().equals(PicShowActivity_.class.getName()));

        // The sender's name leads on to her details, loaded from the server.
        TextView sender = (TextView) ((android.view.ViewGroup) shown.getAdapter().getView(0, null, shown)).getChildAt(0);
        Views.tap(sender);
        // The details screen starts only after the sender's data comes back, so the test waits for
        // a started intent.
        Await.until(() -> shadowOf(chat).peekNextStartedActivity() != null);
        Intent details = shadowOf(chat).getNextStartedActivity();
        assertEquals("Wang Fang", ((WorkerFriendSearchVo) details.getSerializableExtra("searchVo")).getName());
    }
}
