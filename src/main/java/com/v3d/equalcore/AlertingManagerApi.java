/*
 * Defines a Binder interface through which one process can ask another to set, add, query, cancel
 * and clear alerts, and to fetch alerts of seven kinds singly by a long id or as lists. The nested
 * Stub runs on the serving side: it checks the interface token, decodes each incoming call by its
 * transaction code, runs the local implementation and writes the result into the reply. The nested
 * proxy runs on the calling side and does the reverse: it writes the token and arguments, sends
 * the call, rethrows any remote exception and decodes the reply. ParcelHelper encodes nullable
 * Parcelables and lists with a leading presence flag or size, which both sides rely on. The
 * descriptor string and transaction codes must be identical on both ends, and each value must be
 * read in the same order it was written.
 */
package com.v3d.equalcore;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.v3d.equalcore.external.manager.alerting.alert.EQApplicationVolumeAlert;
import com.v3d.equalcore.external.manager.alerting.alert.EQBatteryAlert;
import com.v3d.equalcore.external.manager.alerting.alert.EQCellularVolumeAlert;
import com.v3d.equalcore.external.manager.alerting.alert.EQNoCoverageAlert;
import com.v3d.equalcore.external.manager.alerting.alert.EQOutgoingCallDurationAlert;
import com.v3d.equalcore.external.manager.alerting.alert.EQRoamingVolumeAlert;
import com.v3d.equalcore.external.manager.alerting.alert.EQWiFiVolumeAlert;

import java.util.List;

/**
 * Every method declares RemoteException because a caller may be holding a proxy, where each call
 * is a cross-process transaction that can fail in transport. A caller holding the local Stub
 * implementation runs the method directly.
 */
public interface AlertingManagerApi extends IInterface
{
    /**
     * The Bundle crosses the process boundary with a presence flag first, so a null argument is
     * delivered as null rather than as an empty Bundle.
     */
    void setAlerts(Bundle paramBundle) throws RemoteException;

    /**
     * The id is sent as one long, and the boolean answer comes back as an int that is 1 or 0 and
     * is read as true when non-zero.
     */
    boolean hasAlert(long paramLong) throws RemoteException;

    /**
     * Uses the same encoding as setAlerts but a different transaction code (2 instead of 1), so
     * the server can tell the two calls apart.
     */
    void addAlerts(Bundle paramBundle) throws RemoteException;

    /**
     * Only the long id goes out, and only a 1 or 0 int comes back.
     */
    boolean cancelAlert(long paramLong) throws RemoteException;

    /**
     * Carries no arguments and no return value, so the reply holds only the exception header.
     */
    void clearAlerts() throws RemoteException;

    /**
     * Uses the id-in, int-out encoding shared with hasAlert and cancelAlert.
     */
    boolean isAlertActive(long paramLong) throws RemoteException;

    /**
     * The returned Bundle may be null, because the reply's presence flag can be 0.
     */
    Bundle getAlerts() throws RemoteException;

    /**
     * Every single-alert getter sends the id as a long and may return null when the server writes
     * a 0 presence flag.
     */
    EQApplicationVolumeAlert getApplicationVolumeAlert(long paramLong) throws RemoteException;

    /**
     * The list is raw. Through the proxy it is an ArrayList built with the element type's CREATOR,
     * so callers cast each element to the matching alert class.
     */
    List getApplicationVolumeAlerts() throws RemoteException;

    EQBatteryAlert getBatteryAlert(long paramLong) throws RemoteException;

    List getBatteryAlerts() throws RemoteException;

    EQCellularVolumeAlert getCellularVolumeAlert(long paramLong) throws RemoteException;

    List getCellularVolumeAlerts() throws RemoteException;

    EQNoCoverageAlert getNoCoverageAlert(long paramLong) throws RemoteException;

    List getNoCoverageAlerts() throws RemoteException;

    EQOutgoingCallDurationAlert getOutgoingCallDurationAlert(long paramLong) throws RemoteException;

    List getOutgoingCallDurationAlerts() throws RemoteException;

    EQRoamingVolumeAlert getRoamingVolumeAlert(long paramLong) throws RemoteException;

    List getRoamingVolumeAlerts() throws RemoteException;

    EQWiFiVolumeAlert getWifiVolumeAlert(long paramLong) throws RemoteException;

    List getWifiVolumeAlerts() throws RemoteException;

