/*
 * Background task that passes a leave update to the leave activity's accessor away from the main
 * thread and sends any failure to the default uncaught-exception handler.
 */
package com.cytedex.workit.activity.function.leave;

import com.cytedex.rest.domain.dto.LeaveUpdateDto;

class UpdateLeaveTask extends org.androidannotations.api.BackgroundExecutor.Task {
    final NewLeaveActivity_ activity;
    final LeaveUpdateDto dto;

    UpdateLeaveTask(NewLeaveActivity_ leaveActivity, String taskId, long delay, String groupId, LeaveUpdateDto leaveUpdateDto) {
        super(taskId, delay, groupId);
        this.activity = leaveActivity;
        this.dto = leaveUpdateDto;
    }

    @Override
    public void execute() {
        try {
            NewLeaveActivity_.accessSuperUpdateLeave(this.activity, this.dto);
        } catch (Throwable th) {
            // Catching Throwable stops a failed update from disappearing silently inside the
            // executor.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), th);
        }
    }
}
