// Small stand-in for the OkServer 2.x library (com.lzy.okserver), written from the app's calls.
package com.lzy.okserver.download;

import android.os.SystemClock;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One download: its request is run on OkDownload's threads and the body written to the folder
 * under the last segment of the url. Its state is in progress; the listeners (one per tag) are told
 * of each step on the main thread. A paused task starts over from the first byte when started
 * again; a finished one whose file is still there only tells of its end again.
 */
public class DownloadTask implements Runnable {

    private static final long REFRESH_MILLIS = 300;

    public Progress progress;

    private final Request<File, ? extends Request> request;
    private final Map<Object, DownloadListener> listeners = new LinkedHashMap<>();
    private volatile Call call;
    private boolean saved;

    public DownloadTask(String tag, Request<File, ? extends Request> request) {
        this.request = request;
        progress = new Progress();
        progress.tag = tag;
        progress.folder = OkDownload.getInstance().getFolder();
        progress.status = Progress.NONE;
        progress.totalSize = -1;
    }

    /** Adds the listener, in place of one of the same tag. */
    public DownloadTask register(DownloadListener listener) {
        if (listener != null) {
            synchronized (listeners) {
                listeners.put(listener.tag, listener);
            }
        }
        return this;
    }

    public void unRegister(String tag) {
        synchronized (listeners) {
            listeners.remove(tag);
        }
    }

    /** Marks the task as kept; start() refuses a task that was not saved. */
    public DownloadTask save() {
        // Only sets a flag; OkServer's save() also stores the task in its database so it can be
        // restored after the process ends.
        saved = true;
        return this;
    }

    public synchronized void start() {
        if (!saved) {
            throw new IllegalStateException("you must call DownloadTask#save() before DownloadTask#start()");
        }
        int status = progress.status;
        if (status == Progress.FINISH && progress.filePath != null && new File(progress.filePath).isFile()) {
            post(l -> l.onFinish(new File(progress.filePath), progress));
            return;
        }
        if (status == Progress.WAITING || status == Progress.LOADING) {
            return;
        }
        progress.status = Progress.WAITING;
        progress.exception = null;
        post(l -> l.onStart(progress));
        OkDownload.getInstance().getThreadPool().execute(this);
    }

    /** Stops a waiting or running download; its listeners get the paused progress. */
    public void pause() {
        synchronized (this) {
            if (progress.status != Progress.WAITING && progress.status != Progress.LOADING) {
                return;
            }
            progress.status = Progress.PAUSE;
        }
        Call running = call;
        if (running != null) {
            running.cancel();
        }
        post(l -> l.onProgress(progress));
    }

    @Override
    public void run() {
        synchronized (this) {
            if (progress.status != Progress.WAITING) {
                return;
            }
            progress.status = Progress.LOADING;
            progress.currentSize = 0;
            progress.fraction = 0;
        }
        try {
            call = request.getRawCall();
            progress.url = call.request().url().toString();
            if (paused()) {
                return;
            }
            try (Response response = call.execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("network error! http response code is " + response.code());
                }
                write(response);
            }
            File file = new File(progress.filePath);
            synchronized (this) {
                if (progress.status == Progress.PAUSE) {
                    return;
                }
                progress.fraction = 1;
                progress.status = Progress.FINISH;
            }
            post(l -> l.onProgress(progress));
            post(l -> l.onFinish(file, progress));
        } catch (IOException | RuntimeException e) {
            synchronized (this) {
                if (progress.status == Progress.PAUSE) {
                    return;
                }
                progress.status = Progress.ERROR;
                progress.exception = e;
            }
            post(l -> l.onError(progress));
        } finally {
            call = null;
        }
    }

    private void write(Response response) throws IOException {
        List<String> segments = response.request().url().pathSegments();
        String name = segments.isEmpty() ? "" : segments.get(segments.size() - 1);
        // The name comes only from the url's last segment, or else from the tag with every
        // character other than letters, digits, dot, underscore and dash turned into "_"; OkServer
        // also reads Content-Disposition and lets fileName() set the name.
        progress.fileName = name.isEmpty() ? progress.tag.replaceAll("[^A-Za-z0-9._-]", "_") : name;
        File dir = new File(progress.folder);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create directory " + dir);
        }
        File file = new File(dir, progress.fileName);
        progress.filePath = file.getAbsolutePath();
        ResponseBody body = response.body();
        progress.totalSize = body == null ? -1 : body.contentLength();
        if (body == null) {
            new FileOutputStream(file).close();
            return;
        }
        long lastRefresh = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
            int len;
            while ((len = in.read(buffer)) != -1) {
                if (paused()) {
                    throw new IOException("paused");
                }
                out.write(buffer, 0, len);
                progress.currentSize += len;
                progress.fraction = progress.totalSize > 0 ? progress.currentSize * 1f / progress.totalSize : 0f;
                long now = SystemClock.elapsedRealtime();
                if (now - lastRefresh >= REFRESH_MILLIS) {
                    lastRefresh = now;
                    post(l -> l.onProgress(progress));
                }
            }
        }
        if (progress.totalSize < 0) {
            progress.totalSize = progress.currentSize;
        }
    }

    private synchronized boolean paused() {
        return progress.status == Progress.PAUSE;
    }

    private interface Event {
        void tell(DownloadListener listener);
    }

    /** Tells the listeners registered when the event is delivered, on the main thread. */
    private void post(Event event) {
        OkGo.getInstance().getDelivery().post(() -> {
            List<DownloadListener> now;
            synchronized (listeners) {
                now = new ArrayList<>(listeners.values());
            }
            for (DownloadListener listener : now) {
                event.tell(listener);
            }
        });
    }
}
