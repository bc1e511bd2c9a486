/*
 * Binder interface that delivers a long success value, or an int failure code, between processes.
 * An implementation extends Stub, whose onTransact decodes each parcel and calls onSuccess or
 * onFailure. Callers in another process get a Proxy from asInterface, which encodes each call into
 * a parcel and blocks on transact until the reply arrives. The descriptor string and the codes 1
 * and 2 form the contract that both sides share.
 */
package io.rong.imlib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface ILongCallback
  extends IInterface
{
  public abstract void onSuccess(long paramLong)
    throws RemoteException;
  
  public abstract void onFailure(int paramInt)
    throws RemoteException;
  
  public static abstract class Stub
    extends Binder
    implements ILongCallback
  {
    private static final String DESCRIPTOR = "io.rong.imlib.ILongCallback";
    /**
     * These transaction codes must stay in step with the case labels in onTransact and with the
     * numbers Proxy passes to transact.
     */
    static final int TRANSACTION_onSuccess = 1;
    static final int TRANSACTION_onFailure = 2;
    
    public Stub()
    {
      // Registering under the descriptor lets asInterface find this object through
      // queryLocalInterface and skip marshalling inside the same process.
      attachInterface(this, "io.rong.imlib.ILongCallback");
    }
    
    /**
     * A null binder gives null, a same-process implementation is returned directly, and any other
     * binder is wrapped in a new Proxy.
     */
    public static ILongCallback asInterface(IBinder paramIBinder)
    {
      if (paramIBinder == null) {
        return null;
      }
      IInterface localIInterface = paramIBinder.queryLocalInterface("io.rong.imlib.ILongCallback");
      if ((localIInterface != null) && ((localIInterface instanceof ILongCallback))) {
        return (ILongCallback)localIInterface;
      }
      return new Proxy(paramIBinder);
    }
    
    @Override
    public boolean onTransact(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2)
      throws RemoteException
    {
      // enforceInterface rejects a parcel whose token differs from the descriptor before anything
      // is read. onSuccess reads a long to match Proxy's writeLong, while onFailure reads an int.
      switch (paramInt1)
      {
      default: 
        return super.onTransact(paramInt1, paramParcel1, paramParcel2, paramInt2);
      case 1598968902: // IBinder.INTERFACE_TRANSACTION
        paramParcel2.writeString("io.rong.imlib.ILongCallback");
        return true;
      case 1: 
        paramParcel1.enforceInterface("io.rong.imlib.ILongCallback");
        onSuccess(paramParcel1.readLong());
        paramParcel2.writeNoException();
        return true;
      case 2: 
      paramParcel1.enforceInterface("io.rong.imlib.ILongCallback");
      onFailure(paramParcel1.readInt());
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
      implements ILongCallback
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
          localParcel1.writeInterfaceToken("io.rong.imlib.ILongCallback");
          localParcel1.writeLong(paramLong);
          // Flag 0 is a blocking two-way call, so readException can surface an exception thrown on
          // the remote side.
          this.remote.transact(1, localParcel1, localParcel2, 0);
          localParcel2.readException();
          return;
        }
        finally
        {
          // The finally block recycles both parcels on success and on failure alike.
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
      public void onFailure(int paramInt)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("io.rong.imlib.ILongCallback");
          localParcel1.writeInt(paramInt);
          this.remote.transact(2, localParcel1, localParcel2, 0);
          localParcel2.readException();
          return;
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      public String getInterfaceDescriptor()
      {
        return "io.rong.imlib.ILongCallback";
      }
    }
  }
}
