/*
 * Forwards list taps to the conversation fragment's openConversation, passing it the adapter item
 * at the tapped position cast to Conversation.
 */
package com.cytedex.workit.fragment;

import android.view.View;
import android.widget.AdapterView;

import io.rong.imlib.model.Conversation;

class ConversationClickListener
    implements AdapterView.OnItemClickListener
{

    final ConversationFragment conversationFragment;

    ConversationClickListener(ConversationFragment conversationfragment)
    {
        conversationFragment = conversationfragment;
    }

    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        // Any other item type throws ClassCastException here.
        conversationFragment.openConversation((Conversation)adapterview.getAdapter().getItem(i));
    }
}
