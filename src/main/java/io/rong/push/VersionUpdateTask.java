/*
 * Fetches the version from the connection's remote service, stores a non-null result in the local
 * version table through upsertVersion, then unbinds the connection and counts down its latch so
 * that a waiting caller can continue.
 */
package io.rong.push;

import android.os.RemoteException;

import io.rong.imlib.model.AppVersion;

class VersionUpdateTask implements Runnable {
    final PushContext.PushServiceConnection connection;

    VersionUpdateTask(PushContext.PushServiceConnection connection2) {
        this.connection = connection2;
    }

    /**
     * Every exit path counts the latch down, so a waiting caller is always released. The service
     * is also unbound when the remote call fails.
     */
    @Override
    public void run() {
        try {
            AppVersion appVersion = this.connection.service.getVersion();
            if (appVersion != null) {
                VersionDatabaseHelper.getInstance(this.connection.pushContext.context).upsertVersion(appVersion);
            }
            this.connection.pushContext.context.unbindService(this.connection);
            this.connection.latch.countDown();
        } catch (RemoteException e) {
            e.printStackTrace();
            try {
                this.connection.pushContext.context.unbindService(this.connection);
            } finally {
                this.connection.latch.countDown();
            }
        } catch (NullPointerException e2) {
            e2.printStackTrace();
            this.connection.latch.countDown();
        } catch (IllegalArgumentException e3) {
            e3.printStackTrace();
            this.connection.latch.countDown();
        }
    }
}
