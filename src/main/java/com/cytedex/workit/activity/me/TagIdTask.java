/*
 * BackgroundExecutor job bound to one activity and one tag id. id, interval and tag pass straight
 * to the Task constructor.
 */
package com.cytedex.workit.activity.me;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Background task that passes tagId to tagActivity through callSuperDeleteTag.
 */
class TagIdTask extends BackgroundExecutor.Task
{

    final Long tagId;

    final TagActivity_ tagActivity;

    TagIdTask(TagActivity_ tagActivity, String id, long interval, String tag, Long tagId)
    {
         super (id, interval, tag);
        this.tagActivity = tagActivity;
        this.tagId = tagId;
    }

    @Override
    public void execute() {
        // Any Throwable is handed to the default uncaught exception handler so a failure inside
        // the executor surfaces instead of vanishing.
        try {
            TagActivity_.callSuperDeleteTag(tagActivity, tagId);
        } catch(Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }

}
