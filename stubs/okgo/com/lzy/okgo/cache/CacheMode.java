// Small stand-in for the OkGo 3.x library (com.lzy.okgo), written from the app's calls.
package com.lzy.okgo.cache;

/** Cache policy; the app only uses NO_CACHE, the only one this stand-in has. */
public enum CacheMode {
    NO_CACHE
}
