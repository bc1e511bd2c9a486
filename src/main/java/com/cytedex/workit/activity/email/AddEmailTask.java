/*
 * Background task that holds one email application and, when the executor runs it, passes it to
 * superAddEmail on the ApplyEmailActivity_ it was built with, on the executor's thread.
 */
package com.cytedex.workit.activity.email;

import com.cytedex.rest.domain.dto.EmailApplyDto;

import org.androidannotations.api.BackgroundExecutor;

class AddEmailTask
    extends BackgroundExecutor.Task
{

    final ApplyEmailActivity_ activity;
    final EmailApplyDto dto;

    AddEmailTask(ApplyEmailActivity_ activity, String name, long id, String msg, EmailApplyDto dto) {
        super(name, id, msg);
        this.activity = activity;
        this.dto = dto;
    }

    @Override
    public void execute() {
        try {
            activity.superAddEmail(dto);
        } catch (Throwable exception) {
            // Any failure, including errors, is sent to the default uncaught-exception handler and
            // so is reported like an uncaught crash on this thread.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
        }
    }
}
