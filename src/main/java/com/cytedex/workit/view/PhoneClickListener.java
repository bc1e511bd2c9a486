/*
 * Passes the popup worker's phone number to the popup's callPhoneListener, and does nothing when
 * no listener is set.
 */
package com.cytedex.workit.view;

import android.view.View;

class PhoneClickListener implements View.OnClickListener {
    PhoneClickListener(UserInfoPopup popup) {
        this.popup = popup;
    }

    final UserInfoPopup popup;


    @Override
    public void onClick(View v) {

        if (popup.callPhoneListener != null){
            popup.callPhoneListener.dialPhone(popup.worker.getPhone());
        }
    }
}
