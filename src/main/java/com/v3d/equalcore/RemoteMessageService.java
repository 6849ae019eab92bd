/*
 * Defines a binder interface for a message manager with two calls: registering a
 * MessageListenerAidl and marking an EQMessage as read. ComlinkStub is the service side:
 * onTransact decodes transaction codes 1 and 2 and dispatches to the abstract methods. Proxy is
 * the client side: it writes the interface token and the arguments into a Parcel and transacts
 * with the same codes. ParcelUtils writes a parcelable behind a 1/0 presence flag, so a null
 * message crosses as null.
 */
package com.v3d.equalcore;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.v3d.equalcore.external.manager.message.EQMessage;

public interface RemoteMessageService extends IInterface {

    void onMessageReceived(MessageListenerAidl listener) throws RemoteException;

    void setReadMessage(EQMessage message) throws RemoteException;

    abstract class ComlinkStub extends Binder implements RemoteMessageService {

        public ComlinkStub() {
            // Registering the descriptor lets queryLocalInterface in asInterface find this object
            // when caller and service share a process.
            attachInterface(this, "com.v3d.equalcore.inpc.aidl.message.IMessageManagerApi");
        }

        public static RemoteMessageService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            } else {
                IInterface localInterface = iBinder.queryLocalInterface("com.v3d.equalcore.inpc.aidl.message.IMessageManagerApi");
                // An in-process binder is used directly and skips parceling; a remote one is
                // wrapped in a Proxy.
                return (localInterface != null && localInterface instanceof RemoteMessageService) ? (RemoteMessageService) localInterface : new Proxy(iBinder);
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only calls in the user transaction range carry the interface token checked here, and
            // a mismatched token throws SecurityException.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface("com.v3d.equalcore.inpc.aidl.message.IMessageManagerApi");
            }

            switch (code) {
                // Codes 1 and 2 must match the codes Proxy passes to transact for the same
                // methods.
                case 1:
                    this.onMessageReceived(MessageListenerAidl.Stub.asInterface(data.readStrongBinder()));
                    // Marks the reply as carrying no exception, which lets Proxy's readException
                    // return normally.
                    reply.writeNoException();

                    return true;
                case 2:
                    // Reads the presence flag first, then the message if the flag is non-zero.
                    this.setReadMessage((EQMessage) ParcelUtils.readParcelable(data, EQMessage.CREATOR));
                    reply.writeNoException();

                    return true;
                // The interface query is answered without a token check.
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString("com.v3d.equalcore.inpc.aidl.message.IMessageManagerApi");
                    return true;
                default:
                    // Any other code falls back to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class Proxy implements RemoteMessageService {

            public IBinder remote;

            public Proxy(IBinder iBinder) {
                remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onMessageReceived(MessageListenerAidl listenerAidl) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    // The token goes first because enforceInterface on the receiving side reads it
                    // before anything else.
                    data.writeInterfaceToken("com.v3d.equalcore.inpc.aidl.message.IMessageManagerApi");
                    data.writeStrongInterface(listenerAidl);
                    // Flag 0 makes a blocking call that waits for the reply.
                    remote.transact(1, data, reply, 0);
                    reply.readException();
                } finally {
                    // Recycling in finally returns both parcels to the pool even when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setReadMessage(EQMessage eqMessage) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.v3d.equalcore.inpc.aidl.message.IMessageManagerApi");
                    // Writes the presence flag and then the message, the layout that
                    // readParcelable expects in onTransact.
                    ParcelUtils.writeParcelable(data, eqMessage, 0);
                    remote.transact(2, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }
        }
    }

    abstract class ParcelUtils {
        public static void writeNullableParcelable(Parcel parcel, Parcelable parcelable, int i) {
            if (parcelable != null) {
                parcel.writeInt(1);
                parcelable.writeToParcel(parcel, i);
                return;
            }
            parcel.writeInt(0);
        }

        public static Object readNullableParcelable(Parcel parcel, Parcelable.Creator creator) {
            // Flag 0 returns null without calling the creator; any other value lets the creator
            // read the object that follows.
            return parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null;
        }

        public static Object readParcelable(Parcel parcel, Parcelable.Creator creator) {
            return readNullableParcelable(parcel, creator);
        }

        public static void writeParcelable(Parcel parcel, Parcelable parcelable, int i) {
            writeNullableParcelable(parcel, parcelable, i);
        }
    }
}
