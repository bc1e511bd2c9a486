// Small stand-in for the ProgressManager library (me.jessyan.progressmanager), written from the app's calls.
package me.jessyan.progressmanager;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import me.jessyan.progressmanager.body.ProgressInfo;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * Listeners keyed by url (weak keys: an entry goes away once the caller drops its url string).
 * A client built from a builder passed to with() reports the download progress of every response
 * whose request url equals a key; events are posted to the main thread.
 */
public class ProgressManager {

    private static final long REFRESH_MILLIS = 150;

    private static volatile ProgressManager instance;

    private final Map<String, List<ProgressListener>> responseListeners = new WeakHashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Interceptor interceptor = this::intercept;

    private ProgressManager() {
    }

    public static ProgressManager getInstance() {
        if (instance == null) {
            synchronized (ProgressManager.class) {
                if (instance == null) {
                    instance = new ProgressManager();
                }
            }
        }
        return instance;
    }

    /** Hooks the client: its responses for registered urls report progress. */
    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addNetworkInterceptor(interceptor);
    }

    public void addResponseListener(String url, ProgressListener listener) {
        if (url == null || listener == null) return;
        synchronized (responseListeners) {
            List<ProgressListener> listeners = responseListeners.get(url);
            if (listeners == null) {
                listeners = new ArrayList<>();
                responseListeners.put(url, listeners);
            }
            listeners.add(listener);
        }
    }

    private List<ProgressListener> listenersFor(String url) {
        synchronized (responseListeners) {
            List<ProgressListener> listeners = responseListeners.get(url);
            return listeners == null ? null : new ArrayList<>(listeners);
        }
    }

    private Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        List<ProgressListener> listeners = listenersFor(request.url().toString());
        if (listeners == null || listeners.isEmpty()) return chain.proceed(request);
        long id = SystemClock.elapsedRealtime() + listeners.hashCode();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            postError(listeners, id, e);
            throw e;
        }
        if (response.body() == null) return response;
        return response.newBuilder().body(new ProgressResponseBody(response.body(), listeners, id)).build();
    }

    private void postError(List<ProgressListener> listeners, long id, Exception e) {
        handler.post(() -> {
            for (ProgressListener l : listeners) l.onError(id, e);
        });
    }

    private void postProgress(List<ProgressListener> listeners, ProgressInfo info) {
        handler.post(() -> {
            for (ProgressListener l : listeners) l.onProgress(info);
        });
    }

    /** Wraps a body and counts the bytes the consumer reads from it. */
    private final class ProgressResponseBody extends ResponseBody {
        private final ResponseBody delegate;
        private final List<ProgressListener> listeners;
        private final long id;
        private BufferedSource source;

        ProgressResponseBody(ResponseBody delegate, List<ProgressListener> listeners, long id) {
            this.delegate = delegate;
            this.listeners = listeners;
            this.id = id;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() {
            return delegate.contentLength();
        }

        @Override
        public BufferedSource source() {
            if (source == null) source = Okio.buffer(counting(delegate.source()));
            return source;
        }

        private Source counting(Source in) {
            return new ForwardingSource(in) {
                private long read;
                private long lastRefresh;
                private boolean finished;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long n;
                    try {
                        n = super.read(sink, byteCount);
                    } catch (IOException e) {
                        postError(listeners, id, e);
                        throw e;
                    }
                    long total = delegate.contentLength();
                    if (n != -1) read += n;
                    boolean done = n == -1 || (total > 0 && read >= total);
                    if (done && finished) return n;
                    long now = SystemClock.elapsedRealtime();
                    if (done || now - lastRefresh >= REFRESH_MILLIS) {
                        lastRefresh = now;
                        finished = done;
                        postProgress(listeners, new ProgressInfo(read, total, done));
                    }
                    return n;
                }
            };
        }
    }
}
