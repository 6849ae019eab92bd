/*
 * Exposes log and protection controls across processes through Android Binder. A service
 * subclasses the stub and implements the seven methods. Callers get a DebugManagerApi from
 * asInterface: the same object when it lives in the caller's process, otherwise a Proxy that
 * marshals each call into a Parcel. The Proxy writes the interface token and the arguments and
 * sends a numbered transaction. On the other side, onTransact checks the token, dispatches on that
 * number and writes a reply, which the Proxy reads back in the same order.
 */
package com.v3d.equalcore;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DebugManagerApi extends IInterface {
    abstract class DebugManagerApiStub extends Binder implements DebugManagerApi {
        /**
         * Interface token written by every Proxy call and checked by onTransact; both sides must
         * use the same string or enforceInterface rejects the call.
         */
        private static final String DESCRIPTOR = "com.v3d.equalcore.inpc.aidl.debug.IDebugManagerApi";

        public DebugManagerApiStub() {
            // Registers this object under the descriptor so that queryLocalInterface in
            // asInterface can hand it straight to callers in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the local implementation when the binder belongs to this
         * process, and otherwise a new Proxy wrapping the remote binder.
         */
        public static DebugManagerApi asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (iInterface != null && iInterface instanceof DebugManagerApi) {
                return (DebugManagerApi) iInterface;
            }
            return new DebugManagerApiStub.Proxy(binder);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only user transaction codes carry the interface token; system codes such as
            // INTERFACE_TRANSACTION are answered without reading it.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }

            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                // Codes 1 to 7 must match the numbers each Proxy method passes to transact;
                // changing one side alone routes calls to the wrong method.
                case 1:
                    // The caller's callback binder is turned into a local or proxy object before
                    // it is handed to the implementation.
                    this.setLogCallback(DataSpoolerService.DataSpoolerCallback.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 2:
                    this.setProtectionCallback(LogService.LogCallback.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 3:
                    long logSize = getLogSize();
                    reply.writeNoException();
                    reply.writeLong(logSize);
                    return true;
                case 4:
                    boolean logEnabled = isLogEnabled();
                    reply.writeNoException();
                    // Booleans travel as an int, 1 for true and 0 for false; the Proxy reads any
                    // non-zero value as true.
                    reply.writeInt(logEnabled ? 1 : 0);
                    return true;
                case 5:
                    int level = getLogsLevel();
                    reply.writeNoException();
                    reply.writeInt(level);
                    return true;
                case 6:
                    clearLogs();
                    reply.writeNoException();
                    return true;
                case 7:
                    deactivateProtection();
                    reply.writeNoException();
                    return true;
                default:
                    // Unknown codes fall back to Binder's own handling, which reports them as not
                    // handled.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Client-side implementation used when the service lives in another process; because flags
         * are 0, each method blocks in transact until the reply arrives.
         */
        public static class Proxy implements DebugManagerApi {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public void setLogCallback(DataSpoolerService callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    // The token must come first because onTransact checks it before reading any
                    // argument.
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongInterface(callback);
                    this.remote.transact(1, data, reply, 0);
                    // Rethrows an exception the remote side reported in place of writeNoException;
                    // for void calls this is all that is read from the reply.
                    reply.readException();
                } finally {
                    // Both parcels come from a shared pool, and the finally block returns them
                    // even when transact throws a RemoteException.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setProtectionCallback(LogService callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongInterface(callback);
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public long getLogSize() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                long res;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    this.remote.transact(3, data, reply, 0);
                    reply.readException();
                    // Reads the long that case 3 writes after writeNoException; reads must follow
                    // the write order exactly.
                    res = reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return res;
            }

            @Override
            public boolean isLogEnabled() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean res;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    this.remote.transact(4, data, reply, 0);
                    reply.readException();
                    res = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return res;
            }

            @Override
            public int getLogsLevel() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int res;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    this.remote.transact(5, data, reply, 0);
                    reply.readException();
                    res = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return res;
            }

            @Override
            public void clearLogs() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    this.remote.transact(6, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void deactivateProtection() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    this.remote.transact(7, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                // Unlike the stub, which returns itself, the proxy returns the remote binder it
                // wraps.
                return this.remote;
            }
        }
    }

    void setLogCallback(DataSpoolerService callback) throws RemoteException;

    void setProtectionCallback(LogService callback) throws RemoteException;

    long getLogSize() throws RemoteException;

    boolean isLogEnabled() throws RemoteException;

    int getLogsLevel() throws RemoteException;

    void clearLogs() throws RemoteException;

    void deactivateProtection() throws RemoteException;
}
