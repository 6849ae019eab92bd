/*
 * Client for a bound service that exposes the core API. The base class hands over the binder, and
 * receiveBinder turns it into a CoreApi proxy. Each operation then runs as a callable through
 * callRemoteMethod against that proxy. init sends a stub that forwards remote lifecycle events to
 * local callbacks; in safe mode it starts the service in the foreground. dqaIdListener holds the
 * listener of a pending EULA request, so a service death can report error 6004 to it.
 */
package com.v3d.equalcore;

import android.app.Notification;
import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.v3d.equalcore.external.EQCoreLifecycleCallbacks;
import com.v3d.equalcore.external.EQDqaIdListener;
import com.v3d.equalcore.external.exception.EQError;

import java.util.concurrent.Callable;

public class EQCoreClient extends BoundServiceClient {

  /**
   * This stays null until receiveBinder runs. Every callable here dereferences it without a check.
   */
  public CoreApi remoteService;
  public EQCoreLifecycleCallbacks lifecycleCallbacks;
  /**
   * It starts as the shared no-op so onServiceDisconnected can always call it. acceptEula replaces
   * it, and both a remote answer and a disconnect put the no-op back.
   */
  public EQDqaIdListener dqaIdListener = noOpListener;
  public final boolean safeMode;
  public final Notification notification;

  /**
   * A shared instance that ignores every event. It stands in whenever no EULA request is pending.
   */
  public static EQDqaIdListener noOpListener = new EQDqaIdListener() {
    @Override
    public void onDqaIdAccepted() {

    }

    @Override
    public void onCouponSuccess() {

    }

    @Override
    public void onCouponFailed(EQError error) {

    }

    @Override
    public void onError(EQError error) {

    }
  };


  public EQCoreClient(Context context, ConnectionParams connectionParams, ManagerHelper managerHelper, boolean safeMode, Notification notification) {
    super(context, connectionParams, managerHelper);
    this.safeMode = safeMode;
    this.notification = notification;
  }

  /**
   * These static accessors let AcceptEulaCallable, EulaListenerAdapter and the lifecycle stub
   * reach this client's fields.
   */
  public static CoreApi getRemoteService(EQCoreClient client) {
    return client.remoteService;
  }

  public static EQCoreLifecycleCallbacks getLifecycleCallbacks(EQCoreClient client) {
    return client.lifecycleCallbacks;
  }

  public static boolean isSafeMode(EQCoreClient client) {
    return client.safeMode;
  }

  public static Notification getNotification(EQCoreClient client) {
    return client.notification;
  }

  public static void setDqaIdListener(EQCoreClient client, EQDqaIdListener listener) {
    client.dqaIdListener = listener;
  }

  public static EQDqaIdListener getNoOpListener() {
    return noOpListener;
  }

  @Override
  public String getServiceAction() {
    return "CORE_API";
  }

  @Override
  public void receiveBinder(IBinder binder) {
    // The raw binder is wrapped in the CoreApi proxy that all later remote calls use.
    remoteService = CoreApi.Stub.asInterface(binder);
  }

  @Override
  public void onServiceDisconnected() {
    dqaIdListener.onError(new ErrorInfo(6004, "Server has died"));
    // Resetting after the error stops a later disconnect from reporting to the same listener
    // twice.
    dqaIdListener = noOpListener;
  }

  public void init(final EQCoreLifecycleCallbacks lifecycleCallbacks) {
    // This is stored before the remote call. The stub reads the field through
    // getLifecycleCallbacks on every event, so a later init redirects all events.
    this.lifecycleCallbacks = lifecycleCallbacks;
    // Each remote lifecycle event is forwarded unchanged to the matching local callback, and the
    // stop reason is passed through.
    final CoreLifecycleCallbacks.CoreLifecycleCallbacksStub stub = new CoreLifecycleCallbacks.CoreLifecycleCallbacksStub() {
      @Override
      public void onStarted() throws RemoteException {
        getLifecycleCallbacks(EQCoreClient.this).onStarted();
      }

      @Override
      public void onInitialized() throws RemoteException {
        getLifecycleCallbacks(EQCoreClient.this).onInitialized();
      }

      @Override
      public void onStopped(int reason) throws RemoteException {
        getLifecycleCallbacks(EQCoreClient.this).onStopped(reason);
      }

      @Override
      public void onReleased() throws RemoteException {
        getLifecycleCallbacks(EQCoreClient.this).onReleased();
      }

      @Override
      public void onStartedSafeMode() throws RemoteException {
        getLifecycleCallbacks(EQCoreClient.this).onStartedSafeMode();
      }
    };
    callRemoteMethod("EQCORE", "INIT", new Callable<Void>() {
      @Override
      public Void call() throws RemoteException {
        // In safe mode the stub goes to startForeground together with the notification. Otherwise
        // it is only registered as a callback.
        if (safeMode) {
          remoteService.startForeground(stub, notification);
        } else {
          remoteService.registerCallback(stub);
        }
        return null;
      }
    });
  }

  public boolean start() {
    // The result is the remote isRunning value, unboxed from what callRemoteMethod returns.
    return (boolean) callRemoteMethod("EQCORE", "START", new Callable<Boolean>() {
      @Override
      public Boolean call() throws RemoteException {
        return remoteService.isRunning();
      }
    }, false);
  }

  public void acceptEula(String qualifyId, EQDqaIdListener listener) {
    // Set before the remote call, it is reset to the no-op by EulaListenerAdapter once the service
    // answers.
    this.dqaIdListener = listener;
    // remember the listener if we are disconnected
    callRemoteMethod("EQCORE", "ACCEPT_EULA", new AcceptEulaCallable(this, qualifyId, listener));
  }

  public Integer getStatus() {
    // The status comes straight from the remote getStatus.
    return callRemoteMethod("EQCORE", "GET_STATUS", new Callable<Integer>() {
      @Override
      public Integer call() throws RemoteException {
        return remoteService.getStatus();
      }
    }, 0);
  }


}
