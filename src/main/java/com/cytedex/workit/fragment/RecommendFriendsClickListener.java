/*
 * Forwards a click on the recommend-friends row to MeFragmentImpl.onMenuClick, passing along the
 * clicked view.
 */
package com.cytedex.workit.fragment;

import android.view.View;

class RecommendFriendsClickListener implements View.OnClickListener {
  private final MeFragmentImpl fragment;

  RecommendFriendsClickListener(MeFragmentImpl fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(final View view) {
    fragment.onMenuClick(view);
  }
}
