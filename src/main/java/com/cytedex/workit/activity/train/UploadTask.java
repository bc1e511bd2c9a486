/*
 * Background task holding an activity, a file and a parameter map; execute passes all three to
 * AddTrainActivity_.accessSuperUploadTrain, while the tag, delay and id go to BackgroundExecutor.
 */
package com.cytedex.workit.activity.train;

import java.io.File;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;

class UploadTask
    extends BackgroundExecutor.Task
{

    final AddTrainActivity_ activity;
    final File file;
    final Map params;

    UploadTask(AddTrainActivity_ activity, String serialExecutorTag, long delay, String id, File file, Map params) {
        super(serialExecutorTag, delay, id);
        this.activity = activity;
        this.file = file;
        this.params = params;
    }

    @Override
    public void execute() {
        try {
            AddTrainActivity_.accessSuperUploadTrain(activity, file, params);
        } catch (Throwable e) {
            // Any throwable goes to the default uncaught exception handler, so a worker-thread
            // failure is reported like an uncaught one.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }

}
