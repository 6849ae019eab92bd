/*
 * Binder interface for recording results by event type and id and for reading and setting storage
 * limits, together with its Stub (receiving side) and Proxy (calling side). A caller gets an
 * instance from Stub.asInterface: within the same process that is the Stub itself, otherwise a
 * Proxy. Each Proxy method writes DESCRIPTOR and its arguments into a Parcel and sends them under
 * a transaction code. Stub.onTransact checks the token, reads the arguments back in the same
 * order, calls the matching method and writes a no-exception marker plus any return value. The
 * codes and the argument order must stay identical on both sides.
 */
package com.v3d.equalcore;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IResultManager extends IInterface {

    /**
     * On the wire this is transaction 13, with two ints followed by a long, in parameter order.
     */
    void recordResult(int logEventType, int eventId, long value) throws RemoteException;

    /**
     * The array travels with writeIntArray and comes back through createIntArray, so a null array
     * arrives as null.
     */
    void setEventIds(int logEventType, int[] events) throws RemoteException;

    void clearResults() throws RemoteException;

    void deleteResultsBefore(long date) throws RemoteException;

    /**
     * Booleans cross the binder as an int: the Stub writes 1 or 0 and the Proxy treats any
     * non-zero value as true.
     */
    boolean isTracked(int logEventType, int eventId) throws RemoteException;

    void enableEvent(int logEventType, int eventId) throws RemoteException;

    void clearEvent(int logEventType) throws RemoteException;

    int getMaxStorageTime() throws RemoteException;
    int getMinStoragePercentage() throws RemoteException;
    int getMinStorageSize() throws RemoteException;

    /**
     * Takes only an event id, unlike isTracked and enableEvent, which also take the log event
     * type.
     */
    boolean isEventEnable(int eventId) throws RemoteException;

    void setMaxStorageTime(int iTime) throws RemoteException;
    void setMinStoragePercentage(int iPercentage) throws RemoteException;
    void setMinStorageSize(int iSize) throws RemoteException;

    public abstract static class Stub extends Binder implements IResultManager {

        /**
         * Token written first by every Proxy call and checked by onTransact. It is also the key
         * for attachInterface and queryLocalInterface, and the reply to the interface transaction,
         * so both ends must use exactly this string.
         */
        private static final String DESCRIPTOR = "com.v3d.equalcore.inpc.aidl.result.IResultManagerApi";
        /**
         * Codes start at 1, which equals IBinder.FIRST_CALL_TRANSACTION. onTransact switches on
         * literal numbers rather than these constants, so renumbering a constant without editing
         * its case sends calls to the wrong method.
         */
        static final int TRANSACTION_isTracked = 1;
        static final int TRANSACTION_setEventIds = 2;
        static final int TRANSACTION_isEventEnable = 3;
        static final int TRANSACTION_getMinStorageSize = 4;
        static final int TRANSACTION_setMinStorageSize = 5;
        static final int TRANSACTION_getMinStoragePercentage = 6;
        static final int TRANSACTION_setMinStoragePercentage = 7;
        static final int TRANSACTION_getMaxStorageTime = 8;
        static final int TRANSACTION_setMaxStorageTime = 9;
        static final int TRANSACTION_clearEvent = 10;
        static final int TRANSACTION_enableEvent = 11;
        static final int TRANSACTION_deleteResultsBefore = 12;
        static final int TRANSACTION_recordResult = 13;
        static final int TRANSACTION_clearResults = 14;

        /**
         * Registers this object under DESCRIPTOR, so that asInterface can find it locally when the
         * caller shares the process.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. A local object implementing the interface is returned
         * directly, so calls skip parceling. Any other binder is wrapped in a new Proxy on each
         * call.
         */
        public static IResultManager asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IResultManager)) {
                return new Proxy(iBinder);
            }
            return (IResultManager) queryLocalInterface;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Holds the boolean result for the two query cases before it is written as 1 or 0.
            boolean z = false;
            // Only user transaction codes carry an interface token to check.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                // enforceInterface throws SecurityException when the leading token is not
                // DESCRIPTOR, so a mismatched caller never reaches a case.
                data.enforceInterface(DESCRIPTOR);
            }
            // The interface transaction asks for the descriptor
            if (code != IBinder.INTERFACE_TRANSACTION) {
                // Each case reads the arguments in the order the Proxy wrote them. It then writes
                // writeNoException before any result, because the Proxy calls readException before
                // reading a value.
                switch (code) {
                    case 1:
                        // Reads logEventType, then eventId. Swapping the two reads would silently
                        // swap the arguments.
                        if (isTracked(data.readInt(), data.readInt())) {
                            z = true;
                        }
                        reply.writeNoException();
                        reply.writeInt(z ? 1 : 0);
                        return true;
                    case 2:
                        // createIntArray reads the length-prefixed array that writeIntArray
                        // produced.
                        setEventIds(data.readInt(), data.createIntArray());
                        reply.writeNoException();
                        return true;
                    case 3:
                        if (isEventEnable(data.readInt())) {
                            z = true;
                        }
                        reply.writeNoException();
                        reply.writeInt(z ? 1 : 0);
                        return true;
                    case 4:
                        int minStorageSize = getMinStorageSize();
                        reply.writeNoException();
                        reply.writeInt(minStorageSize);
                        return true;
                    case 5:
                        setMinStorageSize(data.readInt());
                        reply.writeNoException();
                        return true;
                    case 6:
                        int minStoragePercentage = getMinStoragePercentage();
                        reply.writeNoException();
                        reply.writeInt(minStoragePercentage);
                        return true;
                    case 7:
                        setMinStoragePercentage(data.readInt());
                        reply.writeNoException();
                        return true;
                    case 8:
                        int maxStorageTime = getMaxStorageTime();
                        reply.writeNoException();
                        reply.writeInt(maxStorageTime);
                        return true;
                    case 9:
                        setMaxStorageTime(data.readInt());
                        reply.writeNoException();
                        return true;
                    case 10:
                        clearEvent(data.readInt());
                        reply.writeNoException();
                        return true;
                    case 11:
                        enableEvent(data.readInt(), data.readInt());
                        reply.writeNoException();
                        return true;
                    case 12:
                        deleteResultsBefore(data.readLong());
                        reply.writeNoException();
                        return true;
                    case 13:
                        recordResult(data.readInt(), data.readInt(), data.readLong());
                        reply.writeNoException();
                        return true;
                    case 14:
                        clearResults();
                        reply.writeNoException();
                        return true;
                    default:
                        // Codes not listed here fall back to Binder's own handling, and its return
                        // value is passed on.
                        return super.onTransact(code, data, reply, flags);
                 }
            }
            // Reached only for INTERFACE_TRANSACTION, because every case above returns. The reply
            // is the bare descriptor string, without a no-exception marker.
            reply.writeString(DESCRIPTOR);
            return true;
        }

        /**
         * Calling side of the interface. Every method obtains two pooled Parcels, writes the token
         * and its arguments, and sends a transaction with flags 0, so the call blocks until the
         * reply arrives. It then rethrows any exception the receiver wrote and reads the return
         * value if there is one. Both Parcels are recycled in finally, even when the call throws.
         */
        public static class Proxy implements IResultManager {
            /**
             * The binder every call goes through. asBinder hands back this same object.
             */
            public IBinder remote;

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return remote;
            }

            public Proxy(IBinder iBinder) {
                remote = iBinder;
            }

            @Override
            public void recordResult(int logEventType, int eventId, long value) throws RemoteException {
                Parcel data = Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(logEventType);
                    data.writeInt(eventId);
                    data.writeLong(value);
                    // Flags 0 make this a two-way call: transact returns only after the receiver
                    // has written the reply.
                    this.remote.transact(Stub.TRANSACTION_recordResult, data, reply, 0);
                    // Turns an exception written by the receiving side into a local throw.
                    // Otherwise it consumes the no-exception marker.
                    reply.readException();
                } finally {
                    // Recycling in finally returns both Parcels to the pool even if transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setEventIds(int logEventType, int[] events) throws RemoteException {
                Parcel data = Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(logEventType);
                    // Must pair with createIntArray in the Stub's case 2.
                    data.writeIntArray(events);
                    this.remote.transact(Stub.TRANSACTION_setEventIds, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void clearResults() throws RemoteException {
                Parcel data = Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    this.remote.transact(Stub.TRANSACTION_clearResults, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void deleteResultsBefore(long date) throws RemoteException {
                Parcel data = Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(date);
                    this.remote.transact(Stub.TRANSACTION_deleteResultsBefore, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isTracked(int logEventType, int eventId) throws RemoteException {
                Parcel data = Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                boolean z = false;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(logEventType);
                    data.writeInt(eventId);
                    this.remote.transact(Stub.TRANSACTION_isTracked, data, reply, 0);
                    reply.readException();
                    // Any non-zero int counts as true, which matches the 1 or 0 written in
                    // onTransact.
                    if (reply.readInt() != 0) {
                        z = true;
                    }
                    return z;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void enableEvent(int logEventType, int eventId) throws RemoteException {
                Parcel data = Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(logEventType);
                    data.writeInt(eventId);
                    this.remote.transact(Stub.TRANSACTION_enableEvent, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void clearEvent(int logEventType) throws RemoteException {
                Parcel data = Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(logEventType);
                    this.remote.transact(Stub.TRANSACTION_clearEvent, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getMinStorageSize() throws RemoteException {
                Parcel data = Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    this.remote.transact(Stub.TRANSACTION_getMinStorageSize, data, reply, 0);
                    reply.readException();
                    // Read only after readException has consumed the status header, because the
                    // Stub writes the status first and the int second.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setMinStorageSize(int iSize) throws RemoteException {
                Parcel data = Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(iSize);
                    this.remote.transact(Stub.TRANSACTION_setMinStorageSize, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getMinStoragePercentage() throws RemoteException {
                Parcel data = Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    this.remote.transact(Stub.TRANSACTION_getMinStoragePercentage, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setMinStoragePercentage(int iPercentage) throws RemoteException {
                Parcel data = Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(iPercentage);
                    this.remote.transact(Stub.TRANSACTION_setMinStoragePercentage, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getMaxStorageTime() throws RemoteException {
                Parcel data = Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    this.remote.transact(Stub.TRANSACTION_getMaxStorageTime, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setMaxStorageTime(int iTime) throws RemoteException {
                Parcel data = Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(iTime);
                    this.remote.transact(Stub.TRANSACTION_setMaxStorageTime, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isEventEnable(int id) throws RemoteException {
                Parcel data = Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                boolean z = false;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(id);
                    this.remote.transact(Stub.TRANSACTION_isEventEnable, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() != 0) {
                        z = true;
                    }
                    return z;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
