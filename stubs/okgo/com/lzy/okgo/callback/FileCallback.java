// Small stand-in for the OkGo 3.x library (com.lzy.okgo), written from the app's calls.
package com.lzy.okgo.callback;

import android.os.SystemClock;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import okhttp3.ResponseBody;

/** Writes the response body to destFileDir/destFileName and reports download progress. */
public abstract class FileCallback extends AbsCallback<File> {

    private static final long REFRESH_MILLIS = 300;

    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        String fileName = destFileName;
        if (fileName == null || fileName.isEmpty()) {
            // The file name comes only from the last url path segment, or "download" when there is
            // none; OkGo's own FileCallback first takes it from the Content-Disposition header.
            List<String> segments = response.request().url().pathSegments();
            fileName = segments.isEmpty() ? "download" : segments.get(segments.size() - 1);
        }
        // A null destFileDir throws NullPointerException here, while OkGo falls back to the
        // download folder of external storage.
        File dir = new File(destFileDir);
        if (!dir.exists() && !dir.mkdirs() && !dir.isDirectory()) {
            throw new IOException("cannot create directory " + dir);
        }
        File file = new File(dir, fileName);
        if (file.exists()) file.delete();

        ResponseBody body = response.body();
        if (body == null) return null;
        final Progress progress = new Progress();
        progress.totalSize = body.contentLength();
        long lastRefresh = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                progress.currentSize += len;
                long now = SystemClock.elapsedRealtime();
                if (now - lastRefresh >= REFRESH_MILLIS) {
                    lastRefresh = now;
                    postProgress(progress);
                }
            }
            out.flush();
        }
        postProgress(progress);
        return file;
    }

    private void postProgress(Progress progress) {
        final Progress snapshot = new Progress();
        snapshot.totalSize = progress.totalSize;
        snapshot.currentSize = progress.currentSize;
        snapshot.fraction = progress.totalSize > 0 ? progress.currentSize * 1f / progress.totalSize : 0f;
        OkGo.getInstance().getDelivery().post(() -> downloadProgress(snapshot));
    }
}
