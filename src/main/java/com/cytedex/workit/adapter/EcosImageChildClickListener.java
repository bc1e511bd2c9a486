/*
 * Handles a tap on one image of a post by opening an XPopup image viewer over all of that post's
 * images. It keeps the owning EcosphAdapter for its context and the post bean for its image paths,
 * which are turned into full URLs before display.
 */
package com.cytedex.workit.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.cytedex.workit.model.ecosph.EcospbBean;
import com.cytedex.workit.utils.GlideImageLoader;
import com.cytedex.workit.utils.UrlUtil;

import com.lxj.xpopup.XPopup;

class EcosImageChildClickListener implements OnItemChildClickListener {
    final EcosphAdapter adapter;
    final EcospbBean bean;

    EcosImageChildClickListener(EcosphAdapter ecosphAdapter, EcospbBean ecospbBean) {
        this.adapter = ecosphAdapter;
        this.bean = ecospbBean;
    }

    /**
     * The tapped view is cast to ImageView, so it must be one. The index i becomes the viewer's
     * starting position.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // opens the post's images in a viewer, starting at the tapped one
        new XPopup.Builder(this.adapter.context).asImageViewer((ImageView) view, i, UrlUtil.toFullUrls(this.bean.getImgs()), false, true, -1, -1, -1, false, new ImageViewerSrcListener(this, view), new GlideImageLoader()).show();
    }
}
