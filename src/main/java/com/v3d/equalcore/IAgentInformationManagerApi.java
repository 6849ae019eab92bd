/*
 * Declares, as a binder interface, the calls another process can make on the agent information
 * manager, and carries both ends of that link. Stub is the receiving side: asInterface picks the
 * local object or wraps the binder in Proxy, and onTransact reads each call from a Parcel, runs
 * the matching method and writes its result. Proxy is the calling side: each method writes the
 * interface token and arguments, transacts with its method's code and waits, then rethrows any
 * reported exception and reads the result. Both sides must use the same codes and write and read
 * values in the same order.
 */
package com.v3d.equalcore;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.os.Bundle;
import java.util.List;

/**
 * Remote API of the agent information manager: licence, cluster, configuration, protections and live data.
 */
public interface IAgentInformationManagerApi extends IInterface {

    /**
     * Only the listener's binder crosses the process boundary; the receiving side rebuilds a
     * listener from it.
     */
    void addCallback(ConfigurationListener callback) throws RemoteException;

    /**
     * The listener travels as its binder, exactly as in addCallback.
     */
    void removeCallback(ConfigurationListener callback) throws RemoteException;

    /**
     * Takes a listener passed by its binder, like addCallback.
     */
    void forceLicenseOnAppCare(ConfigurationListener callback) throws RemoteException;

    /**
     * The key travels as a string ahead of the callback's binder and is read back in that order.
     */
    void registerKeyedCallback(String key, IKeyedCallback callback) throws RemoteException;

    boolean activateBatteryProtection() throws RemoteException;

    /**
     * Takes the mode first and the service second, the reverse of isAllowedFor; both are ints, so
     * arguments swapped at a call site still compile.
     */
    boolean isEnabledFor(int modeIdentifier, int serviceIdentifier) throws RemoteException;

    /**
     * Service first, mode second; each side keeps this order when writing and reading.
     */
    boolean isAllowedFor(int serviceIdentifier, int modeIdentifier) throws RemoteException;

    int getAbsoluteMaxSizeDefinedForSpooler() throws RemoteException;

    String getAgentVersion() throws RemoteException;

    /**
     * A null array crosses as null and an empty one stays empty.
     */
    int[] getAllFieldsNotAnonymised() throws RemoteException;

    int getBatteryProtectionDisableDelay() throws RemoteException;

    int getBatteryProtectionLevel() throws RemoteException;

    String getClusterId() throws RemoteException;

    int getClusterStatus() throws RemoteException;

    int getConfigurationId() throws RemoteException;

    long getConfigurationTimestamp() throws RemoteException;

    String getDownloadUrlAgent() throws RemoteException;

    String getDqaId() throws RemoteException;

    String getFolder() throws RemoteException;

    int getLicenseStateIdle() throws RemoteException;

    int getMaxDurationDefinedForSpooler() throws RemoteException;

    int getRelativeMaxSizeDefinedForSpooler() throws RemoteException;

    String getSMSCGatewayNumber() throws RemoteException;

    /**
     * Raw List: each element is written by its runtime type, so it must be a type a Parcel can
     * write, and the proxy reads them back with its own class loader.
     */
    List getScenarioChainedTests() throws RemoteException;

    String getServerURL() throws RemoteException;

    boolean isBatteryProtectionActive() throws RemoteException;

    boolean isBatteryProtectionEnabled() throws RemoteException;

    boolean isIdleDataCollect() throws RemoteException;

    boolean isLicenseActive() throws RemoteException;

    boolean isLocationEnabledFromGlobalConfiguration() throws RemoteException;

    boolean isReportDataEnabledInRoaming() throws RemoteException;

    boolean isRoamingProtectionActive() throws RemoteException;

    boolean isRoamingProtectionEnabled() throws RemoteException;

    boolean isSchedulingProtectionActive() throws RemoteException;

    /**
     * Returns nothing; the reply carries only the exception marker.
     */
    void setBatteryProtectionDisableDelay(int delayInMin) throws RemoteException;

    void setClusterId(String clusterId) throws RemoteException;

    /**
     * The query is an array of int codes; the answer may be null, which the reply marks with a
     * leading flag.
     */
    Bundle getInformationBundle(int[] query) throws RemoteException;

    boolean areFieldsEnabled(int[] filters) throws RemoteException;

