package com.v3d.equalcore;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * Binder contract for scenario callbacks; Stub receives calls in this process and Proxy forwards
 * them across a binder, both under one descriptor string.
 */
public abstract interface ScenarioCallback extends IInterface
{
  public abstract boolean isMatching(int paramInt, String paramString)
    throws RemoteException;
  
  public abstract void notifyScenario(int paramInt1, int paramInt2, Bundle paramBundle1, Bundle paramBundle2)
    throws RemoteException;
  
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
   * Nullable parcelable encoding: an int flag (1 present, 0 null) followed by the object's own
   * data when present.
   */
  public static abstract class ParcelHelper
  {
    public static Object readParcelableValue(Parcel paramParcel, Parcelable.Creator paramCreator)
    {
      return readNullableParcelable(paramParcel, paramCreator);
    }
    
    public static Object readNullableParcelable(Parcel paramParcel, Parcelable.Creator paramCreator)
    {
      // Any nonzero flag counts as present, so a reader paired with writeNullableParcelable gets
      // back null exactly when null was written.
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
    
    public static void writeParcelableValue(Parcel paramParcel, Parcelable paramParcelable, int paramInt)
    {
      writeNullableParcelable(paramParcel, paramParcelable, paramInt);
    }
  }
  
  /**
   * Server side of the binder; subclasses implement the callback methods and receive them through
   * onTransact.
   */
  public static abstract class Stub
    extends Binder
    implements ScenarioCallback
  {
    public Stub()
    {
      attachInterface(this, "com.v3d.equalcore.inpc.aidl.onclick.IScenarioCallback");
    }
    
    /**
     * Returns the local object directly when the binder lives in this process, avoiding parceling;
     * otherwise wraps it in a Proxy. Null binder gives null.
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
    
    public boolean onTransact(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2)
      throws RemoteException
    {
      // Only user transaction codes (1 to 0x00FFFFFF) carry an interface token; system codes such
      // as the interface query do not, so enforcing on them would fail.
      if ((paramInt1 >= 1) && (paramInt1 <= 16777215)) {
        paramParcel1.enforceInterface("com.v3d.equalcore.inpc.aidl.onclick.IScenarioCallback");
      }
      // Interface transaction: reply with the descriptor
      if (paramInt1 == 1598968902) {
        paramParcel2.writeString("com.v3d.equalcore.inpc.aidl.onclick.IScenarioCallback");
        return true;
      }
      // Each case must read arguments in exactly the order the matching Proxy method writes them;
      // any reordering shifts every later read.
      switch (paramInt1)
      {
      case 1: 
        start();
        paramParcel2.writeNoException();
        return true;
      case 2: 
        setLevel(paramParcel1.readInt());
        paramParcel2.writeNoException();
        return true;
      case 3: 
        sendStatus(paramParcel1.readInt(), paramParcel1.readInt(), (Bundle)ParcelHelper.readParcelableValue(paramParcel1, Bundle.CREATOR));
        paramParcel2.writeNoException();
        return true;
      case 4: 
        // Argument order is int, int, bundle, int, int, bundle, int, int, mirroring
        // Proxy.updateScenario.
        paramInt1 = paramParcel1.readInt();
        paramInt2 = paramParcel1.readInt();
        Bundle localBundle2 = (Bundle)ParcelHelper.readParcelableValue(paramParcel1, Bundle.CREATOR);
        int i = paramParcel1.readInt();
        int j = paramParcel1.readInt();
        Bundle localBundle1 = (Bundle)ParcelHelper.readParcelableValue(paramParcel1, Bundle.CREATOR);
        updateScenario(paramInt1, paramInt2, localBundle2, i, j, localBundle1, paramParcel1.readInt(), paramParcel1.readInt());
        paramParcel2.writeNoException();
        return true;
      case 5: 
        notifyScenario(paramParcel1.readInt(), paramParcel1.readInt(), (Bundle)ParcelHelper.readParcelableValue(paramParcel1, Bundle.CREATOR), (Bundle)ParcelHelper.readParcelableValue(paramParcel1, Bundle.CREATOR));
        paramParcel2.writeNoException();
        return true;
      case 6: 
        // Proxy.onEvent and onResult are empty and never transact, so codes 6 and 7 arrive only
        // from senders that parcel these arguments themselves.
        onEvent((Bundle)ParcelHelper.readParcelableValue(paramParcel1, Bundle.CREATOR), paramParcel1.readInt(), paramParcel1.readString(), (Bundle)ParcelHelper.readParcelableValue(paramParcel1, Bundle.CREATOR));
        paramParcel2.writeNoException();
        return true;
      case 7: 
        onResult((Bundle)ParcelHelper.readParcelableValue(paramParcel1, Bundle.CREATOR), (Bundle)ParcelHelper.readParcelableValue(paramParcel1, Bundle.CREATOR));
        paramParcel2.writeNoException();
        return true;
      case 8: 
        setMode(paramParcel1.readInt());
        paramParcel2.writeNoException();
        return true;
      case 9: 
        resume();
        paramParcel2.writeNoException();
        return true;
      case 10: 
        stop();
        paramParcel2.writeNoException();
        return true;
      case 11: 
        reset();
        paramParcel2.writeNoException();
        return true;
      case 12: 
        sendBundle(paramParcel1.readInt(), (Bundle)ParcelHelper.readParcelableValue(paramParcel1, Bundle.CREATOR));
        paramParcel2.writeNoException();
        return true;
      case 13: 
        paramInt1 = paramParcel1.readInt();
        String str = paramParcel1.readString();
        boolean bool = isMatching(paramInt1, str);
        paramParcel2.writeNoException();
        // Boolean is sent as an int, 1 for true and 0 for false; Proxy.isMatching treats any
        // nonzero as true.
        paramParcel2.writeInt(bool ? 1 : 0);
        return true;
      default: 
        // Unknown codes go to Binder, which handles the remaining system transactions or returns
        // false.
        return super.onTransact(paramInt1, paramParcel1, paramParcel2, paramInt2);
      }
    }
    
    /**
     * Client side; each call parcels the token and arguments, blocks in transact until the reply,
     * then rethrows any remote exception via readException.
     */
    public static class Proxy
      implements ScenarioCallback
    {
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
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.v3d.equalcore.inpc.aidl.onclick.IScenarioCallback");
          localParcel1.writeInt(paramInt);
          localParcel1.writeString(paramString);
          // Code 13 must match the isMatching case in onTransact; codes are positional, not by
          // name.
          remote.transact(13, localParcel1, localParcel2, 0);
          localParcel2.readException();
          return localParcel2.readInt() != 0;
        }
        finally
        {
          // Both parcels are recycled in finally so pooled parcels return even when transact or
          // readException throws.
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      public void notifyScenario(int paramInt1, int paramInt2, Bundle paramBundle1, Bundle paramBundle2)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.v3d.equalcore.inpc.aidl.onclick.IScenarioCallback");
          localParcel1.writeInt(paramInt1);
          localParcel1.writeInt(paramInt2);
          ScenarioCallback.ParcelHelper.writeParcelableValue(localParcel1, paramBundle1, 0);
          ScenarioCallback.ParcelHelper.writeParcelableValue(localParcel1, paramBundle2, 0);
          remote.transact(5, localParcel1, localParcel2, 0);
          localParcel2.readException();
          return;
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      /**
       * Does nothing and sends nothing; events given here never reach the remote side.
       */
      public void onEvent(Bundle paramBundle1, int paramInt, String paramString, Bundle paramBundle2) {}
      
      public void onResult(Bundle paramBundle1, Bundle paramBundle2) {}
      
      public void reset()
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.v3d.equalcore.inpc.aidl.onclick.IScenarioCallback");
          remote.transact(11, localParcel1, localParcel2, 0);
          localParcel2.readException();
          return;
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      public void resume()
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.v3d.equalcore.inpc.aidl.onclick.IScenarioCallback");
          remote.transact(9, localParcel1, localParcel2, 0);
          localParcel2.readException();
          return;
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      public void sendBundle(int paramInt, Bundle paramBundle)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.v3d.equalcore.inpc.aidl.onclick.IScenarioCallback");
          localParcel1.writeInt(paramInt);
          ScenarioCallback.ParcelHelper.writeParcelableValue(localParcel1, paramBundle, 0);
          remote.transact(12, localParcel1, localParcel2, 0);
          localParcel2.readException();
          return;
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      public void sendStatus(int paramInt1, int paramInt2, Bundle paramBundle)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.v3d.equalcore.inpc.aidl.onclick.IScenarioCallback");
          localParcel1.writeInt(paramInt1);
          localParcel1.writeInt(paramInt2);
          ScenarioCallback.ParcelHelper.writeParcelableValue(localParcel1, paramBundle, 0);
          remote.transact(3, localParcel1, localParcel2, 0);
          localParcel2.readException();
          return;
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      public void setLevel(int paramInt)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.v3d.equalcore.inpc.aidl.onclick.IScenarioCallback");
          localParcel1.writeInt(paramInt);
          remote.transact(2, localParcel1, localParcel2, 0);
          localParcel2.readException();
          return;
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      public void setMode(int paramInt)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.v3d.equalcore.inpc.aidl.onclick.IScenarioCallback");
          localParcel1.writeInt(paramInt);
          remote.transact(8, localParcel1, localParcel2, 0);
          localParcel2.readException();
          return;
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      public void start()
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.v3d.equalcore.inpc.aidl.onclick.IScenarioCallback");
          remote.transact(1, localParcel1, localParcel2, 0);
          localParcel2.readException();
          return;
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      public void stop()
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.v3d.equalcore.inpc.aidl.onclick.IScenarioCallback");
          remote.transact(10, localParcel1, localParcel2, 0);
          localParcel2.readException();
          return;
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      /**
       * Write order must stay in step with the reads in onTransact case 4.
       */
      public void updateScenario(int paramInt1, int paramInt2, Bundle paramBundle1, int paramInt3, int paramInt4, Bundle paramBundle2, int paramInt5, int paramInt6)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.v3d.equalcore.inpc.aidl.onclick.IScenarioCallback");
          localParcel1.writeInt(paramInt1);
          localParcel1.writeInt(paramInt2);
          ScenarioCallback.ParcelHelper.writeParcelableValue(localParcel1, paramBundle1, 0);
          localParcel1.writeInt(paramInt3);
          localParcel1.writeInt(paramInt4);
          ScenarioCallback.ParcelHelper.writeParcelableValue(localParcel1, paramBundle2, 0);
          localParcel1.writeInt(paramInt5);
          localParcel1.writeInt(paramInt6);
          remote.transact(4, localParcel1, localParcel2, 0);
          localParcel2.readException();
          return;
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
    }
  }
}
