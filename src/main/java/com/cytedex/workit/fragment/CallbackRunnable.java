package com.cytedex.workit.fragment;

class CallbackRunnable
    implements Runnable
{

    final ConversationFragment conversationFragment;

    CallbackRunnable(ConversationFragment conversationfragment)
    {
        conversationFragment = conversationfragment;
    }

    public void run()
    {
        // Each run calls refreshConversationList on the held fragment.
        conversationFragment.refreshConversationList();
    }
}
