// A small stand-in for XPopup (com.lxj.xpopup), written from the app's calls.
package com.lxj.xpopup.animator;

/**
 * Animates the content of a popup in and out; the type of BasePopupView.getPopupAnimator().
 */
public abstract class PopupAnimator {
}
