/*
 * Binder interface for operations that report only completion or an int failure code. Stub unpacks
 * incoming transactions and calls onComplete or onFailure on its implementation. Proxy, obtained
 * through asInterface for remote binders, packs each call into a parcel and transacts
 * synchronously. onComplete carries no argument, so its parcel holds only the interface token.
 */
package io.rong.imlib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface IOperationCallback
  extends IInterface
{
  public abstract void onComplete()
    throws RemoteException;
  
  public abstract void onFailure(int paramInt)
    throws RemoteException;
  
  public static abstract class Stub
    extends Binder
    implements IOperationCallback
  {
    private static final String DESCRIPTOR = "io.rong.imlib.IOperationCallback";
    /**
     * Code 1 is onComplete and code 2 is onFailure. These must match onTransact's case labels and
     * the codes Proxy sends.
     */
    static final int TRANSACTION_onComplete = 1;
    static final int TRANSACTION_onFailure = 2;
    
    public Stub()
    {
      // Attaching under the descriptor allows asInterface to hand back this object directly for
      // callers in the same process.
      attachInterface(this, "io.rong.imlib.IOperationCallback");
    }
    
    /**
     * Null maps to null, and a local implementation found by descriptor is returned as is. Any
     * other binder is wrapped in a Proxy.
     */
    public static IOperationCallback asInterface(IBinder paramIBinder)
    {
      if (paramIBinder == null) {
        return null;
      }
      IInterface localIInterface = paramIBinder.queryLocalInterface("io.rong.imlib.IOperationCallback");
      if ((localIInterface != null) && ((localIInterface instanceof IOperationCallback))) {
        return (IOperationCallback)localIInterface;
      }
      return new Proxy(paramIBinder);
    }
    
    @Override
    public boolean onTransact(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2)
      throws RemoteException
    {
      // The token check runs before each dispatch. onComplete reads nothing, and onFailure reads
      // one int. Codes other than these fall through to the default Binder handling.
      switch (paramInt1)
      {
      default: 
        return super.onTransact(paramInt1, paramParcel1, paramParcel2, paramInt2);
      case 1598968902: // IBinder.INTERFACE_TRANSACTION
        paramParcel2.writeString("io.rong.imlib.IOperationCallback");
        return true;
      case 1: 
        paramParcel1.enforceInterface("io.rong.imlib.IOperationCallback");
        onComplete();
        paramParcel2.writeNoException();
        return true;
      case 2: 
      paramParcel1.enforceInterface("io.rong.imlib.IOperationCallback");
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
      implements IOperationCallback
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
      public void onComplete()
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("io.rong.imlib.IOperationCallback");
          // Only the interface token is sent. Flag 0 waits for the reply, so readException can
          // rethrow a remote exception here.
          this.remote.transact(1, localParcel1, localParcel2, 0);
          localParcel2.readException();
          return;
        }
        finally
        {
          // The parcels are recycled in finally, whether transact returns or throws.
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
          localParcel1.writeInterfaceToken("io.rong.imlib.IOperationCallback");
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
        return "io.rong.imlib.IOperationCallback";
      }
    }
  }
}
