/*
 * Declares a Binder interface with one remote call that returns the device information. The
 * service side extends DeviceInformationStub, and clients get either that local object or a Proxy
 * from asInterface. A call runs Proxy.getDeviceInformation, which writes the interface token and
 * transacts, then Stub.onTransact checks the token and calls the implementation, then writes "no
 * exception" and the result. ParcelHelper frames a nullable parcelable as an int flag followed by
 * the body. Both sides must share DESCRIPTOR, the transaction code and this write/read order.
 */
package com.v3d.equalcore;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.v3d.equalcore.external.manager.device.EQDevice;

public interface DeviceInformationApi extends IInterface {

    EQDevice getDeviceInformation() throws RemoteException;

    /**
     * Helpers reading and writing nullable parcelables
     */
    public static abstract class ParcelHelper {

        public static Object readParcelable(Parcel parcel, Parcelable.Creator creator) {
            return readParcelableBody(parcel, creator);
        }

        public static void writeParcelable(Parcel parcel, Parcelable parcelable, int flags) {
            writeParcelableBody(parcel, parcelable, flags);
        }

        public static Object readParcelableBody(Parcel reply, Parcelable.Creator creator) {

            // The flag written by writeParcelableBody comes first; 0 means null, and no body
            // follows it.
            if (reply.readInt() != 0) {
                return creator.createFromParcel(reply);
            } else {
                return null;
            }
        }

        public static void writeParcelableBody(Parcel data, Parcelable object, int flags) {
            if (object != null) {
                data.writeInt(1);
                object.writeToParcel(data, flags);
            } else {
                data.writeInt(0);
            }
        }

    }

    /**
     * Binder stub dispatching remote calls to the local implementation
     */
    public static abstract class DeviceInformationStub extends Binder implements DeviceInformationApi {

		private static final String DESCRIPTOR = "com.v3d.equalcore.inpc.aidl.device.IDeviceInformationManagerApi";

        /**
         * Constructor with a specific implementation of this aidl interface
         */
        public DeviceInformationStub() {
            // Registering under DESCRIPTOR lets queryLocalInterface hand this same object back to
            // callers in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }


        /**
         * Caster from IBinder object to the service interface, local or proxied
         */
        public static DeviceInformationApi asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // In-process callers get the implementation itself with no parceling; remote binders
            // are wrapped in a Proxy.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof DeviceInformationApi))) {
                return ((DeviceInformationApi) iin);
            }
            return new DeviceInformationStub.Proxy(obj);
        }
		
        /**
         * Transaction call pass from proxy to local implementation
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Checks the token that the proxy wrote with writeInterfaceToken, and throws
            // SecurityException on a mismatch.
            if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code) {
                // The standard descriptor query is answered here, before any dispatch to the
                // implementation.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
            }

            switch (code) {
                case TRANSACTION_getDeviceInformation_: {
                    EQDevice _result = this.getDeviceInformation();
                    // Must come before the result, because the proxy calls readException before it
                    // reads the body.
                    reply.writeNoException();
                    // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, since this is a return
                    // value.
                    ParcelHelper.writeParcelable(reply, _result, 1);
                    return true;
                }
            }
            // Unknown codes fall through to the default Binder handling.
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        //--------------------------- Proxy delegation ------------------------------------------

        /**
         * Proxy implementation of this aidl interface
         */
        public static class Proxy implements DeviceInformationApi {

            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public EQDevice getDeviceInformation() throws RemoteException {
                // Both parcels come from the Parcel pool and are recycled in finally, even when
                // transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                EQDevice _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    this.remote.transact(TRANSACTION_getDeviceInformation_, data, _reply, 0);
                    // Rethrows here any exception that the remote side wrote into the reply.
                    _reply.readException();
                    Parcelable.Creator creator = EQDevice.CREATOR;
                    _result = (EQDevice) ParcelHelper.readParcelable(_reply, creator);
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
                return _result;

            }

        }

    }

    /**
     * The stub switches on this code and the proxy sends it, so both must use the same value.
     */
    static final int TRANSACTION_getDeviceInformation_ = (IBinder.FIRST_CALL_TRANSACTION + 0);
}
