/*
 * Binder interface that pushes configuration outcomes across processes: a new version number, an
 * up-to-date notice, or an error. Callers get an instance from Stub.asInterface, which returns the
 * local Stub in the same process and otherwise a Proxy. The Proxy marshals each call into a Parcel
 * with the interface token and a transaction code: 1 for updated, 2 for up to date and 3 for
 * error. Stub.onTransact reverses this, checking the token and dispatching to the abstract
 * callbacks. ParcelUtils writes nullable Parcelables with a 1/0 presence marker so both sides read
 * the same layout.
 */
package com.v3d.equalcore;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.v3d.equalcore.external.exception.EQError;

public interface ConfigurationListener extends IInterface {
    void onError(EQError error) throws RemoteException;

    void onUpdated(long version) throws RemoteException;

    void onUptodate() throws RemoteException;

    public static abstract class ParcelUtils {
        public static <T> T readParcelable(Parcel out, Parcelable.Creator<T> creator) {
            return readNullable(out, creator);
        }

        public static <T extends Parcelable> void writeParcelable(Parcel out, T t, int flags) {
            writeNullable(out, t, flags);
        }

        /**
         * Reads the presence int written by writeNullable. A 0 means null and no payload follows;
         * any other value means the creator reads the object next.
         */
        public static <T> T readNullable(Parcel out, Parcelable.Creator<T> creator) {
            if (out.readInt() != 0) {
                return creator.createFromParcel(out);
            }
            return null;
        }

        /**
         * The marker must be written before the payload because readNullable reads in that order.
         */
        public static <T extends Parcelable> void writeNullable(Parcel out, T t, int flags) {
            if (t != null) {
                out.writeInt(1);
                t.writeToParcel(out, flags);
                return;
            }
            out.writeInt(0);
        }
    }

    public static abstract class Stub extends Binder implements ConfigurationListener {
        /**
         * Both sides must use the same descriptor: the Proxy writes it as the token and onTransact
         * enforces it, and on a mismatch enforceInterface throws.
         */
        private static final String DESCRIPTOR = "com.v3d.equalcore.inpc.aidl.agent.IConfigurationListener";

        public static class Proxy implements ConfigurationListener {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void onUpdated(long version) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeLong(version);
                    // Flags 0 makes the call synchronous, so reply holds the outcome, and
                    // readException rethrows any exception the remote side reported.
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                } finally {
                    // Both parcels come from a pool and are returned in finally, even when
                    // transact throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onUptodate() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onError(EQError error) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // A null error is sent as only the 0 marker, and the receiving side gets null.
                    ParcelUtils.writeParcelable(data, error, 0);
                    this.remote.transact(3, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public Stub() {
            // Registering the descriptor lets queryLocalInterface return this object in-process,
            // so asInterface skips the Proxy.
            attachInterface(this, DESCRIPTOR);
        }

        public static ConfigurationListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // Same-process callers get the object directly with no marshalling; otherwise the
            // binder is wrapped in a Proxy.
            if (iin == null || !(iin instanceof ConfigurationListener)) {
                return new Proxy(obj);
            }
            return (ConfigurationListener) iin;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only user transaction codes verify the interface token. System codes are passed
            // through to Binder.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }
            // Codes must match the Proxy: 1 reads a long version, 2 takes no arguments and 3 reads
            // a nullable EQError.
            switch (code) {
                case 1:
                    onUpdated(data.readLong());
                    // Writes the status that the Proxy's readException reads first from the reply.
                    reply.writeNoException();
                    return true;
                case 2:
                    onUptodate();
                    reply.writeNoException();
                    return true;
                case 3:
                    onError((EQError) ParcelUtils.readParcelable(data, EQError.CREATOR));
                    reply.writeNoException();
                    return true;
                // The system interface query is answered with the descriptor string.
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
