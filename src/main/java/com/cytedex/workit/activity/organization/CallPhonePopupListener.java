/*
 * Bridges the user info popup's dial request to the owning activity, which places the call.
 */
package com.cytedex.workit.activity.organization;

import com.cytedex.workit.view.UserInfoPopup;

class CallPhonePopupListener implements UserInfoPopup.OnCallPhoneListener {
    final OrganizationNewUserActivity activity;

    CallPhonePopupListener(OrganizationNewUserActivity convert) {
        activity = convert;
    }

    @Override
    public void dialPhone(String phone) {
        // Set before callPhone runs, because callPhone takes no argument.
        activity.phone = phone;
        activity.callPhone();
    }
}
