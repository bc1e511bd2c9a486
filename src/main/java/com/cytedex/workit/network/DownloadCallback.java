/*
 * Adapts OkGo's file download callback to HttpUtils.DownloadListener: FileCallback saves the reply
 * body under the given folder and file name, and each download event is passed straight to the
 * listener.
 */
package com.cytedex.workit.network;

import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.File;

//下载
class DownloadCallback extends FileCallback {
    final HttpUtils outer;
    final HttpUtils.DownloadListener listener;

    DownloadCallback(HttpUtils outer, String destFileDir, String destFileName, HttpUtils.DownloadListener listener) {
        super(destFileDir, destFileName);
        this.outer = outer;
        this.listener = listener;
    }

    @Override
    public void onStart(Request<File, ? extends Request> request) {
        this.listener.start();
    }

    @Override
    public void onSuccess(Response<File> response) {
        // response.body() is the file FileCallback wrote, and the listener receives its absolute
        // form.
        this.listener.onSuccess(response.body().getAbsoluteFile());
    }

    @Override
    public void onError(Response<File> response) {
        // No error detail is passed on; the listener only learns that the download failed.
        this.listener.error();
    }

    @Override
    public void downloadProgress(Progress progress) {
        this.listener.onProgress(progress);
    }
}
