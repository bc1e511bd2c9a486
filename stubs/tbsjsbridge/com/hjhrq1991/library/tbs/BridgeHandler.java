// A small stand-in for the hjhrq1991 JsBridge for Tencent X5 (com.hjhrq1991.library.tbs), written from
// the app's calls.
package com.hjhrq1991.library.tbs;

/**
 * Handles one call from the page; answers it through the function (if the page wants an answer).
 */
public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
