/*
 * Forwards taps to EcospHereDetail_.onCommentTabClick, which switches the screen to the comment
 * list.
 */
package com.cytedex.workit.activity.ecosphere;

import android.view.View;

class CommentTabClickListener implements View.OnClickListener {
    final EcospHereDetail_ activity;
    CommentTabClickListener(EcospHereDetail_ activity) { this.activity = activity; }
    @Override public void onClick(View v) { activity.onCommentTabClick(); }
}
