/*
 * Carries a two-outcome callback, success or an error, across a process boundary over Android
 * Binder. A sender holding a Proxy writes the interface token and any argument into a Parcel and
 * calls transact with a numeric code. On the receiving side, Stub.onTransact checks the token,
 * reads the argument in the same order and dispatches to the onSuccess or onError implementation.
 * Both ends must agree on DESCRIPTOR and on the transaction codes.
 */
package com.v3d.equalcore;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import com.v3d.equalcore.external.exception.EQError;

/**
 * Callback told the result of a request registered under a key, such as a coupon submission.
 */
public interface IKeyedCallback extends IInterface {

    void onSuccess() throws RemoteException;

    /**
     * error may be null: it travels as a presence flag followed by the parcelled object, so a null
     * sent arrives as null.
     */
    void onError(EQError error) throws RemoteException;

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends Binder implements IKeyedCallback {
        /**
         * Written first by every Proxy call and checked by onTransact; if the two ends use
         * different strings, enforceInterface rejects the call.
         */
        private static final String DESCRIPTOR = "com.v3d.equalcore.inpc.aidl.agent.IKeyedCallback";
        /**
         * Codes are offsets from FIRST_CALL_TRANSACTION, and both ends must use the same numbering
         * for dispatch to reach the right method.
         */
        static final int TRANSACTION_onSuccess = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_onError = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface in asInterface
            // can find it within the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IKeyedCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // In the same process the binder is this Stub itself, so calls run directly without
            // parcelling; otherwise a Proxy wraps the remote binder.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IKeyedCallback) {
                return (IKeyedCallback) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only user call codes carry the token; system codes such as INTERFACE_TRANSACTION
            // arrive without one.
            if ((code >= IBinder.FIRST_CALL_TRANSACTION) && (code <= IBinder.LAST_CALL_TRANSACTION)) {
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code) {
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onSuccess: {
                    onSuccess();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onError: {
                    // Reads the flag written by Proxy.onError: 0 means a null error, and any other
                    // value means the object follows.
                    EQError _arg0 = data.readInt() != 0 ? EQError.CREATOR.createFromParcel(data) : null;
                    onError(_arg0);
                    reply.writeNoException();
                    return true;
                }
            }
            // Unknown codes fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        /** Remote-side proxy forwarding calls through the binder. */
        public static class Proxy implements IKeyedCallback {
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
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 makes the call synchronous, so it blocks until the receiver has run
                    // onSuccess and written its reply.
                    mRemote.transact(Stub.TRANSACTION_onSuccess, _data, _reply, 0);
                    // Rethrows any exception the receiver wrote into the reply in place of
                    // writeNoException.
                    _reply.readException();
                } finally {
                    // Both parcels come from a shared pool and go back even when transact or
                    // readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onError(EQError error) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (error != null) { _data.writeInt(1); error.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    mRemote.transact(Stub.TRANSACTION_onError, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

        }
    }
}
