/*
 * An OkHttp callback that streams a response body into a file and reports the result through the
 * Downloader it was built with. A request failure is forwarded unchanged. A response is copied in
 * 2 KB chunks to saveDir, under the name the downloader derives from fileName, and the absolute
 * path is then reported as success. An IOException while reading or writing is reported as a
 * failure for the response's request.
 */
package com.cytedex.workit.utils;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

class DownloadCallback implements Callback {
    final Downloader downloader;
    final Downloader.DownloadListener listener;
    final String saveDir;
    final String fileName;

    DownloadCallback(Downloader downloader, Downloader.DownloadListener listener, String saveDir, String fileName){
        this.downloader = downloader;
        this.listener = listener;
        this.saveDir = saveDir;
        this.fileName = fileName;
    }

    @Override
    public void onFailure(Request request, IOException e) {
        downloader.sendFailureCallback(request,e,listener);
    }

    @Override
    public void onResponse(Response response) {
        InputStream is = null;
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;

        try {
            is = response.body().byteStream();

            File file = new File(saveDir, downloader.getFileName(fileName));
            fos = new FileOutputStream(file);
            // read returns -1 at the end of the stream, and each chunk writes only the len bytes
            // actually read.
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
            // Flushing before the success callback means the reported file already holds every
            // byte written, even though the stream is closed only afterwards.
            fos.flush();
            // 下载完成
            downloader.sendSuccessCallback(file.getAbsolutePath(),listener);
        } catch (IOException e) {
            downloader.sendFailureCallback(response.request(),e,listener);
        } finally {
            // Each stream closes in its own try, so a failing close of one doesn't skip the other;
            // errors on close are ignored.
            try {
                if (is != null) is.close();
            } catch (IOException e) {
            }
            try {
                if (fos != null) fos.close();
            } catch (IOException e) {
            }
        }
    }
}
