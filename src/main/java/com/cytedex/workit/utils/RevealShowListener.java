/*
 * Once an opening reveal animation ends, asks the input method service to show the soft keyboard;
 * only the context is kept, to reach that service.
 */
package com.cytedex.workit.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * When the opening reveal has run, opens the keyboard for the revealed input.
 */
class RevealShowListener extends AnimatorListenerAdapter {

    final Context context;

    RevealShowListener(Context context) {
        this.context = context;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // This is a toggle: if the keyboard is already up, it is hidden only when it was shown
            // implicitly.
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }
}
