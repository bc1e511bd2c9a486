/*
 * Background task that carries an InformationActivity_ and a file; execute passes both to
 * InformationActivity_.accessSuperUploadImage. The id, delay and serial go to the Task superclass.
 * Any Throwable is routed to the default uncaught-exception handler for the current thread.
 */
package com.cytedex.workit.activity.me;

import org.androidannotations.api.BackgroundExecutor;

import java.io.File;

class UploadTask extends BackgroundExecutor.Task
{

    UploadTask(InformationActivity_ informationactivity_, String id, long delay, String serial, File file)
    {
        super(id, delay, serial);
        activity = informationactivity_;
        this.file = file;
    }

    public void execute()
    {
        try
        {
            InformationActivity_.accessSuperUploadImage(activity, file);
        }
        catch (Throwable throwable)
        {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }

    final InformationActivity_ activity;
    final File file;
}
