package com.cytedex.workit.activity.other;

/**
 * Runs startConversation for targetId when execute() is called. The first three constructor
 * arguments go to the superclass unchanged.
 */
class ConversationTask extends org.androidannotations.api.BackgroundExecutor.Task {
  final ConversationActivity_ activity;
  
  final String targetId;
  
  ConversationTask(ConversationActivity_ paramConversationActivity_, String paramString1, long paramLong, String paramString2, String paramString3) {
    super(paramString1, paramLong, paramString2);
    this.activity = paramConversationActivity_;
    this.targetId = paramString3;
  }
  
  @Override
  public void execute() {
    try {
      this.activity.loadWorkerByIdInBackground(this.targetId);
      return;
    } catch (Throwable throwable) {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
      return;
    } 
  }
}