    /**
     * Like getInformationBundle, with a card identifier written ahead of the query array.
     */
    Bundle getInformationBundleFor(int cardIdentifier, int[] query) throws RemoteException;

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends Binder implements IAgentInformationManagerApi {
        /**
         * Interface token written first by every proxy call and checked by onTransact; both
         * processes must agree on it exactly, or each call is refused with an exception.
         */
        private static final String DESCRIPTOR = "com.v3d.equalcore.inpc.aidl.agent.IAgentInformationManagerApi";
        /**
         * Each method's code is its position after FIRST_CALL_TRANSACTION; the codes go over the
         * wire, so inserting, removing or reordering one shifts the rest and breaks any process
         * still using the old numbering.
         */
        static final int TRANSACTION_addCallback = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_removeCallback = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_forceLicenseOnAppCare = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_registerKeyedCallback = IBinder.FIRST_CALL_TRANSACTION + 3;
        /**
         * The first method with a result; codes before it are calls that return nothing but the
         * exception marker.
         */
        static final int TRANSACTION_activateBatteryProtection = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_isEnabledFor = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_isAllowedFor = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_getAbsoluteMaxSizeDefinedForSpooler = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_getAgentVersion = IBinder.FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_getAllFieldsNotAnonymised = IBinder.FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION_getBatteryProtectionDisableDelay = IBinder.FIRST_CALL_TRANSACTION + 10;
        static final int TRANSACTION_getBatteryProtectionLevel = IBinder.FIRST_CALL_TRANSACTION + 11;
        static final int TRANSACTION_getClusterId = IBinder.FIRST_CALL_TRANSACTION + 12;
        static final int TRANSACTION_getClusterStatus = IBinder.FIRST_CALL_TRANSACTION + 13;
        static final int TRANSACTION_getConfigurationId = IBinder.FIRST_CALL_TRANSACTION + 14;
        static final int TRANSACTION_getConfigurationTimestamp = IBinder.FIRST_CALL_TRANSACTION + 15;
        static final int TRANSACTION_getDownloadUrlAgent = IBinder.FIRST_CALL_TRANSACTION + 16;
        static final int TRANSACTION_getDqaId = IBinder.FIRST_CALL_TRANSACTION + 17;
        static final int TRANSACTION_getFolder = IBinder.FIRST_CALL_TRANSACTION + 18;
        /**
         * Example of the numbering: getLicenseStateIdle is nineteen places past the first code, so
         * both sides must list it at that position.
         */
        static final int TRANSACTION_getLicenseStateIdle = IBinder.FIRST_CALL_TRANSACTION + 19;
        static final int TRANSACTION_getMaxDurationDefinedForSpooler = IBinder.FIRST_CALL_TRANSACTION + 20;
        static final int TRANSACTION_getRelativeMaxSizeDefinedForSpooler = IBinder.FIRST_CALL_TRANSACTION + 21;
        static final int TRANSACTION_getSMSCGatewayNumber = IBinder.FIRST_CALL_TRANSACTION + 22;
        static final int TRANSACTION_getScenarioChainedTests = IBinder.FIRST_CALL_TRANSACTION + 23;
        static final int TRANSACTION_getServerURL = IBinder.FIRST_CALL_TRANSACTION + 24;
        static final int TRANSACTION_isBatteryProtectionActive = IBinder.FIRST_CALL_TRANSACTION + 25;
        static final int TRANSACTION_isBatteryProtectionEnabled = IBinder.FIRST_CALL_TRANSACTION + 26;
        static final int TRANSACTION_isIdleDataCollect = IBinder.FIRST_CALL_TRANSACTION + 27;
        static final int TRANSACTION_isLicenseActive = IBinder.FIRST_CALL_TRANSACTION + 28;
        static final int TRANSACTION_isLocationEnabledFromGlobalConfiguration = IBinder.FIRST_CALL_TRANSACTION + 29;
        static final int TRANSACTION_isReportDataEnabledInRoaming = IBinder.FIRST_CALL_TRANSACTION + 30;
        static final int TRANSACTION_isRoamingProtectionActive = IBinder.FIRST_CALL_TRANSACTION + 31;
        static final int TRANSACTION_isRoamingProtectionEnabled = IBinder.FIRST_CALL_TRANSACTION + 32;
        static final int TRANSACTION_isSchedulingProtectionActive = IBinder.FIRST_CALL_TRANSACTION + 33;
        /**
         * The two setters sit among the getters; their codes only depend on position, not on kind.
         */
        static final int TRANSACTION_setBatteryProtectionDisableDelay = IBinder.FIRST_CALL_TRANSACTION + 34;
        static final int TRANSACTION_setClusterId = IBinder.FIRST_CALL_TRANSACTION + 35;
        static final int TRANSACTION_getInformationBundle = IBinder.FIRST_CALL_TRANSACTION + 36;
        static final int TRANSACTION_areFieldsEnabled = IBinder.FIRST_CALL_TRANSACTION + 37;
        /**
         * The highest code in use; a new method takes the next number after it so the existing
         * codes stay put.
         */
        static final int TRANSACTION_getInformationBundleFor = IBinder.FIRST_CALL_TRANSACTION + 38;

        public Stub() {
            // Attaching the descriptor lets queryLocalInterface find this object when the binder
            // is used inside the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IAgentInformationManagerApi asInterface(IBinder obj) {
            // A null binder gives a null interface rather than a proxy.
            if (obj == null) {
                return null;
            }
            // In the same process the binder hands back the Stub itself, and calls then skip
            // parceling entirely.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IAgentInformationManagerApi) {
                return (IAgentInformationManagerApi) iin;
            }
            // Any other binder, such as one from another process, gets wrapped so its methods
            // parcel their calls.
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            // The stub is its own binder.
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only method calls carry the interface token; system codes such as
            // INTERFACE_TRANSACTION lie outside this range, so the check is limited to it.
            if ((code >= IBinder.FIRST_CALL_TRANSACTION) && (code <= IBinder.LAST_CALL_TRANSACTION)) {
                // Throws when the caller's token differs from DESCRIPTOR, before any argument is
                // read.
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code) {
                case IBinder.INTERFACE_TRANSACTION:
                    // Answers a query for the interface name with the descriptor.
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_addCallback: {
                    // The listener is rebuilt from the received binder by its own type's
                    // asInterface.
                    ConfigurationListener _arg0 = ConfigurationListener.Stub.asInterface(data.readStrongBinder());
                    addCallback(_arg0);
                    // writeNoException comes first in every reply; the proxy's readException
                    // consumes it before reading any result.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_removeCallback: {
                    // Decoded exactly like the addCallback argument.
                    ConfigurationListener _arg0 = ConfigurationListener.Stub.asInterface(data.readStrongBinder());
                    removeCallback(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_forceLicenseOnAppCare: {
                    // Same single-binder argument as addCallback, under its own code.
                    ConfigurationListener _arg0 = ConfigurationListener.Stub.asInterface(data.readStrongBinder());
                    forceLicenseOnAppCare(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_registerKeyedCallback: {
                    // Read in the order the proxy wrote them: key string, then callback binder.
                    String _arg0 = data.readString();
                    IKeyedCallback _arg1 = IKeyedCallback.Stub.asInterface(data.readStrongBinder());
                    registerKeyedCallback(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_activateBatteryProtection: {
                    boolean _result = activateBatteryProtection();
                    reply.writeNoException();
                    // Booleans travel as ints, 1 for true and 0 for false; the proxy treats any
                    // nonzero value as true.
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_isEnabledFor: {
                    // First int is the mode, second the service, matching the proxy's write order.
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    boolean _result = isEnabledFor(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_isAllowedFor: {
                    // Here the first int is the service, then the mode.
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    boolean _result = isAllowedFor(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_getAbsoluteMaxSizeDefinedForSpooler: {
                    // Int results are written straight after the exception marker.
                    int _result = getAbsoluteMaxSizeDefinedForSpooler();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getAgentVersion: {
                    String _result = getAgentVersion();
                    reply.writeNoException();
                    // A null string is written as such and reads back null on the proxy side.
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getAllFieldsNotAnonymised: {
                    int[] _result = getAllFieldsNotAnonymised();
                    reply.writeNoException();
                    // A null array is written with a negative length marker, so the proxy can tell
                    // it from an empty one.
                    reply.writeIntArray(_result);
                    return true;
                }
                case TRANSACTION_getBatteryProtectionDisableDelay: {
                    int _result = getBatteryProtectionDisableDelay();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getBatteryProtectionLevel: {
                    int _result = getBatteryProtectionLevel();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getClusterId: {
                    String _result = getClusterId();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getClusterStatus: {
                    int _result = getClusterStatus();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getConfigurationId: {
                    int _result = getConfigurationId();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getConfigurationTimestamp: {
                    // The only long result in the interface, written with writeLong to match the
                    // proxy's readLong.
                    long _result = getConfigurationTimestamp();
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                }
                case TRANSACTION_getDownloadUrlAgent: {
                    String _result = getDownloadUrlAgent();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getDqaId: {
                    String _result = getDqaId();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getFolder: {
                    String _result = getFolder();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getLicenseStateIdle: {
                    int _result = getLicenseStateIdle();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getMaxDurationDefinedForSpooler: {
                    int _result = getMaxDurationDefinedForSpooler();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getRelativeMaxSizeDefinedForSpooler: {
                    int _result = getRelativeMaxSizeDefinedForSpooler();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getSMSCGatewayNumber: {
                    String _result = getSMSCGatewayNumber();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getScenarioChainedTests: {
                    // writeList writes the size and then each element by its type; the proxy
                    // rebuilds an ArrayList from it.
                    List _result = getScenarioChainedTests();
                    reply.writeNoException();
                    reply.writeList(_result);
                    return true;
                }
                case TRANSACTION_getServerURL: {
                    String _result = getServerURL();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_isBatteryProtectionActive: {
                    boolean _result = isBatteryProtectionActive();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_isBatteryProtectionEnabled: {
                    boolean _result = isBatteryProtectionEnabled();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_isIdleDataCollect: {
                    boolean _result = isIdleDataCollect();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_isLicenseActive: {
                    boolean _result = isLicenseActive();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_isLocationEnabledFromGlobalConfiguration: {
                    boolean _result = isLocationEnabledFromGlobalConfiguration();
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
                case TRANSACTION_isRoamingProtectionActive: {
                    boolean _result = isRoamingProtectionActive();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_isRoamingProtectionEnabled: {
                    boolean _result = isRoamingProtectionEnabled();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_isSchedulingProtectionActive: {
                    boolean _result = isSchedulingProtectionActive();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setBatteryProtectionDisableDelay: {
                    int _arg0 = data.readInt();
                    // No result: after the call the reply holds only the exception marker.
                    setBatteryProtectionDisableDelay(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setClusterId: {
                    // The cluster identifier arrives as a string and may be null.
                    String _arg0 = data.readString();
                    setClusterId(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getInformationBundle: {
                    // createIntArray allocates a new array from the parcel; a null array sent by
                    // the proxy comes back null.
                    int[] _arg0 = data.createIntArray();
                    Bundle _result = getInformationBundle(_arg0);
                    reply.writeNoException();
                    // A leading 1 says a Bundle follows and 0 says the result was null; the
                    // return-value flag marks the write as a method result.
                    if (_result != null) { reply.writeInt(1); _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE); } else { reply.writeInt(0); }
                    return true;
                }
                case TRANSACTION_areFieldsEnabled: {
                    int[] _arg0 = data.createIntArray();
                    // The filter codes arrive as one int array, read the same way as the bundle
                    // query.
                    boolean _result = areFieldsEnabled(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_getInformationBundleFor: {
                    // The card identifier precedes the query array, as the proxy writes them.
                    int _arg0 = data.readInt();
                    int[] _arg1 = data.createIntArray();
                    Bundle _result = getInformationBundleFor(_arg0, _arg1);
                    reply.writeNoException();
                    // Same null flag scheme as getInformationBundle.
                    if (_result != null) { reply.writeInt(1); _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE); } else { reply.writeInt(0); }
                    return true;
                }
            }
            // Codes not handled above, including unknown ones, go to Binder's own handling.
            return super.onTransact(code, data, reply, flags);
        }

        /** Remote-side proxy forwarding calls through the binder. */
        public static class Proxy implements IAgentInformationManagerApi {
            /**
             * Binder of the remote stub; every call goes through it.
             */
            private final IBinder mRemote;

            /**
             * Package-private: outside code gets a proxy through asInterface.
             */
            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the wrapped binder, not the proxy, so passing it on hands over the
                // remote object.
                return mRemote;
            }

            @Override
            public void addCallback(ConfigurationListener callback) throws RemoteException {
                // Both parcels come from the pool and go back in the finally block, also when
                // transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // The token must precede the arguments, as the stub checks it before reading
                    // anything.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null callback is sent as a null binder.
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    // Flags 0 make the call synchronous: it blocks until the stub has written its
                    // reply.
                    mRemote.transact(Stub.TRANSACTION_addCallback, _data, _reply, 0);
                    // Rethrows here an exception reported in the reply; with none, the reply is
                    // left positioned at the result.
                    _reply.readException();
                } finally {
                    // Reply recycled before data; neither parcel may be touched after this.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void removeCallback(ConfigurationListener callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The listener goes as its binder, so the receiving side sees the same binder
                    // that addCallback sent for it.
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    // Differs from addCallback only in the transaction code.
                    mRemote.transact(Stub.TRANSACTION_removeCallback, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void forceLicenseOnAppCare(ConfigurationListener callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Same binder argument as the two callback methods.
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_forceLicenseOnAppCare, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void registerKeyedCallback(String key, IKeyedCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The key is written first because the stub reads the string before the
                    // binder.
                    _data.writeString(key);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_registerKeyedCallback, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean activateBatteryProtection() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // No arguments: the data parcel holds only the token.
                    mRemote.transact(Stub.TRANSACTION_activateBatteryProtection, _data, _reply, 0);
                    _reply.readException();
                    // Any nonzero int read back means true.
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isEnabledFor(int modeIdentifier, int serviceIdentifier) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Mode written first, service second, as the stub reads them.
                    _data.writeInt(modeIdentifier);
                    _data.writeInt(serviceIdentifier);
                    mRemote.transact(Stub.TRANSACTION_isEnabledFor, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isAllowedFor(int serviceIdentifier, int modeIdentifier) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Service written first, mode second, the reverse of isEnabledFor.
                    _data.writeInt(serviceIdentifier);
                    _data.writeInt(modeIdentifier);
                    mRemote.transact(Stub.TRANSACTION_isAllowedFor, _data, _reply, 0);
                    _reply.readException();
                    // Read only after readException, so a remote exception surfaces before a
                    // result is taken.
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getAbsoluteMaxSizeDefinedForSpooler() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getAbsoluteMaxSizeDefinedForSpooler, _data, _reply, 0);
                    _reply.readException();
                    // Reading the int before readException would take the exception marker as the
                    // result.
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getAgentVersion() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getAgentVersion, _data, _reply, 0);
                    _reply.readException();
                    // A null string sent by the stub comes back null.
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int[] getAllFieldsNotAnonymised() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getAllFieldsNotAnonymised, _data, _reply, 0);
                    _reply.readException();
                    // Returns a fresh array, or null when the stub wrote a null one.
                    return _reply.createIntArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getBatteryProtectionDisableDelay() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getBatteryProtectionDisableDelay, _data, _reply, 0);
                    _reply.readException();
                    // An int result with no arguments sent.
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getBatteryProtectionLevel() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getBatteryProtectionLevel, _data, _reply, 0);
                    _reply.readException();
                    // Same int reply shape as the other level and delay getters.
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getClusterId() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getClusterId, _data, _reply, 0);
                    _reply.readException();
                    // The cluster identifier may come back null.
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getClusterStatus() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getClusterStatus, _data, _reply, 0);
                    _reply.readException();
                    // The status comes back as a plain int.
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getConfigurationId() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getConfigurationId, _data, _reply, 0);
                    _reply.readException();
                    // Read as an int, matching the stub's writeInt.
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public long getConfigurationTimestamp() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getConfigurationTimestamp, _data, _reply, 0);
                    _reply.readException();
                    // readLong pairs with the stub's writeLong; reading an int here would misread
                    // the reply.
                    return _reply.readLong();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getDownloadUrlAgent() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getDownloadUrlAgent, _data, _reply, 0);
                    _reply.readException();
                    // Returned as sent; a null on the stub side stays null.
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getDqaId() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getDqaId, _data, _reply, 0);
                    _reply.readException();
                    // A string result read after the exception check.
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getFolder() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getFolder, _data, _reply, 0);
                    _reply.readException();
                    // The folder comes back as a string, possibly null.
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getLicenseStateIdle() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getLicenseStateIdle, _data, _reply, 0);
                    _reply.readException();
                    // The idle licence state travels as a plain int.
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getMaxDurationDefinedForSpooler() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getMaxDurationDefinedForSpooler, _data, _reply, 0);
                    _reply.readException();
                    // Int result taken after the exception marker.
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getRelativeMaxSizeDefinedForSpooler() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getRelativeMaxSizeDefinedForSpooler, _data, _reply, 0);
                    _reply.readException();
                    // Read like the absolute maximum size, as one int.
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getSMSCGatewayNumber() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getSMSCGatewayNumber, _data, _reply, 0);
                    _reply.readException();
                    // The gateway number comes back as a string, possibly null.
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public List getScenarioChainedTests() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getScenarioChainedTests, _data, _reply, 0);
                    _reply.readException();
                    // Elements are resolved with the proxy's class loader, so any custom
                    // parcelable element needs a class that loader can see.
                    return _reply.readArrayList(getClass().getClassLoader());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getServerURL() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getServerURL, _data, _reply, 0);
                    _reply.readException();
                    // Returned as the stub wrote it.
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isBatteryProtectionActive() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isBatteryProtectionActive, _data, _reply, 0);
                    _reply.readException();
                    // Nonzero means the battery protection is active.
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isBatteryProtectionEnabled() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isBatteryProtectionEnabled, _data, _reply, 0);
                    _reply.readException();
                    // Nonzero means the battery protection is enabled.
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isIdleDataCollect() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isIdleDataCollect, _data, _reply, 0);
                    _reply.readException();
                    // Nonzero means idle data collection is on.
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isLicenseActive() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isLicenseActive, _data, _reply, 0);
                    _reply.readException();
                    // Nonzero means the licence is active.
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isLocationEnabledFromGlobalConfiguration() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isLocationEnabledFromGlobalConfiguration, _data, _reply, 0);
                    _reply.readException();
                    // Any nonzero int from the stub is read as true.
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
                    mRemote.transact(Stub.TRANSACTION_isReportDataEnabledInRoaming, _data, _reply, 0);
                    _reply.readException();
                    // The boolean arrives as an int flag.
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isRoamingProtectionActive() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isRoamingProtectionActive, _data, _reply, 0);
                    _reply.readException();
                    // Nonzero means the roaming protection is active.
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isRoamingProtectionEnabled() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isRoamingProtectionEnabled, _data, _reply, 0);
                    _reply.readException();
                    // Nonzero means the roaming protection is enabled.
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isSchedulingProtectionActive() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isSchedulingProtectionActive, _data, _reply, 0);
                    _reply.readException();
                    // Last of the boolean getters; nonzero means true.
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setBatteryProtectionDisableDelay(int delayInMin) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The delay is the only argument, written after the token.
                    _data.writeInt(delayInMin);
                    mRemote.transact(Stub.TRANSACTION_setBatteryProtectionDisableDelay, _data, _reply, 0);
                    // Nothing to read back; only a remote exception can come out of the reply.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setClusterId(String clusterId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null identifier is sent as a null string.
                    _data.writeString(clusterId);
                    mRemote.transact(Stub.TRANSACTION_setClusterId, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public Bundle getInformationBundle(int[] query) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null query array is written with a marker and reaches the stub as null.
                    _data.writeIntArray(query);
                    mRemote.transact(Stub.TRANSACTION_getInformationBundle, _data, _reply, 0);
                    _reply.readException();
                    // The leading int tells whether a Bundle follows; 0 yields null without
                    // reading further.
                    return _reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean areFieldsEnabled(int[] filters) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The filter codes go as one int array; the answer is a single boolean flag.
                    _data.writeIntArray(filters);
                    mRemote.transact(Stub.TRANSACTION_areFieldsEnabled, _data, _reply, 0);
                    _reply.readException();
                    // Nonzero means the fields are enabled.
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public Bundle getInformationBundleFor(int cardIdentifier, int[] query) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The card identifier is written before the query, the order the stub reads
                    // them in.
                    _data.writeInt(cardIdentifier);
                    _data.writeIntArray(query);
                    mRemote.transact(Stub.TRANSACTION_getInformationBundleFor, _data, _reply, 0);
                    _reply.readException();
                    // Same leading-flag decoding as getInformationBundle: a Bundle is read only
                    // when the flag is nonzero.
                    return _reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

        }
    }
}
