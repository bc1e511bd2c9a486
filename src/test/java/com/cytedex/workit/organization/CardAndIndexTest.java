/*
 * Tests the worker card that the organisation tree pops up, and the letter index of the people
 * picker. Each card test signs in and opens the tree the way the mail address book does. It then
 * walks to a department, taps its first worker and reads the first ViewPager page of the popup.
 * Taps on the card's fields are checked through the intents the tree starts, and the add-friend
 * tap through the friend requests the server stored. The index test sizes the list and the index
 * by hand, so that a touch point maps to a known letter and a known first visible row.
 */
package com.cytedex.workit.organization;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cytedex.workit.Await;
import com.cytedex.workit.Launcher;
import com.cytedex.workit.R;
import com.cytedex.workit.Views;
import com.cytedex.workit.activity.discussion.VerificationFriendActivity_;
import com.cytedex.workit.activity.leave.AddLevelNewActivity_;
import com.cytedex.workit.activity.organization.OrganizationNewActivity_;
import com.cytedex.workit.activity.other.ConversationActivity_;
import com.cytedex.workit.activity.other.OrganizationActivity_;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import standin.server.FriendRoutes;
import standin.server.Store;
import standin.server.WorkerRoutes;

import static com.cytedex.workit.Accounts.signIn;
import static com.cytedex.workit.Views.text;
import static com.cytedex.workit.organization.OrgSteps.openCompany;
import static com.cytedex.workit.organization.OrgSteps.openDepartment;
import static com.cytedex.workit.organization.OrgSteps.tapWorker;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The worker card's call, mail, chat and add-friend buttons, and the letter index. */
@RunWith(RobolectricTestRunner.class)
public class CardAndIndexTest {

    @Test
    public void theWorkerCardsButtonsCallMailChatAndAddAFriend() throws Exception {
        // Signing in as worker 2 makes the friend request below come from id 2; the returned store
        // is read at the end.
        Store store = signIn(2);
        Activity tree = Launcher.start(OrganizationActivity_.intentBuilder(RuntimeEnvironment.getApplication())
                .from("MailFragment").get());
        openDepartment(tree, "Finance");
        tapWorker(tree, 0);
        // The card is a PopupWindow, so it is reached through the application shadow's latest
        // popup, not through the activity's views.
        View card = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Page 0 holds the tapped worker, the first row of the department.
        View page = ((ViewPager) card.findViewById(R.id.transparent_viewpager)).getChildAt(0);

        // The number is masked on the card, but the call goes to Wang Fang's phone.
        Views.tap(page.findViewById(R.id.pop_phone));
        // getNextStartedActivity removes the intent it returns, so each tap must be followed by
        // exactly one read, in the same order.
        Intent call = shadowOf(tree).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000003", call.getDataString());

        Views.tap(page.findViewById(R.id.pop_email));
        assertEquals("mailto:wang.fang@example.com", shadowOf(tree).getNextStartedActivity().getDataString());

        Views.tap(page.findViewById(R.id.pop_chat));
        // The chat intent is actually launched so that its title and extras can be read from the
        // started screen.
        Activity chat = Launcher.start(shadowOf(tree).getNextStartedActivity());
        assertTrue(chat instanceof ConversationActivity_);
        assertEquals("Wang Fang", text(chat, R.id.title_tv));
        // mTargetId carries the worker id as a string, here 3 for the Finance worker.
        assertEquals("3", chat.getIntent().getStringExtra("mTargetId"));

        Views.tap(page.findViewById(R.id.pop_calling));
        Activity verification = Launcher.start(shadowOf(tree).getNextStartedActivity());
        assertTrue(verification instanceof VerificationFriendActivity_);
        Views.tap(verification.findViewById(R.id.verificationfriend_submit));
        // The wait on isFinishing comes before the store read, so the request has had time to
        // land.
        Await.until(verification::isFinishing);
        List<JsonObject> sent = store.all(FriendRoutes.REQUESTS);
        assertEquals(1, sent.size());
        // worker is the sender, the signed-in id 2; friend is the card's worker, id 3.
        assertEquals(2, sent.get(0).get("worker").getAsLong());
        assertEquals(3, sent.get(0).get("friend").getAsLong());
    }

    /** The card's fixed-phone field calls the number it shows, the worker's landline. */
    @Test
    public void theFixedPhoneFieldCallsTheLandline() throws Exception {
        Store store = signIn(2);
        // The mobile field is changed before the tree loads, so the card shows and dials this
        // value in its fixed-phone field.
        store.get(WorkerRoutes.WORKERS, 3).addProperty("mobile", "02161234567");
        Activity tree = Launcher.start(OrganizationActivity_.intentBuilder(RuntimeEnvironment.getApplication())
                .from("MailFragment").get());
        openDepartment(tree, "Finance");
        tapWorker(tree, 0);
        View card = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        View page = ((ViewPager) card.findViewById(R.id.transparent_viewpager)).getChildAt(0);
        assertEquals("02161234567", text(page, R.id.pop_fixedPhone));

        Views.tap(page.findViewById(R.id.pop_fixedPhone));
        assertEquals("tel:02161234567", shadowOf(tree).getNextStartedActivity().getDataString());
    }

    /** A touch on a letter of the index brings that letter's first person to the top of the list. */
    @Test
    public void theLetterIndexJumpsToALetter() throws Exception {
        // Worker 1 is signed in; the form is only the activity the picker is started from.
        signIn(1);
        Activity form = Launcher.start(new Intent(RuntimeEnvironment.getApplication(), AddLevelNewActivity_.class));
        Activity people = openCompany(Launcher.start(OrganizationNewActivity_.builder(form)
                .setFrom("People").setSelectSize(3).get()));
        RecyclerView list = people.findViewById(R.id.recyclerView);
        LinearLayoutManager rows = (LinearLayoutManager) list.getLayoutManager();
        // Chen Jie, Li Na, Wang Fang, Zhang Wei under C, L, W, Z; a screen shows two rows at a time.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getChildAt(0).getHeight() * 2, View.MeasureSpec.EXACTLY));
        // The list is laid out at exactly two rows high, using the first row's height, so rows 0
        // and 1 fill the screen and a jump shows up as a new first visible position.
        list.layout(0, 0, 480, list.getMeasuredHeight());
        assertEquals(0, rows.findFirstVisibleItemPosition());

        View index = people.findViewById(R.id.wordsindes);
        index.measure(View.MeasureSpec.makeMeasureSpec(24, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(280, View.MeasureSpec.EXACTLY));
        // Down time and event time are the same uptime, so this is a fresh press. x = 12 is the
        // middle of the 24-pixel width, and y = 25 / 10 gives row 2, the third letter.
        long now = SystemClock.uptimeMillis();
        // Rows of 10 pixels: the third letter, W.
        index.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 12, 25, 0));
        // A second layout pass applies the scroll the index asked for, since the layout manager
        // moves only during layout.
        list.layout(0, 0, 480, list.getMeasuredHeight());
        // Position 2 is the first W entry, because C and L have one person each ahead of it.
        Await.until(() -> rows.findFirstVisibleItemPosition() == 2);
        assertEquals("Wang Fang", text(list.getChildAt(0), R.id.user_name));
    }
}
