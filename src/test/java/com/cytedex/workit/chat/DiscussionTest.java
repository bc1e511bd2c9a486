/*
 * Exercises discussions through real IM calls and the picker, admin and organisation-tree screens.
 * discussion() returns either the Discussion or its error code's name, as seen by whichever user
 * is connected. So membership is checked by logging in as another worker. dialog() returns the
 * newest AlertDialog, used for the naming, rename and confirm steps. The first test covers the
 * owner's actions, the second a plain member's, the third a discussion built from the organisation
 * tree.
 */
package com.cytedex.workit.chat;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.view.ViewGroup;

import com.cytedex.workit.Accounts;
import com.cytedex.workit.AppServer;
import com.cytedex.workit.Await;
import com.cytedex.workit.Launcher;
import com.cytedex.workit.R;
import com.cytedex.workit.Views;
import com.cytedex.workit.activity.discussion.MailActivity;
import com.cytedex.workit.activity.discussion.MailActivity_;
import com.cytedex.workit.activity.other.ConversationActivity_;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Discussion;
import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A discussion made from friends, then renamed, a member removed, and quit. */
@RunWith(RobolectricTestRunner.class)
public class DiscussionTest {

    /** The discussion as the IM cloud now holds it for the current user, or the error's name. */
    private static Object discussion(String id) {
        // The callback's answer goes into a list that this call waits on. Callers cast the result
        // to Discussion or compare it with an error name such as NOT_IN_DISCUSSION.
        List<Object> answer = new ArrayList<>();
        RongIMClient.getInstance().getDiscussion(id, new RongIMClient.ResultCallback<Discussion>() {
            @Override
            public void onSuccess(Discussion discussion) {
                answer.add(discussion);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                answer.add(errorCode.toString());
            }
        });
        Await.until(() -> !answer.isEmpty());
        return answer.get(0);
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void aDiscussionIsMadeRenamedLosesAMemberAndIsQuit() throws Exception {
        Store store = AppServer.fresh().store();
        Accounts.openMain(store, 1);

        // The group button of the chat list opens the friend picker; both friends are picked.
        Activity picker = Launcher.start(MailActivity_.createBuilder(RuntimeEnvironment.getApplication()).get());
        ListView list = ((PullToRefreshListView) picker.findViewById(R.id.mailactivity_listview)).getRefreshableView();
        // The pull header wraps the list's adapter, so the friend rows are counted and built on
        // the wrapped adapter; worker 1 has 2 friends.
        BaseAdapter friends = (BaseAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        Await.until(() -> friends.getCount() == 2);
        for (int i = 0; i < 2; i++) {
            // Clicking each row's first CheckBox picks that friend.
            ChatSteps.find(friends.getView(i, null, list), CheckBox.class).performClick();
        }
        Views.tap(picker.findViewById(R.id.mailactivity_finsh));
        AlertDialog naming = dialog();
        ChatSteps.find(shadowOf(naming).getView(), EditText.class).setText("项目群");
        Views.tap(naming.getButton(AlertDialog.BUTTON_POSITIVE));
        // Waiting until the newest dialog differs from the naming one makes sure the follow-up
        // dialog used below is showing.
        Await.until(() -> dialog() != naming);
        // The new discussion's id is read from the picker's private discussionId field by
        // reflection.
        Field idField = MailActivity.class.getDeclaredField("discussionId");
        idField.setAccessible(true);
        String id = (String) idField.get(picker);
        Discussion made = (Discussion) discussion(id);
        assertEquals("项目群", made.getName());
        // The creator comes first, then the two picked friends.
        assertEquals(Arrays.asList("1", "3", "4"), made.getMemberIdList());
        // The follow-up dialog's negative button finishes the picker.
        Views.tap(dialog().getButton(AlertDialog.BUTTON_NEGATIVE));
        assertEquals(true, picker.isFinishing());

        // From the discussion's chat, the admin screen.
        Activity chat = Launcher.start(ConversationActivity_.builder(RuntimeEnvironment.getApplication())
                .targetId(id).name("项目群").type("discussion").get());
        Views.tap(chat.findViewById(R.id.conversation_discussion));
        Activity admin = Launcher.start(shadowOf(chat).getNextStartedActivity());
        TextView name = admin.findViewById(R.id.discussionadmin_name);
        ViewGroup members = admin.findViewById(R.id.discussionadmin_taglayout);
        // The tag layout holds one tag per member plus one more, so three members give 4 children
        // and two give 3.
        Await.until(() -> "项目群".equals(name.getText().toString()) && members.getChildCount() == 4);
        // This exit label is the owner's; the second test checks a member sees a different one.
        assertEquals("解散群组", ((TextView) admin.findViewById(R.id.discussionadmin_exit)).getText().toString());

        Views.tap(admin.findViewById(R.id.discussionadmin_name_layout));
        AlertDialog renaming = dialog();
        ChatSteps.find(shadowOf(renaming).getView(), EditText.class).setText("新项目群");
        Views.tap(renaming.getButton(AlertDialog.BUTTON_POSITIVE));
        Await.until(() -> "新项目群".equals(name.getText().toString()));
        // The rename is checked both on screen and in the IM cloud.
        assertEquals("新项目群", ((Discussion) discussion(id)).getName());

        // The owner taps Chen Jie (the third member) and confirms.
        Views.tap(members.getChildAt(2));
        Views.tap(dialog().getButton(AlertDialog.BUTTON_POSITIVE));
        Await.until(() -> members.getChildCount() == 3);
        // Removing the third tag drops worker 4, leaving the owner and worker 3.
        assertEquals(Arrays.asList("1", "3"), ((Discussion) discussion(id)).getMemberIdList());

        // The owner leaves: asked, the group is broken up.
        Views.tap(admin.findViewById(R.id.discussionadmin_exit));
        Views.tap(dialog().getButton(AlertDialog.BUTTON_POSITIVE));
        Await.until(admin::isFinishing);
        // Worker 1 is still connected; with the group broken up, the IM cloud answers with an
        // error instead of the discussion.
        assertEquals("NOT_IN_DISCUSSION", discussion(id));
    }

    @Test
    public void aMemberAddsAFriendAndLeavesWithoutBreakingTheGroupUp() throws Exception {
        Store store = AppServer.fresh().store();
        // Wang Fang made a discussion with Zhang Wei on her phone.
        ChatSteps.imLogin(store, 3);
        List<String> made = new ArrayList<>();
        // Worker 3 creates it with worker 1 as the only other member; errors are ignored, so the
        // wait below holds until creation succeeds.
        RongIMClient.getInstance().createDiscussion("周会", new ArrayList<>(Arrays.asList("1")), new RongIMClient.CreateDiscussionCallback() {
            @Override
            public void onSuccess(String id) {
                made.add(id);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
        Await.until(() -> !made.isEmpty());
        String id = made.get(0);
        Accounts.openMain(store, 1);

        Activity chat = Launcher.start(ConversationActivity_.builder(RuntimeEnvironment.getApplication())
                .targetId(id).name("周会").type("discussion").get());
        Views.tap(chat.findViewById(R.id.conversation_discussion));
        Activity admin = Launcher.start(shadowOf(chat).getNextStartedActivity());
        ViewGroup members = admin.findViewById(R.id.discussionadmin_taglayout);
        // Two members plus the "+" tag make 3 children.
        Await.until(() -> members.getChildCount() == 3);
        assertEquals("退出群组", ((TextView) admin.findViewById(R.id.discussionadmin_exit)).getText().toString());

        // The last tag, "+", picks more people: Chen Jie joins.
        Views.tap(members.getChildAt(2));
        Activity picker = Launcher.start(shadowOf(admin).getNextStartedActivity());
        ListView list = ((PullToRefreshListView) picker.findViewById(R.id.mailactivity_listview)).getRefreshableView();
        BaseAdapter friends = (BaseAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        Await.until(() -> friends.getCount() == 2);
        // Only the second friend row is picked.
        ChatSteps.find(friends.getView(1, null, list), CheckBox.class).performClick();
        Views.tap(picker.findViewById(R.id.mailactivity_finsh));
        Await.until(() -> ((Discussion) discussion(id)).getMemberIdList().size() == 3);
        // The owner stays first, worker 1 second, and the added worker 4 comes last.
        assertEquals(Arrays.asList("3", "1", "4"), ((Discussion) discussion(id)).getMemberIdList());

        // A member who is not the owner leaves at once; the group goes on without him.
        Views.tap(admin.findViewById(R.id.discussionadmin_exit));
        // Unlike the owner's exit, a member's exit finishes the screen with no confirming dialog.
        Await.until(admin::isFinishing);
        assertEquals("NOT_IN_DISCUSSION", discussion(id));
        // Back as worker 3, the discussion still exists without worker 1.
        ChatSteps.imLogin(store, 3);
        assertEquals(Arrays.asList("3", "4"), ((Discussion) discussion(id)).getMemberIdList());
    }

    @Test
    public void aDiscussionIsMadeFromTheOrganisationTree() throws Exception {
        Store store = AppServer.fresh().store();
        Accounts.openMain(store, 1);
        Activity picker = Launcher.start(MailActivity_.createBuilder(RuntimeEnvironment.getApplication()).get());
        ListView friends = ((PullToRefreshListView) picker.findViewById(R.id.mailactivity_listview)).getRefreshableView();
        // The row after the pull header is the organisation tree.
        friends.performItemClick(null, 1, 0);
        Activity tree = Launcher.start(shadowOf(picker).getNextStartedActivity());
        ViewGroup path = tree.findViewById(R.id.organization_layout);
        ListView list = tree.findViewById(R.id.organizationListView);
        // It opens at the worker's own department; the company in the path shows its departments.
        Await.until(() -> path.getChildCount() == 2 && list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // Tapping the company, the first crumb in the path, lists its 4 departments.
        Views.tap(path.getChildAt(0));
        Await.until(() -> list.getAdapter().getCount() == 4);
        // Row 1 opens Sales; the wait also needs the single member row to have text, so its data
        // has loaded before it is picked.
        list.performItemClick(null, 1, 0);
        Await.until(() -> path.getChildCount() == 2 && "Sales".equals(((TextView) path.getChildAt(1)).getText().toString())
                && list.getAdapter().getCount() == 1 && ((TextView) ChatSteps.find(list.getAdapter().getView(0, null, list),
                TextView.class)).getText().length() > 0);
        ChatSteps.find(list.getAdapter().getView(0, null, list), CheckBox.class).performClick();
        Views.tap(tree.findViewById(R.id.discussionorganization_finsh));
        AlertDialog naming = dialog();
        ChatSteps.find(shadowOf(naming).getView(), EditText.class).setText("销售群");
        Views.tap(naming.getButton(AlertDialog.BUTTON_POSITIVE));
        Await.until(() -> dialog() != naming);

        // Wang Fang, not a member, cannot see it; Li Na can.
        ChatSteps.imLogin(store, 2);
        // As worker 2, the discussion shows worker 1 as creator and worker 2 as the one picked.
        Discussion made = (Discussion) discussion(discussionIdOf(tree));
        assertEquals("销售群", made.getName());
        assertEquals(Arrays.asList("1", "2"), made.getMemberIdList());
        ChatSteps.imLogin(store, 3);
        assertEquals("NOT_IN_DISCUSSION", discussion(discussionIdOf(tree)));
    }

    /**
     * Reads the organisation-tree screen's private discussionId field by reflection, as the first
     * test does for the picker.
     */
    private static String discussionIdOf(Activity tree) throws Exception {
        Field idField = com.cytedex.workit.activity.discussion.DiscussionCreateOrgActivity.class.getDeclaredField("discussionId");
        idField.setAccessible(true);
        return (String) idField.get(tree);
    }
}
