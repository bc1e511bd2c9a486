/*
 * Holds a friend search page and, when run, passes it to the parent onFriendsLoaded through
 * superOnFriendsLoaded, skipping the override that posted this runnable.
 */
package com.cytedex.workit.fragment;

import com.cytedex.rest.domain.page.WorkerFriendSearchPageVo;

class SearchFriendRunnable implements Runnable {
    final FriendsFragment fragment;
    final WorkerFriendSearchPageVo searchPage;

    SearchFriendRunnable(FriendsFragment frag, WorkerFriendSearchPageVo page) {
        fragment = frag;
        searchPage = page;
    }

    @Override
    public void run() {
        fragment.superOnFriendsLoaded(searchPage);
    }
}
