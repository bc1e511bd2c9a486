/*
 * Handles the reply to fetching a discussion by pushing it into RongIM's discussion cache. Errors
 * are ignored, so a failed fetch leaves the cache as it was.
 */
package com.cytedex.workit.activity.discussion;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Discussion;

class DiscussionInfoCallback2 extends RongIMClient.ResultCallback<Discussion> {
    final DiscussionCreateOrgActivity owner;

    DiscussionInfoCallback2(DiscussionCreateOrgActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Discussion discussion) {
        io.rong.imkit.RongIM.getInstance().refreshDiscussionCache(discussion);
    }

    @Override
    public void onError(RongIMClient.ErrorCode error) {
    }
}
