// A small stand-in for the hjhrq1991 JsBridge for Tencent X5 (com.hjhrq1991.library.tbs), written from
// the app's calls.
package com.hjhrq1991.library.tbs;

/**
 * Handles the page's messages sent without a handler name: it answers with a fixed text.
 */
public class DefaultHandler implements BridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) {
            function.onCallBack("DefaultHandler response data");
        }
    }
}
