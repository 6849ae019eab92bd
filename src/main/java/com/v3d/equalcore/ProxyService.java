/*
 * Exposes the kernel to bound clients through one CoreApi.Stub, built in the constructor and
 * returned by computeValue. Each remote method logs the call and delegates to KernelApi.
 * registerCallback and startForeground wrap the client's CoreLifecycleCallbacks in an
 * EQCoreLifecycleCallbacks adapter that forwards each lifecycle event and logs a RemoteException
 * instead of letting it reach the kernel. bindSession adapts a DqaIdListener into a
 * LicenseCallback in the same way.
 */
package com.v3d.equalcore;

import android.app.Notification;
import android.os.RemoteException;
import android.util.Log;

import com.v3d.equalcore.external.EQCoreLifecycleCallbacks;
import com.v3d.equalcore.internal.exception.EQFunctionalException;
import com.v3d.equalcore.internal.exception.EQTechnicalException;
import com.v3d.equalcore.internal.provider.EQKpiEvents;

public class ProxyService extends AbstractValueSupplier<CoreApi.Stub> {
  /**
   * Returns the same stub instance on every call, so all clients share one binder object.
   */
  @Override
  public Object computeValue() {
    return value;
  }

  public ProxyService() {
    // value is inherited from AbstractValueSupplier; it has to be set here because computeValue
    // returns it as it is.
    value =
        new CoreApi.Stub() {
          @Override
          public void registerCallback(final CoreLifecycleCallbacks callback) {

            Log.d("ProxyBinder", "got call on init()");
            // A new adapter is created for each call, so separate registrations each get their own
            // listener object.
            EQCoreLifecycleCallbacks callbackEQ =
                new EQCoreLifecycleCallbacks() {

                  @Override
                  public void onInitialized() {
                    Log.v("ProxyBinder", "onInitialized()");
                    // If the client process has died, the RemoteException is logged at debug level
                    // and the kernel's notification continues normally.
                    try {
                      callback.onInitialized();
                    } catch (RemoteException e) {
                      // Concatenating with "" turns a null message into the text "null", so the
                      // log call always receives a string.
                      Log.d("ProxyBinder", "" + e.getMessage());
                    }
                  }

                  @Override
                  public void onReleased() {
                    Log.v("ProxyBinder", "onReleased()");
                    try {
                      callback.onReleased();
                    } catch (RemoteException e) {
                      Log.d("ProxyBinder", "" + e.getMessage());
                    }
                  }

                  @Override
                  public void onStarted() {
                    Log.v("ProxyBinder", "onStarted()");
                    try {
                      callback.onStarted();
                    } catch (RemoteException e) {
                      Log.d("ProxyBinder", "" + e.getMessage());
                    }
                  }

                  @Override
                  public void onStartedSafeMode() {
                    Log.v("ProxyBinder", "onStartedSafeMode()");
                    try {
                      callback.onStartedSafeMode();
                    } catch (RemoteException e) {
                      Log.d("ProxyBinder", "" + e.getMessage());
                    }
                  }

                  @Override
                  public void onStopped(int stopCode) {
                    Log.v("ProxyBinder", "onStopped()");
                    try {
                      // stopCode is passed through to the client unchanged.
                      callback.onStopped(stopCode);
                    } catch (RemoteException e) {
                      Log.d("ProxyBinder", "" + e.getMessage());
                    }
                  }
                };

            // The same adapter instance is passed to init and then to removeLifecycleCallbacks, so
            // the removal targets exactly the listener that init received.
            KernelApi.init(callbackEQ);
            KernelApi.removeLifecycleCallbacks(callbackEQ);
          }

          @Override
          public void release() {
            Log.d("ProxyBinder", "got call on  release()");
            KernelApi.release();
          }

          @Override
          public boolean isRunning() {
            Log.d("ProxyBinder", "got call on  start()");
            // Returns whatever boolean KernelApi.start reports; the log text names start() to
            // match the call made.
            return KernelApi.start();
          }

          @Override
          public int getStatus() {
            Log.d("ProxyBinder", "got call on  getStatus()");
            // clients read the public status (EQCoreStatus)
            return KernelApi.getKernel().getPublicStatus();
          }

          @Override
          public boolean stop() {
            Log.d("ProxyBinder", "got call on  stop()");
            // Stopping always passes DQA_STOPPED_OR_KILLED as the event, whatever the client's
            // reason.
            return KernelApi.stop(EQKpiEvents.DQA_STOPPED_OR_KILLED);
          }

          @Override
          public void startForeground(
              final CoreLifecycleCallbacks callback, Notification notification) {
            // Mirrors registerCallback, except that the client's notification goes to
            // initWithNotification with the adapter.
            Log.d("ProxyBinder", "got call on initForeground()");

            EQCoreLifecycleCallbacks callbackEQ =
                new EQCoreLifecycleCallbacks() {

                  @Override
                  public void onInitialized() {
                    Log.v("ProxyBinder", "onInitialized()");
                    try {
                      callback.onInitialized();
                    } catch (RemoteException e) {
                      Log.d("ProxyBinder", "" + e.getMessage());
                    }
                  }

                  @Override
                  public void onReleased() {
                    Log.v("ProxyBinder", "onReleased()");
                    try {
                      callback.onReleased();
                    } catch (RemoteException e) {
                      Log.d("ProxyBinder", "" + e.getMessage());
                    }
                  }

                  @Override
                  public void onStarted() {
                    Log.v("ProxyBinder", "onStarted()");
                    try {
                      callback.onStarted();
                    } catch (RemoteException e) {
                      Log.d("ProxyBinder", "" + e.getMessage());
                    }
                  }

                  @Override
                  public void onStartedSafeMode() {
                    Log.v("ProxyBinder", "onStartedSafeMode()");
                    try {
                      callback.onStartedSafeMode();
                    } catch (RemoteException e) {
                      Log.d("ProxyBinder", "" + e.getMessage());
                    }
                  }

                  @Override
                  public void onStopped(int stopCode) {
                    Log.v("ProxyBinder", "onStopped()");
                    try {
                      callback.onStopped(stopCode);
                    } catch (RemoteException e) {
                      Log.d("ProxyBinder", "" + e.getMessage());
                    }
                  }
                };

            // As in registerCallback, the adapter is removed right after this call, using the same
            // instance.
            KernelApi.initWithNotification(callbackEQ, notification);
            KernelApi.removeLifecycleCallbacks(callbackEQ);
          }

          @Override
          public void bindSession(String headerEnrichment, final DqaIdListener listener) {

            // Adapts the client's DqaIdListener; a RemoteException from any of its three callbacks
            // is logged and not propagated.
            LicenseCallback eqLicenseCallback =
                new LicenseCallback() {
                  @Override
                  public void onFunctionalError(final EQFunctionalException e) {
                    try {
                      // Functional and technical errors are both wrapped in ErrorInfo, so the
                      // client receives a single onError call for either kind.
                      listener.onError(new ErrorInfo(e));
                    } catch (RemoteException remoteException) {
                      Log.d("ProxyBinder", "" + remoteException.getMessage());
                    }
                  }

                  @Override
                  public void onTechnicalError(final EQTechnicalException e) {
                    try {
                      listener.onError(new ErrorInfo(e));
                    } catch (RemoteException remoteException) {
                      Log.d("ProxyBinder", "" + remoteException.getMessage());
                    }
                  }

                  @Override
                  public void onDqaIdAccepted() {
                    try {
                      listener.onDqaIdAccepted();
                    } catch (RemoteException remoteException) {
                      Log.d("ProxyBinder", "" + remoteException.getMessage());
                    }
                  }
                };

            // The listener is reached only through this callback, which is registered together
            // with the headerEnrichment string.
            KernelApi.addKernelCallback(headerEnrichment, eqLicenseCallback);
          }
        };
  }
}
