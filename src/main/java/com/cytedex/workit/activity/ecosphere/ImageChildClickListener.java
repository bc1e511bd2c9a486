/*
 * Opens a full-screen image viewer starting from the tapped thumbnail. The URL is taken from
 * owner.imgUrls at the same position and made absolute with UrlUtil.toFullUrl, so that list must
 * follow the adapter's order.
 */
package com.cytedex.workit.activity.ecosphere;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.cytedex.workit.utils.GlideImageLoader;
import com.cytedex.workit.utils.UrlUtil;

import com.lxj.xpopup.XPopup;

class ImageChildClickListener implements OnItemChildClickListener {
    final EcospHereDetail owner;

    ImageChildClickListener(EcospHereDetail owner) {
        this.owner = owner;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped child is cast to ImageView, and the viewer uses it as the source view.
        new XPopup.Builder(owner)
                .asImageViewer(((ImageView) view), UrlUtil.toFullUrl(owner.imgUrls.get(position)), new GlideImageLoader())
                .show();
    }
}
