/*
 * Binder callback for StringListQueryTask. A string result is split on newlines into an array
 * before it reaches the task's StringListCallback. A null result is passed on as null, and
 * failures go to onFail with the code. All of these are skipped when the callback is null.
 */
package io.rong.imlib;

import android.os.RemoteException;

class StringResultCallback extends ConnectionListener.Stub {
    final StringListQueryTask task;

    StringResultCallback(StringListQueryTask task) {
        this.task = task;
    }

    @Override // io.rong.imlib.ConnectionListener
    public void onResult(String value) throws RemoteException {
        if (this.task.callback != null) {
            // Example: "a\nb" becomes {"a", "b"}. split drops trailing empty strings, so "a\n"
            // gives {"a"}.
            if (value == null) {
                this.task.callback.onSuccess(null);
            } else {
                // The result arrives as one newline-separated string
                this.task.callback.onSuccess(value.split("\n"));
            }
        }
    }

    @Override // io.rong.imlib.ConnectionListener
    public void onFailure(int errorCode) throws RemoteException {
        if (this.task.callback != null) {
            this.task.callback.onFail(errorCode);
        }
    }
}
