/*
 * Click listener that forwards a tap to the sign-recording activity's hasPermissions, which
 * finishes that activity.
 */
package com.cytedex.workit.activity.function.Sign;

import android.view.View;

class SignRecordingBackListener implements View.OnClickListener { final SignRecordingActivity_ activity;
    SignRecordingBackListener(SignRecordingActivity_ activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {
        this.activity.hasPermissions();
    }
}
