package com.cytedex.workit.view.photopicker.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.cytedex.workit.view.photopicker.bean.AlbumItem;
import com.cytedex.workit.view.photopicker.bean.PhotoItem;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads the device's pictures from the media store, newest first, into albums by folder, plus
 * the album "所有图片" that holds them all.
 */
public class AlbumScanner {

    public static final String ALL_PHOTOS = "所有图片";

    /**
     * The albums by name; "所有图片" is always there, first, even when there are no pictures.
     */
    public static Map<String, AlbumItem> scanAlbums(Context context) {
        Map<String, AlbumItem> albums = new LinkedHashMap<>();
        AlbumItem all = new AlbumItem(ALL_PHOTOS);
        albums.put(ALL_PHOTOS, all);
        String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.DATE_ADDED};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                    null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
            if (cursor == null) {
                return albums;
            }
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path == null || !new File(path).exists()) {
                    continue;
                }
                String bucket = cursor.getString(1);
                PhotoItem photo = new PhotoItem(path, cursor.getLong(2));
                all.addPhoto(photo);
                if (bucket == null) {
                    continue;
                }
                AlbumItem album = albums.get(bucket);
                if (album == null) {
                    album = new AlbumItem(bucket);
                    albums.put(bucket, album);
                }
                album.addPhoto(photo);
            }
        } catch (RuntimeException e) {
            // no permission to read the pictures: only the empty "all" album
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return albums;
    }
}
