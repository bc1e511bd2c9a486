/*
 * Sends a click on its view to hasPermissions on the BillListActivity_ it holds.
 */
package com.cytedex.workit.activity.billapply;

class BillListAddClickListener implements android.view.View.OnClickListener {
    final BillListActivity_ activity;

    BillListAddClickListener(BillListActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View view) {
        activity.hasPermissions();
    }
}
