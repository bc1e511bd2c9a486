/*
 * Background task that uploads a card for AuthenticationActivity_ by calling callSuperUploadCard
 * with the given file and parameter map. The id, delay and serial go to BackgroundExecutor, which
 * runs tasks that share a serial one after another. Any Throwable is handed to the default
 * uncaught exception handler, so a failure surfaces instead of ending quietly inside the executor.
 */
package com.cytedex.workit.activity.me;

import org.androidannotations.api.BackgroundExecutor;

import java.io.File;
import java.util.Map;

class FileUploadTask extends BackgroundExecutor.Task {
    final AuthenticationActivity_ activity;
    final File file;
    final Map params;

    FileUploadTask(
            AuthenticationActivity_ activity,
            String id,
            long delay,
            String serial,
            File file,
            Map params) {
        super(id, delay, serial);
        this.activity = activity;
        this.file = file;
        this.params = params;
    }

    @Override
    public void execute() {
        try {
            AuthenticationActivity_.callSuperUploadCard(this.activity, this.file, this.params);
        } catch (Throwable throwable) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
