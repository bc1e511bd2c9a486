/*
 * Binder interface with a single call, getVersion, that returns an AppVersion across processes.
 * Stub is the service side, and asInterface gives back the local object when the binder lives in
 * the same process and a Proxy otherwise. The Proxy writes the interface token, sends the
 * transaction, rethrows any remote exception and reads a presence flag before the parcel body.
 * onTransact mirrors this order: it checks the token, calls getVersion, then writes no-exception,
 * the flag and the body. Both sides must use the same descriptor and transaction code.
 */
package io.rong.imlib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import io.rong.imlib.model.AppVersion;

public interface IVersionHandler extends IInterface {
    AppVersion getVersion() throws RemoteException;

    public abstract static class Stub extends Binder implements IVersionHandler {
        /**
         * The only call code. FIRST_CALL_TRANSACTION is the lowest id Binder allows for
         * user-defined calls.
         */
        static final int TRANSACTION_getVersion = IBinder.FIRST_CALL_TRANSACTION;

        private static class Proxy implements IVersionHandler {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            public String getInterfaceDescriptor() {
                return "io.rong.imlib.IVersionHandler";
            }

            @Override
            public AppVersion getVersion() throws RemoteException {
                AppVersion result = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("io.rong.imlib.IVersionHandler");
                    this.remote.transact(Stub.TRANSACTION_getVersion, data, reply, 0);
                    // Rethrows an exception the service wrote with writeException, before any
                    // result is read.
                    reply.readException();
                    // Zero means the service returned null, so result stays null.
                    if (reply.readInt() != 0) {
                        result = AppVersion.CREATOR.createFromParcel(reply);
                    }
                    return result;
                } finally {
                    // Both parcels are recycled even when transact or reading throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        private static final String DESCRIPTOR = "io.rong.imlib.IVersionHandler";

        public Stub() {
            attachInterface(this, "io.rong.imlib.IVersionHandler");
        }

        public static IVersionHandler asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // In the same process queryLocalInterface returns the Stub itself, so calls skip the
            // parcel round trip.
            IInterface iin = obj.queryLocalInterface("io.rong.imlib.IVersionHandler");
            if (iin == null || !(iin instanceof IVersionHandler)) {
                return new Proxy(obj);
            }
            return (IVersionHandler) iin;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION asks for the descriptor; any other unknown code goes to
            // Binder's default handling.
            if (code != TRANSACTION_getVersion) {
                if (code != INTERFACE_TRANSACTION) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString("io.rong.imlib.IVersionHandler");
                return true;
            }
            // Throws SecurityException if the caller's token does not match this descriptor.
            data.enforceInterface("io.rong.imlib.IVersionHandler");
            AppVersion version = getVersion();
            reply.writeNoException();
            // A leading 1 marks a present AppVersion, 0 marks null
            if (version != null) {
                reply.writeInt(1);
                // Flag 1 is PARCELABLE_WRITE_RETURN_VALUE, which marks the object as a return
                // value.
                version.writeToParcel(reply, 1);
            } else {
                reply.writeInt(0);
            }
            return true;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
