/*
 * Binder interface that delivers a received Message plus an int to another process and returns a
 * boolean. Stub is the receiving side: it registers the descriptor, unmarshals each call in
 * onTransact and invokes onReceived. Proxy is the sending side: it marshals the arguments in the
 * same order, sends transaction 1 and reads the reply. asInterface chooses between the local
 * object and a Proxy.
 */
package io.rong.imlib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import io.rong.imlib.model.Message;

public interface OnReceiveMessageListener extends IInterface {
    boolean onReceived(Message message, int i) throws RemoteException;

    public static abstract class Stub extends Binder implements OnReceiveMessageListener {
        /**
         * The proxy writes this token and the stub enforces it on every call, so both sides must
         * use exactly the same string.
         */
        private static final String DESCRIPTOR = "io.rong.imlib.OnReceiveMessageListener";
        /**
         * Both onTransact and Proxy.onReceived use the literal 1 for this call, matching this
         * constant.
         */
        static final int TRANSACTION_onReceived = 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * When obj belongs to this process, the local Stub is returned directly, which avoids
         * marshalling. Otherwise the remote binder is wrapped in a Proxy. A null binder gives
         * null.
         */
        public static OnReceiveMessageListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin == null || !(iin instanceof OnReceiveMessageListener)) {
                return new Proxy(obj);
            }
            return (OnReceiveMessageListener) iin;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    data.enforceInterface(DESCRIPTOR);
                    // Arguments are evaluated left to right, which keeps the read order equal to
                    // the proxy's write order: a presence flag, then the Message only if the flag
                    // is non-zero, then the int. Example: flag 0 yields a null message and the
                    // next int is the second argument.
                    boolean _result = onReceived(data.readInt() != 0 ? Message.CREATOR.createFromParcel(data) : null, data.readInt());
                    reply.writeNoException();
                    // The boolean travels as 1 or 0, and the proxy treats any non-zero value as
                    // true.
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                // Binder's standard interface transaction; the reply is just the descriptor
                // string.
                case 1598968902:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements OnReceiveMessageListener {
            private IBinder remote;

            Proxy(IBinder remote2) {
                this.remote = remote2;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            public String getDescriptor() {
                return Stub.DESCRIPTOR;
            }

            @Override // io.rong.imlib.OnReceiveMessageListener
            public boolean onReceived(Message message, int i) throws RemoteException {
                boolean z = true;
                // Both parcels come from Parcel's pool and are recycled in the finally block, also
                // when transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (message != null) {
                        _data.writeInt(1);
                        message.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeInt(i);
                    // Flags 0 makes the call synchronous, so it blocks until the remote onReceived
                    // returns a reply.
                    this.remote.transact(1, _data, _reply, 0);
                    // Rethrows any exception the stub wrote into the reply before the result int
                    // is read.
                    _reply.readException();
                    if (_reply.readInt() == 0) {
                        z = false;
                    }
                    return z;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
