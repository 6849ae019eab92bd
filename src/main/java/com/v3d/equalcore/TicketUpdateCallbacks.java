/*
 * Binder IPC contract for delivering lists of DatabaseTicket updates across processes. Stub is the
 * receiving side: it answers interface queries with its descriptor and unpacks onTicketsUpdated
 * transactions into calls on the subclass. Proxy is the sending side: it writes the descriptor
 * token and the list into a Parcel and transacts on the remote binder. asInterface chooses between
 * the two, and ParcelHelper writes the list in the layout that the Stub's createTypedArrayList
 * reads back.
 */
package com.v3d.equalcore;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.v3d.android.library.ticket.database.model.DatabaseTicket;

import java.util.List;

/**
 * Interface for a callback to be invoked when tickets are updated.
 */
public interface TicketUpdateCallbacks extends IInterface {
    /**
     * Called when tickets are updated.
     * @param tickets the updated tickets
     * @throws RemoteException if a problem occurred at the Binder level
     */
    void onTicketsUpdated(List<DatabaseTicket> tickets) throws RemoteException;

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends Binder implements TicketUpdateCallbacks
    {
        /**
         * Both sides must use this exact string, because the Proxy writes it as the interface
         * token and the Stub enforces it. Changing it on one side only breaks every call.
         */
        private static final String DESCRIPTOR = "com.v3d.equalcore.inpc.aidl.ticket.ITicketManagerUpdateCallback";
        /**
         * Code 1 equals IBinder.FIRST_CALL_TRANSACTION, so it falls inside the range where
         * onTransact enforces the token.
         */
        static final int TRANSACTION_onTicketsUpdated = 1;

        /** Construct the stub at attach it to the interface. */
        public Stub()
        {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.v3d.equalcore.inpc.aidl.ticket.ITicketManagerUpdateCallback
         * interface, generating a proxy if needed.
         */
        public static TicketUpdateCallbacks asInterface(IBinder obj)
        {
            if (obj == null) {
                return null;
            }
            // A binder from this same process returns the local Stub, so calls go direct without
            // parceling. A remote binder yields null here and is wrapped in a Proxy.
            IInterface iin = (IInterface) obj.queryLocalInterface(DESCRIPTOR);
            if ((iin != null) && (iin instanceof TicketUpdateCallbacks)) {
                return (TicketUpdateCallbacks) iin;
            }
            return new Proxy(obj);
        }
        
        @Override
        public IBinder asBinder()
        {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
        {
            // Only user transaction codes carry an interface token. System codes such as
            // INTERFACE_TRANSACTION arrive without one.
            if ((code >= IBinder.FIRST_CALL_TRANSACTION) && (code <= IBinder.LAST_CALL_TRANSACTION)) {
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code)
            {
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;

                case TicketUpdateCallbacks.Stub.TRANSACTION_onTicketsUpdated:
                    // Reads the count first, then each element behind its presence flag. A count
                    // of -1 gives null instead of a list.
                    List<DatabaseTicket> _arg0 = data.createTypedArrayList(DatabaseTicket.CREATOR);
                    onTicketsUpdated(_arg0);
                    reply.writeNoException();
                    return true;

            }
            return super.onTransact(code, data, reply, flags);
        }

        /** Remote-side proxy forwarding calls through the binder. */
        public static class Proxy implements TicketUpdateCallbacks
        {
            public IBinder mRemote;

            public Proxy(IBinder remote)
            {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder()
            {
                return mRemote;
            }

            @Override
            public void onTicketsUpdated(List<DatabaseTicket> tickets) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    ParcelHelper.writeTypedList(_data, tickets, 0);
                    mRemote.transact(Stub.TRANSACTION_onTicketsUpdated, _data, _reply, 0);
                    // Rethrows here any exception the receiving side wrote into the reply. The
                    // finally block recycles both parcels even when transact throws.
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    abstract static class ParcelHelper {
        public static void writeTypedList(Parcel out, List<? extends Parcelable> list, int parcelableFlags) {
            writeParcelableList(out, list, parcelableFlags);
        }

        public static void writeParcelable(Parcel out, Parcelable p, int parcelableFlags) {
            if (p != null) {
                out.writeInt(1);
                p.writeToParcel(out, parcelableFlags);
            } else {
                out.writeInt(0);
            }
        }

        public static void writeParcelableList(Parcel out, List<? extends Parcelable> list, int parcelableFlags) {
            if (list == null) {
                // -1 marks a null list, which is distinct from 0 for an empty one. Example: two
                // tickets with the second one null write 2, then 1 and the first ticket's fields,
                // then 0.
                out.writeInt(-1);
                return;
            }
            int N = list.size();
            out.writeInt(N);
            for (int i = 0; i < N; ++i) {
                writeParcelable(out, list.get(i), parcelableFlags);
            }
        }
    }
}
