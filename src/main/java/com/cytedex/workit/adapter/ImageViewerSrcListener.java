/*
 * Used with the XPopup image viewer: each time the viewer moves to a picture, the popup's source
 * view is set to the one image view given at construction, whatever the position.
 */
package com.cytedex.workit.adapter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.lxj.xpopup.core.ImageViewerPopupView;

class ImageViewerSrcListener implements com.lxj.xpopup.interfaces.OnSrcViewUpdateListener {
    final EcosImageChildClickListener owner;
    final View srcView;
    ImageViewerSrcListener(EcosImageChildClickListener click,View view){
        super();
        this.owner=click;
        this.srcView=view;
    }


    //更新弹窗图片对应的源视图
    @Override
    public void onSrcViewUpdate(@androidx.annotation.NonNull ImageViewerPopupView popupView, int position) {
        // Logs the position only; the same srcView is used for every position.
        Log.e("test","EcosphAdapter,onSrcViewUpdate: 129 位置:"+position);
        popupView.updateSrcView((ImageView) srcView);
    }
}
