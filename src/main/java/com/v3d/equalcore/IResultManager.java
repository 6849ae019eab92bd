package com.v3d.equalcore;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface for result storage. Transaction codes and argument order must match on both
 * sides of the IPC, or calls are misrouted.
 */
public interface IResultManager extends IInterface {

    void recordResult(int logEventType, int eventId, long value) throws RemoteException;

    void setEventIds(int logEventType, int[] events) throws RemoteException;

    void clearResults() throws RemoteException;

    void deleteResultsBefore(long date) throws RemoteException;

    boolean isTracked(int logEventType, int eventId) throws RemoteException;

    void enableEvent(int logEventType, int eventId) throws RemoteException;

    void clearEvent(int logEventType) throws RemoteException;

    int getMaxStorageTime() throws RemoteException;
    int getMinStoragePercentage() throws RemoteException;
    int getMinStorageSize() throws RemoteException;

    boolean isEventEnable(int eventId) throws RemoteException;

    void setMaxStorageTime(int iTime) throws RemoteException;
    void setMinStoragePercentage(int iPercentage) throws RemoteException;
    void setMinStorageSize(int iSize) throws RemoteException;

    public abstract static class Stub extends Binder implements IResultManager {

        /**
         * The descriptor must equal the remote side's token; a mismatch makes enforceInterface
         * throw.
         */
        private static final String DESCRIPTOR = "com.v3d.equalcore.inpc.aidl.result.IResultManagerApi";
        /**
         * Codes start at 1 (FIRST_CALL_TRANSACTION). Renumbering breaks compatibility with
         * already-deployed peers.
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

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns the local object when it lives in the same process, and otherwise wraps the
         * binder in a Proxy. A null binder gives null.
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
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            boolean z = false;
            // Only user transaction codes, 1 to 16777215, carry an interface token to check.
            if (i >= 1 && i <= 16777215) {
                parcel.enforceInterface(DESCRIPTOR);
            }
            // 1598968902 is the interface transaction asking for the descriptor
            if (i != 1598968902) {
                // Arguments are read in exactly the order the Proxy writes them. Each reply starts
                // with writeNoException so readException on the caller side succeeds.
                switch (i) {
                    case 1:
                        if (isTracked(parcel.readInt(), parcel.readInt())) {
                            z = true;
                        }
                        parcel2.writeNoException();
                        // Booleans travel as int, 1 or 0; the Proxy treats any non-zero value as
                        // true.
                        parcel2.writeInt(z ? 1 : 0);
                        return true;
                    case 2:
                        setEventIds(parcel.readInt(), parcel.createIntArray());
                        parcel2.writeNoException();
                        return true;
                    case 3:
                        if (isEventEnable(parcel.readInt())) {
                            z = true;
                        }
                        parcel2.writeNoException();
                        parcel2.writeInt(z ? 1 : 0);
                        return true;
                    case 4:
                        int minStorageSize = getMinStorageSize();
                        parcel2.writeNoException();
                        parcel2.writeInt(minStorageSize);
                        return true;
                    case 5:
                        setMinStorageSize(parcel.readInt());
                        parcel2.writeNoException();
                        return true;
                    case 6:
                        int minStoragePercentage = getMinStoragePercentage();
                        parcel2.writeNoException();
                        parcel2.writeInt(minStoragePercentage);
                        return true;
                    case 7:
                        setMinStoragePercentage(parcel.readInt());
                        parcel2.writeNoException();
                        return true;
                    case 8:
                        int maxStorageTime = getMaxStorageTime();
                        parcel2.writeNoException();
                        parcel2.writeInt(maxStorageTime);
                        return true;
                    case 9:
                        setMaxStorageTime(parcel.readInt());
                        parcel2.writeNoException();
                        return true;
                    case 10:
                        clearEvent(parcel.readInt());
                        parcel2.writeNoException();
                        return true;
                    case 11:
                        enableEvent(parcel.readInt(), parcel.readInt());
                        parcel2.writeNoException();
                        return true;
                    case 12:
                        deleteResultsBefore(parcel.readLong());
                        parcel2.writeNoException();
                        return true;
                    case 13:
                        recordResult(parcel.readInt(), parcel.readInt(), parcel.readLong());
                        parcel2.writeNoException();
                        return true;
                    case 14:
                        clearResults();
                        parcel2.writeNoException();
                        return true;
                    default:
                        // Unknown codes are left to Binder, which handles its own system
                        // transactions.
                        return super.onTransact(i, parcel, parcel2, i2);
                 }
            }
            // Only reached for the descriptor-query transaction, which replies with the token.
            parcel2.writeString(DESCRIPTOR);
            return true;
        }

        /**
         * Client side: each call marshals its arguments, transacts synchronously (flag 0), then
         * rethrows any remote exception.
         */
        public static class Proxy implements IResultManager {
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
                Parcel obtain = Parcel.obtain();
                android.os.Parcel obtain2 = android.os.Parcel.obtain();
                try {
                    // The token comes first because the stub enforces it before reading arguments.
                    obtain.writeInterfaceToken(DESCRIPTOR);
                    obtain.writeInt(logEventType);
                    obtain.writeInt(eventId);
                    obtain.writeLong(value);
                    this.remote.transact(Stub.TRANSACTION_recordResult, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void setEventIds(int logEventType, int[] events) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                android.os.Parcel obtain2 = android.os.Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(DESCRIPTOR);
                    obtain.writeInt(logEventType);
                    // A null array is written as length -1, and createIntArray on the stub then
                    // yields null.
                    obtain.writeIntArray(events);
                    this.remote.transact(Stub.TRANSACTION_setEventIds, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void clearResults() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                android.os.Parcel obtain2 = android.os.Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(DESCRIPTOR);
                    this.remote.transact(Stub.TRANSACTION_clearResults, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void deleteResultsBefore(long date) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                android.os.Parcel obtain2 = android.os.Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(DESCRIPTOR);
                    obtain.writeLong(date);
                    this.remote.transact(Stub.TRANSACTION_deleteResultsBefore, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public boolean isTracked(int logEventType, int eventId) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                android.os.Parcel obtain2 = android.os.Parcel.obtain();
                boolean z = false;
                try {
                    obtain.writeInterfaceToken(DESCRIPTOR);
                    obtain.writeInt(logEventType);
                    obtain.writeInt(eventId);
                    this.remote.transact(Stub.TRANSACTION_isTracked, obtain, obtain2, 0);
                    obtain2.readException();
                    // Any non-zero reply counts as true, matching the stub's 1/0 encoding.
                    if (obtain2.readInt() != 0) {
                        z = true;
                    }
                    return z;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void enableEvent(int logEventType, int eventId) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                android.os.Parcel obtain2 = android.os.Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(DESCRIPTOR);
                    obtain.writeInt(logEventType);
                    obtain.writeInt(eventId);
                    this.remote.transact(Stub.TRANSACTION_enableEvent, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void clearEvent(int logEventType) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                android.os.Parcel obtain2 = android.os.Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(DESCRIPTOR);
                    obtain.writeInt(logEventType);
                    this.remote.transact(Stub.TRANSACTION_clearEvent, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public int getMinStorageSize() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                android.os.Parcel obtain2 = android.os.Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(DESCRIPTOR);
                    this.remote.transact(Stub.TRANSACTION_getMinStorageSize, obtain, obtain2, 0);
                    obtain2.readException();
                    // The reply is read before finally recycles the parcel; reordering would read
                    // a recycled parcel.
                    return obtain2.readInt();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void setMinStorageSize(int iSize) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                android.os.Parcel obtain2 = android.os.Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(DESCRIPTOR);
                    obtain.writeInt(iSize);
                    this.remote.transact(Stub.TRANSACTION_setMinStorageSize, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public int getMinStoragePercentage() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                android.os.Parcel obtain2 = android.os.Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(DESCRIPTOR);
                    this.remote.transact(Stub.TRANSACTION_getMinStoragePercentage, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void setMinStoragePercentage(int iPercentage) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                android.os.Parcel obtain2 = android.os.Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(DESCRIPTOR);
                    obtain.writeInt(iPercentage);
                    this.remote.transact(Stub.TRANSACTION_setMinStoragePercentage, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public int getMaxStorageTime() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                android.os.Parcel obtain2 = android.os.Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(DESCRIPTOR);
                    this.remote.transact(Stub.TRANSACTION_getMaxStorageTime, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void setMaxStorageTime(int iTime) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                android.os.Parcel obtain2 = android.os.Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(DESCRIPTOR);
                    obtain.writeInt(iTime);
                    this.remote.transact(Stub.TRANSACTION_setMaxStorageTime, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public boolean isEventEnable(int id) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                android.os.Parcel obtain2 = android.os.Parcel.obtain();
                boolean z = false;
                try {
                    obtain.writeInterfaceToken(DESCRIPTOR);
                    obtain.writeInt(id);
                    this.remote.transact(Stub.TRANSACTION_isEventEnable, obtain, obtain2, 0);
                    obtain2.readException();
                    if (obtain2.readInt() != 0) {
                        z = true;
                    }
                    return z;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
}
