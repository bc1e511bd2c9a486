package com.cytedex.workit.view.photopicker.bean;

/**
 * One photo on the device: its file path and when it was added (seconds, as MediaStore keeps it).
 */
public class PhotoItem {

    private String path;
    private long time;

    public PhotoItem(String path, long time) {
        this.path = path;
        this.time = time;
    }

    public String getPath() {
        return path;
    }

    public long getTime() {
        return time;
    }

    /**
     * Two items are the same photo when their paths are.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PhotoItem)) {
            return false;
        }
        return path != null && path.equals(((PhotoItem) o).path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
