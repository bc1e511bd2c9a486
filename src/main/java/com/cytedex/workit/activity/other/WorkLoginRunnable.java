/*
 * When run, it passes the WorkLoginVo it was built with to ConversationActivity_.onWorkerLoaded
 * and does nothing else.
 */
package com.cytedex.workit.activity.other;

import com.cytedex.rest.domain.vo.WorkLoginVo;

class WorkLoginRunnable implements Runnable {
  final ConversationActivity_ activity;
  
  final WorkLoginVo resultVo;
  
  WorkLoginRunnable(ConversationActivity_ paramConversationActivity_, WorkLoginVo paramWorkLoginVo) {
    this.activity = paramConversationActivity_;
    this.resultVo = paramWorkLoginVo;
  }
  
  @Override
  public void run() {
    this.activity.onWorkerLoaded(this.resultVo);
  }
}
