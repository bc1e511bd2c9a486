/*
 * Sends the popup text as a top-level comment, with replyId 0, on the moment id captured when the
 * listener was built.
 */
package com.cytedex.workit.activity.ecosphere;

import com.cytedex.workit.view.EcosCommPop;

class CommentPopOkListener implements EcosCommPop.OnOkListener {
    final EcospHereDetail owner;
    final int momentId;

    CommentPopOkListener(EcospHereDetail owner, int momentId) {
        this.owner = owner;
        this.momentId = momentId;
    }

    @Override
    public void onOk(String commentText) {
        owner.postComment(momentId, 0, commentText);
    }
}
