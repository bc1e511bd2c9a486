/*
 * Runnable that SearchFriendActivity_ can post to the UI thread, so the result list is updated
 * there with the page that searchFriend fetched in the background.
 */
package com.cytedex.workit.activity.discussion;

import com.cytedex.rest.domain.page.WorkerFriendSearchPageVo;

/**
 * Holds a search page until run, then passes it to SearchFriendActivity_.accessSuperOnSearchResult.
 */
class SearchResultRunnable implements Runnable {

    final SearchFriendActivity_ activity;

    final WorkerFriendSearchPageVo result;

    SearchResultRunnable(SearchFriendActivity_ activity, WorkerFriendSearchPageVo result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void run() {
        SearchFriendActivity_.accessSuperOnSearchResult(activity, result);
    }
}
