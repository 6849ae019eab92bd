/*
 * Declares a binder interface for the user-interface data store, together with a Stub that the
 * service extends and a Proxy that callers in other processes use. Stub.asInterface gives the Stub
 * itself in the same process, or else a Proxy. Each Proxy method writes the interface token and
 * its argument into a Parcel and sends it under a fixed code; the clear methods that take a
 * timestamp also read back a boolean. onTransact checks the token, reads the argument in the same
 * order, calls the matching method and writes the reply, so both sides must keep the codes and the
 * write order in step.
 */
package com.v3d.equalcore;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * Remote API of the user-interface data: listeners told of new data in each category, and clearing of the stored data.
 */
public interface UserInterfaceDataManagerApi extends IInterface {

    /**
     * Carries no argument and no result: the proxy writes only the interface token, and the reply
     * holds only the exception status.
     */
    void clearDataFromCubes() throws RemoteException;

    /**
     * Each listener method takes one OnNewDataListener, which crosses processes as a binder; the
     * proxy sends a null listener as a null binder instead of rejecting it.
     */
    void addNetworkDataListener(OnNewDataListener listener) throws RemoteException;

    /**
     * The add and remove calls of each category use neighbouring codes, in the order network,
     * coverage, cellular, technology, voice, hands-free, battery and data performance.
     */
    void removeNetworkDataListener(OnNewDataListener listener) throws RemoteException;

    void addCoverageDataListener(OnNewDataListener listener) throws RemoteException;

    void removeCoverageDataListener(OnNewDataListener listener) throws RemoteException;

    void addCellularDataListener(OnNewDataListener listener) throws RemoteException;

    void removeCellularDataListener(OnNewDataListener listener) throws RemoteException;

    void addTechnologyDataListener(OnNewDataListener listener) throws RemoteException;

    void removeTechnologyDataListener(OnNewDataListener listener) throws RemoteException;

    void addVoiceDataListener(OnNewDataListener listener) throws RemoteException;

    void removeVoiceDataListener(OnNewDataListener listener) throws RemoteException;

    void addHandsFreeDataListener(OnNewDataListener listener) throws RemoteException;

    void removeHandsFreeDataListener(OnNewDataListener listener) throws RemoteException;

    void addBatteryDataListener(OnNewDataListener listener) throws RemoteException;

    void removeBatteryDataListener(OnNewDataListener listener) throws RemoteException;

    /**
     * The data performance pair is the last listener pair, on codes + 15 and + 16.
     */
    void addDataPerformanceListener(OnNewDataListener listener) throws RemoteException;

    void removeDataPerformanceListener(OnNewDataListener listener) throws RemoteException;

    /**
     * Each timestamped clear method sends one long and gets a boolean back, carried as an int in
     * which any non-zero value reads as true; the proxy does not check the timestamp, so its
     * meaning is up to the service.
     */
    boolean clearTechnologyData(long timestamp) throws RemoteException;

    boolean clearCellularNetworkData(long timestamp) throws RemoteException;

    boolean clearHandsFreeData(long timestamp) throws RemoteException;

    boolean clearVoiceData(long timestamp) throws RemoteException;

    boolean clearCoverageData(long timestamp) throws RemoteException;

    boolean clearDataPerformanceData(long timestamp) throws RemoteException;

    boolean clearBatteryData(long timestamp) throws RemoteException;

