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
        // Each run calls refreshConversations of the held fragment's base.
        ConversationFragment.callSuperRefreshConversations(conversationFragment);
    }
}