    /**
     * The prepare methods send nothing but the interface token and receive at most one alert
     * object. Each has its own transaction code, numbered just before its getter pair.
     */
    EQApplicationVolumeAlert prepareApplicationVolumeAlert() throws RemoteException;

    EQBatteryAlert prepareBatteryAlert() throws RemoteException;

    EQCellularVolumeAlert prepareCellularVolumeAlert() throws RemoteException;

    EQNoCoverageAlert prepareNoCoverageAlert() throws RemoteException;

    EQOutgoingCallDurationAlert prepareOutgoingCallDurationAlert() throws RemoteException;

    EQRoamingVolumeAlert prepareRoamingVolumeAlert() throws RemoteException;

    EQWiFiVolumeAlert prepareWifiVolumeAlert() throws RemoteException;

    /**
     * Static encode and decode helpers that the Stub and the proxy both use, so the wire layout of
     * nullable objects and lists is defined in one place.
     */
    public static abstract class ParcelHelper {
        /**
         * This is a thin wrapper over readTypedObject. The caller casts the Object to the type the
         * creator produces.
         */
        public static Object readTypedValue(Parcel parcel, Parcelable.Creator creator) {
            return readTypedObject(parcel, creator);
        }

        /**
         * A thin wrapper over writeTypedObject, used by the Stub for return values and by the
         * proxy for Bundle arguments.
         */
        public static void writeTypedValue(Parcel parcel, Parcelable val, int parcelableFlags) {
            writeTypedObject(parcel, val, parcelableFlags);
        }

        /**
         * A thin wrapper over writeTypedObjectList. The Stub uses it for every list reply.
         */
        public static void writeTypedList(Parcel parcel, List val, int parcelableFlags) {
            writeTypedObjectList(parcel, val, parcelableFlags);
        }

        // A leading non-zero int marks a present value
        public static Object readTypedObject(Parcel parcel, Parcelable.Creator creator) {
            // When the flag is non-zero, the creator consumes the object's fields right after it.
            // On 0, nothing more is read, so the parcel position stays just past the flag for
            // whatever follows.
            if (parcel.readInt() != 0) {
                return creator.createFromParcel(parcel);
            }
            return null;
        }

        /**
         * This is the writing half of readTypedObject. For example, a non-null alert produces the
         * int 1 followed by its own fields, while null produces the single int 0.
         */
        public static void writeTypedObject(Parcel parcel, Parcelable val, int parcelableFlags) {
            if (val != null) {
                parcel.writeInt(1);
                // The flags are passed through unchanged. The Stub passes 1, the value of
                // Parcelable.PARCELABLE_WRITE_RETURN_VALUE, and the proxy passes 0.
                val.writeToParcel(parcel, parcelableFlags);
            } else {
                parcel.writeInt(0);
            }
        }

        // A null list is written as a size of -1
        public static void writeTypedObjectList(Parcel parcel, List val, int parcelableFlags) {
            if (val == null) {
                parcel.writeInt(-1);
                return;
            }
            // For example, a list of two alerts where the second is null is written as 2, then 1
            // followed by the first alert's fields, then 0. The proxy reads this with
            // Parcel.createTypedArrayList, which expects the count and then a presence int per
            // item, so a -1 comes back as a null list.
            int N = val.size();
            parcel.writeInt(N);
            for (int i = 0; i < N; i++) {
                // Each element is cast to Parcelable, so a list holding any other type throws
                // ClassCastException partway through writing, leaving the reply partly filled.
                writeTypedObject(parcel, (Parcelable) val.get(i), parcelableFlags);
            }
        }
    }

