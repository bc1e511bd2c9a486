/*
 * A Runnable that, when run, hands its stored request and exception to callback.onFailure, or does
 * nothing when callback is null.
 */
package com.cytedex.workit.utils;

import com.squareup.okhttp.Request;

/** Responsible for posting failure messages to a Handler. */
class FailureDispatcher implements Runnable {
    final Downloader client;
    final Downloader.DownloadListener callback;
    final Request request;
    final Exception error;

    FailureDispatcher(Downloader client, Downloader.DownloadListener callback, Request request,
                      Exception error) {
        this.client = client;
        this.callback = callback;
        this.request = request;
        this.error = error;
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.onFailure(request, error);
        }
    }
}
