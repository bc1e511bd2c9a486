/*
 * BackgroundExecutor job fixed at construction to one activity and one TagDto. id, interval and
 * tag go unchanged to the Task constructor.
 */
package com.cytedex.workit.activity.me;

import com.cytedex.rest.domain.dto.TagDto;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Background task that passes tagDto to tagActivity through callSuperAddTag.
 */
class TagDtoTask extends BackgroundExecutor.Task
{

    final TagDto tagDto;

    final TagActivity_ tagActivity;

    TagDtoTask(TagActivity_ tagActivity, String id, long interval, String tag, TagDto tagDto)
    {
         super (id, interval, tag);
        this.tagActivity = tagActivity;
        this.tagDto = tagDto;
    }

    @Override
    public void execute() {
        // Throwables go to the default uncaught exception handler so a failure on the worker
        // thread is reported rather than silently lost.
        try {
            TagActivity_.callSuperAddTag(tagActivity, tagDto);
        } catch(Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }

}
