package com.cytedex.workit;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.cytedex.workit.activity.login.WelcomeActivity_;
import com.cytedex.workit.activity.other.MainActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Second half of the start: a later start with a stored user asks the server who it is. */
@RunWith(RobolectricTestRunner.class)
public class StoredUserStartTest {

    /** Starts the program with a stored user and waits for the splash to hand on. */
    private static Intent startWithStoredUser(int userId, boolean loggedIn) throws Exception {
        SPUtils.getInstance().put("HAS_INSTALL", true);
        SPUtils.getInstance().put("IS_LOGIN", loggedIn);
        SPUtils.getInstance().put("USER_ID", userId);
        Activity splash = Launcher.launch();
        Await.until(splash::isFinishing);
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void authenticatedLoggedInUserIsLookedUpSavedAndOpensMain() throws Exception {
        StandInServer server = AppServer.fresh();

        Intent next = startWithStoredUser(2, true);

        assertEquals(MainActivity_.class.getName(), next.getComponent().getClassName());
        assertTrue(server.requests().contains("POST rest/worker/findbyid.htm"));
        assertEquals("Li Na", SPUtils.getInstance().getString("USER_NAME"));
        assertEquals("13800000002", SPUtils.getInstance().getString("USER_PHONE"));
        assertEquals(server.baseUrl() + "upload/avatar/2.png", SPUtils.getInstance().getString("USER_IMG"));
    }

    @Test
    public void unauthenticatedUnknownOrLoggedOutUserGoesToWelcome() throws Exception {
        AppServer.fresh();
        // authentication 0 in the seed
        assertEquals(WelcomeActivity_.class.getName(), startWithStoredUser(4, true).getComponent().getClassName());
        // no such worker: the server's error reaches WorkerInfoCallback.handleFailure
        assertEquals(WelcomeActivity_.class.getName(), startWithStoredUser(999, true).getComponent().getClassName());
        // authenticated, but IS_LOGIN was never set
        assertEquals(WelcomeActivity_.class.getName(), startWithStoredUser(1, false).getComponent().getClassName());
        assertEquals("", SPUtils.getInstance().getString("USER_NAME"));
    }
}
