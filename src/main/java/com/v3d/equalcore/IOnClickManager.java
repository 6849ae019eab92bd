/*
 * Defines a twelve-call Binder interface for scenarios, surveys, bundles and click counts,
 * together with its client proxy, server stub and parcel helpers. A client turns an IBinder into
 * an IOnClickManager through OnClickManagerStub.asInterface. In another process, each Proxy method
 * writes the descriptor token and its arguments, transacts with a fixed code, then reads an
 * exception header and any result from the reply. The service side subclasses OnClickManagerStub,
 * whose onTransact checks the token, decodes arguments in the proxy's order, calls the matching
 * abstract method and writes the reply. ParcelUtils gives both sides the same 1-or-0 presence
 * encoding for nullable objects.
 */
package com.v3d.equalcore;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.v3d.equalcore.external.manager.survey.EQSurvey;

/**
 * Binder interface with its stub and proxy; both sides must write and read the fields of each call
 * in the same order.
 */
public interface IOnClickManager extends IInterface {
    /**
     * Subclasses implement the twelve interface methods; this class handles marshalling and
     * dispatch, and asBinder returns the stub itself.
     */
    public static abstract class OnClickManagerStub extends Binder implements IOnClickManager {
        /**
         * Interface token written first by the proxy and checked by the stub; it must match on
         * both sides.
         */
        private static final String DESCRIPTOR = "com.v3d.equalcore.inpc.aidl.onclick.IOnClickManager";
        /**
         * Transaction codes shared by proxy and stub; changing one breaks callers built against
         * the other side.
         */
        public static final int TRANSACTION_getClickCount = 11;
        /**
         * Codes are plain ints from 1 to 12, not listed in numeric order; since
         * FIRST_CALL_TRANSACTION is 1, every one falls in the user range and is token-checked.
         */
        public static final int TRANSACTION_getScenario = 1;
        public static final int TRANSACTION_getScenarios = 2;
        public static final int TRANSACTION_getState = 9;
        public static final int TRANSACTION_getSurvey = 7;
        public static final int TRANSACTION_isActive = 6;
        public static final int TRANSACTION_isAllowed = 5;
        public static final int TRANSACTION_isVisible = 10;
        public static final int TRANSACTION_putBundle = 3;
        public static final int TRANSACTION_registerCallback = 4;
        public static final int TRANSACTION_setOptions = 12;
        public static final int TRANSACTION_setSurvey = 8;

        /**
         * Client-side proxy that marshals each call into a Parcel and sends it through the remote
         * binder.
         */
        public static class Proxy implements IOnClickManager {
            /**
             * The binder every proxy call transacts on; asBinder returns it so the proxy passes on
             * as the same remote object.
             */
            public IBinder remote;

