/*
 * Holds the post id and the replied-to comment id fixed when the comment popup opened, and hands
 * the typed text to submitComment when the popup confirms.
 */
package com.cytedex.workit.activity.ecosphere;

import com.cytedex.workit.view.EcosCommPop;

class CommentSubmitListener implements EcosCommPop.OnOkListener {
  final EcosphListActivity activity;
  final int postId;
  final int commentId;

  CommentSubmitListener(EcosphListActivity activity, int postId, int commentId) {
    this.activity = activity;
    this.postId = postId;
    this.commentId = commentId;
  }

  @Override
  public void onOk(String content) {
    activity.submitComment(postId, commentId, content);
  }
}
