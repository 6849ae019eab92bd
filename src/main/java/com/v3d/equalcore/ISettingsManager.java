/*
 * Exposes the settings manager's operations to another process over Android Binder. A caller gets
 * an ISettingsManager from Stub.asInterface: in the same process this is the implementing Stub
 * itself, and otherwise it is a Proxy. Each Proxy method writes the interface token and its
 * arguments into a Parcel, sends them with the method's transaction code and reads back any
 * exception and then the result. Stub.onTransact mirrors each of these steps: it checks the token,
 * reads the arguments in the same order, calls the abstract method and writes the reply. Both ends
 * must share DESCRIPTOR, the code numbering and the argument order for every method.
 */
package com.v3d.equalcore;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * Remote API of the agent settings manager: KPI overloads, custom data and encryption settings.
 */
public interface ISettingsManager extends IInterface {

    /**
     * The overloading argument crosses as a binder reference rather than as copied data, so the
     * receiver is handed an interface on the sender's object.
     */
    boolean overloadKpiThirdParty(String kpi, KpiOverloadInterface overloading, boolean overload) throws RemoteException;

    /**
     * Same as overloadKpiThirdParty, with version appended as the last argument on the wire.
     */
    boolean overloadKpiThirdPartyWithVersion(String kpi, KpiOverloadInterface overloading, boolean overload, int version) throws RemoteException;

    boolean isHttpEncryptionEnabled() throws RemoteException;

    boolean isLambert2Enabled() throws RemoteException;

    /**
     * The only method here with no result; its reply carries just the exception header.
     */
    void setLambert2Enabled(boolean enabled) throws RemoteException;

    boolean removeOverloadedKpi(String kpi) throws RemoteException;

    boolean removeOverloadedKpiWithVersion(String kpi, int version) throws RemoteException;

    boolean isOverloadedKpi(String kpi) throws RemoteException;

    boolean isOverloadedKpiWithVersion(String kpi, int version) throws RemoteException;

    /**
     * Custom data is addressed by the pair of absoluteFilename and topic, and the set, remove and
     * get calls all send that pair in the same order.
     */
    boolean setCustomData(String absoluteFilename, int topic, String data) throws RemoteException;

    boolean removeCustomData(String absoluteFilename, int topic) throws RemoteException;

