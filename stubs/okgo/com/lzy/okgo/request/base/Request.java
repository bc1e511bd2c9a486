// Small stand-in for the OkGo 3.x library (com.lzy.okgo), written from the app's calls.
package com.lzy.okgo.request.base;

import android.os.Handler;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * One request: url, tag, params (common params of OkGo first, then the request's own). execute
 * sends it asynchronously through OkGo's OkHttpClient.
 */
public abstract class Request<T, R extends Request> {

    protected final String url;
    protected Object tag;
    protected final HttpParams params = new HttpParams();

    public Request(String url) {
        this.url = url;
        HttpParams common = OkGo.getInstance().getCommonParams();
        if (common != null) copyParams(common);
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(HttpParams params) {
        if (params != null) copyParams(params);
        return (R) this;
    }

    private void copyParams(HttpParams from) {
        for (Map.Entry<String, List<String>> e : from.urlParamsMap.entrySet()) {
            params.urlParamsMap.put(e.getKey(), new ArrayList<>(e.getValue()));
        }
    }

    /** Method, url and body of the OkHttp request. */
    protected abstract okhttp3.Request.Builder generateRequest();

    private okhttp3.Request buildRawRequest() {
        okhttp3.Request.Builder builder = generateRequest();
        HttpHeaders common = OkGo.getInstance().getCommonHeaders();
        if (common != null) {
            for (Map.Entry<String, String> e : common.headersMap.entrySet()) {
                builder.header(e.getKey(), e.getValue());
            }
        }
        String userAgent = HttpHeaders.getUserAgent();
        if (userAgent != null && !userAgent.isEmpty()) builder.header(HttpHeaders.HEAD_KEY_USER_AGENT, userAgent);
        return builder.tag(tag).build();
    }

    /** The OkHttp call of this request on OkGo's client, not yet run (the download tasks run it). */
    public Call getRawCall() {
        return OkGo.getInstance().getOkHttpClient().newCall(buildRawRequest());
    }

    /**
     * onStart is posted to the main thread first, then the call is enqueued. A 404 or 5xx reply, an
     * IO failure (after OkGo's retry count) or a converter exception ends in onError; a call
     * cancelled through OkGo.cancelTag gets no callback.
     */
    public void execute(final AbsCallback<T> callback) {
        final OkGo go = OkGo.getInstance();
        final Handler delivery = go.getDelivery();
        final int maxRetries = go.getRetryCount();
        delivery.post(() -> callback.onStart(this));
        final okhttp3.Request rawRequest;
        try {
            rawRequest = buildRawRequest();
        } catch (RuntimeException e) {
            delivery.post(() -> callback.onError(Response.<T>error(e)));
            return;
        }
        go.getOkHttpClient().newCall(rawRequest).enqueue(new okhttp3.Callback() {
            private int retries;

            @Override
            public void onFailure(Call call, IOException e) {
                if (call.isCanceled()) return;
                if (retries < maxRetries) {
                    retries++;
                    call.clone().enqueue(this);
                    return;
                }
                delivery.post(() -> callback.onError(Response.<T>error(e)));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                int code = response.code();
                if (code == 404 || code >= 500) {
                    response.close();
                    IOException e = new IOException("network error! http response code is " + code);
                    delivery.post(() -> callback.onError(Response.<T>error(e)));
                    return;
                }
                try {
                    T body = callback.convertResponse(response);
                    delivery.post(() -> callback.onSuccess(Response.success(body)));
                } catch (Throwable t) {
                    if (call.isCanceled()) return;
                    delivery.post(() -> callback.onError(Response.<T>error(t)));
                } finally {
                    response.close();
                }
            }
        });
    }
}
