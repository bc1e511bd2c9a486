/*
 * A text watcher for a PayEditText. It calls the input listener with the full input when that
 * input is exactly 4 characters long and the edited text is not empty.
 */
package com.cytedex.workit.view;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 *
 * 密码输入的EditText的监听事件
 *
 */
class PayEditTextWatcher implements TextWatcher {
    final PayEditText editText;

    PayEditTextWatcher(PayEditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {


    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {


    }

    @Override
    public void afterTextChanged(Editable s) {
        //    实现密码输入完成后回调
        if (editText.inputListener != null && editText.inputText != null) {
            // The check is for exactly 4, so a 5th character or deleting back to 3 does not fire,
            // and each change that leaves the length at 4 fires again.
            if (editText.inputText.toString().length() == 4) {
                if (!TextUtils.isEmpty(s.toString())) {
                    editText.inputListener.onInputFinished(editText.inputText.toString());
                }
            }
        }
    }
}
