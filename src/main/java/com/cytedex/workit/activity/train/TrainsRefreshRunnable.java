package com.cytedex.workit.activity.train;

class TrainsRefreshRunnable implements Runnable {
    final TrainsActivity_ activity;

    TrainsRefreshRunnable(TrainsActivity_ activity) {
        this.activity=activity;
    }

    /**
     * Reaches the activity through its static accessSuperShowNoMoreData accessor; it holds no other
     * state.
     */
    @Override
    public void run() {
        TrainsActivity_.accessSuperShowNoMoreData(activity);
    }
}
