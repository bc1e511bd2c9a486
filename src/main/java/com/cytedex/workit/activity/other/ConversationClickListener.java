/*
 * A click listener that, whatever view is clicked, calls openDiscussionAdmin on the
 * ConversationActivity_ it was built with.
 */
package com.cytedex.workit.activity.other;

import android.view.View;

class ConversationClickListener implements View.OnClickListener {
  final ConversationActivity_ activity;
  
  ConversationClickListener(ConversationActivity_ paramConversationActivity_) {
    this.activity = paramConversationActivity_;
  }
  
  @Override
  public void onClick(View paramView) {
    this.activity.openDiscussionAdmin();
  }
}
