/*
 * Handles the outcome of creating a discussion for MailActivity. Success stores the new id, shows
 * a toast and the success dialog, and loads the discussion; failure only calls showCreateFailed.
 */
package com.cytedex.workit.activity.discussion;

import android.content.Context;

import com.cytedex.workit.utils.UiHelper;

import io.rong.imlib.RongIMClient;

class GroupCreateCallback
  extends RongIMClient.CreateDiscussionCallback
{

  final MailActivity activity;

  GroupCreateCallback(MailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(String discussionId) {
    // The id is stored first because the fetch below reads activity.discussionId.
    activity.discussionId = discussionId;
    UiHelper.getInstance().showToast((Context) activity, "\u521b\u5efa\u7fa4\u7ec4\u6210\u529f\uff01\u60a8\u53ef\u4ee5\u62c9\u4eba\u4e86\u3002", false);
    activity.showCreateSuccessDialog();
    activity.fetchDiscussion(activity.discussionId);
  }

  @Override
  public void onError(RongIMClient.ErrorCode errorCode) {
    // On failure discussionId keeps its previous value and no fetch runs.
    activity.showCreateFailed();
  }

}
