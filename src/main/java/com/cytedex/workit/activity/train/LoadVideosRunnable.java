package com.cytedex.workit.activity.train;

class LoadVideosRunnable implements Runnable {
    final VideotapeListActivity_ activity;

    LoadVideosRunnable(VideotapeListActivity_ activity) {
        this.activity=activity;
    }

    /**
     * Reaches the activity through its static callSuperShowNoMoreData accessor; it holds no other state.
     */
    @Override
    public void run() {
        VideotapeListActivity_.callSuperShowNoMoreData(activity);
    }
}
