/*
 * Binder interface that returns one int result, or an int failure code, across processes. Stub is
 * the receiving side: an implementation extends it, and onTransact unpacks each incoming parcel
 * into onSuccess or onFailure. Proxy is the sending side: each call writes the interface token and
 * its argument into a parcel, transacts synchronously and rethrows any exception recorded in the
 * reply. Both sides must agree on the descriptor string and on the codes 1 and 2.
 */
package io.rong.imlib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface IIntegerCallback
  extends IInterface
{
  public abstract void onSuccess(int paramInt)
    throws RemoteException;
  
  public abstract void onFailure(int paramInt)
    throws RemoteException;
  
  public static abstract class Stub
    extends Binder
    implements IIntegerCallback
  {
    private static final String DESCRIPTOR = "io.rong.imlib.IIntegerCallback";
    /**
     * These codes must match the literal case labels in onTransact and the codes Proxy passes to
     * transact. Changing only one side breaks dispatch.
     */
    static final int TRANSACTION_onSuccess = 1;
    static final int TRANSACTION_onFailure = 2;
    
    public Stub()
    {
      // Attaching the descriptor lets queryLocalInterface on this binder return the object itself,
      // and asInterface relies on that for in-process calls.
      attachInterface(this, "io.rong.imlib.IIntegerCallback");
    }
    
    /**
     * Returns null for a null binder. It returns the local object when the binder belongs to this
     * process and implements the interface. Otherwise it wraps the binder in a Proxy that marshals
     * every call.
     */
    public static IIntegerCallback asInterface(IBinder paramIBinder)
    {
      if (paramIBinder == null) {
        return null;
      }
      IInterface localIInterface = paramIBinder.queryLocalInterface("io.rong.imlib.IIntegerCallback");
      if ((localIInterface != null) && ((localIInterface instanceof IIntegerCallback))) {
        return (IIntegerCallback)localIInterface;
      }
      return new Proxy(paramIBinder);
    }
    
    @Override
    public boolean onTransact(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2)
      throws RemoteException
    {
      // Unknown codes go to Binder's default handling. For known codes the interface token is
      // checked before any argument is read, and writeNoException marks a normal reply, which
      // Proxy's readException accepts.
      switch (paramInt1)
      {
      default: 
        return super.onTransact(paramInt1, paramParcel1, paramParcel2, paramInt2);
      case 1598968902: // IBinder.INTERFACE_TRANSACTION
        paramParcel2.writeString("io.rong.imlib.IIntegerCallback");
        return true;
      case 1: 
        paramParcel1.enforceInterface("io.rong.imlib.IIntegerCallback");
        onSuccess(paramParcel1.readInt());
        paramParcel2.writeNoException();
        return true;
      case 2: 
      paramParcel1.enforceInterface("io.rong.imlib.IIntegerCallback");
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
      implements IIntegerCallback
    {
      private IBinder remote;
      
      Proxy(IBinder paramIBinder)
      {
        this.remote = paramIBinder;
      }
      
      @Override
      public IBinder asBinder()
      {
        return this.remote;
      }
      
      @Override
      public void onSuccess(int paramInt)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("io.rong.imlib.IIntegerCallback");
          localParcel1.writeInt(paramInt);
          // Flag 0 makes the call two-way. The thread blocks until the remote onTransact returns,
          // so readException can rethrow a remote failure locally.
          this.remote.transact(1, localParcel1, localParcel2, 0);
          localParcel2.readException();
          return;
        }
        finally
        {
          // Both parcels return to the pool whether the transaction succeeded or threw.
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      @Override
      public void onFailure(int paramInt)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("io.rong.imlib.IIntegerCallback");
          localParcel1.writeInt(paramInt);
          // Code 2 selects onFailure on the receiving side; the int is the failure code that
          // onTransact reads back with readInt.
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
        return "io.rong.imlib.IIntegerCallback";
      }
    }
  }
}
