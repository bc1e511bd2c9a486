/*
 * Adapts an OkHttp Callback for a Downloader.DownloadListener. A transport failure, a body read
 * error or a JSON syntax error goes to Downloader.dispatchFailure. The body goes to
 * Downloader.dispatchSuccess as the raw String when responseType is String.class, and otherwise as
 * the object client.gson builds from it.
 */
package com.cytedex.workit.utils;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

class HttpResponseCallback implements Callback {
    final Downloader client;
    final Downloader.DownloadListener callback;

    HttpResponseCallback(Downloader client, Downloader.DownloadListener callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onFailure(Request request, IOException e) {
        Downloader.dispatchFailure(client, request, e, callback);
    }

    @Override
    public void onResponse(Response response) {
        Object result;
        try {
            // string() reads the whole body into memory; callback must be non-null here, since
            // responseType is read from it.
            result = response.body().string();
            if (callback.responseType == String.class) {
                Downloader.dispatchSuccess(client, result, callback);
            } else {
                // Types other than String go through client.gson.fromJson. A JsonSyntaxException
                // thrown there is reported as a failure, the same way as a read error.
                result = client.gson.fromJson((String) result, callback.responseType);
                Downloader.dispatchSuccess(client, result, callback);
            }
        } catch (IOException e) {
            Downloader.dispatchFailure(client, response.request(), e, callback);
        } catch (com.google.gson.JsonSyntaxException e) {
            Downloader.dispatchFailure(client, response.request(), e, callback);
        }
    }
}
