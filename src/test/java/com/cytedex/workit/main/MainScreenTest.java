/*
 * Checks the main screen that a login opens. Its fragments are found under their tab index. The
 * bottom bar switches which one is visible. The approval badge counts pending items, caps at 99
 * and clears on the handled sub-tab. Two back presses in a row finish the screen. A push tap opens
 * a second screen with the same four tabs and the same badge. Each test starts from its own fresh
 * server through login(1), so items opened in one test do not reach another.
 */
package com.cytedex.workit.main;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.cytedex.workit.AppServer;
import com.cytedex.workit.Await;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.other.IconTabActivity_;
import com.cytedex.workit.activity.other.MainActivity_;
import com.cytedex.workit.fragment.MeFragmentImpl;
import com.cytedex.workit.fragment.OfficeFragmentInjector;
import com.cytedex.workit.fragment.OrganizationFragment2;
import com.cytedex.workit.fragment.TaskFragmentBinding;
import com.cytedex.workit.fragment.TaskFragmentImpl;
import com.flyco.tablayout.CommonTabLayout;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.server.Approvals;

import static com.cytedex.workit.main.MainScreen.APPROVAL;
import static com.cytedex.workit.main.MainScreen.CONTACTS;
import static com.cytedex.workit.main.MainScreen.ME;
import static com.cytedex.workit.main.MainScreen.OFFICE;
import static com.cytedex.workit.main.MainScreen.badge;
import static com.cytedex.workit.main.MainScreen.login;
import static com.cytedex.workit.main.MainScreen.openTab;
import static com.cytedex.workit.main.MainScreen.settle;
import static com.cytedex.workit.main.MainScreen.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The main screen after login, its four tabs, the approval badge and the exit. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void loginOpensTheOfficeTabAndTheBarSwitchesTabs() throws Exception {
        // All four fragments exist right after login, one under each index tag. Only the office
        // tab is shown; the others are added but hidden.
        FragmentActivity main = login(1);
        assertTrue(main instanceof MainActivity_);
        assertTrue(tab(main, OFFICE) instanceof OfficeFragmentInjector);
        assertTrue(tab(main, CONTACTS) instanceof OrganizationFragment2);
        assertTrue(tab(main, APPROVAL) instanceof TaskFragmentBinding);
        assertTrue(tab(main, ME) instanceof MeFragmentImpl);
        assertTrue(tab(main, OFFICE).isVisible());
        assertTrue(tab(main, ME).isHidden());

        // Opening a tab hides the one shown before it. After ME and then CONTACTS, ME is hidden
        // again.
        openTab(main, ME);
        assertTrue(tab(main, ME).isVisible());
        assertTrue(tab(main, OFFICE).isHidden());
        openTab(main, CONTACTS);
        assertTrue(tab(main, CONTACTS).isVisible());
        assertTrue(tab(main, ME).isHidden());
    }

    @Test
    public void badgeCountsThePendingItemsCapsAt99AndHidesOnTheHandledTab() throws Exception {
        FragmentActivity main = login(1);
        // Worker 1 starts with three pending items. The badge only reaches "3" once the approval
        // tab's request has been answered, which is why the test polls instead of asserting at
        // once.
        Await.until(() -> "3".equals(badge(main)));

        // One hundred more items are opened for the same worker, which pushes the pending count
        // past 99.
        for (int i = 0; i < 100; i++) {
            Approvals.open(AppServer.get().store(), 1000, 50 + i, 1, 1, 2, "请假单", "leave " + i);
        }
        // autoRefresh returns true only if a refresh actually started. That refresh is what makes
        // the tab fetch the new count, because nothing else reloads it here.
        assertTrue(((SmartRefreshLayout) MainScreen.view(tab(main, APPROVAL), R.id.smartRefresh)).autoRefresh());
        Await.until(() -> "99+".equals(badge(main)));

        // The handled tab clears the badge.
        CommonTabLayout states = MainScreen.view(tab(main, APPROVAL), R.id.mSlidingTabLayout);
        ((ViewGroup) states.getChildAt(0)).getChildAt(1).performClick();
        Await.until(() -> badge(main) == null);
    }

    @Test
    public void backTwiceInARowClosesTheApp() throws Exception {
        FragmentActivity main = login(1);
        // The first back press only shows the exit prompt as a toast and leaves the activity
        // running.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // The second press comes straight after the first, with no looper time passing, so it
        // finishes the activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void pushTapOpensTheIconTabScreenWithTheSameTabsAndBadge() throws Exception {
        login(1);
        // As BaiduPushReceiver.onNotificationClicked starts it.
        Intent tap = IconTabActivity_.intentBuilder(RuntimeEnvironment.getApplication())
                .flags(Intent.FLAG_ACTIVITY_NEW_TASK).get();
        FragmentActivity screen = MainScreen.start(tap);
        ViewGroup strip = screen.findViewById(R.id.tabs);
        // The strip holds the same four tabs. Clicking the third one moves the view pager to page
        // 2.
        assertEquals(4, strip.getChildCount());
        ViewGroup approvalTab = (ViewGroup) strip.getChildAt(2);
        approvalTab.performClick();
        settle(100);
        assertEquals(2, ((ViewPager) screen.findViewById(R.id.vp_main)).getCurrentItem());
        // The badge is the approval tab's second child. It must become visible with "3", the same
        // count the main screen shows for worker 1.
        TextView badge = (TextView) approvalTab.getChildAt(1);
        Await.until(() -> badge.getVisibility() == View.VISIBLE && "3".equals(badge.getText().toString()));
        // The approval fragment has no known tag here, so it is found by type among the fragment
        // manager's fragments. Its list groups the pending items into two groups.
        TaskFragmentImpl approval = (TaskFragmentImpl) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TaskFragmentImpl).findFirst().get();
        PullToRefreshExpandableListView days = MainScreen.view(approval, R.id.task_pulltolistview);
        assertEquals(2, days.getRefreshableView().getExpandableListAdapter().getGroupCount());
    }
}
