/*
 * Bridge handler that logs the request and shows the activity's loading HUD if it is not already
 * visible; data is ignored and nothing is replied.
 */
package com.cytedex.workit.activity.train;

import android.util.Log;

import com.hjhrq1991.library.tbs.BridgeHandler;
import com.hjhrq1991.library.tbs.CallBackFunction;

class ShowLoadingHandler implements BridgeHandler {
    final ExamWebActivity activity;

    ShowLoadingHandler(ExamWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handler(String data, CallBackFunction callBack) {
        Log.i("showLoading", "showLoading");
        if (!activity.loadingHud.isShowing()) {
            activity.loadingHud.show();
        }
    }
}
