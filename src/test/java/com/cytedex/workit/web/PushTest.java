/*
 * Signs worker 3 in to the main screen on a fresh test server and waits until the push channel is
 * stored for that worker. It then checks that exactly one channel update was sent, clears the
 * screens already started, and sends a notification-click broadcast straight to the push receiver,
 * expecting the icon-tab screen to open.
 */
package com.cytedex.workit.web;

import android.content.Context;
import android.content.Intent;

import com.cytedex.workit.Accounts;
import com.cytedex.workit.AppServer;
import com.cytedex.workit.Await;
import com.cytedex.workit.activity.other.IconTabActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The push receiver: the bound channel goes to the server; a tapped notification opens the icon-tab main screen. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void theBoundChannelReachesTheServerAndATappedNotificationOpensTheMainScreen() throws Exception {
        Store store = AppServer.fresh().store();
        Accounts.openMain(store, 3);
        // Polled because the channel reaches the store only after the main screen binds for push.
        Await.until(() -> Store.text(store.get("workers", 3), "channel") != null);
        assertEquals(1, AppServer.get().requests().stream().filter(r -> r.endsWith("updatechannel.htm")).count());
        Context app = RuntimeEnvironment.getApplication();
        // Drains every queued start, so that the next started activity can only come from the
        // broadcast.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens the main screen opened itself
        }
        // The receiver is addressed by class name, and the method extra selects its
        // notification-clicked path.
        app.sendBroadcast(new Intent().setClassName(app, "com.cytedex.workit.receiver.BaiduPushReceiver_")
                .putExtra("method", "onNotificationClicked").putExtra("title", "审批").putExtra("description", "新的审批"));
        Await.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(IconTabActivity_.class.getName(), opened.getComponent().getClassName());
    }
}
