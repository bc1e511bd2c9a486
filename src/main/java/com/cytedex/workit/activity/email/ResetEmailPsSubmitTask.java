/*
 * Background-executor task holding one EmailRestDto; when executed, it passes that dto to
 * superSubmitRequest of the ResetEmailPsActivty_ it holds.
 */
package com.cytedex.workit.activity.email;

import com.cytedex.rest.domain.dto.EmailRestDto;

class ResetEmailPsSubmitTask extends org.androidannotations.api.BackgroundExecutor.Task {
  private final ResetEmailPsActivty_ activity;
  final EmailRestDto dto;

  ResetEmailPsSubmitTask(ResetEmailPsActivty_ activity, String serial, long id, String tag,
      EmailRestDto dto) {
    super(serial, id, tag);
    this.activity = activity;
    this.dto = dto;
  }

  @Override
  public void execute() {
    // Throwables raised by the submit go to the default uncaught-exception handler instead of
    // ending the task silently.
    try {
      activity.superSubmitRequest(dto);
    } catch (Throwable throwable) {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
    }
  }

}
