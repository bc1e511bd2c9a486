/*
 * Background task for clearConversation: when the executor runs it, the superclass clear runs for
 * the stored conversation through the fragment's static accessor.
 */
package com.cytedex.workit.fragment;

import io.rong.imlib.model.Conversation;

import org.androidannotations.api.BackgroundExecutor;

class ConversationTask extends BackgroundExecutor.Task {
  ConversationTask(final ConversationFragment fragment, final String id, final long delay, final String serial, final Conversation conversation) {
    super(id, delay, serial);
    this.fragment = fragment;
    this.conversation = conversation;
  }
  
  final ConversationFragment fragment;
  final Conversation conversation;
  
  
  @Override
  public void execute() {
    try {
    ConversationFragment.callSuperClearConversation(fragment, conversation);
	}
	catch( final Throwable e) {
		// Failures of any kind are passed to the thread's default uncaught exception handler.
		Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),e);
	}
  }
}
