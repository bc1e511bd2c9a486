/*
 * Background executor task that hands its file to SignFragment2.callSuperUploadImage for its
 * owning fragment; the id, delay and serial values go straight to the base task.
 */
package com.cytedex.workit.fragment;

import org.androidannotations.api.BackgroundExecutor;

import java.io.File;

class DownloadFileTask extends BackgroundExecutor.Task {
    final SignFragment2 owner;
    final File file;

    DownloadFileTask(SignFragment2 fragment, String id, long delay, String serial, File file) {
        super(id, delay, serial);
        owner = fragment;
        this.file = file;
    }

    @Override
    public void execute() {
        try {
            SignFragment2.callSuperUploadImage(owner, file);
        } catch (Throwable e) {
            // Any throwable goes to the default uncaught-exception handler instead of being lost
            // on the executor thread.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
