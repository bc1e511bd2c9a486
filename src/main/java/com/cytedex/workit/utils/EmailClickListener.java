/*
 * Click handler that starts a mailto intent addressed to the user's email, with a fixed subject
 * and body filled in.
 */
package com.cytedex.workit.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cytedex.workit.model.WorkLoginVo;

class EmailClickListener implements View.OnClickListener {
    final  WorkLoginVo loginVo;
    final  Activity activity;

    EmailClickListener(UiHelper owner, WorkLoginVo workLoginVo, Activity activity) {
        this.loginVo = workLoginVo;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent data = new Intent();
        data.setData(Uri.parse("mailto:" + this.loginVo.getEmail()));
        data.putExtra(Intent.EXTRA_SUBJECT, "别紧张，这仅仅是一个测试！");
        data.putExtra(Intent.EXTRA_TEXT, "测试打开系统邮箱并将发送的标题和内容自动填充到邮箱，并发送邮件，");
        // If no activity can handle the intent, startActivity throws ActivityNotFoundException.
        this.activity.startActivity(data);
    }
}
