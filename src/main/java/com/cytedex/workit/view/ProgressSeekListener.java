/*
 * Ignores progress changes on the media controller's seek bar; when a drag ends it shows a toast
 * saying the video cannot be fast-forwarded.
 */
package com.cytedex.workit.view;

import android.widget.SeekBar;
import android.widget.Toast;

class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
    final MyMediaController controller;

    ProgressSeekListener(MyMediaController controller) {
        this.controller = controller;
    }

    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
        Toast.makeText(this.controller.activity, "视频不能快进哦", Toast.LENGTH_SHORT).show();
    }
}
