package com.cytedex.workit.fragment;

import android.view.View;

/**
 * Click listener that takes the owning SignFragment2 back from the search list to its main layout.
 */
class RefreshClickListener implements View.OnClickListener {
    final SignFragment2 owner;

    RefreshClickListener(SignFragment2 fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        owner.showMainLayout();
    }
}