    /**
     * Codes come from the Stub constants, not from declaration order, so a new method here also
     * needs its own constant, a case in onTransact and a Proxy method.
     */
    boolean clearUserData(long timestamp) throws RemoteException;

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends Binder implements UserInterfaceDataManagerApi {
        /**
         * Written first in each proxy call and checked by onTransact before any argument is read.
         * The Stub also registers itself under this key for queryLocalInterface, so both ends must
         * carry the same string.
         */
        private static final String DESCRIPTOR = "com.v3d.equalcore.inpc.aidl.ui.IUserInterfaceDataManagerApi";
        /**
         * Codes count up from FIRST_CALL_TRANSACTION, 0 to 24, and the Proxy and onTransact both
         * use these constants; after a renumbering, a process still holding the old numbers would
         * reach a different method.
         */
        static final int TRANSACTION_clearDataFromCubes = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_addNetworkDataListener = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_removeNetworkDataListener = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_addCoverageDataListener = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_removeCoverageDataListener = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_addCellularDataListener = IBinder.FIRST_CALL_TRANSACTION + 5;
        /**
         * For example, removeCellularDataListener is FIRST_CALL_TRANSACTION + 6, the seventh user
         * code, because the first one is + 0.
         */
        static final int TRANSACTION_removeCellularDataListener = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_addTechnologyDataListener = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_removeTechnologyDataListener = IBinder.FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_addVoiceDataListener = IBinder.FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION_removeVoiceDataListener = IBinder.FIRST_CALL_TRANSACTION + 10;
        static final int TRANSACTION_addHandsFreeDataListener = IBinder.FIRST_CALL_TRANSACTION + 11;
        static final int TRANSACTION_removeHandsFreeDataListener = IBinder.FIRST_CALL_TRANSACTION + 12;
        static final int TRANSACTION_addBatteryDataListener = IBinder.FIRST_CALL_TRANSACTION + 13;
        static final int TRANSACTION_removeBatteryDataListener = IBinder.FIRST_CALL_TRANSACTION + 14;
        static final int TRANSACTION_addDataPerformanceListener = IBinder.FIRST_CALL_TRANSACTION + 15;
        static final int TRANSACTION_removeDataPerformanceListener = IBinder.FIRST_CALL_TRANSACTION + 16;
        /**
         * The clear codes start at + 17, right after the last listener pair.
         */
        static final int TRANSACTION_clearTechnologyData = IBinder.FIRST_CALL_TRANSACTION + 17;
        static final int TRANSACTION_clearCellularNetworkData = IBinder.FIRST_CALL_TRANSACTION + 18;
        static final int TRANSACTION_clearHandsFreeData = IBinder.FIRST_CALL_TRANSACTION + 19;
        static final int TRANSACTION_clearVoiceData = IBinder.FIRST_CALL_TRANSACTION + 20;
        static final int TRANSACTION_clearCoverageData = IBinder.FIRST_CALL_TRANSACTION + 21;
        static final int TRANSACTION_clearDataPerformanceData = IBinder.FIRST_CALL_TRANSACTION + 22;
        static final int TRANSACTION_clearBatteryData = IBinder.FIRST_CALL_TRANSACTION + 23;
        static final int TRANSACTION_clearUserData = IBinder.FIRST_CALL_TRANSACTION + 24;

        /**
         * attachInterface records this object under DESCRIPTOR, which is what queryLocalInterface
         * looks up in asInterface; without it, a caller in the same process would get a Proxy and
         * pay for parcels.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Turns a binder from a service connection into the API.
         */
        public static UserInterfaceDataManagerApi asInterface(IBinder obj) {
            // A null binder gives null, not a proxy that would fail on its first call.
            if (obj == null) {
                return null;
            }
            // Finds this Stub when the binder lives in the same process, so calls then run
            // directly on the service object without parcels.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof UserInterfaceDataManagerApi) {
                return (UserInterfaceDataManagerApi) iin;
            }
            // A binder from another process gets a new Proxy on each call, since nothing is
            // cached; two calls give two proxies around the same binder.
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            // The Stub is its own binder, and that binder is what the service hands to clients.
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only user call codes carry the interface token; system codes such as
            // INTERFACE_TRANSACTION come without it, so the check is skipped for them. A token
            // mismatch makes enforceInterface throw a SecurityException before any argument is
            // read.
            if ((code >= IBinder.FIRST_CALL_TRANSACTION) && (code <= IBinder.LAST_CALL_TRANSACTION)) {
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code) {
                // Answers a descriptor query with the token alone, without calling into the
                // service.
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                // Each case reads its arguments in the order the Proxy wrote them, calls the
                // service method on the binder thread, then writes the no-exception marker before
                // any result. If the method throws, this case ends before the marker is written.
                case TRANSACTION_clearDataFromCubes: {
                    clearDataFromCubes();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_addNetworkDataListener: {
                    // The listener is rebuilt from the binder the client sent, by
                    // OnNewDataListener.Stub.asInterface, before it is handed to the service.
                    OnNewDataListener _arg0 = OnNewDataListener.Stub.asInterface(data.readStrongBinder());
                    addNetworkDataListener(_arg0);
                    reply.writeNoException();
                    return true;
                }
                // Removal rebuilds the listener from the binder the same way the add case does.
                case TRANSACTION_removeNetworkDataListener: {
                    OnNewDataListener _arg0 = OnNewDataListener.Stub.asInterface(data.readStrongBinder());
                    removeNetworkDataListener(_arg0);
                    reply.writeNoException();
                    return true;
                }
                // The coverage listener cases, codes + 3 and + 4, take the same read, call and
                // reply steps.
                case TRANSACTION_addCoverageDataListener: {
                    OnNewDataListener _arg0 = OnNewDataListener.Stub.asInterface(data.readStrongBinder());
                    addCoverageDataListener(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_removeCoverageDataListener: {
                    OnNewDataListener _arg0 = OnNewDataListener.Stub.asInterface(data.readStrongBinder());
                    removeCoverageDataListener(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_addCellularDataListener: {
                    OnNewDataListener _arg0 = OnNewDataListener.Stub.asInterface(data.readStrongBinder());
                    addCellularDataListener(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_removeCellularDataListener: {
                    OnNewDataListener _arg0 = OnNewDataListener.Stub.asInterface(data.readStrongBinder());
                    removeCellularDataListener(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_addTechnologyDataListener: {
                    OnNewDataListener _arg0 = OnNewDataListener.Stub.asInterface(data.readStrongBinder());
                    addTechnologyDataListener(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_removeTechnologyDataListener: {
                    OnNewDataListener _arg0 = OnNewDataListener.Stub.asInterface(data.readStrongBinder());
                    removeTechnologyDataListener(_arg0);
                    reply.writeNoException();
                    return true;
                }
                // The voice listener cases use + 9 and + 10. Every listener case reads the same
                // single binder, so only the code picks the category.
                case TRANSACTION_addVoiceDataListener: {
                    OnNewDataListener _arg0 = OnNewDataListener.Stub.asInterface(data.readStrongBinder());
                    addVoiceDataListener(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_removeVoiceDataListener: {
                    OnNewDataListener _arg0 = OnNewDataListener.Stub.asInterface(data.readStrongBinder());
                    removeVoiceDataListener(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_addHandsFreeDataListener: {
                    OnNewDataListener _arg0 = OnNewDataListener.Stub.asInterface(data.readStrongBinder());
                    addHandsFreeDataListener(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_removeHandsFreeDataListener: {
                    OnNewDataListener _arg0 = OnNewDataListener.Stub.asInterface(data.readStrongBinder());
                    removeHandsFreeDataListener(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_addBatteryDataListener: {
                    OnNewDataListener _arg0 = OnNewDataListener.Stub.asInterface(data.readStrongBinder());
                    addBatteryDataListener(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_removeBatteryDataListener: {
                    OnNewDataListener _arg0 = OnNewDataListener.Stub.asInterface(data.readStrongBinder());
                    removeBatteryDataListener(_arg0);
                    reply.writeNoException();
                    return true;
                }
                // This is the last listener case. No listener case writes a result after the
                // marker, so the Proxy reads nothing more.
                case TRANSACTION_addDataPerformanceListener: {
                    OnNewDataListener _arg0 = OnNewDataListener.Stub.asInterface(data.readStrongBinder());
                    addDataPerformanceListener(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_removeDataPerformanceListener: {
                    OnNewDataListener _arg0 = OnNewDataListener.Stub.asInterface(data.readStrongBinder());
                    removeDataPerformanceListener(_arg0);
                    reply.writeNoException();
                    return true;
                }
                // A clear case reads one long, the timestamp, then writes the boolean as 1 or 0
                // after the marker. The Proxy reads the marker first and then the int, so this
                // order must not change.
                case TRANSACTION_clearTechnologyData: {
                    long _arg0 = data.readLong();
                    boolean _result = clearTechnologyData(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_clearCellularNetworkData: {
                    long _arg0 = data.readLong();
                    boolean _result = clearCellularNetworkData(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_clearHandsFreeData: {
                    long _arg0 = data.readLong();
                    boolean _result = clearHandsFreeData(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_clearVoiceData: {
                    long _arg0 = data.readLong();
                    boolean _result = clearVoiceData(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_clearCoverageData: {
                    long _arg0 = data.readLong();
                    boolean _result = clearCoverageData(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_clearDataPerformanceData: {
                    long _arg0 = data.readLong();
                    boolean _result = clearDataPerformanceData(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_clearBatteryData: {
                    long _arg0 = data.readLong();
                    boolean _result = clearBatteryData(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                // The highest user code; a user-range code above it passes the token check, finds
                // no case and goes to the default below.
                case TRANSACTION_clearUserData: {
                    long _arg0 = data.readLong();
                    boolean _result = clearUserData(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
            }
            // Codes with no case go to Binder's own handling, which serves system codes such as
            // dump and returns false for a code it does not know.
            return super.onTransact(code, data, reply, flags);
        }

        /** Remote-side proxy forwarding calls through the binder. */
        public static class Proxy implements UserInterfaceDataManagerApi {
            /**
             * The service's binder, fixed when the proxy is built; every call goes through it.
             */
            private final IBinder mRemote;

            /**
             * Not public: clients get proxies from Stub.asInterface, which tries the local object
             * first.
             */
            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the wrapped remote binder, so passing this API on sends the service's
                // binder, not the wrapper.
                return mRemote;
            }

            @Override
            public void clearDataFromCubes() throws RemoteException {
                // Parcels come from a pool and go back in the finally block, both on success and
                // when transact or readException throws; a parcel must not be used after recycle.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // The token has to be written first, because onTransact runs enforceInterface
                    // before reading any argument.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flag 0 makes the call synchronous: this thread waits until the service's
                    // onTransact has filled the reply.
                    mRemote.transact(Stub.TRANSACTION_clearDataFromCubes, _data, _reply, 0);
                    // Rethrows on this side any exception the service wrote into the reply; after
                    // writeNoException it returns without throwing.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void addNetworkDataListener(OnNewDataListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null listener is sent as a null binder rather than failing here; only the
                    // binder travels, never the Java object.
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    // Only the code picks the category on the service side, so each method must
                    // pass its own constant; the listener methods below differ only in that
                    // constant.
                    mRemote.transact(Stub.TRANSACTION_addNetworkDataListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void removeNetworkDataListener(OnNewDataListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    // Uses + 2, the removal code paired with addNetworkDataListener's + 1; passing
                    // the add code here would register the listener instead of removing it.
                    mRemote.transact(Stub.TRANSACTION_removeNetworkDataListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void addCoverageDataListener(OnNewDataListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_addCoverageDataListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void removeCoverageDataListener(OnNewDataListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_removeCoverageDataListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void addCellularDataListener(OnNewDataListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_addCellularDataListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void removeCellularDataListener(OnNewDataListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_removeCellularDataListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void addTechnologyDataListener(OnNewDataListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Like every listener call, this reads only the exception status back and no
                    // result.
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_addTechnologyDataListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void removeTechnologyDataListener(OnNewDataListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_removeTechnologyDataListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void addVoiceDataListener(OnNewDataListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_addVoiceDataListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void removeVoiceDataListener(OnNewDataListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_removeVoiceDataListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void addHandsFreeDataListener(OnNewDataListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_addHandsFreeDataListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void removeHandsFreeDataListener(OnNewDataListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_removeHandsFreeDataListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void addBatteryDataListener(OnNewDataListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_addBatteryDataListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void removeBatteryDataListener(OnNewDataListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_removeBatteryDataListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void addDataPerformanceListener(OnNewDataListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_addDataPerformanceListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void removeDataPerformanceListener(OnNewDataListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    // The last listener call, on + 16; the timestamped clear calls after it also
                    // read a result.
                    mRemote.transact(Stub.TRANSACTION_removeDataPerformanceListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean clearTechnologyData(long timestamp) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The timestamp is the only argument and follows the token, matching readLong
                    // in onTransact.
                    _data.writeLong(timestamp);
                    mRemote.transact(Stub.TRANSACTION_clearTechnologyData, _data, _reply, 0);
                    // If the service threw, this rethrows, and the int below is never read.
                    _reply.readException();
                    // The Stub writes 1 for true and 0 for false, and any non-zero value counts as
                    // true here.
                    return _reply.readInt() != 0;
                } finally {
                    // The return value is already read when the finally block runs, so recycling
                    // the reply here cannot change it.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean clearCellularNetworkData(long timestamp) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(timestamp);
                    mRemote.transact(Stub.TRANSACTION_clearCellularNetworkData, _data, _reply, 0);
                    _reply.readException();
                    // The reply holds the exception status and then one int, the same layout as in
                    // clearTechnologyData.
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean clearHandsFreeData(long timestamp) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(timestamp);
                    mRemote.transact(Stub.TRANSACTION_clearHandsFreeData, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean clearVoiceData(long timestamp) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(timestamp);
                    mRemote.transact(Stub.TRANSACTION_clearVoiceData, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean clearCoverageData(long timestamp) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(timestamp);
                    mRemote.transact(Stub.TRANSACTION_clearCoverageData, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean clearDataPerformanceData(long timestamp) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(timestamp);
                    mRemote.transact(Stub.TRANSACTION_clearDataPerformanceData, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean clearBatteryData(long timestamp) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(timestamp);
                    mRemote.transact(Stub.TRANSACTION_clearBatteryData, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean clearUserData(long timestamp) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(timestamp);
                    // Code + 24, the highest one, which matches the last case in onTransact.
                    mRemote.transact(Stub.TRANSACTION_clearUserData, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0;
                } finally {
                    // The reply is recycled before the data parcel, as in every method here; what
                    // matters is that both parcels go back.
                    _reply.recycle();
                    _data.recycle();
                }
            }

        }
    }
}
