/*
 * Reports a click on a cycle view page to the cycle view's listener, with the page position
 * captured when this listener was made.
 */
package com.cytedex.workit.view;

import android.view.View;

class PageItemClickListener implements View.OnClickListener {
    final int position;
    final ImageCycleView.ImagePagerAdapter owner;

    PageItemClickListener(ImageCycleView.ImagePagerAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    public void onClick(View v) {
        this.owner.cycleView.listener.onPageClick(Integer.valueOf(this.position));
    }
}
