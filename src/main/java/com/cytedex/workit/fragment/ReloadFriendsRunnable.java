/*
 * Runs FriendsFragment's parent showNoMoreData through superShowNoMoreData, skipping the override
 * that posted it.
 */
package com.cytedex.workit.fragment;

class ReloadFriendsRunnable implements Runnable {
    final FriendsFragment fragment;

    ReloadFriendsRunnable(FriendsFragment frag) {
        fragment = frag;
    }

    @Override
    public void run() {
        fragment.superShowNoMoreData();
    }
}
