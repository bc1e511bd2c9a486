/*
 * Passes a tapped key cell to the keyboard's key listener with its position and the key text at
 * that index, if a listener is set.
 */
package com.cytedex.workit.view;

import android.view.View;
import android.widget.AdapterView;

class KeyItemClickListener implements AdapterView.OnItemClickListener {
    final Keyboard keyboard;

    KeyItemClickListener(Keyboard keyboard) {
        this.keyboard = keyboard;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (this.keyboard.keyListener != null && i >= 0) {
            this.keyboard.keyListener.onKeyClick(i, this.keyboard.keys[i]);
        }
    }
}
