// Small stand-in for the ProgressManager library (me.jessyan.progressmanager), written from the app's calls.
package me.jessyan.progressmanager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Listeners keyed by url (weak keys: an entry goes away once the caller drops its url string).
 * They hear of the downloads of an http client hooked to this manager; the app hooks none.
 */
public class ProgressManager {

    private static volatile ProgressManager instance;

    private final Map<String, List<ProgressListener>> responseListeners = new WeakHashMap<>();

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
}
