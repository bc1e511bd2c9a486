/*
 * Background executor task that sends a new leave request by calling
 * NewLeaveActivity_.accessSuperSubmitLeave with the DTO it holds.
 */
package com.cytedex.workit.activity.function.leave;

import com.cytedex.rest.domain.dto.LeaveDto;

class SubmitLeaveTask extends org.androidannotations.api.BackgroundExecutor.Task {
  final NewLeaveActivity_ activity;

  final LeaveDto dto;

  SubmitLeaveTask(
      NewLeaveActivity_ activity, String id, long executionToken, String tag, LeaveDto dto) {
    super(id, executionToken, tag);
    this.activity = activity;
    this.dto = dto;
  }

  @Override
  public void execute() {
    try {
      NewLeaveActivity_.accessSuperSubmitLeave(activity, dto);
    } catch (Throwable e) {
      Thread.getDefaultUncaughtExceptionHandler()
            .uncaughtException(Thread.currentThread(), e);
    }
  }
}
