/*
 * Handles taps on rows of the detail screen's like list; onItemClick has an empty body, so a tap
 * does nothing.
 */
package com.cytedex.workit.activity.ecosphere;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

class LikeItemClickListener implements OnItemClickListener {
    final EcospHereDetail owner;

    LikeItemClickListener(EcospHereDetail owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(@androidx.annotation.NonNull BaseQuickAdapter<?, ?> adapter, @androidx.annotation.NonNull View view, int position) {
    }
}
