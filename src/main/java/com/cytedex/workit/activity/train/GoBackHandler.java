/*
 * Bridge handler that closes the exam screen on the page's request: it sets AppConfig.MAX_LEVEL as
 * result code with UPDATE_KEY true in the intent, then finishes, ignoring data and never replying.
 */
package com.cytedex.workit.activity.train;

import android.content.Intent;

import com.hjhrq1991.library.tbs.BridgeHandler;
import com.hjhrq1991.library.tbs.CallBackFunction;
import com.cytedex.workit.utils.AppConfig;

class GoBackHandler implements BridgeHandler {
    final ExamWebActivity activity;

    GoBackHandler(ExamWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handler(String data, CallBackFunction callBack) {
        Intent intent = new Intent();
        intent.putExtra(AppConfig.UPDATE_KEY, true);
        activity.setResult(AppConfig.MAX_LEVEL, intent);
        activity.finish();
    }
}
