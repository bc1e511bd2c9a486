/*
 * Reacts to the end of a closing reveal animation: it takes the revealed layout out of the layout
 * and dismisses the soft keyboard bound to the input field's window.
 */
package com.cytedex.workit.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

/**
 * When the closing reveal has run, hides the revealed view and closes the keyboard of its input.
 */
class RevealHideListener extends AnimatorListenerAdapter {

    final RelativeLayout revealView;
    final Context context;
    final EditText inputView;

    RevealHideListener(RelativeLayout revealView, Context context, EditText inputView) {
        this.revealView = revealView;
        this.context = context;
        this.inputView = inputView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // GONE rather than INVISIBLE, so the hidden layout no longer takes up space.
        revealView.setVisibility(View.GONE);
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null, and then the keyboard is left as it is.
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(inputView.getWindowToken(), 0);
        }
    }
}
