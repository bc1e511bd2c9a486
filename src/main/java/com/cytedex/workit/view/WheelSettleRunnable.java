/*
 * Runs on the calling thread and sleeps between steps. It asks for each redraw by sending the
 * wheel's handler a message with what 1, which RedrawHandler turns into invalidate. When the items
 * have moved, it calls finishScroll and passes the selected item's id and text to
 * onSelectListener.
 */
package com.cytedex.workit.view;

import android.os.Message;

import java.util.Iterator;

class WheelSettleRunnable implements Runnable {
    final WheelView wheelView;
    final int distance;

    WheelSettleRunnable(WheelView wheelView, int i) {
        this.wheelView = wheelView;
        this.distance = i;
    }

    public void run() {
        int i;
        int width;
        int b = Math.abs(this.distance);
        // Only the sign of distance sets the step; zero counts as negative but makes no steps.
        if (this.distance > 0) {
            i = 1;
        } else {
            i = -1;
        }
        // Moves the items one step at a time, then reports the selected item
        width = b + 1;
        while (--width > 0) {
            Iterator it = this.wheelView.itemList.iterator();
            while (it.hasNext()) {
                ((WheelView.WheelScrollListener) it.next()).move(i * 1);
            }
            Message message = new Message();
            message.what = 1;
            this.wheelView.handler.sendMessage(message);
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        Iterator it2 = this.wheelView.itemList.iterator();
        while (it2.hasNext()) {
            ((WheelView.WheelScrollListener) it2.next()).move(i * width);
        }
        Message message2 = new Message();
        message2.what = 1;
        this.wheelView.handler.sendMessage(message2);
        try {
            Thread.sleep(2);
        } catch (InterruptedException e2) {
            e2.printStackTrace();
        }
        // The items have settled, so the wheel takes touches again.
        this.wheelView.finishScroll();
        // Only the first selected item is reported, and only when onSelectListener is set; if no
        // item is selected, nothing is sent.
        for (WheelView.WheelScrollListener wheelScrollListener : this.wheelView.itemList) {
            if (!wheelScrollListener.isSelected()) {
                continue;
            }
            if (this.wheelView.onSelectListener != null) {
                this.wheelView.onSelectListener.onValueChanged(wheelScrollListener.id, wheelScrollListener.itemText);
            }
            return;
        }
    }
}
