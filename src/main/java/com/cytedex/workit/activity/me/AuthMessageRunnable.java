/*
 * Wraps an AuthenticationActivity_ and a message so that showing it through callSuperShowToast can
 * run later as a Runnable.
 */
package com.cytedex.workit.activity.me;

class AuthMessageRunnable implements Runnable {
    final AuthenticationActivity_ activity;
    final String message;

    AuthMessageRunnable(
            AuthenticationActivity_ activity,
            String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        AuthenticationActivity_.callSuperShowToast(this.activity, this.message);
    }
}
