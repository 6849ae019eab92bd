/*
 * Binder contract for driving a scenario across processes, laid out like AIDL-generated code.
 * Callers get an implementation through Stub.asInterface: in the same process this is the Stub
 * object itself, otherwise a Proxy that packs arguments into a Parcel and transacts with a code
 * from 1 to 13. On the receiving side, Stub.onTransact unpacks the same values in the same order
 * and calls the abstract method. The write order in each Proxy method and the read order in the
 * matching case must therefore stay identical. Nullable Bundles travel through ParcelHelper as a
 * presence flag followed by the bundle.
 */
package com.v3d.equalcore;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public abstract interface ScenarioCallback extends IInterface
{
  public abstract boolean isMatching(int paramInt, String paramString)
    throws RemoteException;
  
  public abstract void notifyScenario(int paramInt1, int paramInt2, Bundle paramBundle1, Bundle paramBundle2)
    throws RemoteException;
  
  /**
   * Unlike the other methods, these two declare no RemoteException, so an implementation cannot
   * throw it from them.
   */
  public abstract void onEvent(Bundle paramBundle1, int paramInt, String paramString, Bundle paramBundle2);
  
  public abstract void onResult(Bundle paramBundle1, Bundle paramBundle2);
  
  public abstract void reset()
    throws RemoteException;
  
  public abstract void resume()
    throws RemoteException;
  
  public abstract void sendBundle(int paramInt, Bundle paramBundle)
    throws RemoteException;
  
  public abstract void sendStatus(int paramInt1, int paramInt2, Bundle paramBundle)
    throws RemoteException;
  
  public abstract void setLevel(int paramInt)
    throws RemoteException;
  
  public abstract void setMode(int paramInt)
    throws RemoteException;
  
  public abstract void start()
    throws RemoteException;
  
  public abstract void stop()
    throws RemoteException;
  
  public abstract void updateScenario(int paramInt1, int paramInt2, Bundle paramBundle1, int paramInt3, int paramInt4, Bundle paramBundle2, int paramInt5, int paramInt6)
    throws RemoteException;
  
  /**
   * Nullable parcelable encoding shared by both sides: an int flag, 1 when a value follows and 0
   * for null. For example, a null Bundle takes one int, while a present one is the flag 1 followed
   * by the bundle's own writeToParcel data.
   */
  public static abstract class ParcelHelper
  {
    /**
     * Same as readNullableParcelable; Stub uses this name when decoding Bundle arguments.
     */
    public static Object readParcelableValue(Parcel paramParcel, Parcelable.Creator paramCreator)
    {
      return readNullableParcelable(paramParcel, paramCreator);
    }
    
    public static Object readNullableParcelable(Parcel paramParcel, Parcelable.Creator paramCreator)
    {
      // Any nonzero flag counts as present, matching the 1 written by writeNullableParcelable; the
      // creator then reads the value starting right after the flag.
      if (paramParcel.readInt() != 0) {
        return paramCreator.createFromParcel(paramParcel);
      }
      return null;
    }
    
    public static void writeNullableParcelable(Parcel paramParcel, Parcelable paramParcelable, int paramInt)
    {
      if (paramParcelable != null)
      {
        paramParcel.writeInt(1);
        paramParcelable.writeToParcel(paramParcel, paramInt);
      }
      else
      {
        paramParcel.writeInt(0);
      }
    }
    
    /**
     * Same as writeNullableParcelable; each Proxy method uses this name to encode its Bundle
     * arguments, and the flags are passed on to writeToParcel.
     */
    public static void writeParcelableValue(Parcel paramParcel, Parcelable paramParcelable, int paramInt)
    {
      writeNullableParcelable(paramParcel, paramParcelable, paramInt);
    }
  }
  
  public static abstract class Stub
    extends Binder
    implements ScenarioCallback
  {
    /**
     * Registering this object under the descriptor lets queryLocalInterface return it, which is
     * how asInterface avoids a Proxy for callers in the same process.
     */
    public Stub()
    {
      attachInterface(this, "com.v3d.equalcore.inpc.aidl.onclick.IScenarioCallback");
    }
    
    /**
     * A null binder gives null. A binder whose local interface is a ScenarioCallback is cast and
     * returned directly, so calls become plain method calls. Any other binder, including one from
     * another process, is wrapped in a new Proxy.
     */
    public static ScenarioCallback asInterface(IBinder paramIBinder)
    {
      if (paramIBinder == null) {
        return null;
      }
      IInterface localIInterface = paramIBinder.queryLocalInterface("com.v3d.equalcore.inpc.aidl.onclick.IScenarioCallback");
      if ((localIInterface != null) && ((localIInterface instanceof ScenarioCallback))) {
        return (ScenarioCallback)localIInterface;
      }
      return new Proxy(paramIBinder);
    }
    
    public IBinder asBinder()
    {
      return this;
    }
    
    /**
     * Dispatches one incoming transaction: the code picks the method, and arguments are read from
     * data in the Proxy's write order. The reply gets writeNoException before any return value, so
     * the Proxy's readException sees success first. Codes outside 1 to 13 go to Binder's own
     * handling.
     */
    public boolean onTransact(int paramInt1, Parcel data, Parcel reply, int paramInt2)
      throws RemoteException
    {
      // Only user transaction codes carry an interface token; system codes such as the interface
      // query do not, so enforcing on them would fail.
      if ((paramInt1 >= IBinder.FIRST_CALL_TRANSACTION) && (paramInt1 <= IBinder.LAST_CALL_TRANSACTION)) {
        data.enforceInterface("com.v3d.equalcore.inpc.aidl.onclick.IScenarioCallback");
      }
      // Interface transaction: reply with the descriptor
      if (paramInt1 == IBinder.INTERFACE_TRANSACTION) {
        reply.writeString("com.v3d.equalcore.inpc.aidl.onclick.IScenarioCallback");
        return true;
      }
      switch (paramInt1)
      {
      case 1: 
        start();
        reply.writeNoException();
        return true;
      case 2: 
        setLevel(data.readInt());
        reply.writeNoException();
        return true;
      case 3: 
        // Java evaluates arguments left to right, so the two ints and then the Bundle are read in
        // the order Proxy.sendStatus writes them.
        sendStatus(data.readInt(), data.readInt(), (Bundle)ParcelHelper.readParcelableValue(data, Bundle.CREATOR));
        reply.writeNoException();
        return true;
      case 4: 
        // The parameters are reused as locals; the read sequence int, int, Bundle, int, int,
        // Bundle, int, int mirrors Proxy.updateScenario.
        paramInt1 = data.readInt();
        paramInt2 = data.readInt();
        Bundle localBundle2 = (Bundle)ParcelHelper.readParcelableValue(data, Bundle.CREATOR);
        int i = data.readInt();
        int j = data.readInt();
        Bundle localBundle1 = (Bundle)ParcelHelper.readParcelableValue(data, Bundle.CREATOR);
        updateScenario(paramInt1, paramInt2, localBundle2, i, j, localBundle1, data.readInt(), data.readInt());
        reply.writeNoException();
        return true;
      case 5: 
        notifyScenario(data.readInt(), data.readInt(), (Bundle)ParcelHelper.readParcelableValue(data, Bundle.CREATOR), (Bundle)ParcelHelper.readParcelableValue(data, Bundle.CREATOR));
        reply.writeNoException();
        return true;
      case 6: 
        // onEvent is read as Bundle, int, String, Bundle, so a sender must write them in that
        // order, with ParcelHelper's presence flags on both Bundles.
        onEvent((Bundle)ParcelHelper.readParcelableValue(data, Bundle.CREATOR), data.readInt(), data.readString(), (Bundle)ParcelHelper.readParcelableValue(data, Bundle.CREATOR));
        reply.writeNoException();
        return true;
      case 7: 
        onResult((Bundle)ParcelHelper.readParcelableValue(data, Bundle.CREATOR), (Bundle)ParcelHelper.readParcelableValue(data, Bundle.CREATOR));
        reply.writeNoException();
        return true;
      case 8: 
        setMode(data.readInt());
        reply.writeNoException();
        return true;
      case 9: 
        resume();
        reply.writeNoException();
        return true;
      case 10: 
        stop();
        reply.writeNoException();
        return true;
      case 11: 
        reset();
        reply.writeNoException();
        return true;
      case 12: 
        sendBundle(data.readInt(), (Bundle)ParcelHelper.readParcelableValue(data, Bundle.CREATOR));
        reply.writeNoException();
        return true;
      case 13: 
        paramInt1 = data.readInt();
        String str = data.readString();
        boolean bool = isMatching(paramInt1, str);
        reply.writeNoException();
        // The boolean result is sent as int 1 or 0, and Proxy.isMatching turns any nonzero value
        // back into true.
        reply.writeInt(bool ? 1 : 0);
        return true;
      default: 
        return super.onTransact(paramInt1, data, reply, paramInt2);
      }
    }
    
    /**
     * Client side for a remote ScenarioCallback: each method writes the interface token that Stub
     * enforces, then the arguments. It then makes a blocking transact with flag 0, using the code
     * that Stub maps to the same method.
     */
    public static class Proxy
      implements ScenarioCallback
    {
      /**
       * Binder of the remote Stub; asBinder returns it so the same object can be passed on to
       * other processes.
       */
      public IBinder remote;
      
      public Proxy(IBinder paramIBinder)
      {
        remote = paramIBinder;
      }
      
      public IBinder asBinder()
      {
        return remote;
      }
      
      public boolean isMatching(int paramInt, String paramString)
        throws RemoteException
      {
        // Both parcels come from the shared pool and go back to it in finally, even when transact
        // or readException throws.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.v3d.equalcore.inpc.aidl.onclick.IScenarioCallback");
          data.writeInt(paramInt);
          data.writeString(paramString);
          remote.transact(13, data, reply, 0);
          // Rethrows any exception the remote side wrote into the reply, so the result int is read
          // only after a successful call.
          reply.readException();
          return reply.readInt() != 0;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public void notifyScenario(int paramInt1, int paramInt2, Bundle paramBundle1, Bundle paramBundle2)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.v3d.equalcore.inpc.aidl.onclick.IScenarioCallback");
          data.writeInt(paramInt1);
          data.writeInt(paramInt2);
          // Each Bundle may be null; the helper writes the 0 or 1 flag that Stub's
          // readParcelableValue expects.
          ScenarioCallback.ParcelHelper.writeParcelableValue(data, paramBundle1, 0);
          ScenarioCallback.ParcelHelper.writeParcelableValue(data, paramBundle2, 0);
          remote.transact(5, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public void onEvent(Bundle paramBundle1, int paramInt, String paramString, Bundle paramBundle2) {}
      
      public void onResult(Bundle paramBundle1, Bundle paramBundle2) {}
      
      public void reset()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.v3d.equalcore.inpc.aidl.onclick.IScenarioCallback");
          // Carries only the token; case 11 of onTransact reads no arguments before calling reset.
          remote.transact(11, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public void resume()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.v3d.equalcore.inpc.aidl.onclick.IScenarioCallback");
          remote.transact(9, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public void sendBundle(int paramInt, Bundle paramBundle)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.v3d.equalcore.inpc.aidl.onclick.IScenarioCallback");
          data.writeInt(paramInt);
          ScenarioCallback.ParcelHelper.writeParcelableValue(data, paramBundle, 0);
          remote.transact(12, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public void sendStatus(int paramInt1, int paramInt2, Bundle paramBundle)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.v3d.equalcore.inpc.aidl.onclick.IScenarioCallback");
          data.writeInt(paramInt1);
          data.writeInt(paramInt2);
          ScenarioCallback.ParcelHelper.writeParcelableValue(data, paramBundle, 0);
          remote.transact(3, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public void setLevel(int paramInt)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.v3d.equalcore.inpc.aidl.onclick.IScenarioCallback");
          data.writeInt(paramInt);
          remote.transact(2, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public void setMode(int paramInt)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.v3d.equalcore.inpc.aidl.onclick.IScenarioCallback");
          data.writeInt(paramInt);
          remote.transact(8, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public void start()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.v3d.equalcore.inpc.aidl.onclick.IScenarioCallback");
          remote.transact(1, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public void stop()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.v3d.equalcore.inpc.aidl.onclick.IScenarioCallback");
          remote.transact(10, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public void updateScenario(int paramInt1, int paramInt2, Bundle paramBundle1, int paramInt3, int paramInt4, Bundle paramBundle2, int paramInt5, int paramInt6)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          // The token must come first because onTransact calls enforceInterface on it before
          // reading any argument.
          data.writeInterfaceToken("com.v3d.equalcore.inpc.aidl.onclick.IScenarioCallback");
          data.writeInt(paramInt1);
          data.writeInt(paramInt2);
          ScenarioCallback.ParcelHelper.writeParcelableValue(data, paramBundle1, 0);
          data.writeInt(paramInt3);
          data.writeInt(paramInt4);
          ScenarioCallback.ParcelHelper.writeParcelableValue(data, paramBundle2, 0);
          data.writeInt(paramInt5);
          data.writeInt(paramInt6);
          remote.transact(4, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
    }
  }
}
