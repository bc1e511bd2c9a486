package com.cytedex.workit.fragment;

import android.view.View;

/**
 * Click listener that asks the owning SignFragment2 to refresh.
 */
class RefreshClickListener implements View.OnClickListener {
    final SignFragment2 owner;

    RefreshClickListener(SignFragment2 fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        owner.refresh();
    }
}
