/*
 * Popup item handler bound to one conversation: a click asks the owning CommunicateFragment to
 * remove that conversation, then closes the popup the item was shown in.
 */
package com.cytedex.workit.fragment;

import android.view.View;
import android.widget.PopupWindow;

import io.rong.imlib.model.Conversation;

class ConversationSelectClickListener implements View.OnClickListener {
    final CommunicateFragment owner;
    final Conversation conversation;
    final PopupWindow popup;

    ConversationSelectClickListener(CommunicateFragment communicateFragment, Conversation conversation1, PopupWindow popupWindow) {
        owner = communicateFragment;
        conversation = conversation1;
        popup = popupWindow;
    }

    @Override
    public void onClick(View view) {
        owner.removeConversation(conversation);
        popup.dismiss();
    }
}
