/*
 * Wraps a VoidCallback's onSuccess call in a Runnable so it can be queued on a handler or
 * executor.
 */
package io.rong.imlib;

class CompleteTask implements Runnable {
    final IMClient.VoidCallback callback;

    CompleteTask(IMClient.VoidCallback callback) {
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.callback.onSuccess();
    }
}
