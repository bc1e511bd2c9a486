// Small stand-in for the OkGo 3.x library (com.lzy.okgo), written from the app's calls.
package com.lzy.okgo;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * Global settings (client, common headers and params, retry count) plus the entry points get/post.
 * Requests run on the OkHttpClient set here; callbacks are posted to the main thread.
 */
public class OkGo {

    private static volatile OkGo instance;

    private Application context;
    private OkHttpClient okHttpClient;
    private CacheMode cacheMode = CacheMode.NO_CACHE;
    private long cacheTime = -1L;
    private int retryCount = 3;
    private HttpHeaders commonHeaders;
    private HttpParams commonParams;
    private Handler delivery;

    private OkGo() {
    }

    public static OkGo getInstance() {
        if (instance == null) {
            synchronized (OkGo.class) {
                if (instance == null) {
                    instance = new OkGo();
                }
            }
        }
        return instance;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public OkGo init(Application app) {
        this.context = app;
        return this;
    }

    public OkGo setOkHttpClient(OkHttpClient okHttpClient) {
        if (okHttpClient == null) throw new NullPointerException("okHttpClient == null");
        this.okHttpClient = okHttpClient;
        return this;
    }

    /** Only NO_CACHE exists in this stand-in: responses are never cached. */
    public OkGo setCacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return this;
    }

    public OkGo setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime < -1 ? -1 : cacheTime;
        return this;
    }

    /** Number of extra attempts after an IO failure (0 = no retry). */
    public OkGo setRetryCount(int retryCount) {
        if (retryCount < 0) throw new IllegalArgumentException("retryCount must > 0");
        this.retryCount = retryCount;
        return this;
    }

    public OkGo addCommonHeaders(HttpHeaders headers) {
        if (headers == null) return this;
        if (commonHeaders == null) commonHeaders = new HttpHeaders();
        commonHeaders.headersMap.putAll(headers.headersMap);
        return this;
    }

    public OkGo addCommonParams(HttpParams params) {
        if (params == null) return this;
        if (commonParams == null) commonParams = new HttpParams();
        commonParams.urlParamsMap.putAll(params.urlParamsMap);
        return this;
    }

    /** Cancels every queued or running call whose request was tagged with tag. */
    public void cancelTag(Object tag) {
        if (tag == null) return;
        OkHttpClient client = getOkHttpClient();
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }

    // ---- used by the request classes ----

    public synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) okHttpClient = new OkHttpClient();
        return okHttpClient;
    }

    public HttpHeaders getCommonHeaders() {
        return commonHeaders;
    }

    public HttpParams getCommonParams() {
        return commonParams;
    }

    public int getRetryCount() {
        return retryCount;
    }

    /** Handler of the main thread, where every callback is delivered. */
    public synchronized Handler getDelivery() {
        if (delivery == null) delivery = new Handler(Looper.getMainLooper());
        return delivery;
    }
}
