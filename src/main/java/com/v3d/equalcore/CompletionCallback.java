/*
 * Binder interface that reports the outcome of a ticket operation across processes. asInterface
 * returns the local Stub when the binder lives in the same process, and otherwise wraps it in
 * Proxy. Proxy writes the interface token and arguments into a Parcel and transacts. On the
 * receiving side, Stub.onTransact checks the token, reads the arguments and calls onSuccess or
 * onFailure. Both sides must agree on DESCRIPTOR, the transaction codes and the order in which
 * arguments are written.
 */
package com.v3d.equalcore;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.v3d.equalcore.external.exception.EQError;

/**
 * Callback told whether a ticket operation sent through {@link ITicketManagerApi} succeeded.
 */
public interface CompletionCallback extends IInterface {

    void onSuccess() throws RemoteException;

    void onFailure(EQError error) throws RemoteException;

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends Binder implements CompletionCallback {
        /**
         * Written as the interface token by Proxy and checked by enforceInterface, so it must be
         * identical in both processes.
         */
        private static final String DESCRIPTOR = "com.v3d.equalcore.inpc.aidl.ticket.ITicketManagerCompletionCallback";
        /**
         * The codes follow method order starting at FIRST_CALL_TRANSACTION. Renumbering them would
         * make an older peer call the wrong method.
         */
        static final int TRANSACTION_onSuccess = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_onFailure = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static CompletionCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // Finds the object attached in the constructor only when the binder is local, which
            // avoids marshalling the call.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof CompletionCallback) {
                return (CompletionCallback) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only user-range codes carry the token. INTERFACE_TRANSACTION is a system code,
            // answered with the descriptor.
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
                case TRANSACTION_onFailure:
                    // A leading 0 means a null error; any other value means an EQError follows.
                    // This mirrors the flag written in Proxy.onFailure.
                    EQError error = data.readInt() != 0 ? EQError.CREATOR.createFromParcel(data) : null;
                    onFailure(error);
                    reply.writeNoException();
                    return true;
            }
            // Codes this stub does not know fall back to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        /** Remote-side proxy forwarding calls through the binder. */
        public static class Proxy implements CompletionCallback {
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
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 make the call synchronous. readException rethrows any exception the
                    // remote side wrote into the reply.
                    mRemote.transact(TRANSACTION_onSuccess, data, reply, 0);
                    reply.readException();
                } finally {
                    // The pooled parcels are recycled in finally, even when the transaction
                    // throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onFailure(EQError error) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Writes the presence flag that onTransact reads before unmarshalling the
                    // error.
                    if (error != null) {
                        data.writeInt(1);
                        error.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    mRemote.transact(TRANSACTION_onFailure, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
