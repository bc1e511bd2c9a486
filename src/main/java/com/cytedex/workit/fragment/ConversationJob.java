/*
 * Background task that removes one conversation through the fragment's
 * callSuperRemoveConversation, scheduled on AndroidAnnotations' BackgroundExecutor.
 */
package com.cytedex.workit.fragment;

import io.rong.imlib.model.Conversation;

import org.androidannotations.api.BackgroundExecutor;

class ConversationJob extends BackgroundExecutor.Task
{

    final ConversationFragment conversationFragment;
    final Conversation conversation;

    ConversationJob(ConversationFragment conversationfragment, String id, long delay, String serial, Conversation conversation1)
    {
        // id, delay and serial go straight to BackgroundExecutor.Task, which uses them to
        // identify, postpone and serialize the job.
        super(id, delay, serial);
        conversationFragment = conversationfragment;
        conversation = conversation1;
    }

    public void execute()
    {
        try
        {
            ConversationFragment.callSuperRemoveConversation(conversationFragment, conversation);
        }
        catch(Throwable throwable)
        {
            // Any throwable from removing is handed to the default uncaught handler instead of
            // being lost.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
