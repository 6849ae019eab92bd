/*
 * Binder interface with a single one-way-in, reply-out call that tells a peer its permissions
 * changed. Stub is the receiving side: it checks the interface token on incoming transactions and
 * dispatches code 1 to onPermissionsChanged. Proxy is the sending side: it writes the token, sends
 * code 1 and rethrows any exception the remote wrote back. asInterface decides which side a caller
 * gets for a given binder.
 */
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
      attachInterface(this, "com.v3d.equalcore.inpc.aidl.permissions.IPermissionManagerApi");
    }
    
    public static IPermissionManagerApi asInterface(IBinder paramIBinder)
    {
      // A null binder yields null rather than a proxy, so callers must check the result.
      if (paramIBinder == null) {
        return null;
      }
      IInterface localIInterface = paramIBinder.queryLocalInterface("com.v3d.equalcore.inpc.aidl.permissions.IPermissionManagerApi");
      // Same-process callers get the Stub object itself, so calls skip parceling entirely.
      if ((localIInterface != null) && ((localIInterface instanceof IPermissionManagerApi))) {
        return (IPermissionManagerApi)localIInterface;
      }
      return new Proxy(paramIBinder);
    }
    
    public IBinder asBinder()
    {
      return this;
    }
    
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      // Only user transaction codes carry the interface token; system codes such as the
      // interface query do not.
      if ((code >= IBinder.FIRST_CALL_TRANSACTION) && (code <= IBinder.LAST_CALL_TRANSACTION)) {
        data.enforceInterface("com.v3d.equalcore.inpc.aidl.permissions.IPermissionManagerApi");
      }
      switch (code)
      {
      case IBinder.INTERFACE_TRANSACTION: 
        reply.writeString("com.v3d.equalcore.inpc.aidl.permissions.IPermissionManagerApi");
        return true;
      // Code 1 is IBinder.FIRST_CALL_TRANSACTION and must stay equal to the code Proxy sends, or
      // calls fall through to the default branch.
      case 1: 
        onPermissionsChanged();
        // Writing the no-exception marker is what lets Proxy's readException return normally.
        reply.writeNoException();
        return true;
      default: 
        return super.onTransact(code, data, reply, flags);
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
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.v3d.equalcore.inpc.aidl.permissions.IPermissionManagerApi");
          // Flags 0 makes this a blocking call that waits for the remote reply.
          this.mRemote.transact(1, data, reply, 0);
          // Rethrows, on the calling side, any exception the remote side recorded in the reply.
          reply.readException();
          return;
        }
        finally
        {
          // Both parcels are returned to the pool even when transact or readException throws.
          reply.recycle();
          data.recycle();
        }
      }
    }
  }
}
