/*
 * Holds an OrganizationActivity_ and a worker page, and when run hands the page to showWorkersNow,
 * so the list update can run later.
 */
package com.cytedex.workit.activity.other;

import com.cytedex.rest.domain.page.WorkerPageVo;

class WorkerPageUpdater
  implements Runnable
{
  final OrganizationActivity_ activity;
  final WorkerPageVo page;
  
  WorkerPageUpdater(OrganizationActivity_ activity, WorkerPageVo page)
  {
    this.activity = activity;
    this.page = page;
  }
  
  @Override
  public void run()
  {
    this.activity.showWorkersNow(this.page);
  }
}