    /**
     * Server-side base class: subclasses implement the interface methods, and Binder delivers
     * incoming calls to onTransact, which decodes them and calls those methods on this object.
     */
    public static abstract class Stub extends Binder implements AlertingManagerApi {
        /**
         * Codes run from 1 to 28 without gaps. The proxy sends, and the Stub switches on, these
         * same constants, so any change alters the wire contract with a peer built against other
         * values.
         */
        static final int TRANSACTION_addAlerts = 2;
        static final int TRANSACTION_cancelAlert = 26;
        static final int TRANSACTION_clearAlerts = 27;
        static final int TRANSACTION_getAlerts = 28;
        static final int TRANSACTION_getApplicationVolumeAlert = 4;
        static final int TRANSACTION_getApplicationVolumeAlerts = 5;
        static final int TRANSACTION_getBatteryAlert = 7;
        static final int TRANSACTION_getBatteryAlerts = 8;
        static final int TRANSACTION_getCellularVolumeAlert = 10;
        static final int TRANSACTION_getCellularVolumeAlerts = 11;
        static final int TRANSACTION_getNoCoverageAlert = 13;
        static final int TRANSACTION_getNoCoverageAlerts = 14;
        static final int TRANSACTION_getOutgoingCallDurationAlert = 16;
        static final int TRANSACTION_getOutgoingCallDurationAlerts = 17;
        static final int TRANSACTION_getRoamingVolumeAlert = 19;
        static final int TRANSACTION_getRoamingVolumeAlerts = 20;
        static final int TRANSACTION_getWifiVolumeAlert = 22;
        static final int TRANSACTION_getWifiVolumeAlerts = 23;
        static final int TRANSACTION_hasAlert = 24;
        static final int TRANSACTION_isAlertActive = 25;
        static final int TRANSACTION_prepareApplicationVolumeAlert = 3;
        static final int TRANSACTION_prepareBatteryAlert = 6;
        static final int TRANSACTION_prepareCellularVolumeAlert = 9;
        static final int TRANSACTION_prepareNoCoverageAlert = 12;
        static final int TRANSACTION_prepareOutgoingCallDurationAlert = 15;
        static final int TRANSACTION_prepareRoamingVolumeAlert = 18;
        static final int TRANSACTION_prepareWifiVolumeAlert = 21;
        static final int TRANSACTION_setAlerts = 1;

        public Stub() {
            // Registers this object under the descriptor, so that queryLocalInterface on this
            // binder returns the object itself and same-process callers skip parceling.
            attachInterface(this, "com.v3d.equalcore.inpc.aidl.alerting.IAlertingManagerApi");
        }

        /**
         * Returns null for a null binder. It returns the object itself when the binder lives in
         * this process and implements this interface, and otherwise wraps the binder in a proxy
         * that sends transactions.
         */
        public static AlertingManagerApi asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("com.v3d.equalcore.inpc.aidl.alerting.IAlertingManagerApi");
            // A local interface of some other type is also wrapped in a proxy, so callers always
            // get an object that implements this interface.
            if (iin == null || !(iin instanceof AlertingManagerApi)) {
                return new AlertingManagerProxy(obj);
            }
            return (AlertingManagerApi) iin;
        }

