package com.cytedex.workit.utils;

/**
 * The one setting that every server address the app names is read from. The system property
 * {@code workit.server} holds a base address such as {@code http://127.0.0.1:8080/}; when it is set,
 * the host part of every address is replaced by it (the path stays). Unset, each address stays as
 * the code names it.
 */
public final class ServerAddress {

    public static final String SETTING = "workit.server";

    private ServerAddress() {
    }

    public static String of(String url) {
        String base = System.getProperty(SETTING);
        if (base == null || base.isEmpty() || url == null) {
            return url;
        }
        return url.replaceFirst("^https?://[^/]+/", base);
    }
}
