/*
 * A Runnable that, when run, passes the result given to its constructor to callback.onSuccess, or
 * does nothing when callback is null.
 */
package com.cytedex.workit.utils;

/** Responsible for posting success messages to a Handler. */
class SuccessDispatcher implements Runnable {
    final Downloader client;
    final Downloader.DownloadListener callback;
    final Object result;

    SuccessDispatcher(Downloader client, Downloader.DownloadListener callback, Object result) {
        this.client = client;
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.onSuccess(result);
        }
    }
}
