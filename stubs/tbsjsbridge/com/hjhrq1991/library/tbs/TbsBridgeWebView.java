// A small stand-in for the hjhrq1991 JsBridge for Tencent X5 (com.hjhrq1991.library.tbs), written from
// the app's calls.
package com.hjhrq1991.library.tbs;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An X5 web view with a JavaScript bridge. When a page has loaded, a script is injected that
 * defines window.&lt;name&gt; (default "WebViewJavascriptBridge", see setCustom) with
 * callHandler(name, data, callback), registerHandler(name, fn) and send(data, callback), and
 * fires the "&lt;name&gt;Ready" event.
 * <p>
 * Page to app: the script navigates a hidden frame to yy://__QUEUE_MESSAGE__/&lt;JSON array&gt;;
 * the web view client catches that URL and hands each message to the handler registered under
 * its name (messages without a name go to the default handler), passing a function that sends
 * the answer back. App to page: callHandler queues a message until the script is in, then runs
 * javascript:&lt;name&gt;._handleMessageFromNative(json) through loadUrl; the page's answer
 * reaches the CallBackFunction.
 */
public class TbsBridgeWebView extends WebView {
    private static final String TAG = "TbsBridgeWebView";
    private static final String SCHEME = "yy://";
    private static final String QUEUE_MESSAGE = SCHEME + "__QUEUE_MESSAGE__/";

    private final Map<String, BridgeHandler> messageHandlers = new HashMap<>();
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private BridgeHandler defaultHandler = new DefaultHandler();
    private BridgeWebViewClientListener clientListener;
    private String bridgeName = "WebViewJavascriptBridge";
    /** Messages for the page, kept until the bridge script has been injected. */
    private List<JSONObject> startupMessages = new ArrayList<>();
    private long uniqueId;

    public TbsBridgeWebView(Context context) {
        super(context);
        init();
    }

    public TbsBridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TbsBridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new BridgeWebViewClient());
    }

    /** The name of the bridge object the page script uses. */
    public void setCustom(String customName) {
        if (!TextUtils.isEmpty(customName)) {
            bridgeName = customName;
        }
    }

    public void setOnShouldOverrideUrlLoading(BridgeWebViewClientListener listener) {
        clientListener = listener;
    }

    /** Handles the page's messages that name no handler. */
    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            messageHandlers.put(handlerName, handler);
        }
    }

    /** Calls the page's handler of that name; the page's answer goes to the callback. */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName);
            message.put("data", data);
            if (callBack != null) {
                String callbackId = "JAVA_CB_" + (++uniqueId) + "_" + System.currentTimeMillis();
                responseCallbacks.put(callbackId, callBack);
                message.put("callbackId", callbackId);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        queueMessage(message);
    }

    private void queueMessage(JSONObject message) {
        if (startupMessages != null) {
            startupMessages.add(message);
        } else {
            dispatchMessage(message);
        }
    }

    private void dispatchMessage(JSONObject message) {
        loadUrl("javascript:" + bridgeName + "._handleMessageFromNative(" + JSONObject.quote(message.toString()) + ");");
    }

    /** Handles the messages of one yy://__QUEUE_MESSAGE__/ URL from the page. */
    private void handleQueueUrl(String url) {
        String json = Uri.decode(url.substring(QUEUE_MESSAGE.length()));
        JSONArray messages;
        try {
            messages = new JSONArray(json);
        } catch (JSONException e) {
            Log.w(TAG, "bad bridge message: " + json, e);
            return;
        }
        for (int i = 0; i < messages.length(); i++) {
            JSONObject message = messages.optJSONObject(i);
            if (message != null) {
                handlePageMessage(message);
            }
        }
    }

    private void handlePageMessage(JSONObject message) {
        String responseId = text(message, "responseId");
        if (!TextUtils.isEmpty(responseId)) {
            CallBackFunction function = responseCallbacks.remove(responseId);
            if (function != null) {
                function.onCallBack(text(message, "responseData"));
            }
            return;
        }
        final String callbackId = text(message, "callbackId");
        CallBackFunction responseFunction;
        if (!TextUtils.isEmpty(callbackId)) {
            responseFunction = data -> {
                JSONObject response = new JSONObject();
                try {
                    response.put("responseId", callbackId);
                    response.put("responseData", data);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                queueMessage(response);
            };
        } else {
            responseFunction = data -> {
            };
        }
        String handlerName = text(message, "handlerName");
        BridgeHandler handler = TextUtils.isEmpty(handlerName) ? defaultHandler : messageHandlers.get(handlerName);
        if (handler != null) {
            handler.handler(text(message, "data"), responseFunction);
        } else {
            Log.w(TAG, "no handler registered for " + handlerName);
        }
    }

    private static String text(JSONObject object, String key) {
        return object.isNull(key) ? null : String.valueOf(object.opt(key));
    }

    /** The page side of the bridge, injected when a page has finished loading. */
    private String bridgeScript() {
        return "(function(){"
                + "var name='" + bridgeName + "';"
                + "if(window[name]){return;}"
                + "var handlers={},callbacks={},queue=[],uid=1,frame=document.createElement('iframe');"
                + "frame.style.display='none';document.documentElement.appendChild(frame);"
                + "function flush(){var m=queue;queue=[];"
                + "frame.src='" + QUEUE_MESSAGE + "'+encodeURIComponent(JSON.stringify(m));}"
                + "function post(m,cb){if(cb){var id='cb_'+(uid++)+'_'+new Date().getTime();callbacks[id]=cb;m.callbackId=id;}"
                + "queue.push(m);if(queue.length==1){setTimeout(flush,0);}}"
                + "window[name]={"
                + "registerHandler:function(n,fn){handlers[n]=fn;},"
                + "callHandler:function(n,d,cb){post({handlerName:n,data:d},cb);},"
                + "send:function(d,cb){post({data:d},cb);},"
                + "_handleMessageFromNative:function(json){var m=JSON.parse(json);"
                + "if(m.responseId){var cb=callbacks[m.responseId];if(cb){delete callbacks[m.responseId];cb(m.responseData);}return;}"
                + "var reply=m.callbackId?function(d){post({responseId:m.callbackId,responseData:d});}:function(){};"
                + "var h=handlers[m.handlerName];if(h){h(m.data,reply);}}"
                + "};"
                + "var e=document.createEvent('Events');e.initEvent(name+'Ready');document.dispatchEvent(e);"
                + "})();";
    }

    private class BridgeWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url != null && url.startsWith(QUEUE_MESSAGE)) {
                handleQueueUrl(url);
                return true;
            }
            if (url != null && url.startsWith(SCHEME)) {
                return true;
            }
            if (clientListener != null) {
                return clientListener.shouldOverrideUrlLoading(view, url);
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (clientListener != null) {
                clientListener.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            loadUrl("javascript:" + bridgeScript());
            if (startupMessages != null) {
                List<JSONObject> pending = startupMessages;
                startupMessages = null;
                for (JSONObject message : pending) {
                    dispatchMessage(message);
                }
            }
            if (clientListener != null) {
                clientListener.onPageFinished(view, url);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            if (clientListener != null) {
                clientListener.onReceivedError(view, errorCode, description, failingUrl);
            }
        }
    }
}
