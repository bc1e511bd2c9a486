package com.cytedex.workit.utils;

/**
 * The image server: turns a stored image path into the address it is loaded from.
 */
public class ImageServer {

    private static ImageServer instance;

    public static synchronized ImageServer getInstance() {
        if (instance == null) {
            instance = new ImageServer();
        }
        return instance;
    }

    public String getUrl(String path) {
        return UrlUtil.toFullUrl(path);
    }
}
