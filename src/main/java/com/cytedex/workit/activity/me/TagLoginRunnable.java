/*
 * Runnable that carries a WorkLoginVo and, when run, passes it with the activity to
 * TagActivity_.callSuperUpdateTags. It does no threading itself; whoever posts it decides which
 * thread it runs on.
 */
package com.cytedex.workit.activity.me;

import com.cytedex.rest.domain.vo.WorkLoginVo;

class TagLoginRunnable implements Runnable {

    final TagActivity_ activity;

    final WorkLoginVo vo;

    TagLoginRunnable(TagActivity_ activity, WorkLoginVo vo) {
        this.activity = activity;
        this.vo = vo;
    }

    @Override
    public void run() {
        TagActivity_.callSuperUpdateTags(activity, vo);
    }

}
