/*
 * Runnable whose result is fixed at construction and handed, unchanged, to the held
 * ResetEmailPsActivty_ each time run is called.
 */
package com.cytedex.workit.activity.email;

import com.cytedex.rest.domain.core.BaseVo;

/**
 * Carries the submit result, possibly null, to superOnSubmitResult.
 */
class ResetEmailPsRunnable implements Runnable {
  private final ResetEmailPsActivty_ activity;
  final BaseVo result;

  ResetEmailPsRunnable(ResetEmailPsActivty_ activity, BaseVo result) {
    this.activity = activity;
    this.result = result;
  }

  @Override
  public void run() {
    activity.superOnSubmitResult(result);
  }

}
