/*
 * Holds an upload status code and its failure message for an AuthenticationActivity_, and passes
 * both to callSuperOnUploadResponse when the Runnable runs.
 */
package com.cytedex.workit.activity.me;

class AuthStatusRunnable implements Runnable {
    final AuthenticationActivity_ activity;
    final int authStatus;
    final String authFailedMsg;

    AuthStatusRunnable(
            AuthenticationActivity_ activity,
            int authStatus,
            String authFailedMsg) {
        this.activity = activity;
        this.authStatus = authStatus;
        this.authFailedMsg = authFailedMsg;
    }

    @Override
    public void run() {
        AuthenticationActivity_.callSuperOnUploadResponse(this.activity, this.authStatus, this.authFailedMsg);
    }
}
