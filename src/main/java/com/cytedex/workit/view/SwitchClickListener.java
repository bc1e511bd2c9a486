/*
 * Click listener that flips a SwitchView's checked state and only then notifies its change
 * listener, so the notification sees the new value.
 */
package com.cytedex.workit.view;

import android.view.View;

class SwitchClickListener implements View.OnClickListener {
    final SwitchView switchView;

    SwitchClickListener(SwitchView switchView) {
        this.switchView = switchView;
    }

    @Override
    public void onClick(View v) {
        switchView.setChecked(!switchView.checked);
        switchView.notifyCheckedChanged();
    }
}
