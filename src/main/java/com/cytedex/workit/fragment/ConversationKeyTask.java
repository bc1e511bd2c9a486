/*
 * Background task for provideUserInfo: when the executor runs it, it calls the superclass
 * implementation with the stored key through ConversationFragment's static accessor.
 */
package com.cytedex.workit.fragment;

import org.androidannotations.api.BackgroundExecutor;

class ConversationKeyTask extends BackgroundExecutor.Task {
  ConversationKeyTask(final ConversationFragment fragment, final String id, final long delay, final String serial, final String s) {
    super(id, delay, serial);
    this.fragment = fragment;
    key = s;
  }
  
  final ConversationFragment fragment;
  final String key;
  
  
  @Override
  public void execute() {
    try {
    ConversationFragment.callSuperProvideUserInfo(fragment, key);
	}
	catch( final Throwable e) {
		// Any Throwable goes to the default uncaught handler for this thread.
		Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),e);
	}
  }
}
