package com.cytedex.workit.adapter;

import android.view.View;

/**
 * Closes the owning pager adapter's dialog, which must exist when clicked.
 */
class DismissClickListener implements View.OnClickListener {
    final WorkerInfoPagerAdapter owner;

    DismissClickListener(WorkerInfoPagerAdapter adapter) {
        owner = adapter;
    }

    @Override
    public void onClick(View v) {
        owner.popupWindow.dismiss();
    }
}
