/*
 * Shows the given text as a toast in the fragment's activity, which is looked up when the runnable
 * runs rather than when it is built.
 */
package com.cytedex.workit.fragment;

import com.cytedex.workit.utils.UiHelper;

class ShowTextRunnable implements Runnable {
    final SignFragment fragment;
    final String text;

    ShowTextRunnable(SignFragment frag, String txt) {
        fragment = frag;
        text = txt;
    }

    @Override
    public void run() {
        UiHelper.getInstance().showToast(fragment.getActivity(), text, false);
    }
}
