package com.cytedex.workit.activity.train;

import com.hjhrq1991.library.tbs.BridgeHandler;
import com.hjhrq1991.library.tbs.CallBackFunction;
import com.cytedex.workit.utils.AppConfig;

class GetWidHandler implements BridgeHandler {
    final ExamWebActivity activity;

    GetWidHandler(ExamWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handler(String data, CallBackFunction callBack) {
        // Incoming data is ignored. The reply is always AppConfig.getUserId() converted to a
        // string.
        String responseData = String.valueOf(AppConfig.getUserId());
        callBack.onCallBack(responseData);
    }
}
