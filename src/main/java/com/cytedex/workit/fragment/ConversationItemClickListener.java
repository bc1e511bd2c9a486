/*
 * Click listener for a conversation popup: clicking asks the owning CommunicateFragment to clear
 * this conversation and then dismisses the popup. All three references are set at construction.
 */
package com.cytedex.workit.fragment;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.PopupWindow;

import io.rong.imlib.model.Conversation;

class ConversationItemClickListener implements OnClickListener {
    final PopupWindow popupWindow;
    final CommunicateFragment owner;
    final Conversation conversation;

    ConversationItemClickListener(CommunicateFragment owner, Conversation conversation, PopupWindow popupWindow) {
        this.owner = owner;
        this.conversation = conversation;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View view) {
        owner.clearConversation(conversation);
        popupWindow.dismiss();
    }
}
