/*
 * Declares a binder interface for reading and changing on/off preference switches and a billing
 * period across process boundaries, in the usual Android AIDL shape. Callers get an implementation
 * from Stub.asInterface: inside the serving process they get the Stub subclass itself, and
 * elsewhere they get a Proxy. The Proxy writes the interface token and arguments into a Parcel,
 * sends a numbered transaction, then reads an exception header and the result. Stub.onTransact
 * checks the token, reads the arguments in the order the Proxy wrote them, calls the abstract
 * method a subclass implements, and writes the reply. Both ends must agree on DESCRIPTOR, the
 * transaction codes and the argument order.
 */
package com.v3d.equalcore;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import com.v3d.equalcore.external.manager.user.EQBillingPeriod;

/**
 * Remote API of the user preferences: data reporting, location, surveys, messages, WiFi mode and billing period.
 */
public interface UserPreferencesService extends IInterface {

    /**
     * Both indices go over the wire as plain ints with no range check in this code, so any bounds
     * rule belongs to the implementing Stub subclass. The boolean argument and result travel as 1
     * or 0.
     */
    boolean setFlag(int serviceModeIndex, int flagIndex, boolean enable) throws RemoteException;

    /**
     * Reads the same two-index flag that setFlag writes and returns it as a boolean decoded from
     * an int.
     */
    boolean isFlagSet(int serviceModeIndex, int flagIndex) throws RemoteException;

    /**
     * The result crosses the process boundary through Java serialization, so EQBillingPeriod must
     * be Serializable and loadable on both sides. A null result is carried through as null by
     * Parcel's serializable handling.
     */
    EQBillingPeriod getBillingPeriod() throws RemoteException;

    /**
     * The argument is serialized by the Proxy and deserialized and cast back in onTransact before
     * the implementation sees it.
     */
    boolean setBillingPeriod(EQBillingPeriod billingPeriod) throws RemoteException;

    /**
     * Each is/set pair from here down follows one pattern. The getter takes no arguments, the
     * setter takes one boolean, and every setter returns a boolean whose meaning is left to the
     * implementation.
     */
    boolean isLocationEnabled() throws RemoteException;

    boolean setLocationEnabled(boolean enable) throws RemoteException;

    boolean isMessagesEnabled() throws RemoteException;

    boolean setMessageEnable(boolean enable) throws RemoteException;

    boolean isReportDataEnabled() throws RemoteException;

    boolean setReportDataEnabled(boolean enable) throws RemoteException;

    boolean isReportDataEnabledInRoaming() throws RemoteException;

    boolean setReportDataEnabledInRoaming(boolean enable) throws RemoteException;

    boolean isSurveyEnabled() throws RemoteException;

    boolean setSurveyEnabled(boolean enable) throws RemoteException;

    boolean isTestsSynchronizationEnabled() throws RemoteException;

    boolean setTestsSynchronizationEnabled(boolean enable) throws RemoteException;

    boolean isWiFiModeEnabled() throws RemoteException;

