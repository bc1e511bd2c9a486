/*
 * Background task that holds one freeze-update request and, when the executor runs it, passes it
 * to superUpdateFrozen on its FrozenActivity_, on the executor's thread.
 */
package com.cytedex.workit.activity.email;

import com.cytedex.rest.domain.dto.EmailFrozenUpdateDto;

import org.androidannotations.api.BackgroundExecutor;

class UpdateFrozenTask
    extends BackgroundExecutor.Task
{

    final FrozenActivity_ activity;
    final EmailFrozenUpdateDto dto;

    UpdateFrozenTask(FrozenActivity_ activity, String name, long id, String msg, EmailFrozenUpdateDto dto) {
        super(name, id, msg);
        this.activity = activity;
        this.dto = dto;
    }

    @Override
    public void execute() {
        try {
            activity.superUpdateFrozen(dto);
        } catch (Throwable exception) {
            // Any failure, including errors, is sent to the default uncaught-exception handler and
            // reported like an uncaught crash on this thread.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
        }
    }
}
