/*
 * Runnable that, when run, hands its stored WorkActivity_ to WorkActivity_.callSuperFinishLoad.
 */
package com.cytedex.workit.activity.work;

class RefreshRunnable
  implements Runnable
{
  final WorkActivity_ activity;
  
  RefreshRunnable(WorkActivity_ paramWorkActivity_)
  {
    this.activity = paramWorkActivity_;
  }
  
  @Override
  public void run()
  {
    WorkActivity_.callSuperFinishLoad(this.activity);
  }
}
