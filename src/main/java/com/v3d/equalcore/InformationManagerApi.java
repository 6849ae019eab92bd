/*
 * Binder interface for calling an information manager across processes: register a completion
 * callback, send a settings Bundle and fetch a list of Information objects. Stub.asInterface gives
 * the local object in-process, or else a Proxy. The Proxy writes each call into a Parcel and
 * transacts it; the Stub's onTransact reads the same fields in the same order and calls the
 * implementation. ParcelHelper encodes the nullable Bundle and the returned list.
 */
package com.v3d.equalcore;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.v3d.equalcore.external.manager.information.Information;

import java.util.List;

/**
 * An API class for InformationManager
 *
 */
public interface InformationManagerApi extends IInterface {
    /**
     * @param informationCompletionCallback The listener
     */
    void registerListener(IInformationCompletionCallback informationCompletionCallback) throws RemoteException;

    /**
     * @param bundle the settings
     */
    void setSettings(Bundle bundle) throws RemoteException;

    /**
     * @return a list of informations
     */
    List getInformations() throws RemoteException;

    abstract class ParcelHelper {
        public static Object readTypedObject(Parcel parcel, Parcelable.Creator creator) {
            return doReadTypedObject(parcel, creator);
        }

        public static void writeTypedObject(Parcel parcel, Parcelable parcelable, int flags) {
           doWriteTypedObject(parcel, parcelable, flags);
        }

        public static void writeTypedList(Parcel parcel, List list, int flags) {
            doWriteTypedList(parcel, list, flags);
        }

        /**
         * Reads the presence flag written by doWriteTypedObject: any nonzero value means an object
         * follows and the creator builds it, zero means null.
         */
        public static Object doReadTypedObject(Parcel parcel, Parcelable.Creator creator) {
            return parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null;
        }

        /**
         * Writes 1 and then the object's fields, or just 0 for null, so the reader can tell a
         * missing object apart.
         */
        public static void doWriteTypedObject(Parcel parcel, Parcelable parcelable, int flags) {
            if (parcelable != null) {
                parcel.writeInt(1);
                parcelable.writeToParcel(parcel, flags);
            } else {
                parcel.writeInt(0);
            }

        }

        /**
         * A null list is written as -1; otherwise the size comes first and each element follows
         * with its own presence flag, so a two-element list holding one null gives 2, 1, fields,
         * 0. Each element must be Parcelable or the cast fails.
         */
        public static void doWriteTypedList(Parcel parcel, List list, int flags) {
            if (list == null) {
                parcel.writeInt(-1);
            } else {
                int size = list.size();
                parcel.writeInt(size);

                for(int index = 0; index < size; ++index) {
                    doWriteTypedObject(parcel, (Parcelable)list.get(index), flags);
                }
            }

        }
    }

    /**
     * Binder implementation of the interface.
     */
     abstract class Stub extends Binder implements InformationManagerApi {
        /**
         * Codes 1 to 3 start at IBinder.FIRST_CALL_TRANSACTION; the Proxy sends these same
         * constants, so changing one breaks the mapping between calls and handlers.
         */
        static final int TRANSACTION_registerListener = 1;
        static final int TRANSACTION_setSettings = 2;
        static final int TRANSACTION_getInformations = 3;

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Registering the descriptor lets queryLocalInterface find this object, so in-process
            // callers get it directly instead of a Proxy.
            this.attachInterface(this, "com.v3d.equalcore.inpc.aidl.information.IInformationManagerApi");
        }

        /**
         * Cast an IBinder object into an com.v3d.equalcore.inpc.aidl.information.IInformationManagerApi interface,
         * generating a proxy if needed.
         */
        public static InformationManagerApi asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("com.v3d.equalcore.inpc.aidl.information.IInformationManagerApi");
                // The instanceof check guards against a local interface of another type; any other
                // case gets a Proxy that sends transactions to the binder.
                return (InformationManagerApi) ((iin != null && iin instanceof InformationManagerApi) ? (InformationManagerApi) iin : new Proxy(obj));
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only user transaction codes carry an interface token; system codes such as
            // INTERFACE_TRANSACTION do not.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                // Rejects calls whose data does not begin with the token written by the Proxy's
                // writeInterfaceToken.
                data.enforceInterface("com.v3d.equalcore.inpc.aidl.information.IInformationManagerApi");
            }

            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString("com.v3d.equalcore.inpc.aidl.information.IInformationManagerApi");
                    return true;
                }
                case TRANSACTION_registerListener: {
                    // The incoming binder is turned back into a callback interface, local or
                    // proxied, through the callback stub.
                    this.registerListener(IInformationCompletionCallback.InformationCallbackStub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setSettings: {
                    // The Bundle arrives as null when the Proxy was given null.
                    this.setSettings((Bundle) ParcelHelper.readTypedObject(data, Bundle.CREATOR));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getInformations: {
                    List informations = this.getInformations();
                    // The no-exception marker must come before the list, because the Proxy calls
                    // readException before it reads the list.
                    reply.writeNoException();
                    ParcelHelper.writeTypedList(reply, (List) informations, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                default: {
                    // Any other code, including unknown ones, goes to the Binder base class.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }
        /**
         * Proxy forwarding the calls to a remote binder
         */
        public static class Proxy implements InformationManagerApi {
            public IBinder info;

            public Proxy(IBinder obj) {
                this.info = obj;
            }

            @Override
            public void registerListener(IInformationCompletionCallback informationCompletionCallback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.v3d.equalcore.inpc.aidl.information.IInformationManagerApi");
                    data.writeStrongInterface(informationCompletionCallback);
                    // Flags 0 make the call synchronous: transact waits for the reply, and
                    // readException then rethrows any exception the remote side wrote.
                    info.transact(Stub.TRANSACTION_registerListener, data, reply, 0);
                    reply.readException();
                } finally {
                    // Both parcels are recycled even when the transaction throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return this.info;
            }

            @Override
            public void setSettings(Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.v3d.equalcore.inpc.aidl.information.IInformationManagerApi");
                    ParcelHelper.writeTypedObject(data, bundle, 0);
                    info.transact(Stub.TRANSACTION_setSettings, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public List getInformations() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.v3d.equalcore.inpc.aidl.information.IInformationManagerApi");
                    info.transact(Stub.TRANSACTION_getInformations, data, reply, 0);
                    reply.readException();
                    // createTypedArrayList reads the size-then-flagged-elements layout of
                    // doWriteTypedList; the -1 written for a null list comes back as null.
                    return reply.createTypedArrayList(Information.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
