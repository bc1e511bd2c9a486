/*
 * Follows one skin download started by SkinBgAdapter.downloadPhoto and updates the tapped label
 * along the way. On start it shows a loading HUD held by the adapter and swaps the label text. On
 * failure it puts the old text back. On success it saves the bitmap under the URL's file name,
 * labels the row for use and sets tag 1, so the next tap applies the skin.
 */
package com.cytedex.workit.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.LthjTextView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class DownloadImageListener implements ImageLoadingListener {
    final LthjTextView view;
    final String url;

    DownloadImageListener(SkinBgAdapter adapter, LthjTextView view, String url) {
        this.adapter = adapter;
        this.view = view;
        this.url = url;
    }

    final SkinBgAdapter adapter;

    /**
     * The label text saved in onLoadingStarted, so that onLoadingFailed can put it back.
     */
    private CharSequence textBeforeDownload;

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        adapter.progressDialog = UiHelper.getInstance().showLoadingHud(adapter.context, "下载中...");
        textBeforeDownload = this.view.getText();
        this.view.setText("正在下载...");
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        this.view.setText(textBeforeDownload);
        adapter.progressDialog.dismiss();
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, final Bitmap loadedImage) {
        adapter.saveBitmap(loadedImage, url);
        this.view.setText("立即使用");
        this.view.setTag(1);
        adapter.progressDialog.dismiss();
    }
}