    boolean setWiFiModeEnabled(boolean enable) throws RemoteException;

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends Binder implements UserPreferencesService {
        /**
         * The interface token. Every Proxy call writes it first, onTransact checks it,
         * INTERFACE_TRANSACTION returns it, and attachInterface and queryLocalInterface use it as
         * their key. If it differs between the two processes, enforceInterface throws
         * SecurityException on every call.
         */
        private static final String DESCRIPTOR = "com.v3d.equalcore.inpc.aidl.user.IUserPreferencesManagerApi";
        /**
         * Codes are consecutive offsets from FIRST_CALL_TRANSACTION, which is 1. setFlag is
         * therefore 1 and setBillingPeriod is 1 + 3 = 4. Reordering or inserting a line shifts
         * every later code, so a peer compiled with other numbering would run the wrong method.
         */
        static final int TRANSACTION_setFlag = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_isFlagSet = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_getBillingPeriod = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_setBillingPeriod = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_isLocationEnabled = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_setLocationEnabled = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_isMessagesEnabled = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_setMessageEnable = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_isReportDataEnabled = IBinder.FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_setReportDataEnabled = IBinder.FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION_isReportDataEnabledInRoaming = IBinder.FIRST_CALL_TRANSACTION + 10;
        static final int TRANSACTION_setReportDataEnabledInRoaming = IBinder.FIRST_CALL_TRANSACTION + 11;
        static final int TRANSACTION_isSurveyEnabled = IBinder.FIRST_CALL_TRANSACTION + 12;
        static final int TRANSACTION_setSurveyEnabled = IBinder.FIRST_CALL_TRANSACTION + 13;
        static final int TRANSACTION_isTestsSynchronizationEnabled = IBinder.FIRST_CALL_TRANSACTION + 14;
        static final int TRANSACTION_setTestsSynchronizationEnabled = IBinder.FIRST_CALL_TRANSACTION + 15;
        static final int TRANSACTION_isWiFiModeEnabled = IBinder.FIRST_CALL_TRANSACTION + 16;
        static final int TRANSACTION_setWiFiModeEnabled = IBinder.FIRST_CALL_TRANSACTION + 17;

        /**
         * attachInterface records this object under DESCRIPTOR. That lets asInterface, called with
         * this binder in the same process, return it directly instead of wrapping it in a Proxy.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. A same-process binder attached with DESCRIPTOR gives its own
         * implementation, and anything else is wrapped in a new Proxy.
         */
        public static UserPreferencesService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // The result is non-null only when the binder lives in this process and was attached
            // under the same descriptor. In that case calls run directly on the caller's thread
            // with no marshalling.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof UserPreferencesService) {
                return (UserPreferencesService) iin;
            }
            // A new Proxy is built on each call with nothing cached, so two calls with the same
            // binder give two distinct but equivalent wrappers.
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            // The Stub is the binder itself, so asBinder hands out this object for registration or
            // return from a service.
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only user transaction codes carry an interface token. System codes such as
            // INTERFACE_TRANSACTION are sent without one, so checking them would fail.
            if ((code >= IBinder.FIRST_CALL_TRANSACTION) && (code <= IBinder.LAST_CALL_TRANSACTION)) {
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code) {
                // Answers descriptor queries made through the binder, for example
                // getInterfaceDescriptor on the remote side.
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                // Arguments are read as serviceModeIndex, flagIndex, then enable. Any non-zero int
                // decodes to true, so 1 gives true and 0 gives false.
                case TRANSACTION_setFlag: {
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    boolean _arg2 = data.readInt() != 0;
                    boolean _result = setFlag(_arg0, _arg1, _arg2);
                    // The exception header must come before the result, because each Proxy method
                    // calls readException before readInt.
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_isFlagSet: {
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    boolean _result = isFlagSet(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                // The result is written with writeSerializable, matching readSerializable in
                // Proxy.getBillingPeriod.
                case TRANSACTION_getBillingPeriod: {
                    EQBillingPeriod _result = getBillingPeriod();
                    reply.writeNoException();
                    reply.writeSerializable(_result);
                    return true;
                }
                case TRANSACTION_setBillingPeriod: {
                    // readSerializable returns a Serializable. The cast throws ClassCastException
                    // if the caller sent an object of another type.
                    EQBillingPeriod _arg0 = (EQBillingPeriod) data.readSerializable();
                    boolean _result = setBillingPeriod(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_isLocationEnabled: {
                    boolean _result = isLocationEnabled();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setLocationEnabled: {
                    // Decodes the boolean the Proxy wrote as 1 or 0. The same decode is used by
                    // every later set case.
                    boolean _arg0 = data.readInt() != 0;
                    boolean _result = setLocationEnabled(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_isMessagesEnabled: {
                    boolean _result = isMessagesEnabled();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setMessageEnable: {
                    boolean _arg0 = data.readInt() != 0;
                    boolean _result = setMessageEnable(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_isReportDataEnabled: {
                    boolean _result = isReportDataEnabled();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setReportDataEnabled: {
                    boolean _arg0 = data.readInt() != 0;
                    boolean _result = setReportDataEnabled(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_isReportDataEnabledInRoaming: {
                    boolean _result = isReportDataEnabledInRoaming();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setReportDataEnabledInRoaming: {
                    boolean _arg0 = data.readInt() != 0;
                    boolean _result = setReportDataEnabledInRoaming(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_isSurveyEnabled: {
                    boolean _result = isSurveyEnabled();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setSurveyEnabled: {
                    boolean _arg0 = data.readInt() != 0;
                    boolean _result = setSurveyEnabled(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_isTestsSynchronizationEnabled: {
                    boolean _result = isTestsSynchronizationEnabled();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setTestsSynchronizationEnabled: {
                    boolean _arg0 = data.readInt() != 0;
                    boolean _result = setTestsSynchronizationEnabled(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_isWiFiModeEnabled: {
                    boolean _result = isWiFiModeEnabled();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setWiFiModeEnabled: {
                    boolean _arg0 = data.readInt() != 0;
                    boolean _result = setWiFiModeEnabled(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
            }
            // Codes not matched above go to Binder.onTransact, which handles the remaining system
            // transactions and returns false for unknown codes.
            return super.onTransact(code, data, reply, flags);
        }

        /** Remote-side proxy forwarding calls through the binder. */
        public static class Proxy implements UserPreferencesService {
            /**
             * Remote binder that every method sends its transaction through. It is fixed at
             * construction and is also what asBinder returns.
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
            public boolean setFlag(int serviceModeIndex, int flagIndex, boolean enable) throws RemoteException {
                // Both parcels come from Parcel's pool. The finally block recycles them on every
                // path, including when transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // The token goes first because onTransact calls enforceInterface before
                    // reading any argument.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(serviceModeIndex);
                    _data.writeInt(flagIndex);
                    _data.writeInt(enable ? 1 : 0);
                    // Flag 0 makes a two-way call that blocks until the server replies. A dead
                    // remote process surfaces as a RemoteException from transact.
                    mRemote.transact(Stub.TRANSACTION_setFlag, _data, _reply, 0);
                    // Rethrows any exception the server wrote into the reply. Otherwise it
                    // consumes the header written by writeNoException, so readInt lands on the
                    // result.
                    _reply.readException();
                    // The server writes 1 for true and 0 for false, so any non-zero value is read
                    // as true.
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isFlagSet(int serviceModeIndex, int flagIndex) throws RemoteException {
                // Same marshalling as setFlag without the boolean. The two indices must stay in
                // this order to match onTransact.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(serviceModeIndex);
                    _data.writeInt(flagIndex);
                    mRemote.transact(Stub.TRANSACTION_isFlagSet, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public EQBillingPeriod getBillingPeriod() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // No arguments follow the token. Only the code selects this call on the
                    // server.
                    mRemote.transact(Stub.TRANSACTION_getBillingPeriod, _data, _reply, 0);
                    _reply.readException();
                    // Returns whatever object the server serialized, including null. The cast
                    // fails if the server wrote another type.
                    return (EQBillingPeriod) _reply.readSerializable();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean setBillingPeriod(EQBillingPeriod billingPeriod) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Serializes the whole EQBillingPeriod object graph into the parcel. Its
                    // classes must also be loadable in the server process for readSerializable to
                    // succeed there.
                    _data.writeSerializable(billingPeriod);
                    mRemote.transact(Stub.TRANSACTION_setBillingPeriod, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isLocationEnabled() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The token alone identifies the caller's interface, and the code picks
                    // isLocationEnabled on the server.
                    mRemote.transact(Stub.TRANSACTION_isLocationEnabled, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean setLocationEnabled(boolean enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Encoded as 1 or 0, matching the non-zero test in onTransact's
                    // setLocationEnabled case.
                    _data.writeInt(enable ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_setLocationEnabled, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isMessagesEnabled() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Same read path as the other getters: exception header first, then one int
                    // turned into a boolean.
                    mRemote.transact(Stub.TRANSACTION_isMessagesEnabled, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean setMessageEnable(boolean enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Encodes the flag as 1 or 0 for setMessageEnable. This proxy method name must
                    // stay in step with TRANSACTION_setMessageEnable.
                    _data.writeInt(enable ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_setMessageEnable, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isReportDataEnabled() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Sends TRANSACTION_isReportDataEnabled, which is FIRST_CALL_TRANSACTION + 8.
                    mRemote.transact(Stub.TRANSACTION_isReportDataEnabled, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean setReportDataEnabled(boolean enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enable ? 1 : 0);
                    // Uses code FIRST_CALL_TRANSACTION + 9, the slot right after its getter, as
                    // the other is/set pairs do.
                    mRemote.transact(Stub.TRANSACTION_setReportDataEnabled, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isReportDataEnabledInRoaming() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Roaming reporting is a separate switch with its own code, so it is read
                    // apart from isReportDataEnabled.
                    mRemote.transact(Stub.TRANSACTION_isReportDataEnabledInRoaming, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean setReportDataEnabledInRoaming(boolean enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enable ? 1 : 0);
                    // Writes only the roaming switch. The general reporting switch has its own
                    // transaction and is not touched by this call.
                    mRemote.transact(Stub.TRANSACTION_setReportDataEnabledInRoaming, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isSurveyEnabled() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Sends TRANSACTION_isSurveyEnabled with no arguments after the token.
                    mRemote.transact(Stub.TRANSACTION_isSurveyEnabled, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean setSurveyEnabled(boolean enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enable ? 1 : 0);
                    // The boolean argument becomes 1 or 0, and the returned int is decoded back to
                    // a boolean.
                    mRemote.transact(Stub.TRANSACTION_setSurveyEnabled, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isTestsSynchronizationEnabled() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Sends TRANSACTION_isTestsSynchronizationEnabled, FIRST_CALL_TRANSACTION +
                    // 14, and reads back one int.
                    mRemote.transact(Stub.TRANSACTION_isTestsSynchronizationEnabled, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean setTestsSynchronizationEnabled(boolean enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enable ? 1 : 0);
                    // Same marshalling as the other setters. Only the transaction code differs.
                    mRemote.transact(Stub.TRANSACTION_setTestsSynchronizationEnabled, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isWiFiModeEnabled() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Sends TRANSACTION_isWiFiModeEnabled, FIRST_CALL_TRANSACTION + 16, one of the
                    // two highest codes in use.
                    mRemote.transact(Stub.TRANSACTION_isWiFiModeEnabled, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean setWiFiModeEnabled(boolean enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enable ? 1 : 0);
                    // TRANSACTION_setWiFiModeEnabled, FIRST_CALL_TRANSACTION + 17, is the highest
                    // code. A new method would take + 18 on both the Stub and Proxy sides.
                    mRemote.transact(Stub.TRANSACTION_setWiFiModeEnabled, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

        }
    }
}
