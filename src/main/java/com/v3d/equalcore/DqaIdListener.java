/*
 * Provides a Binder callback with two calls, an acceptance notice and an error report, that works
 * both inside one process and across processes. The stub side receives transactions and sends code
 * 1 to onDqaIdAccepted and code 2 to onError after unmarshalling an EQError. The proxy side packs
 * the same calls into parcels and sends them through the remote IBinder with the same codes and
 * interface token. ParcelUtils writes a nullable Parcelable as an int presence flag followed by
 * its body and reads it back the same way, so both sides must use it together.
 */
package com.v3d.equalcore;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.v3d.equalcore.external.exception.EQError;

public interface DqaIdListener extends IInterface {
    void onDqaIdAccepted() throws RemoteException;

    void onError(EQError error) throws RemoteException;

    abstract class DqaIdListenerStub extends Binder implements DqaIdListener {
        public DqaIdListenerStub() {
            // Registering the descriptor lets queryLocalInterface on this binder return the stub
            // itself, which is how asInterface avoids a proxy inside the same process.
            attachInterface(this, "com.v3d.equalcore.inpc.aidl.IDqaIdListener");
        }

        /**
         * Returns the local implementation when the binder belongs to this process and otherwise
         * wraps it in a proxy that marshals every call; a null binder gives null.
         */
        public static DqaIdListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("com.v3d.equalcore.inpc.aidl.IDqaIdListener");
            if (iin == null || !(iin instanceof DqaIdListener)) {
                return new DqaIdListenerProxy(obj);
            }
            return (DqaIdListener) iin;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only user call codes carry an interface token, so INTERFACE_TRANSACTION, which lies
            // outside this range, is answered without reading one.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface("com.v3d.equalcore.inpc.aidl.IDqaIdListener");
            }
            if (code == IBinder.INTERFACE_TRANSACTION) {
                reply.writeString("com.v3d.equalcore.inpc.aidl.IDqaIdListener");
                return true;
            } else if (code == 1) {
                onDqaIdAccepted();
                reply.writeNoException();
                return true;
            } else if (code != 2) {
                return super.onTransact(code, data, reply, flags);
            } else {
                // The error is null when the sender wrote the 0 presence flag.
                onError((EQError) ParcelUtils.readParcelable(data, EQError.CREATOR));
                reply.writeNoException();
                return true;
            }
        }

        public static class DqaIdListenerProxy implements DqaIdListener {
            public IBinder remote;

            public DqaIdListenerProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void onDqaIdAccepted() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.v3d.equalcore.inpc.aidl.IDqaIdListener");
                    // Flag 0 makes the call synchronous, so this blocks until the remote
                    // onTransact returns and fills the reply.
                    this.remote.transact(1, data, reply, 0);
                    // Rethrows on this side any exception the remote side wrote into the reply.
                    reply.readException();
                } finally {
                    // Both parcels return to the pool even when transact throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onError(EQError error) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.v3d.equalcore.inpc.aidl.IDqaIdListener");
                    // Writes the presence flag before the body so that onTransact can decode it
                    // with EQError.CREATOR.
                    ParcelUtils.writeParcelable(data, error, 0);
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    public static abstract class ParcelUtils {
        public static void writeParcelable(Parcel out, Parcelable value, int parcelableFlags) {
            writeParcelableToParcel(out, value, parcelableFlags);
        }

        public static Object readParcelable(Parcel in, Parcelable.Creator creator) {
            return readParcelableFromParcel(in, creator);
        }

        /**
         * Example: a null value writes only the int 0, while a non-null value writes 1 and then
         * its own fields.
         */
        public static void writeParcelableToParcel(Parcel out, Parcelable value, int parcelableFlags) {
            if (value != null) {
                out.writeInt(1);
                value.writeToParcel(out, parcelableFlags);
                return;
            }
            out.writeInt(0);
        }

        public static Object readParcelableFromParcel(Parcel in, Parcelable.Creator creator) {
            // Any nonzero flag means a body follows; reads must stay in step with
            // writeParcelableToParcel or every later field is misread.
            if (in.readInt() != 0) {
                return creator.createFromParcel(in);
            }
            return null;
        }
    }
}
