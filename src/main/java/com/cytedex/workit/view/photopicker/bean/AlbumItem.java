package com.cytedex.workit.view.photopicker.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A photo album (a folder of pictures, or all pictures): its name, cover, photos, and whether it
 * is the one shown.
 */
public class AlbumItem {

    private String name;
    private String coverPath;
    private boolean selected;
    private final List<PhotoItem> photoList = new ArrayList<>();

    public AlbumItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * The path of the first photo, or null for an empty album.
     */
    public String getCoverPath() {
        return coverPath != null ? coverPath : (photoList.isEmpty() ? null : photoList.get(0).getPath());
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public List<PhotoItem> getPhotoList() {
        return photoList;
    }

    public void addPhoto(PhotoItem photo) {
        photoList.add(photo);
    }
}
