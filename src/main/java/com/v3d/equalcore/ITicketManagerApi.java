/*
 * Binder interface for the ticket manager across processes. Stub unpacks incoming transactions and
 * calls the abstract methods implemented by the service, while Proxy packs each call on the client
 * side and sends it through the remote binder. Both sides share DESCRIPTOR and the transaction
 * codes, and each pair of methods must write and read arguments and results in the same order.
 * ParcelUtils encodes optional parcelables with a leading presence int, so null objects and null
 * lists survive the trip.
 */
package com.v3d.equalcore;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.v3d.android.library.ticket.configuration.Questionnaire;
import com.v3d.android.library.ticket.database.model.DatabaseMessage;
import com.v3d.android.library.ticket.database.model.DatabaseTicket;
import com.v3d.android.library.ticket.model.Ticket;

import java.util.List;

/**
 * API to access the TicketManager.
 *
 * @hide
 */
public interface ITicketManagerApi extends IInterface {
  public static abstract class Stub extends Binder implements ITicketManagerApi {
    /**
     * Interface token that every proxy call writes first and onTransact checks. It must be
     * identical on both sides or enforceInterface rejects the call. attachInterface also registers
     * the local object under this key.
     */
    private static final String DESCRIPTOR = "com.v3d.equalcore.inpc.aidl.ticket.ITicketManagerApi";
    /**
     * Codes are offsets 0 to 11 from FIRST_CALL_TRANSACTION. Client and service must agree on each
     * number, so inserting or renumbering one shifts every method after it.
     */
    static final int TRANSACTION_isShowStatus = (IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_isServiceActivated = (IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_isAnswerModeEnabled = (IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_isLocationEnabled = (IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_getQuestionnaire = (IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_getTicket = (IBinder.FIRST_CALL_TRANSACTION + 5);
    static final int TRANSACTION_getTickets = (IBinder.FIRST_CALL_TRANSACTION + 6);
    static final int TRANSACTION_registerListener = (IBinder.FIRST_CALL_TRANSACTION + 7);
    static final int TRANSACTION_submitTicket = (IBinder.FIRST_CALL_TRANSACTION + 8);
    static final int TRANSACTION_saveTicket = (IBinder.FIRST_CALL_TRANSACTION + 9);
    static final int TRANSACTION_addMessageToTicket = (IBinder.FIRST_CALL_TRANSACTION + 10);
    static final int TRANSACTION_sendReply = (IBinder.FIRST_CALL_TRANSACTION + 11);

    public Stub() {
      // Registers this object under DESCRIPTOR, so asInterface in the same process finds it
      // through queryLocalInterface.
      attachInterface(this, DESCRIPTOR);
    }

    /**
     * Returns null for a null binder. When the binder lives in this process it returns the local
     * implementation, and calls then skip parceling. Otherwise it returns a Proxy that marshals
     * each call.
     */
    public static ITicketManagerApi asInterface(IBinder obj) {
      if (obj == null) {
        return null;
      }
      IInterface iface = obj.queryLocalInterface(DESCRIPTOR);
      if (iface != null && iface instanceof ITicketManagerApi) {
        return (ITicketManagerApi) iface;
      }
      return new Proxy(obj);
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // Only user call codes carry the interface token; system codes such as INTERFACE_TRANSACTION
      // are handled without checking it.
      if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION)
        data.enforceInterface(DESCRIPTOR);
      switch (code) {
        case INTERFACE_TRANSACTION: {
          reply.writeString(DESCRIPTOR);
          return true;
        }
        case TRANSACTION_isShowStatus: {
          boolean result = isShowStatus();
          reply.writeNoException();
          // Booleans travel as ints, 1 for true and 0 for false; the proxy treats any non-zero
          // value as true.
          reply.writeInt(result ? 1 : 0);
          return true;
        }
        case TRANSACTION_isServiceActivated: {
          boolean result = isServiceActivated();
          reply.writeNoException();
          reply.writeInt(result ? 1 : 0);
          return true;
        }
        case TRANSACTION_isAnswerModeEnabled: {
          boolean result = isAnswerModeEnabled();
          reply.writeNoException();
          reply.writeInt(result ? 1 : 0);
          return true;
        }
        case TRANSACTION_isLocationEnabled: {
          boolean result = isLocationEnabled();
          reply.writeNoException();
          reply.writeInt(result ? 1 : 0);
          return true;
        }
        case TRANSACTION_getQuestionnaire: {
          Questionnaire result = getQuestionnaire();
          reply.writeNoException();
          // A null result is written as a single 0. Otherwise a 1 precedes the object, and the
          // proxy's readParcelable decodes it.
          ParcelUtils.writeParcelable(reply, result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          return true;
        }
        case TRANSACTION_getTicket: {
          String tickId = data.readString();
          DatabaseTicket result = getTicket(tickId);
          reply.writeNoException();
          ParcelUtils.writeParcelable(reply, result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          return true;
        }
        case TRANSACTION_getTickets: {
          List<DatabaseTicket> result = getTickets();
          reply.writeNoException();
          // The list is written as -1 when null, or as a count followed by each element with its
          // own presence flag. The proxy reads it back with createTypedArrayList.
          ParcelUtils.writeParcelableList(reply, result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          return true;
        }
        case TRANSACTION_registerListener: {
          // The callback arrives as a binder and is turned back into a callback interface by
          // TicketUpdateCallbacks.Stub.asInterface.
          TicketUpdateCallbacks callback = TicketUpdateCallbacks.Stub.asInterface(data.readStrongBinder());
          registerListener(callback);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_submitTicket: {
          // Arguments are read in the order the proxy wrote them: the ticket, then the callback
          // binder.
          Ticket ticket = (Ticket) ParcelUtils.readParcelable(data, Ticket.CREATOR);
          CompletionCallback callback = CompletionCallback.Stub.asInterface(data.readStrongBinder());
          submitTicket(ticket, callback);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_saveTicket: {
          // saveTicket takes a stored DatabaseTicket, whereas submitTicket takes a Ticket; each is
          // read with its own CREATOR.
          DatabaseTicket ticket = (DatabaseTicket) ParcelUtils.readParcelable(data, DatabaseTicket.CREATOR);
          CompletionCallback callback = CompletionCallback.Stub.asInterface(data.readStrongBinder());
          saveTicket(ticket, callback);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_addMessageToTicket: {
          // Order matters: message, then ticket, then callback, matching addMessageToTicket in
          // Proxy. Swapping two reads would decode one object's bytes with the other's creator.
          DatabaseMessage message = (DatabaseMessage) ParcelUtils.readParcelable(data, DatabaseMessage.CREATOR);
          DatabaseTicket ticket = (DatabaseTicket) ParcelUtils.readParcelable(data, DatabaseTicket.CREATOR);
          CompletionCallback callback = CompletionCallback.Stub.asInterface(data.readStrongBinder());
          addMessageToTicket(message, ticket, callback);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_sendReply: {
          // The string comes first, mirroring sendReply in Proxy, which writes the question before
          // the ticket.
          String question = data.readString();
          DatabaseTicket ticket = (DatabaseTicket) ParcelUtils.readParcelable(data, DatabaseTicket.CREATOR);
          CompletionCallback callback = CompletionCallback.Stub.asInterface(data.readStrongBinder());
          sendReply(question, ticket, callback);
          reply.writeNoException();
          return true;
        }
      }
      // Codes not handled above, such as other system transactions, go to Binder's default
      // handling.
      return super.onTransact(code, data, reply, flags);
    }

    public static class Proxy implements ITicketManagerApi {
      public IBinder mRemote;

      public Proxy(IBinder remote) {
        mRemote = remote;
      }

      @Override
      public IBinder asBinder() {
        // Returns the remote binder rather than this proxy, so passing the proxy to another call
        // sends the service's own binder.
        return mRemote;
      }

      public boolean isShowStatus() throws RemoteException {
        // Each call takes two parcels from the pool and recycles both in finally, so they are
        // returned even when transact or readException throws.
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Flag 0 makes the call synchronous: transact returns only after the service has filled
          // _reply.
          mRemote.transact(TRANSACTION_isShowStatus, _data, _reply, 0);
          // Rethrows an exception reported by the service. On success the stub wrote
          // writeNoException first, so the result follows it.
          _reply.readException();
          _result = (0 != _reply.readInt());
        } finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }

      @Override
      public boolean isServiceActivated() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(TRANSACTION_isServiceActivated, _data, _reply, 0);
          _reply.readException();
          _result = (0 != _reply.readInt());
        } finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }

      @Override
      public boolean isAnswerModeEnabled() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(TRANSACTION_isAnswerModeEnabled, _data, _reply, 0);
          _reply.readException();
          _result = (0 != _reply.readInt());
        } finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }

      @Override
      public boolean isLocationEnabled() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(TRANSACTION_isLocationEnabled, _data, _reply, 0);
          _reply.readException();
          _result = (0 != _reply.readInt());
        } finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }

      @Override
      public Questionnaire getQuestionnaire() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        Questionnaire _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(TRANSACTION_getQuestionnaire, _data, _reply, 0);
          _reply.readException();
          // Returns null when the service wrote a 0 presence flag instead of a questionnaire.
          _result = (Questionnaire) ParcelUtils.readParcelable(_reply, Questionnaire.CREATOR);
        } finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }

      @Override
      public DatabaseTicket getTicket(String tickId) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        DatabaseTicket _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The ticket id is the only argument. It is written after the interface token, which
          // onTransact consumes first.
          _data.writeString(tickId);
          mRemote.transact(TRANSACTION_getTicket, _data, _reply, 0);
          _reply.readException();
          _result = (DatabaseTicket) ParcelUtils.readParcelable(_reply, DatabaseTicket.CREATOR);
        } finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }

      @Override
      public List<DatabaseTicket> getTickets() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        List<DatabaseTicket> _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(TRANSACTION_getTickets, _data, _reply, 0);
          _reply.readException();
          // Decodes the count-prefixed list that writeParcelableList produced in onTransact.
          _result = _reply.createTypedArrayList(DatabaseTicket.CREATOR);
        } finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }

