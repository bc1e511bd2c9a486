/*
 * Album scan for PhotoPickerActivity. It shows a loading dialog on the main thread, fills the
 * activity's album map with AlbumScanner off the main thread, then calls onPhotosLoaded back on
 * the main thread, which dismisses that dialog and builds the grid.
 */
package com.cytedex.workit.activity.other;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.cytedex.workit.view.photopicker.utils.AlbumScanner;

/**
 * 加载图片异步任务
 */
class PhotoLoadTask extends AsyncTask<Object, Object, Object> {

    final PhotoPickerActivity activity;

    PhotoLoadTask(PhotoPickerActivity activity) {
        this.activity = activity;
    }
    @Override
    protected Object doInBackground(Object[] params) {
        activity.folders = AlbumScanner.scanAlbums(activity.getApplicationContext());
        return null;
    }

    @Override
    protected void onPostExecute(Object o) {
        activity.onPhotosLoaded();
    }

    @Override
    protected void onPreExecute() {
        activity.loadingDialog = ProgressDialog.show(activity, null, "loading...");
    }
}
