/*
 * Defines a two-method completion callback that can cross process boundaries through Binder. A
 * caller holding an IBinder calls InformationCallbackStub.asInterface, which returns the local
 * object in the same process or an InformationCallbackProxy otherwise. The proxy writes the
 * interface token and arguments into a Parcel and transacts, and the receiving stub's onTransact
 * checks the token, reads the arguments in the same order and calls onSuccess or onFailure.
 * ParcelUtil supplies the nullable parcelable encoding both sides must share: an int marker
 * followed by the object.
 */
package com.v3d.equalcore;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.v3d.equalcore.external.exception.EQError;

/**
 * The callback interface to be notified of information-typed commands completion
 * 
 *
 */
public interface IInformationCompletionCallback extends IInterface {

    /**
     * Call when information is completed 
     */
    void onSuccess();

    /**
     * Call when an error occurred - information is aborted
     *
     * @param error reason of failure
     */
    void onFailure(EQError error);

    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class InformationCallbackStub extends Binder implements IInformationCompletionCallback {

        /** Construct the stub at attach it to the interface. */
        public InformationCallbackStub() {
            // Registers this stub under DESCRIPTOR so queryLocalInterface finds it within the same
            // process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IInformationCompletionCallback
         * interface, generating a proxy if needed.
         */
        public static IInformationCompletionCallback asInterface(IBinder obj) {
            // A null binder gives null rather than a proxy, so callers must check the result.
            if ((obj == null)) {
                return null;
            }

            // A binder from the same process returns the local object, so calls skip parcelling.
            IInterface iin = obj
                    .queryLocalInterface(DESCRIPTOR);
            // The instanceof test keeps an object registered under this descriptor for another
            // type from being cast.
            if (((iin != null) && (iin instanceof IInformationCompletionCallback))) {
                return ((IInformationCompletionCallback) iin);
            }
            // A binder from another process is wrapped so calls go through transact.
            return new InformationCallbackProxy(obj);
        }

        @Override
        public IBinder asBinder() {
            // The stub is its own binder, so handing it to another process hands over this object.
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only user call codes carry an interface token; system codes such as
            // INTERFACE_TRANSACTION do not.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    // The descriptor alone answers the system query for the interface name.
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onSuccess: {
                    this.onSuccess();
                    // Writes the empty exception header that the proxy's readException expects to
                    // find first.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onFailure: {
                    EQError _arg0;
                    // The error is read through the nullable scheme, so onFailure may receive
                    // null.
                    _arg0 = (EQError) ParcelUtil.readParcelable(data,
                            EQError.CREATOR);
                    this.onFailure(_arg0);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Unknown codes go to Binder, which returns false for them.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /** Proxy forwarding calls to a remote binder */
        public static class InformationCallbackProxy implements IInformationCompletionCallback {
            /**
             * The binder every call transacts on; asBinder returns it so the proxy passes on as
             * the same remote object.
             */
            public IBinder remote;
            public InformationCallbackProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onSuccess() {
                try {
                    // Parcels come from a shared pool and must be recycled exactly once, which the
                    // inner finally does.
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    try {
                        // The token must come first, because onTransact checks it before reading
                        // anything else.
                        _data.writeInterfaceToken(DESCRIPTOR);
                        // Flag 0 makes a two-way call, so the caller waits until the remote side
                        // has run.
                        remote.transact(TRANSACTION_onSuccess, _data, _reply, 0);
                        // Rethrows any exception the remote side wrote into the reply.
                        _reply.readException();
                    } finally {
                        // Both parcels are recycled even when transact throws.
                        _reply.recycle();
                        _data.recycle();
                    }
                } catch (RemoteException e) {
                    // The RemoteException is passed on unwrapped, although these methods do not
                    // declare it.
                    throw sneakyThrow(e);
                }
            }

            @Override
            public void onFailure(EQError error) {
                try {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    try {
                        _data.writeInterfaceToken(DESCRIPTOR);
                        // Writes a presence marker before the error, matching
                        // readNullableParcelable on the other side.
                        ParcelUtil.writeParcelable(_data, error, 0);
                        // The same blocking two-way call as onSuccess, with the failure code, so
                        // the stub reads an EQError next.
                        remote.transact(TRANSACTION_onFailure, _data, _reply, 0);
                        _reply.readException();
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                }
            }

            // Rethrows the checked exception unchanged without declaring it
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                // T is erased, so the cast does nothing at run time and the original exception
                // object propagates; the declared return type only lets callers write throw.
                throw (T) thrown;
            }
        }

        /**
         * Must match on both sides; a different token makes enforceInterface throw.
         */
        public static final String DESCRIPTOR = "com.v3d.equalcore.inpc.aidl.information.IInformationCompletionCallback";

        /**
         * The order of these codes is the wire contract, so both sides must use the same
         * numbering.
         */
        static final int TRANSACTION_onSuccess = (IBinder.FIRST_CALL_TRANSACTION + 0);
        /**
         * FIRST_CALL_TRANSACTION is 1, so onSuccess uses code 1 and onFailure uses code 2.
         */
        static final int TRANSACTION_onFailure = (IBinder.FIRST_CALL_TRANSACTION + 1);
    }

    /**
     * Nested in an interface, so it is implicitly public and static; the shown code calls only its
     * static methods.
     */
    abstract class ParcelUtil {
        /**
         * Reads one nullable value; the creator decides the concrete type and the caller casts the
         * result.
         */
        public static Object readParcelable(final Parcel in, final Parcelable.Creator creator) {
            Object p;

            p = readNullableParcelable(in, creator);

            return p;
        }

        /**
         * Flags go to writeToParcel unchanged; the proxy passes 0.
         */
        public static void writeParcelable(final Parcel out, final Parcelable p, int flags) {
            writeNullableParcelable(out, p, flags);
        }

        public static Object readNullableParcelable(final Parcel in, final Parcelable.Creator creator) {
            // A non-zero marker means an object follows; zero means null was written.
            if (in.readInt() != 0) {
                // The creator must consume exactly the bytes writeToParcel produced, or later
                // reads in the parcel shift.
                return creator.createFromParcel(in);
            }

            return null;
        }

        public static void writeNullableParcelable(Parcel out, Parcelable p, int flags) {
            // Writes 1 then the object, or 0 alone for null.
            if (p != null) {
                out.writeInt(1);
                p.writeToParcel(out, flags);
            } else {
                out.writeInt(0);
            }
        }
    }
}
