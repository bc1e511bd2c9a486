/*
 * Bridge handler that logs the request and dismisses the activity's loading HUD only while it is
 * visible; incoming data is ignored and no reply is sent.
 */
package com.cytedex.workit.activity.train;

import android.util.Log;

import com.hjhrq1991.library.tbs.BridgeHandler;
import com.hjhrq1991.library.tbs.CallBackFunction;

class HideLoadingHandler implements BridgeHandler {
    final ExamWebActivity activity;

    HideLoadingHandler(ExamWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handler(String data, CallBackFunction callBack) {
        Log.i("showLoading", "hideLoading");
        if (activity.loadingHud.isShowing()) {
            activity.loadingHud.dismiss();
        }
    }
}
