/*
 * Passes text confirmed in the EcosCommPop box to BaseEcospFragment.postComment, with the post id
 * and the reply id, where 0 means a comment on the post itself.
 */
package com.cytedex.workit.activity.ecosphere.allecosp;

import com.cytedex.workit.view.EcosCommPop;

class CommentSubmitListener implements EcosCommPop.OnOkListener{

    final BaseEcospFragment fragment;

    final int postId;
    final int replyId;

    CommentSubmitListener(BaseEcospFragment fragment,int postId,int replyId){
        this.fragment = fragment;
        this.postId = postId;
        this.replyId = replyId;
    }
    @Override
    public void onOk(String content) {
        fragment.postComment(postId,replyId,content);
    }
}
