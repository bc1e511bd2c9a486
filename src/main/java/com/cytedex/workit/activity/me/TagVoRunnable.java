package com.cytedex.workit.activity.me;

import com.cytedex.rest.domain.core.BaseVo;

/**
 * When run, passes the captured vo to tagActivity through callSuperOnAddSuccess.
 */
class TagVoRunnable implements Runnable
{
    final BaseVo vo;

    final TagActivity_ tagActivity;

    TagVoRunnable(TagActivity_ tagActivity, BaseVo vo)
    {
        this.tagActivity = tagActivity;
        this.vo = vo;
    }

    @Override
    public void run() {
        TagActivity_.callSuperOnAddSuccess(tagActivity, vo);
    }

}
