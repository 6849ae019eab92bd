/*
 * Defines a cross-process Binder contract for reading license and privacy agreement version
 * numbers, checking them against a caller-supplied version, and updating them. Callers turn an
 * IBinder into this interface through Stub.asInterface: in the same process they get the local
 * Stub implementation, otherwise a Proxy. Each Proxy method writes the interface token and any int
 * argument, sends a fixed transaction code and reads the reply. Stub.onTransact receives that code
 * on the service side, calls the matching abstract method and writes the result back. Both sides
 * must use the same numbering: 1 to 3 for license, 4 to 6 for privacy.
 */
package com.v3d.equalcore;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface AgreementManagerApi extends IInterface {
    int getLicenseVersion() throws RemoteException;

    int getPrivacyVersion() throws RemoteException;

    boolean hasLicenseUpdate(int v) throws RemoteException;

    boolean hasPrivacyUpdate(int v) throws RemoteException;

    void updateLicenseVersion(int v) throws RemoteException;

    void updatePrivacyVersion(int v) throws RemoteException;

    abstract class Stub extends Binder implements AgreementManagerApi {
        public Stub() {
            // Registering this object under the descriptor lets queryLocalInterface in asInterface
            // return it directly, so in-process callers skip parceling.
            attachInterface(this, "com.v3d.equalcore.inpc.aidl.agreement.IAgreementManagerApi");
        }

        public static AgreementManagerApi asInterface(IBinder obj) {
            // A null binder gives a null interface rather than a Proxy around nothing.
            if (obj == null) {
                return null;
            }
            IInterface iInterface = obj.queryLocalInterface("com.v3d.equalcore.inpc.aidl.agreement.IAgreementManagerApi");
            // When no matching local object exists, the binder belongs to another process, so
            // calls are wrapped in a Proxy that goes through transact.
            if (iInterface == null || !(iInterface instanceof AgreementManagerApi)) {
                return new Proxy(obj);
            }
            return (AgreementManagerApi) iInterface;
        }

        @Override // android.os.Binder
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            int i3 = 0;
            // Codes 1 to 16777215 are the Binder range for user calls; enforceInterface checks the
            // token the Proxy wrote first and rejects parcels written for another interface.
            if (i >= 1 && i <= 16777215) {
                parcel.enforceInterface("com.v3d.equalcore.inpc.aidl.agreement.IAgreementManagerApi");
            }
            // This is Binder's interface-query code, answered with the descriptor and not
            // dispatched to any method.
            if (i == 1598968902) {
                parcel2.writeString("com.v3d.equalcore.inpc.aidl.agreement.IAgreementManagerApi");
                return true;
            }
            switch (i) {
                case 1:
                    int licenseVersion = getLicenseVersion();
                    // writeNoException must come before the result because the Proxy calls
                    // readException before readInt; reversing them would misread the reply.
                    parcel2.writeNoException();
                    parcel2.writeInt(licenseVersion);
                    return true;
                case 2:
                    boolean hasLicenseUpdate = hasLicenseUpdate(parcel.readInt());
                    parcel2.writeNoException();
                    // The boolean travels as an int, 1 or 0; the Proxy treats any nonzero value as
                    // true.
                    parcel2.writeInt(hasLicenseUpdate ? 1 : 0);
                    return true;
                case 3:
                    updateLicenseVersion(parcel.readInt());
                    parcel2.writeNoException();
                    return true;
                case 4:
                    int privacyVersion = getPrivacyVersion();
                    parcel2.writeNoException();
                    parcel2.writeInt(privacyVersion);
                    return true;
                case 5:
                    boolean hasPrivacyUpdate = hasPrivacyUpdate(parcel.readInt());
                    parcel2.writeNoException();
                    // i3 starts at 0, so a false result writes 0 and a true result writes 1, the
                    // same encoding as case 2.
                    if (hasPrivacyUpdate) {
                        i3 = 1;
                    }
                    parcel2.writeInt(i3);
                    return true;
                case 6:
                    updatePrivacyVersion(parcel.readInt());
                    parcel2.writeNoException();
                    return true;
                default:
                    // Unknown codes fall back to Binder's default handling, which returns false
                    // for them.
                    return super.onTransact(i, parcel, parcel2, i2);
            }
        }

        @Override // android.os.IInterface, android.os.Binder
        public IBinder asBinder() {
            return this;
        }

        public static class Proxy implements AgreementManagerApi {
            /**
             * The remote process's binder; every call goes through it and asBinder exposes it.
             */
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public int getLicenseVersion() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    // The token must be the first thing in the parcel so the service-side
                    // enforceInterface can verify it.
                    _data.writeInterfaceToken("com.v3d.equalcore.inpc.aidl.agreement.IAgreementManagerApi");

                    // Flag 0 makes the call synchronous: it blocks until the service replies, and
                    // it throws RemoteException if the remote process is gone.
                    this.remote.transact(1, _data, _reply, 0);

                    // readException rethrows any exception the service recorded in the reply,
                    // before the int result is read.
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    // The finally block returns both pooled parcels even when transact or
                    // readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getPrivacyVersion() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.v3d.equalcore.inpc.aidl.agreement.IAgreementManagerApi");
                    this.remote.transact(4, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean hasLicenseUpdate(int version) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result = false;
                try {
                    _data.writeInterfaceToken("com.v3d.equalcore.inpc.aidl.agreement.IAgreementManagerApi");
                    // The version goes after the token, in the order case 2 reads it with
                    // parcel.readInt.
                    _data.writeInt(version);
                    this.remote.transact(2, _data, _reply, 0);
                    _reply.readException();
                    // A reply of 1 yields true; 0 leaves _result false.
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
            public boolean hasPrivacyUpdate(int version) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result = false;
                try {
                    _data.writeInterfaceToken("com.v3d.equalcore.inpc.aidl.agreement.IAgreementManagerApi");
                    _data.writeInt(version);
                    this.remote.transact(5, _data, _reply, 0);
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
            public void updateLicenseVersion(int version) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.v3d.equalcore.inpc.aidl.agreement.IAgreementManagerApi");
                    _data.writeInt(version);
                    // Although nothing is returned, the call still waits for a reply and reads it
                    // so that service-side exceptions reach the caller.
                    this.remote.transact(3, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void updatePrivacyVersion(int version) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.v3d.equalcore.inpc.aidl.agreement.IAgreementManagerApi");
                    _data.writeInt(version);
                    this.remote.transact(6, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
