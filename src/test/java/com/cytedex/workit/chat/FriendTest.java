/*
 * Drives the friend screens under Robolectric against a freshly seeded AppServer store, and checks
 * both what the screens show and what the store holds afterwards. Each test logs a worker in
 * through Accounts, starts a screen with Launcher, and then follows the intents that screen
 * records. Robolectric records these intents but does not open them, so the test opens each one
 * itself. A result from a screen started for a result reaches the list only when the test hands it
 * back with receiveResult. In the seeded store, worker 1 is already a friend of worker 3 but not
 * of worker 2.
 */
package com.cytedex.workit.chat;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cytedex.workit.Accounts;
import com.cytedex.workit.AppServer;
import com.cytedex.workit.Await;
import com.cytedex.workit.Launcher;
import com.cytedex.workit.R;
import com.cytedex.workit.Views;
import com.cytedex.workit.activity.discussion.FriendMessageActivity_;
import com.cytedex.workit.activity.discussion.SearchFriendActivity_;
import com.cytedex.workit.activity.discussion.VerificationFriendActivity_;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.server.FriendRoutes;
import standin.server.Store;

import com.google.gson.JsonObject;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A friend request by phone number, and the other worker accepting it. */
@RunWith(RobolectricTestRunner.class)
public class FriendTest {

    /**
     * Worker 1 finds worker 2 by phone number and sends a request, and worker 2 then accepts it.
     * The store must end with exactly one request addressed to 2 and a friendship row from 2 to 1.
     * The request list must also shrink once the result comes back.
     */
    @Test
    public void aRequestByPhoneReachesTheOtherWorkerWhoAcceptsIt() throws Exception {
        // A fresh server for each test, so the request and friend collections start from the same
        // seed every time.
        Store store = AppServer.fresh().store();
        Accounts.openMain(store, 1);

        // Search Li Na's phone, pick her, send the verification message.
        Activity search = Launcher.start(SearchFriendActivity_.createBuilder(RuntimeEnvironment.getApplication()).get());
        Views.tap(search.findViewById(R.id.searchfriend_hind_layout));
        ((EditText) search.findViewById(R.id.edit_text_search)).setText("13800000002");
        // Tapping this view after the text is set starts the lookup on this screen; the answer
        // arrives asynchronously, hence the wait for exactly one match.
        Views.tap(search.findViewById(R.id.clearSearch));
        ListView results = search.findViewById(R.id.searchfriend_lv);
        Await.until(() -> results.getAdapter().getCount() == 1);
        // The row view is built through the adapter, so the item click carries a bound view as a
        // real tap would.
        results.performItemClick(results.getAdapter().getView(0, null, results), 0, 0);
        // Robolectric only records the verification screen's intent; Launcher.start opens it for
        // the test.
        Intent verify = shadowOf(search).getNextStartedActivity();
        Activity verification = Launcher.start(verify);
        // The message is prefilled with 我是 followed by the sender's own name, here worker 1's.
        assertEquals("我是Zhang Wei", ((TextView) verification.findViewById(R.id.verificationfriend_ed)).getText().toString());
        Views.tap(verification.findViewById(R.id.verificationfriend_submit));
        // The screen finishes after submitting, so waiting on isFinishing puts the store checks
        // after the request was sent.
        Await.until(verification::isFinishing);
        List<JsonObject> sent = store.all(FriendRoutes.REQUESTS);
        assertEquals(1, sent.size());
        // The request's friend field is the receiver, worker 2, whose number was searched.
        assertEquals(2, sent.get(0).get("friend").getAsLong());

        // Li Na sees the request and accepts it.
        Accounts.openMain(store, 2);
        // After openMain switches the account to worker 2, this list loads that worker's requests.
        Activity requests = Launcher.start(FriendMessageActivity_.intentBuilder(RuntimeEnvironment.getApplication()).get());
        ListView list = ((PullToRefreshListView) requests.findViewById(R.id.friendmessage_lv)).getRefreshableView();
        // The adapter counts two rows beyond the requests, the pull-to-refresh list's header and
        // footer, so 3 means one request.
        Await.until(() -> list.getAdapter().getCount() == 3);
        // Position 1 is the first request, because position 0 is the header.
        list.performItemClick(null, 1, 0);
        // The handling screen is started for a result, which is why the test returns that result
        // by hand further down.
        Intent handle = shadowOf(requests).getNextStartedActivityForResult().intent;
        Activity handling = Launcher.start(handle);
        assertEquals("Zhang Wei", ((TextView) handling.findViewById(R.id.friendmessagehandle_name)).getText().toString());
        Views.tap(handling.findViewById(R.id.friendmessagehandle_ok));
        Await.until(handling::isFinishing);
        // Acceptance is judged by a friendship row owned by worker 2 that names worker 1.
        assertEquals(1, store.find(FriendRoutes.FRIENDS, f -> Store.matches(f, "worker", 2) && Store.matches(f, "friend", 1)).size());

        // Back on the list, the answered request is gone.
        shadowOf(requests).receiveResult(handle, shadowOf(handling).getResultCode(), shadowOf(handling).getResultIntent());
        Await.until(() -> list.getAdapter().getCount() == 2);
    }

