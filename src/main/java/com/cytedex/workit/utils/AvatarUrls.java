package com.cytedex.workit.utils;

/**
 * Full addresses of the avatars and files the server names by path; an empty path stays empty, so
 * Glide falls back to the placeholder.
 */
public class AvatarUrls {

    public static String build(String path) {
        return UrlUtil.toFullUrl(path);
    }

    public static String resolve(String path) {
        return UrlUtil.toFullUrl(path);
    }

    public static String avatarUrl(String path) {
        return UrlUtil.toFullUrl(path);
    }
}
