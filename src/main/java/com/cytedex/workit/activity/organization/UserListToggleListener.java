/*
 * Makes OrganizationNewUserActivity toggle its user list on each click; which view was clicked
 * does not matter.
 */
package com.cytedex.workit.activity.organization;

import android.view.View;

class UserListToggleListener implements View.OnClickListener {
    final OrganizationNewUserActivity activity;

    UserListToggleListener(OrganizationNewUserActivity convert) {
        activity = convert;
    }

    @Override
    public void onClick(View view) {
        activity.toggleUserList();
    }
}
