/*
 * Serves the IVersionHandler binder interface: each remote getVersion call is logged and answered
 * with the local version held by the PushContext singleton.
 */
package io.rong.push;

import android.os.RemoteException;

import io.rong.common.FileLogger;
import io.rong.imlib.IVersionHandler;
import io.rong.imlib.model.AppVersion;

class VersionServiceStub extends IVersionHandler.Stub {
    final CommandService service;

    VersionServiceStub(CommandService service1) {
        service = service1;
    }

    @Override
    public AppVersion getVersion() throws RemoteException {
        FileLogger.logInfo(this, "Stub", "getVersion");
        return PushContext.getInstance().getLocalVersion();
    }
}
