/*
 * Binder interface for send-style callbacks that carry a long, either alone for onSuccess or
 * together with an int for onProgress. Stub decodes incoming transactions and dispatches them to
 * the implementation. Proxy encodes calls and sends them synchronously to a remote binder. The
 * descriptor and the codes 1 and 2 must be identical on both sides, and each argument must be read
 * in the order it was written.
 */
package io.rong.imlib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface ILongSendMessageCallback
  extends IInterface
{
  public abstract void onSuccess(long paramLong)
    throws RemoteException;
  
  public abstract void onProgress(long paramLong, int paramInt)
    throws RemoteException;
  
  public static abstract class Stub
    extends Binder
    implements ILongSendMessageCallback
  {
    private static final String DESCRIPTOR = "io.rong.imlib.ILongSendMessageCallback";
    /**
     * Code 2 is onProgress here, not a failure call. The case labels in onTransact and the codes
     * in Proxy must agree with these values.
     */
    static final int TRANSACTION_onSuccess = 1;
    static final int TRANSACTION_onProgress = 2;
    
    public Stub()
    {
      // The descriptor registration is what lets queryLocalInterface in asInterface return this
      // object for same-process callers.
      attachInterface(this, "io.rong.imlib.ILongSendMessageCallback");
    }
    
    /**
     * Returns null for null, the local implementation when one is registered under the descriptor,
     * and otherwise a Proxy around the binder.
     */
    public static ILongSendMessageCallback asInterface(IBinder paramIBinder)
    {
      if (paramIBinder == null) {
        return null;
      }
      IInterface localIInterface = paramIBinder.queryLocalInterface("io.rong.imlib.ILongSendMessageCallback");
      if ((localIInterface != null) && ((localIInterface instanceof ILongSendMessageCallback))) {
        return (ILongSendMessageCallback)localIInterface;
      }
      return new Proxy(paramIBinder);
    }
    
    @Override
    public boolean onTransact(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2)
      throws RemoteException
    {
      // After the token check, each case reads its arguments in the order Proxy wrote them.
      // Unknown codes fall through to Binder's default handling.
      switch (paramInt1)
      {
      default: 
        return super.onTransact(paramInt1, paramParcel1, paramParcel2, paramInt2);
      case 1598968902: // IBinder.INTERFACE_TRANSACTION
        paramParcel2.writeString("io.rong.imlib.ILongSendMessageCallback");
        return true;
      case 1: 
        paramParcel1.enforceInterface("io.rong.imlib.ILongSendMessageCallback");
        onSuccess(paramParcel1.readLong());
        paramParcel2.writeNoException();
        return true;
      case 2: 
      paramParcel1.enforceInterface("io.rong.imlib.ILongSendMessageCallback");
      // Java evaluates arguments left to right, so the long is read before the int, matching
      // Proxy's writeLong then writeInt. Swapping the order on either side would corrupt both
      // values.
      onProgress(paramParcel1.readLong(), paramParcel1.readInt());
      paramParcel2.writeNoException();
      return true;
      }
    }
    
    @Override
    public IBinder asBinder()
    {
      return this;
    }
    
    private static class Proxy
      implements ILongSendMessageCallback
    {
      private IBinder remote;
      
      Proxy(IBinder paramIBinder)
      {
        this.remote = paramIBinder;
      }
      
      @Override
      public void onSuccess(long paramLong)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("io.rong.imlib.ILongSendMessageCallback");
          localParcel1.writeLong(paramLong);
          // Flag 0 blocks until the receiver's onTransact finishes, and readException then
          // rethrows any remote exception.
          this.remote.transact(1, localParcel1, localParcel2, 0);
          localParcel2.readException();
          return;
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      @Override
      public IBinder asBinder()
      {
        return this.remote;
      }
      
      @Override
      public void onProgress(long paramLong, int paramInt)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("io.rong.imlib.ILongSendMessageCallback");
          localParcel1.writeLong(paramLong);
          // The int is written after the long, the same order in which onTransact reads them.
          localParcel1.writeInt(paramInt);
          this.remote.transact(2, localParcel1, localParcel2, 0);
          localParcel2.readException();
          return;
        }
        finally
        {
          // Both parcels are recycled in finally, whatever the transaction's outcome.
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      public String getInterfaceDescriptor()
      {
        return "io.rong.imlib.ILongSendMessageCallback";
      }
    }
  }
}
