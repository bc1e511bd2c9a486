/*
 * Confirms the popup's text input once an ok listener is set. Empty input gets a toast and the
 * popup stays open; otherwise the keyboard is hidden, the text is passed on and the popup closes.
 */
package com.cytedex.workit.view;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

class ConfirmInputClickListener implements View.OnClickListener {
    final EcosCommPop pop;

    ConfirmInputClickListener(EcosCommPop ecosCommPop) {
        this.pop = ecosCommPop;
    }

    public void onClick(View view) {
        if (this.pop.okListener != null) {
            // The trimmed text goes into title before the check, so input made only of spaces
            // leaves title empty.
            this.pop.title = this.pop.inputEditText.getText().toString().trim();
            if (TextUtils.isEmpty(this.pop.title)) {
                ToastUtils.showShort("输入内容不能为空");
                return;
            }
            com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(this.pop.inputEditText);
            this.pop.okListener.onOk(this.pop.title);
            this.pop.dismiss();
        }
    }
}
