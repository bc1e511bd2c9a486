package com.cytedex.workit.chat;

import android.content.Intent;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.cytedex.rest.domain.vo.WorkerFriendSearchVo;
import com.cytedex.workit.Accounts;
import com.cytedex.workit.AppServer;
import com.cytedex.workit.Await;
import com.cytedex.workit.R;
import com.cytedex.workit.Views;
import com.cytedex.workit.activity.discussion.FriendDetailsActivity_;
import com.cytedex.workit.activity.discussion.SearchFriendActivity_;
import com.cytedex.workit.fragment.FriendsFragment;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The friends' address book. No screen of the program hosts it, so a bare screen does:
 * the worker's friends, a friend's details, and the way to add one.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressBookTest {

    @Test
    public void theFriendsAreListedAndLeadToTheirDetails() throws Exception {
        Store store = AppServer.fresh().store();
        Accounts.openMain(store, 1);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FriendsFragment()).commitNow();
        ListView list = ((PullToRefreshListView) host.findViewById(R.id.mail_listview)).getRefreshableView();
        // The pull header and the organisation row come first, then Wang Fang and Chen Jie.
        Await.until(() -> list.getAdapter().getCount() >= 4);

        list.performItemClick(null, 3, 0);
        Intent details = shadowOf(host).getNextStartedActivity();
        assertEquals(FriendDetailsActivity_.class.getName(), details.getComponent().getClassName());
        assertEquals("Chen Jie", ((WorkerFriendSearchVo) details.getSerializableExtra("searchVo")).getName());

        Views.tap(host.findViewById(R.id.friends_add));
        assertEquals(SearchFriendActivity_.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
