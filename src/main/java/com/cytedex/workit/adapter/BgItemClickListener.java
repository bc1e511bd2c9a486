/*
 * Handles a tap on a skin row's state label in SkinBgAdapter, choosing the action by the Integer
 * tag that getView or DownloadImageListener set on the label. Tag 0 starts a download, tag 1
 * applies the cached file, and any other tag does nothing.
 */
package com.cytedex.workit.adapter;

import android.view.View;

import com.cytedex.workit.utils.ImageCacheUtil;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.LthjTextView;

import org.apache.commons.lang3.StringUtils;

import java.io.File;

class BgItemClickListener implements View.OnClickListener {
    final int position;
    final String url;
    final File file;

    BgItemClickListener(SkinBgAdapter adapter, int position, String url, File file) {
        this.adapter = adapter;
        this.position = position;
        this.url = url;
        this.file = file;
    }

    final SkinBgAdapter adapter;

    @Override
    public void onClick(View v) {
        LthjTextView tv = (LthjTextView) v;
        int tag = (Integer) v.getTag();
        if (tag == 0) {// 立即下载
            UiHelper.getInstance().toFullUrl(adapter.photos.get(position).getUrl());
            adapter.downloadPhoto(url, tv);
        } else if (tag == 1) {// 立即使用
            // The skin is applied only when the cached file loads as a bitmap. skinType is then
            // re-read and cut to its last "/" segment so getView marks the new skin; for example,
            // dir/bg1.png becomes bg1.png.
            if (ImageCacheUtil.loadCachedBitmap(file) != null) {
                adapter.cacheHelper.changeSkin(file.getPath());
                adapter.skinType = adapter.preferences.getString("skin_type", "");
                if (StringUtils.isNotBlank(adapter.skinType)) {
                    String[] split = adapter.skinType.split("/");
                    adapter.skinType = split[split.length - 1];
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

}
