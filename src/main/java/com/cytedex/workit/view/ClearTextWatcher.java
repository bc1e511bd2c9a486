package com.cytedex.workit.view;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows the clear icon of a ClearEditText while it holds text, and hides it when it is emptied.
 */
class ClearTextWatcher implements TextWatcher {

    final ClearEditText editText;

    ClearTextWatcher(ClearEditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        editText.updateClearIcon();
    }
}
