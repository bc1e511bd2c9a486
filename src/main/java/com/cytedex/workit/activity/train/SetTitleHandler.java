/*
 * Bridge handler that puts the page-supplied text into the activity's title view and replies with
 * a fixed acknowledgement string.
 */
package com.cytedex.workit.activity.train;

import com.hjhrq1991.library.tbs.BridgeHandler;
import com.hjhrq1991.library.tbs.CallBackFunction;

class SetTitleHandler implements BridgeHandler {
    final ExamWebActivity activity;

    SetTitleHandler(ExamWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handler(String data, CallBackFunction callBack) {
        activity.titleView.setText(data);
        callBack.onCallBack("setTitle exe, response data from Java");
    }
}
