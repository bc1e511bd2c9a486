/*
 * Answers every proxy lookup with a direct connection, so a client using this selector never goes
 * through a proxy.
 */
package com.cytedex.workit.utils;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

/**
 * Connects directly: the HTTP client goes through no proxy.
 */
class NoProxySelector extends ProxySelector {

    @Override
    public List<Proxy> select(URI uri) {
        return Collections.singletonList(Proxy.NO_PROXY);
    }

    /**
     * Failures are ignored, as there is no other route to try.
     */
    @Override
    public void connectFailed(URI uri, SocketAddress address, IOException e) {
    }
}
