/*
 * Handles the result of loading a discussion. On success it replaces MailActivity's member list,
 * marks those members as pre-checked in the adapter and caches the discussion.
 */
package com.cytedex.workit.activity.discussion;

import im.kit.cache.DiscussionCache;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Discussion;

import java.util.LinkedList;

class DiscussionLoadCallback
  extends RongIMClient.ResultCallback<Discussion>
{

  final MailActivity activity;

  DiscussionLoadCallback(MailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(Discussion discussion) {
    // Builds a fresh LinkedList from the member ids and replaces the activity's list rather than
    // changing the old one.
    activity.memberList = new LinkedList<>(discussion.getMemberIdList());
    activity.adapter.setPreChecked(activity.memberList);
    DiscussionCache.getInstance().put(discussion);
  }

  @Override
  public void onError(RongIMClient.ErrorCode errorCode) {
    "NOT_IN_DISCUSSION".equals(errorCode.toString());
  }

}
