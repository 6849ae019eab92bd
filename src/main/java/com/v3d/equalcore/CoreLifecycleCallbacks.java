/*
 * Defines lifecycle notifications that can cross process boundaries through Android Binder,
 * following the standard AIDL stub and proxy pattern. A caller obtains a proxy from asInterface.
 * Each proxy method writes the interface token, plus any argument, into a Parcel and sends it
 * under a fixed transaction code. The receiving stub's onTransact checks the token, reads the
 * arguments in the same order and dispatches to the matching abstract method. The descriptor
 * string and the transaction code numbering must match on both sides, or calls will not route
 * correctly.
 */
package com.v3d.equalcore;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Interface for core lifecycle callbacks.
 */
public interface CoreLifecycleCallbacks extends IInterface {
    /**
     * Called when library is initialized.
     *
     * @throws RemoteException on remote process error
     */
    void onInitialized() throws RemoteException;

    /**
     * Called when library is started.
     *
     * @throws RemoteException on remote process error
     */
    void onStarted() throws RemoteException;

    /**
     * Called when library is started in safe mode.
     *
     * @throws RemoteException on remote process error
     */
    void onStartedSafeMode() throws RemoteException;

    /**
     * Called when library is stopped.
     *
     * @param cause indicate the reason of the stop
     * @throws RemoteException on remote process error
     */
    void onStopped(int cause) throws RemoteException;

    /**
     * Called when library is released.
     *
     * @throws RemoteException on remote process error
     */
    void onReleased() throws RemoteException;

    /**
     * {@link CoreLifecycleCallbacks} binder implementation.
     * {@hide}
     */
    static abstract class CoreLifecycleCallbacksStub extends Binder implements CoreLifecycleCallbacks {
        /**
         * Interface token written first in every outgoing call and checked when a call arrives;
         * stub and proxy both read it from here, so both ends of a connection must agree on its
         * value.
         */
        private static final String DESCRIPTOR = "com.v3d.equalcore.inpc.aidl.ICoreLifecycleCallbacks";

        /**
         * Transaction codes run consecutively from FIRST_CALL_TRANSACTION, one per callback. This
         * order is the wire contract: inserting or reordering entries would make a peer built with
         * the old numbering dispatch a call to the wrong method.
         */
        static final int TRANSACTION_ONINITIALIZED = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_ONSTARTED = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_ONSTARTEDSAFEMODE = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_ONSTOPPED = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_ONRELEASED = IBinder.FIRST_CALL_TRANSACTION + 4;

        /**
         * Registering this object under DESCRIPTOR lets queryLocalInterface return it directly, so
         * callers in the same process skip Parcel marshalling.
         */
        public CoreLifecycleCallbacksStub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Binder interface to proxy object.
         */
        public static CoreLifecycleCallbacks asInterface(IBinder obj) {
            // A null binder yields null. A binder that lives in this process is returned as the
            // local stub itself; any other binder is wrapped in a proxy that marshals each call.
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof CoreLifecycleCallbacks))) {
                return ((CoreLifecycleCallbacks) iin);
            }
            return new CoreLifecycleCallbacksProxy(obj);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only user-defined codes carry an interface token, while system codes such as
            // INTERFACE_TRANSACTION do not, so the check is limited to that range. A mismatched
            // token throws before any callback runs.
            if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }

            switch (code) {
                case INTERFACE_TRANSACTION:
                    // Answers a descriptor query with the same token the proxy writes.
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_ONINITIALIZED:
                    onInitialized();
                    // writeNoException is the success marker that the proxy's readException
                    // expects to find at the head of the reply.
                    reply.writeNoException();
                    return true;
                case TRANSACTION_ONSTARTED:
                    onStarted();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_ONSTARTEDSAFEMODE:
                    onStartedSafeMode();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_ONSTOPPED:
                    // The stop cause is the only argument on the wire; it is read right after the
                    // token, the position where the proxy wrote it.
                    onStopped(data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_ONRELEASED:
                    onReleased();
                    reply.writeNoException();
                    return true;
                default:
                    // Codes outside the five callbacks, including system codes, fall through to
                    // Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Proxy class for {@link CoreLifecycleCallbacks}.
         */
        public static class CoreLifecycleCallbacksProxy implements CoreLifecycleCallbacks {

            /**
             * Remote binder that every call is sent to; asBinder returns this object rather than
             * the proxy itself.
             */
            public IBinder mRemote;

            public CoreLifecycleCallbacksProxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onInitialized() throws RemoteException {
                // Both parcels come from the shared pool and are recycled in finally, even when
                // transact or readException throws, so a failed call does not leak them. The same
                // pattern repeats in each proxy method.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flag 0 makes the call synchronous: the caller blocks until the remote
                    // onTransact returns.
                    mRemote.transact(TRANSACTION_ONINITIALIZED, _data, _reply, 0);
                    // Rethrows on this side any exception the remote side wrote into the reply.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onStarted() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_ONSTARTED, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onStartedSafeMode() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_ONSTARTEDSAFEMODE, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onStopped(int cause) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The cause must follow the token, matching the order in which onTransact
                    // reads it.
                    _data.writeInt(cause);
                    mRemote.transact(TRANSACTION_ONSTOPPED, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onReleased() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_ONRELEASED, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
