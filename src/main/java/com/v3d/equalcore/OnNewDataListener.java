/*
 * Defines a Binder IPC contract with a single call, onNewData. Stub is the receiving side: it
 * registers DESCRIPTOR, checks the interface token on incoming calls and dispatches them to
 * onNewData. asInterface returns the local object when the binder lives in the same process, and
 * otherwise wraps it in Proxy. Proxy writes the token, makes a synchronous transact call and
 * rethrows any exception reported in the reply.
 */
package com.v3d.equalcore;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface OnNewDataListener extends IInterface {
  /** Called when new IU data is available. */
  public void onNewData() throws RemoteException;

  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends Binder implements OnNewDataListener {
    /**
     * Both ends must use the same descriptor: it is the interface token and also the key for
     * queryLocalInterface.
     */
    private static final String DESCRIPTOR =
        "com.v3d.equalcore.inpc.aidl.userinterfacedata.IOnNewDataListener";

    /** Construct the stub at attach it to the interface. */
    public Stub() {
      this.attachInterface(this, DESCRIPTOR);
    }

    /**
     * Cast an IBinder object into an OnNewDataListener interface, generating a proxy if needed.
     */
    public static OnNewDataListener asInterface(android.os.IBinder obj) {
      if ((obj == null)) {
        return null;
      }
      // Within the same process the binder returns the implementing object itself, so calls skip
      // parceling.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin != null) && (iin instanceof OnNewDataListener))) {
        return ((OnNewDataListener) iin);
      }
      return new OnNewDataListener.Stub.Proxy(obj);
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
        throws RemoteException {

      // The token is checked only for user call codes, because system codes such as
      // INTERFACE_TRANSACTION carry no token; a mismatched token makes enforceInterface throw.
      if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION)
        data.enforceInterface(DESCRIPTOR);

      switch (code) {
        case INTERFACE_TRANSACTION:
          {
            reply.writeString(DESCRIPTOR);
            return true;
          }
        case TRANSACTION_onNewData:
          {
            this.onNewData();
            // writeNoException pairs with readException in Proxy.onNewData; without it the caller
            // would misread the reply.
            reply.writeNoException();
            return true;
          }
      }
      // Codes that are not handled here fall back to the default Binder handling.
      return super.onTransact(code, data, reply, flags);
    }

    public static class Proxy implements OnNewDataListener {
      public IBinder remote;

      public Proxy(IBinder pRemote) {
        remote = pRemote;
      }

      @Override
      public IBinder asBinder() {
        return remote;
      }

      @Override
      public void onNewData() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Flags 0 make this a two-way call, which blocks until the remote onTransact has written
          // its reply.
          remote.transact(Stub.TRANSACTION_onNewData, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }

    /**
     * The only call code, equal to the first code available to user calls.
     */
    static final int TRANSACTION_onNewData = (IBinder.FIRST_CALL_TRANSACTION + 0);
  }
}
