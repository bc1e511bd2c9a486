/*
 * Delayed task posted from initView that opens the password popup on the activity when run.
 */
package com.cytedex.workit.activity.pay;

class ShowPayPwdRunnable implements Runnable {

    final PaySlipActivity activity;

    ShowPayPwdRunnable(PaySlipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
         this.activity.showPayPwdPopup();
    }
}
