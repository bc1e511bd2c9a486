/*
 * Checks the me tab for a verified worker (1) and an unverified worker (4). The name, company and
 * state come from the server, so each test first waits until the name appears and only then reads
 * the rest. Tapping an entry is checked through the next activity that main started. Each check
 * uses up one recorded start, so every assertion sees only the tap just made.
 */
package com.cytedex.workit.main;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cytedex.workit.Await;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.me.AboutActivity_;
import com.cytedex.workit.activity.me.CardActivity_;
import com.cytedex.workit.activity.me.FeedbackActivity_;
import com.cytedex.workit.activity.me.InformationActivity_;
import com.cytedex.workit.activity.me.SettingActivity_;
import com.cytedex.workit.model.WorkLoginVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.cytedex.workit.main.MainScreen.ME;
import static com.cytedex.workit.main.MainScreen.login;
import static com.cytedex.workit.main.MainScreen.openTab;
import static com.cytedex.workit.main.MainScreen.started;
import static com.cytedex.workit.Views.text;
import static com.cytedex.workit.main.MainScreen.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The me tab shows the signed-in worker from the server and opens its entries. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    @Test
    public void showsTheWorkerAndItsEntriesOpenTheirScreens() throws Exception {
        FragmentActivity main = login(1);
        Fragment me = openTab(main, ME);
        // The name is filled in only after the server answers. The company and state are read only
        // once the name is there.
        Await.until(() -> "Zhang Wei".equals(text(me.requireView(), R.id.me_userName)));
        assertEquals("Management", text(me.requireView(), R.id.me_userCompany));
        assertEquals("已认证", text(me.requireView(), R.id.me_userState));

        // The user header opens the information screen. It receives the whole login object as a
        // serializable extra, and the name inside it must match the one shown.
        view(me, R.id.me_user_layout).performClick();
        Intent info = started(main);
        assertEquals(InformationActivity_.class.getName(), info.getComponent().getClassName());
        assertEquals("Zhang Wei", ((WorkLoginVo) info.getSerializableExtra(InformationActivity_.EXTRA_LOGIN_VO)).getName());
        // Entries and screens are parallel arrays: the entry at index i must start the screen at
        // the same index.
        int[] entries = {R.id.me_meCard_layout, R.id.me_seeting_layout, R.id.me_feedback_layout, R.id.me_about_layout};
        Class<?>[] screens = {CardActivity_.class, SettingActivity_.class, FeedbackActivity_.class, AboutActivity_.class};
        for (int i = 0; i < entries.length; i++) {
            view(me, entries[i]).performClick();
            assertEquals(screens[i].getName(), started(main).getComponent().getClassName());
        }
        // The share board (the stand-in reports a cancelled share) opens no screen.
        view(me, R.id.me_recommendFriends_layout).performClick();
        MainScreen.settle(100);
        assertNull(started(main));
    }

    @Test
    public void anUnverifiedWorkerIsShownAsSuch() throws Exception {
        // Worker 4 shows the unverified state label and a different department than worker 1.
        FragmentActivity main = login(4);
        Fragment me = openTab(main, ME);
        Await.until(() -> "Chen Jie".equals(text(me.requireView(), R.id.me_userName)));
        assertEquals("未认证", text(me.requireView(), R.id.me_userState));
        assertEquals("Engineering", text(me.requireView(), R.id.me_userCompany));
    }
}