            public Proxy(IBinder remote2) {
                this.remote = remote2;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public ScriptDescriptor getScenario(int id) throws RemoteException {
                // Both parcels are obtained from the pool and recycled in finally, even when
                // transact or readException throws.
                Parcel reply = Parcel.obtain();
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(OnClickManagerStub.DESCRIPTOR);
                    data.writeInt(id);
                    // Flag 0 makes a two-way call, so the thread blocks until the service has
                    // replied.
                    this.remote.transact(OnClickManagerStub.TRANSACTION_getScenario, data, reply, 0);
                    // Rethrows on this side any exception the remote side wrote into the reply.
                    reply.readException();
                    // A leading zero int in the reply means a null descriptor.
                    return (ScriptDescriptor) OnClickManagerStub.ParcelUtils.readParcelable(reply, ScriptDescriptor.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ScriptDescriptor[] getScenarios() throws RemoteException {
                Parcel reply = Parcel.obtain();
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(OnClickManagerStub.DESCRIPTOR);
                    // No arguments follow the token; the stub calls getScenarios directly.
                    this.remote.transact(OnClickManagerStub.TRANSACTION_getScenarios, data, reply, 0);
                    reply.readException();
                    // Reads an array written by writeTypedArray on the stub side.
                    return (ScriptDescriptor[]) reply.createTypedArray(ScriptDescriptor.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void putBundle(int id, int state, Bundle bundle) throws RemoteException {
                Parcel _reply = Parcel.obtain();
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(OnClickManagerStub.DESCRIPTOR);
                    // Arguments go out as id, state, bundle, and the stub reads them in that same
                    // order.
                    _data.writeInt(id);
                    _data.writeInt(state);
                    // Written with a presence flag; null is sent as a single zero int.
                    OnClickManagerStub.ParcelUtils.writeParcelable(_data, bundle, 0);
                    // After the call the reply holds the exception header, then a presence int and
                    // the updated bundle.
                    this.remote.transact(OnClickManagerStub.TRANSACTION_putBundle, _data, _reply, 0);
                    _reply.readException();
                    // The stub writes the possibly changed bundle back, so a non-zero flag refills
                    // the caller's bundle in place; this expects a non-null bundle then.
                    if (_reply.readInt() != 0) {
                        bundle.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void registerCallback(int id, int state, ScenarioCallback callback) throws RemoteException {
                Parcel _reply = Parcel.obtain();
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(OnClickManagerStub.DESCRIPTOR);
                    _data.writeInt(id);
                    _data.writeInt(state);
                    // The callback is sent as a binder so the service can call back into this
                    // process.
                    _data.writeStrongInterface(callback);
                    // The reply carries only the exception header; there is no return value to
                    // read.
                    this.remote.transact(OnClickManagerStub.TRANSACTION_registerCallback, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isAllowed(int id, int state) throws RemoteException {
                // Starts false, but a remote exception is rethrown by readException before any
                // value is returned.
                boolean _result = false;
                Parcel _reply = Parcel.obtain();
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(OnClickManagerStub.DESCRIPTOR);
                    _data.writeInt(id);
                    _data.writeInt(state);
                    this.remote.transact(OnClickManagerStub.TRANSACTION_isAllowed, _data, _reply, 0);
                    _reply.readException();
                    // Booleans travel as ints: any non-zero value is true.
                    if (_reply.readInt() != 0) {
                        _result = true;
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isActive(int id, int state) throws RemoteException {
                boolean _result = false;
                Parcel _reply = Parcel.obtain();
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(OnClickManagerStub.DESCRIPTOR);
                    _data.writeInt(id);
                    _data.writeInt(state);
                    // Same encoding as isAllowed: two ints go out and one int comes back, read as
                    // a boolean.
                    this.remote.transact(OnClickManagerStub.TRANSACTION_isActive, _data, _reply, 0);
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        _result = true;
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public EQSurvey getSurvey(int id) throws RemoteException {
                Parcel reply = Parcel.obtain();
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(OnClickManagerStub.DESCRIPTOR);
                    data.writeInt(id);
                    this.remote.transact(OnClickManagerStub.TRANSACTION_getSurvey, data, reply, 0);
                    reply.readException();
                    // A zero presence flag gives null, so an absent survey returns null rather
                    // than throwing.
                    return (EQSurvey) OnClickManagerStub.ParcelUtils.readParcelable(reply, EQSurvey.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setSurvey(int id, EQSurvey survey) throws RemoteException {
                Parcel reply = Parcel.obtain();
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(OnClickManagerStub.DESCRIPTOR);
                    data.writeInt(id);
                    // A null survey is sent as a single zero int, and the stub then passes null to
                    // setSurvey.
                    OnClickManagerStub.ParcelUtils.writeParcelable(data, survey, 0);
                    this.remote.transact(OnClickManagerStub.TRANSACTION_setSurvey, data, reply, 0);
                    // No result follows; readException alone reports a failure on the service
                    // side.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getState(int id) throws RemoteException {
                Parcel reply = Parcel.obtain();
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(OnClickManagerStub.DESCRIPTOR);
                    data.writeInt(id);
                    // The reply holds a single int after the exception header.
                    this.remote.transact((int) OnClickManagerStub.TRANSACTION_getState, data, reply, 0);
                    reply.readException();
                    // The int is read only after readException, so it comes from a reply without
                    // an error.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isVisible(int id) throws RemoteException {
                boolean _result = false;
                Parcel _reply = Parcel.obtain();
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(OnClickManagerStub.DESCRIPTOR);
                    _data.writeInt(id);
                    // Only the id is sent here, unlike isAllowed and isActive, which also send
                    // state.
                    this.remote.transact(OnClickManagerStub.TRANSACTION_isVisible, _data, _reply, 0);
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        _result = true;
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getClickCount(int id) throws RemoteException {
                Parcel reply = Parcel.obtain();
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(OnClickManagerStub.DESCRIPTOR);
                    data.writeInt(id);
                    this.remote.transact((int) OnClickManagerStub.TRANSACTION_getClickCount, data, reply, 0);
                    reply.readException();
                    // Same shape as getState: one int id goes out and one int comes back.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setOptions(int id, Bundle options) throws RemoteException {
                Parcel _reply = Parcel.obtain();
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(OnClickManagerStub.DESCRIPTOR);
                    _data.writeInt(id);
                    // Unlike putBundle, the reply carries no bundle back, so changes made on the
                    // service side stay there.
                    OnClickManagerStub.ParcelUtils.writeParcelable(_data, options, 0);
                    this.remote.transact(OnClickManagerStub.TRANSACTION_setOptions, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Registers this object under the descriptor so asInterface in the same process returns it
         * directly.
         */
        public OnClickManagerStub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the local object when it is in this process, otherwise a
         * proxy.
         */
        public static IOnClickManager asInterface(IBinder obj) {
            // A null binder gives null, not a proxy.
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // A binder from another process, or a local object of another type under this
            // descriptor, is wrapped in a new Proxy on every call.
            if (iin == null || !(iin instanceof IOnClickManager)) {
                return new Proxy(obj);
            }
            // Callers in the same process get the stub object itself, so their calls run directly
            // without parcels.
            return (IOnClickManager) iin;
        }

        @Override
        public IBinder asBinder() {
            // In the service process the stub is the binder handed to clients.
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only codes in the user transaction range must carry the interface token; system
            // codes skip the check.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                // A token other than DESCRIPTOR makes enforceInterface throw before any argument
                // is read.
                data.enforceInterface(DESCRIPTOR);
            }
            // Used only by the isVisible branch; as a local it starts false on every call.
            boolean _result = false;
            Bundle _arg2;
            switch (code) {
                case TRANSACTION_getClickCount:
                    // Arguments are read in the order the proxy wrote them.
                    int _result2 = getClickCount(data.readInt());
                    reply.writeNoException();
                    // The result follows the exception header, matching readException then readInt
                    // in the proxy.
                    reply.writeInt(_result2);
                    return true;
                case TRANSACTION_setOptions:
                    // A zero presence flag decodes to a null Bundle, which is passed straight to
                    // setOptions.
                    setOptions(data.readInt(), (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_getScenario:
                    // A null descriptor is allowed, because writeParcelable then writes a lone 0.
                    ScriptDescriptor _result3 = getScenario(data.readInt());
                    reply.writeNoException();
                    // Flag 1 marks a return value written into the reply.
                    ParcelUtils.writeParcelable(reply, _result3, 1);
                    return true;
                case TRANSACTION_getScenarios:
                    ScriptDescriptor[] _result4 = getScenarios();
                    reply.writeNoException();
                    // Flag 1 goes to each element's writeToParcel as a return-value hint, and a
                    // null array is written as -1.
                    reply.writeTypedArray(_result4, 1);
                    return true;
                case TRANSACTION_putBundle:
                    // Reads must follow the proxy's write order: id, state, then bundle.
                    int _arg02 = data.readInt();
                    int _arg1 = data.readInt();
                    // Read once and kept so the same bundle, possibly changed by putBundle, is
                    // written back in the reply.
                    _arg2 = (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR);
                    // The service may change the bundle in place, and those changes are what the
                    // reply sends back.
                    putBundle(_arg02, _arg1, _arg2);
                    reply.writeNoException();
                    // A null bundle is written back as 0, so the proxy skips readFromParcel.
                    ParcelUtils.writeParcelable(reply, _arg2, 1);
                    return true;
                case TRANSACTION_registerCallback:
                    // Java evaluates arguments left to right, so id and state are read before the
                    // binder, matching the proxy's write order.
                    registerCallback(data.readInt(), data.readInt(), ScenarioCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_isAllowed:
                    boolean _result5 = isAllowed(data.readInt(), data.readInt());
                    reply.writeNoException();
                    // Booleans are written as 1 or 0 to match the proxy's non-zero test.
                    reply.writeInt(_result5 ? 1 : 0);
                    return true;
                case TRANSACTION_isActive:
                    boolean _result6 = isActive(data.readInt(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(_result6 ? 1 : 0);
                    return true;
                case TRANSACTION_getSurvey:
                    EQSurvey _result7 = getSurvey(data.readInt());
                    reply.writeNoException();
                    // A null survey is written as 0, which the proxy turns back into null.
                    ParcelUtils.writeParcelable(reply, _result7, 1);
                    return true;
                case TRANSACTION_setSurvey:
                    // The survey is decoded after the id, matching the write order in the proxy's
                    // setSurvey.
                    setSurvey(data.readInt(), (EQSurvey) ParcelUtils.readParcelable(data, EQSurvey.CREATOR));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_getState:
                    // One int in and one int out, the same shape as getClickCount.
                    int _result8 = getState(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(_result8);
                    return true;
                case TRANSACTION_isVisible:
                    boolean _result9 = isVisible(data.readInt());
                    reply.writeNoException();
                    if (_result9) {
                        _result = true;
                    }
                    // Writes 1 when isVisible returned true, else 0.
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                // Interface-query transaction: the stub answers with its descriptor and no
                // exception header.
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    // Unknown codes fall through to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }

    /**
     * Nullable parcelables are stored as a presence int, 1 or 0, followed by the object's data
     * when present.
     */
    static abstract class ParcelUtils {
        /**
         * Delegates to readParcelableValue; the creator fixes the concrete type and the caller
         * casts the Object.
         */
        public static Object readParcelable(Parcel in, Parcelable.Creator c) {
            return readParcelableValue(in, c);
        }

        /**
         * Delegates to writeParcelableValue, passing flags through to the object's writeToParcel.
         */
        public static void writeParcelable(Parcel out, Parcelable value, int flags) {
            writeParcelableValue(out, value, flags);
        }

        /**
         * Reads only the flag when it is zero; anything else must be followed by the object.
         */
        public static Object readParcelableValue(Parcel in, Parcelable.Creator c) {
            // Any non-zero value counts as present, though the writers here only produce 1.
            if (in.readInt() != 0) {
                // The creator must consume exactly what writeToParcel wrote, or every later read
                // in the parcel shifts.
                return c.createFromParcel(in);
            }
            return null;
        }

        public static void writeParcelableValue(Parcel out, Parcelable value, int flags) {
            // Non-null values get marker 1 and then their contents; the early return keeps a 0
            // marker from being added after them.
            if (value != null) {
                out.writeInt(1);
                value.writeToParcel(out, flags);
                return;
            }
            // Null is a single 0 with nothing after it, which tells readParcelableValue to stop.
            out.writeInt(0);
        }
    }

    ScriptDescriptor getScenario(int i) throws RemoteException;

    ScriptDescriptor[] getScenarios() throws RemoteException;

    void putBundle(int i, int i2, Bundle bundle) throws RemoteException;

    void registerCallback(int i, int i2, ScenarioCallback scenarioCallback) throws RemoteException;

    boolean isAllowed(int i, int i2) throws RemoteException;

    boolean isActive(int i, int i2) throws RemoteException;

    EQSurvey getSurvey(int i) throws RemoteException;

    void setSurvey(int i, EQSurvey eQSurvey) throws RemoteException;

    int getState(int i) throws RemoteException;

    boolean isVisible(int i) throws RemoteException;

    int getClickCount(int i) throws RemoteException;

    void setOptions(int i, Bundle bundle) throws RemoteException;
}