    /**
     * Strings go through writeString and readString, which carry null, so a null result from the
     * implementation reaches the caller as null.
     */
    String getCustomData(String absoluteFilename, int topic) throws RemoteException;

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends Binder implements ISettingsManager {
        /**
         * Token that each Proxy call writes first and that onTransact checks; both ends must use
         * this exact string.
         */
        private static final String DESCRIPTOR = "com.v3d.equalcore.inpc.aidl.settings.ISettingsManager";
        /**
         * Codes run from FIRST_CALL_TRANSACTION + 0 to + 11, one per method, and must match on
         * both ends. Renumbering or reordering them sends calls to the wrong case.
         */
        static final int TRANSACTION_overloadKpiThirdParty = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_overloadKpiThirdPartyWithVersion = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_isHttpEncryptionEnabled = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_isLambert2Enabled = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_setLambert2Enabled = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_removeOverloadedKpi = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_removeOverloadedKpiWithVersion = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_isOverloadedKpi = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_isOverloadedKpiWithVersion = IBinder.FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_setCustomData = IBinder.FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION_removeCustomData = IBinder.FIRST_CALL_TRANSACTION + 10;
        static final int TRANSACTION_getCustomData = IBinder.FIRST_CALL_TRANSACTION + 11;

        public Stub() {
            // Registers this object under DESCRIPTOR so that asInterface finds it through
            // queryLocalInterface in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static ISettingsManager asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // A local hit skips parcelling entirely, so the arguments are passed as plain Java
            // objects rather than copies.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof ISettingsManager) {
                return (ISettingsManager) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // System codes such as INTERFACE_TRANSACTION carry no token, so the check applies only
            // to the user call range.
            if ((code >= IBinder.FIRST_CALL_TRANSACTION) && (code <= IBinder.LAST_CALL_TRANSACTION)) {
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code) {
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_overloadKpiThirdParty: {
                    String _arg0 = data.readString();
                    // The callback arrives as a raw binder and is turned back into a
                    // KpiOverloadInterface by KpiOverloadStub.asInterface.
                    KpiOverloadInterface _arg1 = KpiOverloadInterface.KpiOverloadStub.asInterface(data.readStrongBinder());
                    // Booleans travel as ints, and any nonzero value reads as true.
                    boolean _arg2 = data.readInt() != 0;
                    boolean _result = overloadKpiThirdParty(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    // The result is written after writeNoException, matching the proxy's
                    // readException followed by readInt. For example, a true result puts 1 after
                    // the header.
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_overloadKpiThirdPartyWithVersion: {
                    String _arg0 = data.readString();
                    KpiOverloadInterface _arg1 = KpiOverloadInterface.KpiOverloadStub.asInterface(data.readStrongBinder());
                    boolean _arg2 = data.readInt() != 0;
                    // version is read last because the proxy writes it after the overload flag.
                    // Reading it any earlier would misalign every later field.
                    int _arg3 = data.readInt();
                    boolean _result = overloadKpiThirdPartyWithVersion(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_isHttpEncryptionEnabled: {
                    // Getters take no arguments beyond the token and reply with a single int flag.
                    boolean _result = isHttpEncryptionEnabled();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_isLambert2Enabled: {
                    boolean _result = isLambert2Enabled();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setLambert2Enabled: {
                    // Only the header is written back, because setLambert2Enabled returns nothing.
                    boolean _arg0 = data.readInt() != 0;
                    setLambert2Enabled(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_removeOverloadedKpi: {
                    String _arg0 = data.readString();
                    boolean _result = removeOverloadedKpi(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_removeOverloadedKpiWithVersion: {
                    String _arg0 = data.readString();
                    // The int follows the string in the same order that
                    // removeOverloadedKpiWithVersion writes them in the proxy.
                    int _arg1 = data.readInt();
                    boolean _result = removeOverloadedKpiWithVersion(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_isOverloadedKpi: {
                    String _arg0 = data.readString();
                    boolean _result = isOverloadedKpi(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_isOverloadedKpiWithVersion: {
                    String _arg0 = data.readString();
                    // Same layout as the remove variant: the kpi string, then the version int.
                    int _arg1 = data.readInt();
                    boolean _result = isOverloadedKpiWithVersion(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setCustomData: {
                    String _arg0 = data.readString();
                    int _arg1 = data.readInt();
                    // The layout is filename, topic, data. Both text fields are strings, so
                    // swapping the two readString calls would silently swap their values instead
                    // of failing.
                    String _arg2 = data.readString();
                    boolean _result = setCustomData(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_removeCustomData: {
                    String _arg0 = data.readString();
                    int _arg1 = data.readInt();
                    // Reads only the filename and topic, with no data string, matching the proxy's
                    // removeCustomData.
                    boolean _result = removeCustomData(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_getCustomData: {
                    String _arg0 = data.readString();
                    int _arg1 = data.readInt();
                    String _result = getCustomData(_arg0, _arg1);
                    reply.writeNoException();
                    // The reply holds a string rather than an int flag, so the proxy must read it
                    // with readString.
                    reply.writeString(_result);
                    return true;
                }
            }
            // Unknown codes go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        /** Remote-side proxy forwarding calls through the binder. */
        public static class Proxy implements ISettingsManager {
            /**
             * Binder of the remote Stub. asBinder returns it, so wrapping the same binder again in
             * asInterface yields an equivalent proxy.
             */
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public boolean overloadKpiThirdParty(String kpi, KpiOverloadInterface overloading, boolean overload) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(kpi);
                    // A null callback is sent as a null binder; otherwise the callback's own
                    // binder goes across.
                    _data.writeStrongBinder(overloading != null ? overloading.asBinder() : null);
                    _data.writeInt(overload ? 1 : 0);
                    // Flags 0 makes the call synchronous, so the caller's thread blocks until the
                    // remote implementation returns and the reply is filled.
                    mRemote.transact(Stub.TRANSACTION_overloadKpiThirdParty, _data, _reply, 0);
                    // Rethrows any exception the remote side recorded; the result int is read only
                    // after this check passes.
                    _reply.readException();
                    // Reads the 1 or 0 written by onTransact, turning it back into a boolean.
                    return _reply.readInt() != 0;
                } finally {
                    // Both parcels are returned to the pool even when transact or readException
                    // throws, and even after the value has been read for return.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean overloadKpiThirdPartyWithVersion(String kpi, KpiOverloadInterface overloading, boolean overload, int version) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(kpi);
                    _data.writeStrongBinder(overloading != null ? overloading.asBinder() : null);
                    _data.writeInt(overload ? 1 : 0);
                    // The version is written after the flag, in the position the stub reads it
                    // from.
                    _data.writeInt(version);
                    mRemote.transact(Stub.TRANSACTION_overloadKpiThirdPartyWithVersion, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isHttpEncryptionEnabled() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // No arguments follow the token, so the parcel holds only the interface
                    // header.
                    mRemote.transact(Stub.TRANSACTION_isHttpEncryptionEnabled, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isLambert2Enabled() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isLambert2Enabled, _data, _reply, 0);
                    _reply.readException();
                    // Any nonzero int reads as true, as on the stub side.
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setLambert2Enabled(boolean enabled) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The boolean is encoded as 1 or 0 because it is sent as an int.
                    _data.writeInt(enabled ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_setLambert2Enabled, _data, _reply, 0);
                    // There is no result to read; this call still throws if the remote
                    // implementation failed.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean removeOverloadedKpi(String kpi) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(kpi);
                    mRemote.transact(Stub.TRANSACTION_removeOverloadedKpi, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean removeOverloadedKpiWithVersion(String kpi, int version) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(kpi);
                    // The version follows the kpi string, matching the reads in the
                    // removeOverloadedKpiWithVersion case.
                    _data.writeInt(version);
                    mRemote.transact(Stub.TRANSACTION_removeOverloadedKpiWithVersion, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isOverloadedKpi(String kpi) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(kpi);
                    mRemote.transact(Stub.TRANSACTION_isOverloadedKpi, _data, _reply, 0);
                    _reply.readException();
                    // The answer comes only from the remote implementation; nothing is cached on
                    // this side.
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isOverloadedKpiWithVersion(String kpi, int version) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(kpi);
                    // The same kpi-then-version layout as the other versioned calls.
                    _data.writeInt(version);
                    mRemote.transact(Stub.TRANSACTION_isOverloadedKpiWithVersion, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean setCustomData(String absoluteFilename, int topic, String data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(absoluteFilename);
                    _data.writeInt(topic);
                    // data goes last, after the topic, which is the order the stub reads the two
                    // strings and int in.
                    _data.writeString(data);
                    mRemote.transact(Stub.TRANSACTION_setCustomData, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean removeCustomData(String absoluteFilename, int topic) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(absoluteFilename);
                    _data.writeInt(topic);
                    // Only the filename and topic are sent, so the stub's removeCustomData case
                    // reads no data string.
                    mRemote.transact(Stub.TRANSACTION_removeCustomData, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getCustomData(String absoluteFilename, int topic) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(absoluteFilename);
                    _data.writeInt(topic);
                    mRemote.transact(Stub.TRANSACTION_getCustomData, _data, _reply, 0);
                    _reply.readException();
                    // The result is read as a string, which may be null when the remote side
                    // returned null.
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

        }
    }
}
