/*
 * Click listener that forwards any tap to the conversation fragment's openMail.
 */
package com.cytedex.workit.fragment;

import android.view.View;

class MailClickListener
    implements android.view.View.OnClickListener
{

    final ConversationFragment conversationFragment;

    MailClickListener(ConversationFragment conversationfragment)
    {
        conversationFragment = conversationfragment;
    }

    public void onClick(View view)
    {
        conversationFragment.openMail();
    }
}
