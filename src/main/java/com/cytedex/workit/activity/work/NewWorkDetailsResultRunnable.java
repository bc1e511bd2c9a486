/*
 * Wraps a server response in a Runnable that passes it to onReportResult, so the result is handled
 * on whichever thread the runnable is posted to.
 */
package com.cytedex.workit.activity.work;

import com.cytedex.rest.domain.core.BaseVo;

class NewWorkDetailsResultRunnable
  implements Runnable
{
  final NewWorkDetailsActivity_ activity;
  final BaseVo result;

  NewWorkDetailsResultRunnable(NewWorkDetailsActivity_ activity, BaseVo result)
  {
    this.activity = activity;
    this.result = result;
  }

  @Override
  public void run()
  {
    this.activity.onReportResult(this.result);
  }
}