      @Override
      public void registerListener(TicketUpdateCallbacks callback) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Sends the callback as its binder, so the service can call back into this process.
          _data.writeStrongInterface(callback);
          mRemote.transact(TRANSACTION_registerListener, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void submitTicket(Ticket ticket, CompletionCallback callback) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Arguments are written with flag 0, while return values written by the stub use
          // PARCELABLE_WRITE_RETURN_VALUE.
          ParcelUtils.writeParcelable(_data, ticket, 0);
          _data.writeStrongInterface(callback);
          mRemote.transact(TRANSACTION_submitTicket, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void saveTicket(DatabaseTicket ticket, CompletionCallback callback) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          ParcelUtils.writeParcelable(_data, ticket, 0);
          _data.writeStrongInterface(callback);
          mRemote.transact(TRANSACTION_saveTicket, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void addMessageToTicket(DatabaseMessage message, DatabaseTicket ticket, CompletionCallback callback) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          ParcelUtils.writeParcelable(_data, message, 0);
          ParcelUtils.writeParcelable(_data, ticket, 0);
          // The callback binder is written last in every method that takes one, and the stub also
          // reads it last.
          _data.writeStrongInterface(callback);
          mRemote.transact(TRANSACTION_addMessageToTicket, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void sendReply(String question, DatabaseTicket ticket, CompletionCallback callback) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(question);
          ParcelUtils.writeParcelable(_data, ticket, 0);
          _data.writeStrongInterface(callback);
          mRemote.transact(TRANSACTION_sendReply, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }

  }

  /**
   * Helpers for nullable parcelables. Each object is preceded by 1, or replaced by 0 when null.
   * Lists are preceded by their size, or by -1 when null.
   */
  abstract class ParcelUtils {
    public static <T> T readParcelable(Parcel dest, Parcelable.Creator<T> creator) {
      return readParcelableValue(dest, creator);
    }

    public static void writeParcelable(Parcel dest, Parcelable item, int flags) {
      writeParcelableValue(dest, item, flags);
    }

    public static void writeParcelableList(Parcel dest, List<? extends Parcelable> list, int flags) {
      writeParcelableListValue(dest, list, flags);
    }

    public static <T> T readParcelableValue(Parcel dest, Parcelable.Creator<T> creator) {
      // A 0 flag means the writer had null and no object bytes follow.
      if (dest.readInt() == 0) {
        return null;
      }
      // Otherwise the creator reads the object from the parcel's current position.
      return creator.createFromParcel(dest);
    }

    public static void writeParcelableValue(Parcel dest, Parcelable item, int flags) {
      if (item != null) {
        dest.writeInt(1);
        item.writeToParcel(dest, flags);
      } else {
        dest.writeInt(0);
      }
    }

    public static void writeParcelableListValue(Parcel dest, List<? extends Parcelable> list, int flags) {
      if (list == null) {
        // -1 marks a null list, so an empty list with size 0 stays distinct from null.
        dest.writeInt(-1);
      } else {
        // Example: the list [a, null] is written as 2, then 1 and a's fields, then 0.
        int N = list.size();
        dest.writeInt(N);
        for (int i = 0; i < N; i++) {
          writeParcelableValue(dest, list.get(i), flags);
        }
      }
    }
  }

  /**
   * Methods implemented by the service behind Stub and called remotely through Proxy; each may
   * throw RemoteException when the binder call fails.
   */
  boolean isShowStatus() throws RemoteException;

  boolean isServiceActivated() throws RemoteException;

  boolean isAnswerModeEnabled() throws RemoteException;

  boolean isLocationEnabled() throws RemoteException;

  Questionnaire getQuestionnaire() throws RemoteException;

  DatabaseTicket getTicket(String tickId) throws RemoteException;

  List<DatabaseTicket> getTickets() throws RemoteException;

  void registerListener(TicketUpdateCallbacks callback) throws RemoteException;

  void submitTicket(Ticket ticket, CompletionCallback callback) throws RemoteException;

  void saveTicket(DatabaseTicket ticket, CompletionCallback callback) throws RemoteException;

  void addMessageToTicket(DatabaseMessage message, DatabaseTicket ticket, CompletionCallback callback) throws RemoteException;

  void sendReply(String question, DatabaseTicket ticket, CompletionCallback callback) throws RemoteException;

}