    /** Eleven open requests make two pages; a pull-up shows the last one. */
    @Test
    public void aPullUpShowsTheLastPageOfRequests() throws Exception {
        Store store = AppServer.fresh().store();
        for (int i = 0; i < 11; i++) {
            JsonObject request = new JsonObject();
            // Senders cycle through workers 1, 3 and 4. i = 0, 3, 6, 9 give 1; i = 1, 4, 7, 10
            // give 3; i = 2, 5, 8 give 4. Every request goes to worker 2.
            request.addProperty("worker", new long[]{1, 3, 4}[i % 3]);
            request.addProperty("friend", 2);
            request.addProperty("note", "request " + i);
            request.addProperty("time", System.currentTimeMillis());
            store.add(FriendRoutes.REQUESTS, request);
        }
        Accounts.openMain(store, 2);
        Activity requests = Launcher.start(FriendMessageActivity_.intentBuilder(RuntimeEnvironment.getApplication()).get());
        PullToRefreshListView pull = requests.findViewById(R.id.friendmessage_lv);
        ListView list = pull.getRefreshableView();
        // The first page holds 10 requests plus the header and footer rows. The activity is itself
        // the list's refresh listener, so calling onPullUpToRefresh on it takes the place of the
        // gesture.
        Await.until(() -> list.getAdapter().getCount() == 10 + 2);
        ((PullToRefreshBase.OnRefreshListener2<ListView>) requests).onPullUpToRefresh(pull);
        // One row more: the next page holds the eleventh request.
        Await.until(() -> list.getAdapter().getCount() == 11 + 2);
    }

    /**
     * Worker 1 searches worker 3's number, but the two are already friends, so the click opens no
     * screen and only a toast answers.
     */
    @Test
    public void aFriendIsNotAskedAgain() throws Exception {
        Store store = AppServer.fresh().store();
        Accounts.openMain(store, 1);
        Activity search = Launcher.start(SearchFriendActivity_.createBuilder(RuntimeEnvironment.getApplication()).get());
        ((EditText) search.findViewById(R.id.edit_text_search)).setText("13800000003");
        Views.tap(search.findViewById(R.id.clearSearch));
        ListView results = search.findViewById(R.id.searchfriend_lv);
        Await.until(() -> results.getAdapter().getCount() == 1);
        results.performItemClick(results.getAdapter().getView(0, null, results), 0, 0);
        assertEquals(null, shadowOf(search).getNextStartedActivity());
        assertEquals("已经是您的好友了！", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Opens the verification screen directly for worker 3, skipping the search, so any refusal
     * must come from the submit itself. The refusal shows as a toast, the screen stays open and no
     * request is stored.
     */
    @Test
    public void aRequestToAFriendIsRefusedAndTheScreenStays() throws Exception {
        Store store = AppServer.fresh().store();
        Accounts.openMain(store, 1);
        // As a colleague's card starts it, for Wang Fang, already a friend.
        Activity verification = Launcher.start(VerificationFriendActivity_.createBuilder(RuntimeEnvironment.getApplication())
                .withSendId(3L).get());
        Views.tap(verification.findViewById(R.id.verificationfriend_submit));
        // The refusal comes after the server answers, so the toast text is awaited rather than
        // read at once.
        Await.until(() -> "already friends".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(false, verification.isFinishing());
        assertEquals(0, store.all(FriendRoutes.REQUESTS).size());
    }
}