        /**
         * For the local object, the binder is the Stub itself, because it extends Binder.
         */
        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Runs on a Binder thread of the serving process, so implementations called from here may
         * run concurrently with one another and with other threads.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only user call codes are checked. System codes such as the interface query carry no
            // interface token, so checking them would fail. enforceInterface throws
            // SecurityException when the caller's token does not match the descriptor.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface("com.v3d.equalcore.inpc.aidl.alerting.IAlertingManagerApi");
            }
            // The interface query is answered with the descriptor string, which must equal the one
            // used in the constructor and in the proxy.
            if (code == IBinder.INTERFACE_TRANSACTION) {
                reply.writeString("com.v3d.equalcore.inpc.aidl.alerting.IAlertingManagerApi");
                return true;
            } else {
                // Shared by the three boolean cases (hasAlert, isAlertActive and cancelAlert);
                // each assigns it before use.
                boolean _result;
                switch (code) {
                    case TRANSACTION_setAlerts /*1*/:
                        // Reads the optional Bundle written by the proxy's writeTypedValue. A 0
                        // flag passes null on to setAlerts.
                        setAlerts((Bundle) ParcelHelper.readTypedValue(data, Bundle.CREATOR));
                        // The no-exception header must come before any result, because the proxy
                        // calls readException first and only then reads the payload.
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_addAlerts /*2*/:
                        // Decoded exactly like setAlerts. Only the code differs.
                        addAlerts((Bundle) ParcelHelper.readTypedValue(data, Bundle.CREATOR));
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_prepareApplicationVolumeAlert /*3*/:
                        // Takes no arguments, so nothing after the interface token is read from
                        // data.
                        EQApplicationVolumeAlert _result2 = prepareApplicationVolumeAlert();
                        reply.writeNoException();
                        // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, which tells the
                        // object it is being written as a return value. A null result is written
                        // as a single 0.
                        ParcelHelper.writeTypedValue(reply, _result2, 1);
                        return true;
                    case TRANSACTION_getApplicationVolumeAlert /*4*/:
                        // Reads the long id that the proxy wrote right after the interface token.
                        EQApplicationVolumeAlert _result3 = getApplicationVolumeAlert(data.readLong());
                        reply.writeNoException();
                        ParcelHelper.writeTypedValue(reply, _result3, 1);
                        return true;
                    case TRANSACTION_getApplicationVolumeAlerts /*5*/:
                        List _result4 = getApplicationVolumeAlerts();
                        reply.writeNoException();
                        // Writes the size, or -1 for null, followed by a flagged entry per
                        // element, which matches what createTypedArrayList reads on the proxy
                        // side.
                        ParcelHelper.writeTypedList(reply, _result4, 1);
                        return true;
                    case TRANSACTION_prepareBatteryAlert /*6*/:
                        // Battery cases 6 to 8 follow the same prepare, get-by-id and list layouts
                        // as the application volume cases 3 to 5.
                        EQBatteryAlert _result5 = prepareBatteryAlert();
                        reply.writeNoException();
                        ParcelHelper.writeTypedValue(reply, _result5, 1);
                        return true;
                    case TRANSACTION_getBatteryAlert /*7*/:
                        EQBatteryAlert _result6 = getBatteryAlert(data.readLong());
                        reply.writeNoException();
                        ParcelHelper.writeTypedValue(reply, _result6, 1);
                        return true;
                    case TRANSACTION_getBatteryAlerts /*8*/:
                        List _result7 = getBatteryAlerts();
                        reply.writeNoException();
                        ParcelHelper.writeTypedList(reply, _result7, 1);
                        return true;
                    case TRANSACTION_prepareCellularVolumeAlert /*9*/:
                        // Cellular volume cases 9 to 11 use the same three layouts.
                        EQCellularVolumeAlert _result8 = prepareCellularVolumeAlert();
                        reply.writeNoException();
                        ParcelHelper.writeTypedValue(reply, _result8, 1);
                        return true;
                    case TRANSACTION_getCellularVolumeAlert /*10*/:
                        EQCellularVolumeAlert _result9 = getCellularVolumeAlert(data.readLong());
                        reply.writeNoException();
                        ParcelHelper.writeTypedValue(reply, _result9, 1);
                        return true;
                    case TRANSACTION_getCellularVolumeAlerts /*11*/:
                        List _result10 = getCellularVolumeAlerts();
                        reply.writeNoException();
                        ParcelHelper.writeTypedList(reply, _result10, 1);
                        return true;
                    case TRANSACTION_prepareNoCoverageAlert /*12*/:
                        // No-coverage cases 12 to 14 use the same three layouts.
                        EQNoCoverageAlert _result11 = prepareNoCoverageAlert();
                        reply.writeNoException();
                        ParcelHelper.writeTypedValue(reply, _result11, 1);
                        return true;
                    case TRANSACTION_getNoCoverageAlert /*13*/:
                        EQNoCoverageAlert _result12 = getNoCoverageAlert(data.readLong());
                        reply.writeNoException();
                        ParcelHelper.writeTypedValue(reply, _result12, 1);
                        return true;
                    case TRANSACTION_getNoCoverageAlerts /*14*/:
                        List _result13 = getNoCoverageAlerts();
                        reply.writeNoException();
                        ParcelHelper.writeTypedList(reply, _result13, 1);
                        return true;
                    case TRANSACTION_prepareOutgoingCallDurationAlert /*15*/:
                        // Outgoing call duration cases 15 to 17 use the same three layouts.
                        EQOutgoingCallDurationAlert _result14 = prepareOutgoingCallDurationAlert();
                        reply.writeNoException();
                        ParcelHelper.writeTypedValue(reply, _result14, 1);
                        return true;
                    case TRANSACTION_getOutgoingCallDurationAlert /*16*/:
                        EQOutgoingCallDurationAlert _result15 = getOutgoingCallDurationAlert(data.readLong());
                        reply.writeNoException();
                        ParcelHelper.writeTypedValue(reply, _result15, 1);
                        return true;
                    case TRANSACTION_getOutgoingCallDurationAlerts /*17*/:
                        List _result16 = getOutgoingCallDurationAlerts();
                        reply.writeNoException();
                        ParcelHelper.writeTypedList(reply, _result16, 1);
                        return true;
                    case TRANSACTION_prepareRoamingVolumeAlert /*18*/:
                        // Roaming volume cases 18 to 20 use the same three layouts.
                        EQRoamingVolumeAlert _result17 = prepareRoamingVolumeAlert();
                        reply.writeNoException();
                        ParcelHelper.writeTypedValue(reply, _result17, 1);
                        return true;
                    case TRANSACTION_getRoamingVolumeAlert /*19*/:
                        EQRoamingVolumeAlert _result18 = getRoamingVolumeAlert(data.readLong());
                        reply.writeNoException();
                        ParcelHelper.writeTypedValue(reply, _result18, 1);
                        return true;
                    case TRANSACTION_getRoamingVolumeAlerts /*20*/:
                        List _result19 = getRoamingVolumeAlerts();
                        reply.writeNoException();
                        ParcelHelper.writeTypedList(reply, _result19, 1);
                        return true;
                    case TRANSACTION_prepareWifiVolumeAlert /*21*/:
                        // WiFi volume cases 21 to 23 use the same three layouts.
                        EQWiFiVolumeAlert _result20 = prepareWifiVolumeAlert();
                        reply.writeNoException();
                        ParcelHelper.writeTypedValue(reply, _result20, 1);
                        return true;
                    case TRANSACTION_getWifiVolumeAlert /*22*/:
                        EQWiFiVolumeAlert _result21 = getWifiVolumeAlert(data.readLong());
                        reply.writeNoException();
                        ParcelHelper.writeTypedValue(reply, _result21, 1);
                        return true;
                    case TRANSACTION_getWifiVolumeAlerts /*23*/:
                        List _result22 = getWifiVolumeAlerts();
                        reply.writeNoException();
                        ParcelHelper.writeTypedList(reply, _result22, 1);
                        return true;
                    case TRANSACTION_hasAlert /*24*/:
                        // The boolean is sent as an int: true becomes 1 and false becomes 0. The
                        // proxy treats any non-zero value as true.
                        _result = hasAlert(data.readLong());
                        reply.writeNoException();
                        reply.writeInt(_result ? 1 : 0);
                        return true;
                    case TRANSACTION_isAlertActive /*25*/:
                        // Uses the same id-in, int-out layout as hasAlert.
                        _result = isAlertActive(data.readLong());
                        reply.writeNoException();
                        reply.writeInt(_result ? 1 : 0);
                        return true;
                    case TRANSACTION_cancelAlert /*26*/:
                        // Uses the same id-in, int-out layout as hasAlert.
                        _result = cancelAlert(data.readLong());
                        reply.writeNoException();
                        reply.writeInt(_result ? 1 : 0);
                        return true;
                    case TRANSACTION_clearAlerts /*27*/:
                        // The reply carries only the exception header, and the proxy reads nothing
                        // after it.
                        clearAlerts();
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_getAlerts /*28*/:
                        Bundle _result23 = getAlerts();
                        reply.writeNoException();
                        // The Bundle is written with a presence flag, so a null result reaches the
                        // caller as null.
                        ParcelHelper.writeTypedValue(reply, _result23, 1);
                        return true;
                    default:
                        // Codes not listed here go to Binder's own handler, which deals with
                        // system codes and reports false for codes it does not know.
                        return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Client-side implementation: each method packs its arguments into a Parcel, sends it
         * through the remote binder with the matching transaction code and unpacks the reply in
         * the same order the Stub wrote it.
         */
        public static class AlertingManagerProxy implements AlertingManagerApi
        {
            /**
             * The binder of the serving object, as handed to asInterface. Every call is sent
             * through it.
             */
            public IBinder remote;

            /**
             * The binder is kept as given. A null binder is not checked here and would fail on the
             * first call.
             */
            public AlertingManagerProxy(IBinder remote) {
                this.remote = remote;
            }

            /**
             * Returns the remote binder, so callers can compare or pass on the server's identity
             * instead of this wrapper.
             */
            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void setAlerts(Bundle itAlert) throws RemoteException {
                // Both parcels come from the Parcel pool and are handed back in the finally block,
                // even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must be written first, because the Stub's enforceInterface reads
                    // it before anything else in the parcel.
                    data.writeInterfaceToken("com.v3d.equalcore.inpc.aidl.alerting.IAlertingManagerApi");
                    // Flag 0 is used because the Bundle is an argument rather than a return value.
                    // A null Bundle is sent as a single 0.
                    ParcelHelper.writeTypedValue(data, itAlert, 0);
                    // Flag 0 makes this a two-way call: the thread blocks until the server has
                    // written the reply.
                    this.remote.transact(Stub.TRANSACTION_setAlerts, data, reply, 0);
                    // Rethrows an exception the server wrote into the reply. When the header shows
                    // no exception, the reply position moves past it to the payload.
                    reply.readException();
                } finally {
                    // Reply and data are both recycled, which makes their contents invalid
                    // afterwards, so results must be fully read before this point.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void addAlerts(Bundle itAlert) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.v3d.equalcore.inpc.aidl.alerting.IAlertingManagerApi");
                    ParcelHelper.writeTypedValue(data, itAlert, 0);
                    // Same layout as setAlerts, sent with code 2 instead of 1.
                    this.remote.transact(Stub.TRANSACTION_addAlerts, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public EQApplicationVolumeAlert prepareApplicationVolumeAlert() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.v3d.equalcore.inpc.aidl.alerting.IAlertingManagerApi");
                    // Only the interface token is sent. The alert, or null, is read after the
                    // exception header.
                    this.remote.transact(Stub.TRANSACTION_prepareApplicationVolumeAlert, data, reply, 0);
                    reply.readException();
                    // The creator must be the one for the type the Stub wrote. Otherwise the
                    // fields would be decoded against the wrong class layout.
                    EQApplicationVolumeAlert _result = (EQApplicationVolumeAlert) ParcelHelper.readTypedValue(reply, EQApplicationVolumeAlert.CREATOR);
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public EQApplicationVolumeAlert getApplicationVolumeAlert(long itAlertId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.v3d.equalcore.inpc.aidl.alerting.IAlertingManagerApi");
                    // The id goes immediately after the token, which is where the Stub's readLong
                    // expects it.
                    data.writeLong(itAlertId);
                    this.remote.transact(Stub.TRANSACTION_getApplicationVolumeAlert, data, reply, 0);
                    reply.readException();
                    EQApplicationVolumeAlert _result = (EQApplicationVolumeAlert) ParcelHelper.readTypedValue(reply, EQApplicationVolumeAlert.CREATOR);
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public List getApplicationVolumeAlerts() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.v3d.equalcore.inpc.aidl.alerting.IAlertingManagerApi");
                    this.remote.transact(Stub.TRANSACTION_getApplicationVolumeAlerts, data, reply, 0);
                    reply.readException();
                    // Builds a new ArrayList from the size and the per-item presence flags. A size
                    // of -1 gives null, and a 0 flag gives a null element.
                    List _result = reply.createTypedArrayList(EQApplicationVolumeAlert.CREATOR);
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public EQBatteryAlert prepareBatteryAlert() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.v3d.equalcore.inpc.aidl.alerting.IAlertingManagerApi");
                    this.remote.transact(Stub.TRANSACTION_prepareBatteryAlert, data, reply, 0);
                    reply.readException();
                    // Battery prepare call: same layout as the application volume one, with code
                    // 6.
                    EQBatteryAlert _result = (EQBatteryAlert) ParcelHelper.readTypedValue(reply, EQBatteryAlert.CREATOR);
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public EQBatteryAlert getBatteryAlert(long itAlertId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.v3d.equalcore.inpc.aidl.alerting.IAlertingManagerApi");
                    // The id is the only argument, sent as a long with code 7.
                    data.writeLong(itAlertId);
                    this.remote.transact(Stub.TRANSACTION_getBatteryAlert, data, reply, 0);
                    reply.readException();
                    EQBatteryAlert _result = (EQBatteryAlert) ParcelHelper.readTypedValue(reply, EQBatteryAlert.CREATOR);
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public List getBatteryAlerts() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.v3d.equalcore.inpc.aidl.alerting.IAlertingManagerApi");
                    this.remote.transact(Stub.TRANSACTION_getBatteryAlerts, data, reply, 0);
                    reply.readException();
                    // Decodes the list with the battery alert creator, matching the battery list
                    // the Stub writes for code 8.
                    List _result = reply.createTypedArrayList(EQBatteryAlert.CREATOR);
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public EQCellularVolumeAlert prepareCellularVolumeAlert() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.v3d.equalcore.inpc.aidl.alerting.IAlertingManagerApi");
                    this.remote.transact(Stub.TRANSACTION_prepareCellularVolumeAlert, data, reply, 0);
                    reply.readException();
                    // Cellular volume prepare call, code 9, with the same layout as the other
                    // prepare calls.
                    EQCellularVolumeAlert _result = (EQCellularVolumeAlert) ParcelHelper.readTypedValue(reply, EQCellularVolumeAlert.CREATOR);
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public EQCellularVolumeAlert getCellularVolumeAlert(long itAlertId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.v3d.equalcore.inpc.aidl.alerting.IAlertingManagerApi");
                    // Cellular volume lookup by id, code 10.
                    data.writeLong(itAlertId);
                    this.remote.transact(Stub.TRANSACTION_getCellularVolumeAlert, data, reply, 0);
                    reply.readException();
                    EQCellularVolumeAlert _result = (EQCellularVolumeAlert) ParcelHelper.readTypedValue(reply, EQCellularVolumeAlert.CREATOR);
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public List getCellularVolumeAlerts() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.v3d.equalcore.inpc.aidl.alerting.IAlertingManagerApi");
                    this.remote.transact(Stub.TRANSACTION_getCellularVolumeAlerts, data, reply, 0);
                    reply.readException();
                    // Cellular volume list, code 11, decoded element by element with its creator.
                    List _result = reply.createTypedArrayList(EQCellularVolumeAlert.CREATOR);
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public EQNoCoverageAlert prepareNoCoverageAlert() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.v3d.equalcore.inpc.aidl.alerting.IAlertingManagerApi");
                    this.remote.transact(Stub.TRANSACTION_prepareNoCoverageAlert, data, reply, 0);
                    reply.readException();
                    // No-coverage prepare call, code 12.
                    EQNoCoverageAlert _result = (EQNoCoverageAlert) ParcelHelper.readTypedValue(reply, EQNoCoverageAlert.CREATOR);
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public EQNoCoverageAlert getNoCoverageAlert(long itAlertId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.v3d.equalcore.inpc.aidl.alerting.IAlertingManagerApi");
                    // No-coverage lookup by id, code 13.
                    data.writeLong(itAlertId);
                    this.remote.transact(Stub.TRANSACTION_getNoCoverageAlert, data, reply, 0);
                    reply.readException();
                    EQNoCoverageAlert _result = (EQNoCoverageAlert) ParcelHelper.readTypedValue(reply, EQNoCoverageAlert.CREATOR);
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public List getNoCoverageAlerts() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.v3d.equalcore.inpc.aidl.alerting.IAlertingManagerApi");
                    this.remote.transact(Stub.TRANSACTION_getNoCoverageAlerts, data, reply, 0);
                    reply.readException();
                    // No-coverage list, code 14.
                    List _result = reply.createTypedArrayList(EQNoCoverageAlert.CREATOR);
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public EQOutgoingCallDurationAlert prepareOutgoingCallDurationAlert() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.v3d.equalcore.inpc.aidl.alerting.IAlertingManagerApi");
                    this.remote.transact(Stub.TRANSACTION_prepareOutgoingCallDurationAlert, data, reply, 0);
                    reply.readException();
                    // Outgoing call duration prepare call, code 15.
                    EQOutgoingCallDurationAlert _result = (EQOutgoingCallDurationAlert) ParcelHelper.readTypedValue(reply, EQOutgoingCallDurationAlert.CREATOR);
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public EQOutgoingCallDurationAlert getOutgoingCallDurationAlert(long itAlertId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.v3d.equalcore.inpc.aidl.alerting.IAlertingManagerApi");
                    // Outgoing call duration lookup by id, code 16.
                    data.writeLong(itAlertId);
                    this.remote.transact(Stub.TRANSACTION_getOutgoingCallDurationAlert, data, reply, 0);
                    reply.readException();
                    EQOutgoingCallDurationAlert _result = (EQOutgoingCallDurationAlert) ParcelHelper.readTypedValue(reply, EQOutgoingCallDurationAlert.CREATOR);
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public List getOutgoingCallDurationAlerts() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.v3d.equalcore.inpc.aidl.alerting.IAlertingManagerApi");
                    this.remote.transact(Stub.TRANSACTION_getOutgoingCallDurationAlerts, data, reply, 0);
                    reply.readException();
                    // Outgoing call duration list, code 17.
                    List _result = reply.createTypedArrayList(EQOutgoingCallDurationAlert.CREATOR);
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public EQRoamingVolumeAlert prepareRoamingVolumeAlert() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.v3d.equalcore.inpc.aidl.alerting.IAlertingManagerApi");
                    this.remote.transact(Stub.TRANSACTION_prepareRoamingVolumeAlert, data, reply, 0);
                    reply.readException();
                    // Roaming volume prepare call, code 18.
                    EQRoamingVolumeAlert _result = (EQRoamingVolumeAlert) ParcelHelper.readTypedValue(reply, EQRoamingVolumeAlert.CREATOR);
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public EQRoamingVolumeAlert getRoamingVolumeAlert(long itAlertId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.v3d.equalcore.inpc.aidl.alerting.IAlertingManagerApi");
                    // Roaming volume lookup by id, code 19.
                    data.writeLong(itAlertId);
                    this.remote.transact(Stub.TRANSACTION_getRoamingVolumeAlert, data, reply, 0);
                    reply.readException();
                    EQRoamingVolumeAlert _result = (EQRoamingVolumeAlert) ParcelHelper.readTypedValue(reply, EQRoamingVolumeAlert.CREATOR);
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public List getRoamingVolumeAlerts() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.v3d.equalcore.inpc.aidl.alerting.IAlertingManagerApi");
                    this.remote.transact(Stub.TRANSACTION_getRoamingVolumeAlerts, data, reply, 0);
                    reply.readException();
                    // Roaming volume list, code 20.
                    List _result = reply.createTypedArrayList(EQRoamingVolumeAlert.CREATOR);
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public EQWiFiVolumeAlert prepareWifiVolumeAlert() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.v3d.equalcore.inpc.aidl.alerting.IAlertingManagerApi");
                    this.remote.transact(Stub.TRANSACTION_prepareWifiVolumeAlert, data, reply, 0);
                    reply.readException();
                    // WiFi volume prepare call, code 21.
                    EQWiFiVolumeAlert _result = (EQWiFiVolumeAlert) ParcelHelper.readTypedValue(reply, EQWiFiVolumeAlert.CREATOR);
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public EQWiFiVolumeAlert getWifiVolumeAlert(long itAlertId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.v3d.equalcore.inpc.aidl.alerting.IAlertingManagerApi");
                    // WiFi volume lookup by id, code 22.
                    data.writeLong(itAlertId);
                    this.remote.transact(Stub.TRANSACTION_getWifiVolumeAlert, data, reply, 0);
                    reply.readException();
                    EQWiFiVolumeAlert _result = (EQWiFiVolumeAlert) ParcelHelper.readTypedValue(reply, EQWiFiVolumeAlert.CREATOR);
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public List getWifiVolumeAlerts() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.v3d.equalcore.inpc.aidl.alerting.IAlertingManagerApi");
                    this.remote.transact(Stub.TRANSACTION_getWifiVolumeAlerts, data, reply, 0);
                    reply.readException();
                    // WiFi volume list, code 23.
                    List _result = reply.createTypedArrayList(EQWiFiVolumeAlert.CREATOR);
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean hasAlert(long itAlertId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.v3d.equalcore.inpc.aidl.alerting.IAlertingManagerApi");
                    data.writeLong(itAlertId);
                    this.remote.transact(Stub.TRANSACTION_hasAlert, data, reply, 0);
                    reply.readException();
                    // The Stub writes 1 for true and 0 for false. The value is read only after
                    // readException, because on failure no int follows the header.
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isAlertActive(long itAlertId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.v3d.equalcore.inpc.aidl.alerting.IAlertingManagerApi");
                    data.writeLong(itAlertId);
                    this.remote.transact(Stub.TRANSACTION_isAlertActive, data, reply, 0);
                    reply.readException();
                    // Same decoding as hasAlert, with code 25.
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean cancelAlert(long itAlertId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.v3d.equalcore.inpc.aidl.alerting.IAlertingManagerApi");
                    data.writeLong(itAlertId);
                    this.remote.transact(Stub.TRANSACTION_cancelAlert, data, reply, 0);
                    reply.readException();
                    // Same decoding as hasAlert, with code 26.
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void clearAlerts() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.v3d.equalcore.inpc.aidl.alerting.IAlertingManagerApi");
                    // Code 27 carries only the token, and the reply holds only the exception
                    // header.
                    this.remote.transact(Stub.TRANSACTION_clearAlerts, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public Bundle getAlerts() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.v3d.equalcore.inpc.aidl.alerting.IAlertingManagerApi");
                    this.remote.transact(Stub.TRANSACTION_getAlerts, data, reply, 0);
                    reply.readException();
                    // The Bundle is decoded behind a presence flag, so this returns null when the
                    // server wrote a 0 flag for code 28.
                    Bundle _result = (Bundle) ParcelHelper.readTypedValue(reply, Bundle.CREATOR);
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
