/*
 * Callback interface carried over Android Binder IPC, with the two ends of the channel nested
 * inside it. On the receiving side DataSpoolerCallback is registered under DESCRIPTOR and turns
 * each incoming transaction into a call of onSuccess, onNoDataToSend or onError. On the calling
 * side Proxy writes the same codes and data into a Parcel and sends them to the remote binder.
 * asInterface chooses between the local object and a new Proxy. The stub and the proxy must agree
 * on the transaction codes and on the layout of the error payload.
 */
package com.v3d.equalcore;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.v3d.equalcore.external.exception.EQError;

/**
 * Callback told how sending the data spooler through {@link DebugManagerApi} ended.
 */
public interface DataSpoolerService extends IInterface {

    void onSuccess() throws RemoteException;

    void onNoDataToSend() throws RemoteException;

    void onError(EQError error) throws RemoteException;

    /** Local-side IPC implementation stub class. */
    abstract class DataSpoolerCallback extends Binder implements DataSpoolerService {
        /**
         * The Proxy writes this string as the interface token, enforceInterface checks it, and
         * queryLocalInterface looks objects up by it, so both ends must use the same value.
         */
        private static final String DESCRIPTOR = "com.v3d.equalcore.inpc.aidl.debug.IDataSpoolerCallback";
        /**
         * The codes follow the method order starting at FIRST_CALL_TRANSACTION, which places them
         * inside the range checked in onTransact.
         */
        static final int TRANSACTION_onSuccess = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_onNoDataToSend = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_onError = IBinder.FIRST_CALL_TRANSACTION + 2;

        public DataSpoolerCallback() {
            // Registering under DESCRIPTOR lets queryLocalInterface return this object when the
            // binder is used in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static DataSpoolerService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // In the same process this returns the stub itself, so calls go straight to it without
            // parceling; otherwise a Proxy wraps the remote binder.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof DataSpoolerService) {
                return (DataSpoolerService) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only user call codes carry an interface token; system codes such as
            // INTERFACE_TRANSACTION carry none and would fail the check.
            if ((code >= IBinder.FIRST_CALL_TRANSACTION) && (code <= IBinder.LAST_CALL_TRANSACTION)) {
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code) {
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onSuccess:
                    onSuccess();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onNoDataToSend:
                    onNoDataToSend();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onError:
                    // Matches Proxy.call: an int flag comes first, where nonzero means an EQError
                    // follows and 0 means the error is null.
                    onError(data.readInt() != 0 ? EQError.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
            }
            // Unhandled codes go to Binder's default handling of the remaining system
            // transactions.
            return super.onTransact(code, data, reply, flags);
        }

        /** Remote-side proxy forwarding calls through the binder. */
        public static class Proxy implements DataSpoolerService {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onSuccess() throws RemoteException {
                call(TRANSACTION_onSuccess, null, false);
            }

            @Override
            public void onNoDataToSend() throws RemoteException {
                call(TRANSACTION_onNoDataToSend, null, false);
            }

            @Override
            public void onError(EQError error) throws RemoteException {
                // onError is the only call that has a payload, so it is the only one to set
                // withError.
                call(TRANSACTION_onError, error, true);
            }

            private void call(int code, EQError error, boolean withError) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (withError) {
                        if (error != null) {
                            data.writeInt(1);
                            error.writeToParcel(data, 0);
                        } else {
                            data.writeInt(0);
                        }
                    }
                    // Flags 0 make this a two-way call that blocks until the reply comes back, and
                    // readException then rethrows any exception raised on the remote side.
                    mRemote.transact(code, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
