/*
 * Tracks which ApiRequests belong to which RequestListener, using weak references as keys so that
 * tracking does not keep listeners alive. Callers register requests through registerRequest, and
 * each WeakListenerRequest removes itself through unregisterRequest when it succeeds or fails,
 * then forwards the outcome to its listener if that listener still exists. cancelListener collects
 * a listener's requests and passes each one to the manager's cancel. Every read and write of the
 * map is synchronized on the map itself.
 */
package app.net.request;

import android.content.Context;
import android.util.Log;

import app.net.exception.RequestException;

import java.io.InputStream;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.NameValuePair;

/**
 * 网络请求追踪器类
 */
public class RequestTracker {

    /**
     * Keys compare by reference identity because WeakReference keeps Object's equals and hashCode.
     * The same WeakReference object must therefore be passed to register and unregister, and two
     * references to one listener form two separate entries.
     */
    protected Map<WeakReference<RequestListener>, List<ApiRequest>> listenerRequests;
    protected Context context;
    protected RequestManager manager;

    public RequestTracker(RequestManager manager, Context context) {
        this.manager = manager;
        this.context = context;
        listenerRequests = new HashMap<WeakReference<RequestListener>, List<ApiRequest>>();
    }

    /**
     * 注册请求，将请求加入该监听器关联的请求列表
     */
    protected final void registerRequest(WeakReference<RequestListener> listener,
                                         ApiRequest req) {

        synchronized (listenerRequests) {

            // A request registered twice under one key appears twice in the list, and each
            // unregister call removes one occurrence.
            if (listenerRequests.containsKey(listener)) {
                listenerRequests.get(listener).add(req);
            } else {
                List<ApiRequest> requests = new ArrayList<ApiRequest>();
                requests.add(req);

                listenerRequests.put(listener, requests);
            }
        }
    }

    /**
     * 注销请求
     */
    protected final <T extends RequestListener> void unregisterRequest(WeakReference<T> listener,
                                                                       ApiRequest req) {

        synchronized (listenerRequests) {

            // A null listener is only logged; the lookup still runs with the null key, which
            // matches only requests registered under a null listener.
            if (listener == null) {
                Log.d("Api", "Null");
            }

            List<ApiRequest> requests = listenerRequests.get(listener);
            if (requests != null && requests.contains(req)) {
                // contains and indexOf rely on ApiRequest's equals, and only the first matching
                // entry is removed.
                int index = requests.indexOf(req);
                requests.remove(index);

                // An emptied list is removed along with its key. An entry whose listener has been
                // garbage-collected stays until its requests are unregistered.
                if (requests.size() == 0) {
                    listenerRequests.remove(listener);
                }
            }
        }
    }

    /**
     * 取消单个请求
     */
    public void cancelRequest(final ApiRequest<?> req) {

        manager.cancel(req);
    }

    /**
     * 取消监听器，取消该监听器关联的所有请求
     */
    public void cancelListener(final RequestListener listener) {

        List<ApiRequest> requests = null;
        // The matching list is copied while the lock is held, and the cancel calls run after it is
        // released. The loop therefore holds no lock and is unaffected by unregisterRequest
        // changing the original list meanwhile.
        synchronized (listenerRequests) {
            Set<WeakReference<RequestListener>> listeners = listenerRequests.keySet();
            for (WeakReference<RequestListener> lstr : listeners) {
                // The match is by identity, and cleared references are skipped. If several keys
                // refer to the same listener, only the list from the last one iterated is used.
                if (lstr.get() != null && lstr.get() == listener) {
                    requests = new ArrayList<ApiRequest>(listenerRequests.get(lstr));
                }
            }
        }

        // If nothing matched or the list is empty, nothing is cancelled.
        if (requests != null && requests.size() > 0) {

            List<ApiRequest> apiRequests = new ArrayList<ApiRequest>();
            for (ApiRequest req : requests) {
                apiRequests.add(req);
            }
            for (ApiRequest request : requests) {
                manager.cancel(request);
            }
        }
    }

    @SuppressWarnings("unchecked")
    /**
     * 带监听器的Uri请求，用于网络请求的追踪
     *
     */
    protected class WeakListenerRequest<T extends Serializable> extends UriRequest<T> {

        /**
         * Held weakly so that a pending request does not keep its listener alive; outcomes for a
         * listener that has been collected are dropped.
         */
        private WeakReference<RequestListener<T>> listener;

        /**
         * Each constructor passes its request data unchanged to the matching UriRequest
         * constructor and only wraps the listener.
         */
        public WeakListenerRequest(int method, URI uri, RequestListener<T> listener) {
            super(method, uri);
            this.listener = new WeakReference<RequestListener<T>>(listener);
        }

        public WeakListenerRequest(int method, URI uri, InputStream stream, String name,
                                   RequestListener<T> listener) {
            super(method, uri, stream, name);
            this.listener = new WeakReference<RequestListener<T>>(listener);
        }

        public WeakListenerRequest(int method, URI uri, InputStream stream,
                                   RequestListener<T> listener) {
            super(method, uri, stream);
            this.listener = new WeakReference<RequestListener<T>>(listener);
        }

        public WeakListenerRequest(int method, URI uri, List<NameValuePair> param,
                                   RequestListener<T> listener) {
            super(method, uri, param);
            this.listener = new WeakReference<RequestListener<T>>(listener);
        }

        public WeakListenerRequest(int method, URI uri, List<NameValuePair> param,
                                   InputStream stream, RequestListener<T> listener) {
            super(method, uri, param, stream);
            this.listener = new WeakReference<RequestListener<T>>(listener);
        }

        public WeakListenerRequest(int method, URI uri, List<NameValuePair> param,
                                   InputStream stream, String name, RequestListener<T> listener) {
            super(method, uri, param, stream, name);
            this.listener = new WeakReference<RequestListener<T>>(listener);
        }

        public WeakListenerRequest(int method, URI uri, List<NameValuePair> param,
                                   InputStream stream, String name, String contentType,
                                   RequestListener<T> listener) {
            super(method, uri, param, stream, name, contentType);
            this.listener = new WeakReference<RequestListener<T>>(listener);
        }

        @Override
        public void onFailure(ApiRequest<T> req, RequestException exception) {
            // Unregistering comes first, so tracking ends even if the listener is gone. It matches
            // only an entry that was registered with this same WeakReference object.
            unregisterRequest(listener, req);

            // The referent is read once into a local, so it cannot be cleared between the null
            // check and the call.
            RequestListener<T> target = listener.get();
            if (target != null) {
                target.onFailure(req, exception);
            }
        }

        @Override
        public void onSuccess(ApiRequest<T> req, T result) {
            unregisterRequest(listener, req);

            RequestListener<T> target = listener.get();
            if (target != null) {
                target.onSuccess(req, result);
            }
        }

    }

}
