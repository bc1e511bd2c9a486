/*
 * Bridge handler that shows the page-supplied text as a short toast and sends no reply.
 */
package com.cytedex.workit.activity.train;

import android.widget.Toast;

import com.hjhrq1991.library.tbs.BridgeHandler;
import com.hjhrq1991.library.tbs.CallBackFunction;

class ToastHandler implements BridgeHandler {
    final ExamWebActivity activity;

    ToastHandler(ExamWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handler(String data, CallBackFunction callBack) {
        // Uses the application context set in initialize, so the activity must have been
        // initialized first.
        Toast.makeText(activity.context, data, Toast.LENGTH_SHORT).show();
    }
}
