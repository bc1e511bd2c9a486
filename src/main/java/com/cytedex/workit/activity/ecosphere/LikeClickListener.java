package com.cytedex.workit.activity.ecosphere;

import android.view.View;

class LikeClickListener implements View.OnClickListener {
    final EcospHereDetail_ detail;

    LikeClickListener(EcospHereDetail_ detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(View view) {
        detail.onLikeClick();
    }
}
