package com.cytedex.workit.activity.ecosphere;

import android.view.View;

class CommentClickListener implements View.OnClickListener {
    final EcospHereDetail_ detail;

    CommentClickListener(EcospHereDetail_ detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(View view) {
        detail.hasPermissions();
    }
}
