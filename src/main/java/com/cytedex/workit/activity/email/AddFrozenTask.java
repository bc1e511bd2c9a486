/*
 * Background task that holds one freeze request and, when the executor runs it, passes it to
 * superAddFrozen on the FrozenActivity_ it was built with, on the executor's thread.
 */
package com.cytedex.workit.activity.email;

import com.cytedex.rest.domain.dto.EmailFrozenDto;

import org.androidannotations.api.BackgroundExecutor;

class AddFrozenTask
    extends BackgroundExecutor.Task
{

    final FrozenActivity_ activity;
    final EmailFrozenDto dto;

    AddFrozenTask(FrozenActivity_ activity, String name, long id, String msg, EmailFrozenDto dto) {
        super(name, id, msg);
        this.activity = activity;
        this.dto = dto;
    }

    @Override
    public void execute() {
        try {
            activity.superAddFrozen(dto);
        } catch (Throwable exception) {
            // Any failure, including errors, is sent to the default uncaught-exception handler and
            // so is reported like an uncaught crash on this thread.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
        }
    }
}
