/*
 * Forwards each click on its view to SignActivity_.openRecording, which starts the sign records
 * screen.
 */
package com.cytedex.workit.activity.function.Sign;

import android.view.View;

class SignRecordingClickListener implements View.OnClickListener {
    final SignActivity_ activity;

    SignRecordingClickListener(SignActivity_ callHost) {
        activity = callHost;
    }


    @Override
    public void onClick(View v) {
        activity.openRecording();
    }
}
