/*
 * Tests how the splash screen routes on startup, depending on the stored settings. Each test
 * resets the server and the stored preferences with AppServer.fresh, launches the launcher
 * activity and reads the intent it started next. The first test leaves HAS_INSTALL unset, so the
 * guide pager is shown. The second sets HAS_INSTALL before launching, so the splash goes straight
 * to the welcome screen.
 */
package com.cytedex.workit;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.cytedex.workit.activity.login.WelcomeActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The first-run guide, then the route to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstRunShowsFourGuidePagesAndTheLastOneOpensLogin() throws Exception {
        AppServer.fresh();
        Activity splash = Launcher.launch();
        ViewPager pager = splash.findViewById(R.id.adv_pager);
        // The guide has four pages, so index 3 is the last page.
        assertEquals(4, pager.getAdapter().getCount());
        View startButton = splash.findViewById(R.id.welcome_vp_bt);

        // The start button is checked only on the last page.
        pager.setCurrentItem(3);
        assertEquals(View.VISIBLE, startButton.getVisibility());
        startButton.performClick();

        // getNextStartedActivity consumes the intent, so it can be read only once.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(WelcomeActivity_.class.getName(), next.getComponent().getClassName());
        // Tapping the start button stores HAS_INSTALL, so a later start skips the guide.
        assertTrue(SPUtils.getInstance().getBoolean("HAS_INSTALL"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterStartWithoutStoredUserGoesStraightToLogin() throws Exception {
        AppServer.fresh();
        // This is set after fresh cleared the preferences and before launch, because the splash
        // reads it on startup. USER_ID and IS_LOGIN stay unset.
        SPUtils.getInstance().put("HAS_INSTALL", true);
        Activity splash = Launcher.launch();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(WelcomeActivity_.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
