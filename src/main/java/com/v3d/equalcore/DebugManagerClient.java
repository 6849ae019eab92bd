/*
 * Client side of a bound debug service. It turns the binder received on connection into a
 * DebugManagerApi and forwards each public call through callRemoteMethod under the DEBUG_MANAGER
 * action. The two send methods keep one pending listener per kind in a field and register a
 * callback with the service. They put the shared no-op listener back once the first outcome is
 * delivered. When the service disconnects, both pending listeners get error 6004 and are reset the
 * same way.
 */
package com.v3d.equalcore;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.v3d.equalcore.external.exception.EQError;
import com.v3d.equalcore.external.manager.debug.EQDataSpoolerListener;
import com.v3d.equalcore.external.manager.debug.EQLogListener;

import java.util.concurrent.Callable;

/**
 * Debug manager client
 */
public class DebugManagerClient extends BoundServiceClient {

    /**
     * Set only in receiveBinder, and every remote call below dereferences it.
     */
    public DebugManagerApi debugService;
    /**
     * Holds the listener of the latest sendLogs call until a result or a disconnect arrives;
     * otherwise it holds emptyLogListener.
     */
    public EQLogListener logListener;
    public EQDataSpoolerListener spoolerListener;

    /**
     * A shared static no-op listener used as the idle value, so callbacks and
     * onServiceDisconnected can call the field without a null check.
     */
    public static EQLogListener emptyLogListener = new EQLogListener() {
        @Override public void onSuccess() {}
        @Override public void onFailed(EQError error) {}
    };

    public static EQDataSpoolerListener emptySpoolerListener = new EQDataSpoolerListener() {
        @Override public void onSuccess() {}
        @Override public void onNoDataToSend() {}
        @Override public void onFailed(EQError error) {}
    };

    /**
     * Constructor
     * @param context Context instance
     * @param params Connection params
     * @param helper Helper
     */
    public DebugManagerClient(Context context, ConnectionParams params, ManagerHelper helper) {
        super(context, params, helper);

        // Both start idle, so a disconnect before any send notifies only the no-op listeners.
        logListener = emptyLogListener;
        spoolerListener = emptySpoolerListener;
    }

    @Override
    public void receiveBinder(IBinder iBinder) {
        debugService = DebugManagerApi.DebugManagerApiStub.asInterface(iBinder);
    }

    // -------------------------------------
    // Public methods
    // -------------------------------------

    /**
     * Check if is log enabled
     * @return true if activated, false otherwise
     */
    public boolean isLogEnabled(){
        // The result is cast to Boolean and unboxed, so a null result from callRemoteMethod would
        // throw NullPointerException; the same holds for the Integer and Long queries below.
        return (Boolean) callRemoteMethod("DEBUG_MANAGER", "IS_LOG_ENABLED", new Callable<Boolean>() {
            @Override
            public Boolean call() throws RemoteException {
                return debugService.isLogEnabled();
            }
        }, false);
    }

    /**
     * Get log level
     * @return int log level
     */
    public int getLogsLevel(){
        return (Integer) callRemoteMethod("DEBUG_MANAGER", "GET_LOGS_LEVEL", new Callable<Integer>() {
            @Override
            public Integer call() throws RemoteException {
                return debugService.getLogsLevel();
            }
        }, 0);
    }

    /**
     * Get log size
     * @return long log size
     */
    public long getLogSize(){
        return (Long) callRemoteMethod("DEBUG_MANAGER", "GET_LOG_SIZE", new Callable<Long>() {
            @Override
            public Long call() throws RemoteException {
                return debugService.getLogSize();
            }
        }, -1L);
    }

    /**
     * Clear logs
     */
    public void clearLogs(){
        callRemoteMethod("DEBUG_MANAGER", "CLEAR_LOGS", new Callable<Object>() {
            @Override
            public Object call() throws RemoteException {
                debugService.clearLogs();
                return null;
            }
        });
    }

    /**
     * Deactivate protection
     */
    public void deactivateProtection(){
        callRemoteMethod("DEBUG_MANAGER", "DEACTIVATE_PROTECTION", new Callable<Object>() {
            @Override
            public Object call() throws RemoteException {
                debugService.deactivateProtection();
                return null;
            }
        });
    }

    /**
     * Send logs
     * @param listener Listener to notify
     */
    public void sendLogs(final EQLogListener listener){
        // Stored before the remote call because the callbacks read this field when they fire, not
        // the listener parameter. A newer call replaces it, and a pending callback then reports to
        // the newer listener.
        logListener = listener;
        callRemoteMethod("DEBUG_MANAGER", "SEND_LOGS", new Callable<Object>() {
            @Override
            public Object call() throws RemoteException {
                // The service reports the outcome later through this callback; registering it is
                // all the remote call does.
                debugService.setProtectionCallback(new LogService.LogCallback() {
                    @Override
                    public void onSuccess() {

                        logListener.onSuccess();
                        // Reset after delivery so that a later disconnect does not report a
                        // failure for an operation that already ended.
                        logListener = emptyLogListener;
                    }

                    @Override
                    public void onError(EQError error) {

                        logListener.onFailed(error);
                        logListener = emptyLogListener;
                    }
                });
                return null;
            }
        });
    }

    /**
     * Send data spooler
     * @param listener Listener to notify
     */
    public void sendDataSpooler(final EQDataSpoolerListener listener){
        spoolerListener = listener;
        callRemoteMethod("DEBUG_MANAGER", "SEND_DATA_SPOOLER", new Callable<Object>() {
            @Override
            public Object call() throws RemoteException {
                // There are three outcomes: success, nothing to send, or error. Each one delivers
                // once and then resets the field to emptySpoolerListener.
                debugService.setLogCallback(new DataSpoolerService.DataSpoolerCallback() {
                    @Override
                    public void onSuccess() {

                        spoolerListener.onSuccess();
                        spoolerListener = emptySpoolerListener;
                    }

                    @Override
                    public void onNoDataToSend() {

                        spoolerListener.onNoDataToSend();
                        spoolerListener = emptySpoolerListener;
                    }

                    @Override
                    public void onError(EQError error) {

                        spoolerListener.onFailed(error);
                        spoolerListener = emptySpoolerListener;
                    }
                });
                return null;
            }
        });
    }

    @Override
    public String getServiceAction() {
        return "DEBUG_MANAGER";
    }

    @Override
    public void onServiceDisconnected() {

        // We have to warn listeners
        logListener.onFailed(new ErrorInfo(6004, "Communication has been released"));
        // A separate 6004 error is built for each listener. If a service callback fires after
        // this, it reaches only the no-op listener.
        logListener = emptyLogListener;

        spoolerListener.onFailed(new ErrorInfo(6004, "Communication has been released"));
        spoolerListener = emptySpoolerListener;
    }
}
