package com.cytedex.workit.activity.billapply;

/**
 * Sends a click on its view to openMap on the EvectionDetailActivity_ it holds.
 */
class EvectionDetailClickListener implements android.view.View.OnClickListener {
    final EvectionDetailActivity_ activity;

    EvectionDetailClickListener(EvectionDetailActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View view) {
        activity.openMap();
    }
}
