/*
 * Forwards a click on the about row to MeFragmentImpl.onMenuClick, passing along the clicked view.
 */
package com.cytedex.workit.fragment;

import android.view.View;

class AboutClickListener implements View.OnClickListener {
  private final MeFragmentImpl fragment;

  AboutClickListener(MeFragmentImpl fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(final View view) {
    fragment.onMenuClick(view);
  }
}
