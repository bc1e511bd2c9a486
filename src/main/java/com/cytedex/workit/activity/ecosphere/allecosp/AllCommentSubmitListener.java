/*
 * Forwards the text confirmed in an EcosCommPop comment box to AllEcospFragment.submitComment,
 * along with the post id and reply id captured when this listener was built.
 */
package com.cytedex.workit.activity.ecosphere.allecosp;

import com.cytedex.workit.view.EcosCommPop;

class AllCommentSubmitListener implements EcosCommPop.OnOkListener {

    final AllEcospFragment fragment;

    final int positPostId;

    final int replyId;

    AllCommentSubmitListener(AllEcospFragment fragment,int postId,int replyId){

        this.fragment = fragment;
        this.positPostId = postId;
        this.replyId = replyId;
    }

    @Override
    public void onOk(String content) {
        fragment.submitComment(positPostId,replyId,content);
    }
}
