/*
 * Hands every submit click to OrganizationNewUserActivity_, which submits the selection; which
 * view was clicked is ignored.
 */
package com.cytedex.workit.activity.organization;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
    final OrganizationNewUserActivity_ activity;

    SubmitClickListener(OrganizationNewUserActivity_ convert) {
        activity = convert;
    }

    @Override
    public void onClick(View view) {
        activity.submitSelection();
    }
}
