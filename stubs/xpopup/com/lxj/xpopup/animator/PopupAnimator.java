// A small stand-in for XPopup (com.lxj.xpopup), written from the app's calls.
package com.lxj.xpopup.animator;

import android.view.View;

/**
 * Animates the content of a popup in and out. BasePopupView runs it when a popup supplies one.
 */
public abstract class PopupAnimator {
    public View targetView;

    public abstract void animateShow();

    public abstract void animateDismiss();
}
