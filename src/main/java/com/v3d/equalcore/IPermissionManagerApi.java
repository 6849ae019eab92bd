package com.v3d.equalcore;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IPermissionManagerApi extends IInterface
{
  void onPermissionsChanged() throws RemoteException;
  
  public static abstract class Stub extends Binder implements IPermissionManagerApi
  {
    public Stub()
    {
      // The descriptor must match the one the Proxy writes and onTransact enforces, or calls are
      // rejected.
      attachInterface(this, "com.v3d.equalcore.inpc.aidl.permissions.IPermissionManagerApi");
    }
    
    public static IPermissionManagerApi asInterface(IBinder paramIBinder)
    {
      if (paramIBinder == null) {
        return null;
      }
      IInterface localIInterface = paramIBinder.queryLocalInterface("com.v3d.equalcore.inpc.aidl.permissions.IPermissionManagerApi");
      // Same-process callers get the local object directly, with no parcel round trip.
      if ((localIInterface != null) && ((localIInterface instanceof IPermissionManagerApi))) {
        return (IPermissionManagerApi)localIInterface;
      }
      return new Proxy(paramIBinder);
    }
    
    public IBinder asBinder()
    {
      return this;
    }
    
    public boolean onTransact(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2)
      throws RemoteException
    {
      // Only user transaction codes (1 up to 0xFFFFFF) carry the interface token; system codes
      // such as the interface query do not.
      if ((paramInt1 >= 1) && (paramInt1 <= 16777215)) {
        paramParcel1.enforceInterface("com.v3d.equalcore.inpc.aidl.permissions.IPermissionManagerApi");
      }
      switch (paramInt1)
      {
      // This code is the binder interface-descriptor query; it replies with the descriptor string.
      case 1598968902: 
        paramParcel2.writeString("com.v3d.equalcore.inpc.aidl.permissions.IPermissionManagerApi");
        return true;
      // Code 1 must stay in step with the code the Proxy sends.
      case 1: 
        onPermissionsChanged();
        paramParcel2.writeNoException();
        return true;
      default: 
        return super.onTransact(paramInt1, paramParcel1, paramParcel2, paramInt2);
      }
    }
    
    public static class Proxy
      implements IPermissionManagerApi
    {
      public IBinder mRemote;
      
      public Proxy(IBinder paramIBinder)
      {
        this.mRemote = paramIBinder;
      }
      
      public IBinder asBinder()
      {
        return this.mRemote;
      }
      
      public void onPermissionsChanged()
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.v3d.equalcore.inpc.aidl.permissions.IPermissionManagerApi");
          // A synchronous call, with flag 0. readException rethrows any exception the remote side
          // wrote.
          this.mRemote.transact(1, localParcel1, localParcel2, 0);
          localParcel2.readException();
          return;
        }
        finally
        {
          // Both parcels go back to the pool even when the call throws.
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
    }
  }
}
