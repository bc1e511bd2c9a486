/*
 * Click handler that opens the conversation screen for one user, passing the user's name, their id
 * as a string for the target id, and the type "private".
 */
package com.cytedex.workit.utils;

import android.app.Activity;
import android.view.View;

import com.cytedex.workit.activity.other.ConversationActivity_;
import com.cytedex.workit.model.WorkLoginVo;

class ConversationClickListener implements View.OnClickListener {
    final  Activity activity;
    final  WorkLoginVo loginVo;

    ConversationClickListener(UiHelper owner, Activity activity, WorkLoginVo workLoginVo) {
        this.activity = activity;
        this.loginVo = workLoginVo;
    }

    @Override
    public void onClick(View view) {
        // The name and id are read when the click happens, not when the listener is built.
        ConversationActivity_.builder(this.activity).name(this.loginVo.getName()).targetId("" + this.loginVo.getId()).type("private").start();
    }
}
