/*
 * BackgroundExecutor job holding one activity and one tag id for callSuperLoadWork. id, interval
 * and tag go unchanged to Task.
 */
package com.cytedex.workit.activity.me;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Background task that passes tagId to tagActivity through callSuperLoadWork.
 */
class TagLongTask extends BackgroundExecutor.Task
{

    final TagActivity_ tagActivity;

    final Long tagId;

    TagLongTask(TagActivity_ tagActivity, String id, long interval, String tag, Long tagId)
    {
         super (id, interval, tag);
        this.tagActivity = tagActivity;
        this.tagId = tagId;
    }

    @Override
    public void execute() {
        // Failures are rethrown to the default uncaught exception handler, so an error on the
        // background thread is reported like any uncaught exception.
        try {
            TagActivity_.callSuperLoadWork(tagActivity, tagId);
        } catch(Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }

}
