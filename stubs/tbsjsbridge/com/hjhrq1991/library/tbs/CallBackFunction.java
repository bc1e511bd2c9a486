// A small stand-in for the hjhrq1991 JsBridge for Tencent X5 (com.hjhrq1991.library.tbs), written from
// the app's calls.
package com.hjhrq1991.library.tbs;

/**
 * Receives an answer: the page's answer to callHandler, or the app's answer to a page call.
 */
public interface CallBackFunction {
    void onCallBack(String data);
}
