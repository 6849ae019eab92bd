/*
 * Defines a Binder remote interface for controlling a core service. Stub receives numbered
 * transactions and dispatches them to the local implementation, while Proxy turns calls on a
 * remote IBinder into those same transactions. Both sides share the descriptor as the interface
 * token, and they must agree on transaction codes 1 to 7 and on the order of arguments in each
 * Parcel. Stub.asInterface chooses between the in-process object and a Proxy. ParcelHelper writes
 * a presence flag before each nullable Parcelable so the receiver can rebuild null.
 */
package com.v3d.equalcore;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface CoreApi extends IInterface {
    void bindSession(String str, DqaIdListener dqaIdListener) throws RemoteException;

    int getStatus() throws RemoteException;

    boolean isRunning() throws RemoteException;

    void registerCallback(CoreLifecycleCallbacks coreLifecycleCallbacks) throws RemoteException;

    void release();

    void startForeground(CoreLifecycleCallbacks coreLifecycleCallbacks, Notification notification) throws RemoteException;

    boolean stop();

    /**
     * Nullable Parcelables travel as an int flag followed by the object's own fields. The plain
     * read and write methods only delegate to the nullable forms, so both sides use the same
     * layout.
     */
    public static abstract class ParcelHelper {
        public static Object readParcelable(Parcel in, Parcelable.Creator creator) {
            return readNullableParcelable(in, creator);
        }

        public static void writeParcelable(Parcel out, Parcelable p, int flags) {
            writeNullableParcelable(out, p, flags);
        }

        /**
         * Reads the flag written by writeNullableParcelable. Any non-zero value means an object
         * follows and the creator consumes it, while 0 yields null without reading further.
         */
        public static Object readNullableParcelable(Parcel in, Parcelable.Creator creator) {
            if (in.readInt() != 0) {
                return creator.createFromParcel(in);
            }
            return null;
        }

        /**
         * Writes 1 and then the object, or only 0 for null. For example, a null Notification
         * passed to startForeground arrives as null on the Stub side.
         */
        public static void writeNullableParcelable(Parcel out, Parcelable p, int flags) {
            if (p != null) {
                out.writeInt(1);
                p.writeToParcel(out, flags);
                return;
            }
            out.writeInt(0);
        }
    }

    public static abstract class Stub extends Binder implements CoreApi {
        /**
         * Identifies this interface in the token checked by onTransact and in replies to interface
         * queries. Proxy writes the same string, so both sides must use an identical value.
         */
        private static final String DESCRIPTOR = "com.v3d.equalcore.inpc.aidl.ICoreApi";

        public Stub() {
            // Registers this object as the local implementation so that queryLocalInterface in
            // asInterface can find it within the same process.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder and the object itself when the binder lives in this
         * process. Otherwise it returns a Proxy that marshals every call.
         */
        public static CoreApi asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && (iin instanceof CoreApi)) {
                return (CoreApi) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only codes in the user transaction range carry an interface token. System codes such
            // as the interface query below are sent without one.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }
            // The interface query is answered with the descriptor alone; every other code goes
            // through the switch below.
            if (code != IBinder.INTERFACE_TRANSACTION) {
                // Each case reads arguments in the order Proxy wrote them. It writes the
                // no-exception marker before any result, because Proxy calls readException before
                // readInt.
                switch (code) {
                    case 1:
                        registerCallback(CoreLifecycleCallbacks.CoreLifecycleCallbacksStub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    case 2:
                        startForeground(CoreLifecycleCallbacks.CoreLifecycleCallbacksStub.asInterface(data.readStrongBinder()), (Notification) ParcelHelper.readParcelable(data, Notification.CREATOR));
                        reply.writeNoException();
                        return true;
                    case 3:
                        bindSession(data.readString(), DqaIdListener.DqaIdListenerStub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    case 4:
                        boolean _result = isRunning();
                        reply.writeNoException();
                        // Booleans travel as int 1 or 0, and Proxy treats any non-zero value as
                        // true.
                        reply.writeInt(_result ? 1 : 0);
                        return true;
                    case 5:
                        boolean _result2 = stop();
                        reply.writeNoException();
                        reply.writeInt(_result2 ? 1 : 0);
                        return true;
                    case 6:
                        release();
                        reply.writeNoException();
                        return true;
                    case 7:
                        int _result3 = getStatus();
                        reply.writeNoException();
                        reply.writeInt(_result3);
                        return true;
                    default:
                        // Codes not listed here fall through to Binder's default handling.
                        return super.onTransact(code, data, reply, flags);
                }
            } else {
                reply.writeString(DESCRIPTOR);
                return true;
            }
        }

        /**
         * Client side used when the service lives in another process. Each call obtains a request
         * Parcel and a reply Parcel and recycles both in finally, even when transact or
         * readException throws.
         */
        public static class Proxy implements CoreApi {
            public IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public void registerCallback(CoreLifecycleCallbacks callbacks) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // The token must come first because Stub.onTransact enforces it before reading
                    // any arguments.
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeStrongInterface(callbacks);
                    this.mRemote.transact(1, _data, _reply, 0);
                    // Rethrows on the client any exception the Stub reported in the reply.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void startForeground(CoreLifecycleCallbacks callbacks, Notification notification) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeStrongInterface(callbacks);
                    // Uses the flagged layout, so notification may be null.
                    ParcelHelper.writeParcelable(_data, notification, 0);
                    this.mRemote.transact(2, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void bindSession(String dqaId, DqaIdListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The string goes before the listener, matching the read order of case 3 in
                    // onTransact.
                    _data.writeString(dqaId);
                    _data.writeStrongInterface(listener);
                    this.mRemote.transact(3, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isRunning() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result = false;
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    this.mRemote.transact(4, _data, _reply, 0);
                    _reply.readException();
                    // Reads the int written for case 4; a zero reply means false.
                    if (_reply.readInt() != 0) {
                        _result = true;
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean stop() {
                throw new UnsupportedOperationException();
            }

            @Override
            public void release() {
                throw new UnsupportedOperationException();
            }

            @Override
            public int getStatus() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    this.mRemote.transact(7, _data, _reply, 0);
                    _reply.readException();
                    // The status int is read only after readException has confirmed success.
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
