/*
 * Defines a Binder interface with one call, overloadKpi, which takes a SIM identifier and a
 * stringified field mapping and returns a string result. KpiOverloadStub is the receiving side: a
 * service extends it and implements overloadKpi, and onTransact unpacks incoming parcels into that
 * call. KpiOverloadProxy is the calling side; it packs the same two strings in the same order and
 * waits for the reply. asInterface picks between the local stub and a proxy, and both sides must
 * agree on the descriptor and the transaction code.
 */
package com.v3d.equalcore;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * This interface is used to overload kpi fields
 */
public interface KpiOverloadInterface extends IInterface {

    /**
     * Overload fields of a kpi
     * @param simUniqueId the simUniqueId of the kpi
     * @param stringifiedFieldMapping stringified mapping of the fields to overload
     * @return the stringified result of the operation
     * @throws RemoteException if the remote call fails
     */
    String overloadKpi(String simUniqueId,String stringifiedFieldMapping) throws RemoteException;

    abstract class KpiOverloadStub extends android.os.Binder implements com.v3d.equalcore.KpiOverloadInterface {
        private static final String DESCRIPTOR = "com.v3d.equalcore.inpc.aidl.settings.IKpiOverloadInterface";


        /**
         * Construct the stub at attach it to the interface.
         */
        public KpiOverloadStub() {
            // Registering the descriptor lets queryLocalInterface find this object, so in-process
            // callers of asInterface get it directly instead of a proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into a KpiOverloadInterface,
         * generating a proxy if needed.
         *
         * @param obj binder
         * @return KpiOverloadInterface
         */
        public static com.v3d.equalcore.KpiOverloadInterface asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.v3d.equalcore.KpiOverloadInterface))) {
                return ((com.v3d.equalcore.KpiOverloadInterface) iin);
            }
            return new KpiOverloadProxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            // Only application call codes carry the interface token written by the proxy; system
            // codes such as INTERFACE_TRANSACTION arrive without one, so the check is limited to
            // this range.
            if (code >= android.os.IBinder.FIRST_CALL_TRANSACTION && code <= android.os.IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }

                case TRANSACTION_overloadKpi: {
                    java.lang.String simUniqueId;
                    // Reads must follow the proxy's write order exactly, simUniqueId first and
                    // then the mapping, because a Parcel is read sequentially.
                    simUniqueId = data.readString();
                    java.lang.String fieldMapping;
                    fieldMapping = data.readString();
                    java.lang.String result = this.overloadKpi(simUniqueId, fieldMapping);
                    // The no-exception marker precedes the result so that the proxy's
                    // readException finds it before reading the string.
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static class KpiOverloadProxy implements com.v3d.equalcore.KpiOverloadInterface {

            public android.os.IBinder remote;

            public KpiOverloadProxy(android.os.IBinder remote) {
                this.remote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return remote;
            }

            @Override
            public java.lang.String overloadKpi(java.lang.String simUniqueId,java.lang.String stringifiedFieldMapping) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                java.lang.String result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(simUniqueId);
                    data.writeString(stringifiedFieldMapping);
                    // Flags 0 makes this a synchronous call that blocks until the remote
                    // overloadKpi returns. readException rethrows any exception the remote side
                    // wrote, and the finally block recycles both parcels even then.
                    remote.transact(KpiOverloadStub.TRANSACTION_overloadKpi, data, reply, 0);
                    reply.readException();
                    result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }
        }

        static final int TRANSACTION_overloadKpi = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    }
}
