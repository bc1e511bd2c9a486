// A small stand-in for XPopup (com.lxj.xpopup), written from the app's calls.
package com.lxj.xpopup.core;

/**
 * The options the XPopup.Builder passes to the popup it builds.
 */
public class PopupInfo {
    /** Focus the first input field and open the soft keyboard when the popup is shown. */
    public boolean autoOpenSoftInput;
}
