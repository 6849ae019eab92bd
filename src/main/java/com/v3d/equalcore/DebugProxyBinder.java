/*
 * Exposes a debug log manager across a binder interface: the constructor stores a stub in the
 * inherited value, which computeValue hands out. Each stub method looks the manager up again
 * through debugManagerOf, so it uses whatever manager is registered at call time rather than at
 * construction. Listener registrations wrap the remote callback in a local listener that forwards
 * each outcome and logs any RemoteException instead of throwing it back into the manager.
 */
package com.v3d.equalcore;

import android.os.RemoteException;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.exception.EQFunctionalException;
import com.v3d.equalcore.internal.exception.EQTechnicalException;

public class DebugProxyBinder extends AbstractValueSupplier
{

    public DebugProxyBinder()
    {
        // The stub is built once per instance; its methods reach the outer object through
        // DebugProxyBinder.this to find the manager.
        value = new DebugManagerApi.DebugManagerApiStub() {

            @Override
            public void setLogCallback(final DataSpoolerService callback) {
                // Technical and functional errors both go to onError with an ErrorInfo built from
                // the exception, so both error kinds arrive through the same remote method.
                UploadListener listener = new UploadListener() {
                    @Override
                    public void onTechnicalError(EQTechnicalException exception)
                    {
                        try
                        {
                            callback.onError(new ErrorInfo(exception));
                        }
                        catch (RemoteException e)
                        {
                            // A failed remote call is only logged, so the manager's call into this
                            // listener returns normally.
                            EQLog.w("ProxyBinder", e.getMessage());
                        }
                    }

                    @Override
                    public void onNoDataToSend()
                    {
                        try
                        {
                            callback.onNoDataToSend();
                        }
                        catch (RemoteException e)
                        {
                            EQLog.w("ProxyBinder", e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess()
                    {
                        try
                        {
                            callback.onSuccess();
                        }
                        catch (RemoteException e)
                        {
                            EQLog.w("ProxyBinder", e.getMessage());
                        }
                    }

                    @Override
                    public void onFunctionalError(EQFunctionalException exception)
                    {
                        try
                        {
                            callback.onError(new ErrorInfo(exception));
                        }
                        catch (RemoteException e)
                        {
                            EQLog.w("ProxyBinder", e.getMessage());
                        }
                    }
                };
                // Installs the wrapper as the manager's log sink; each call creates a new wrapper
                // around the given callback.
                debugManagerOf(DebugProxyBinder.this).setLogSink(listener);
            }

            @Override
            public void clearLogs() {
                debugManagerOf(DebugProxyBinder.this).clearLogs();
            }

            @Override
            public void deactivateProtection() {
                debugManagerOf(DebugProxyBinder.this).deactivateProtection();
            }

            @Override
            public long getLogSize()
            {
                try
                {
                    return debugManagerOf(DebugProxyBinder.this).getLogSize();
                }
                catch (EQTechnicalException e)
                {
                    EQLog.w("ProxyBinder", e.getMessage());
                    // -1 tells the remote caller that the size could not be read, because the
                    // overridden method does not declare EQTechnicalException.
                    return -1;
                }
            }

            @Override
            public int getLogsLevel()
            {
                return debugManagerOf(DebugProxyBinder.this).getLogsLevel();
            }

            @Override
            public boolean isLogEnabled()
            {
                return debugManagerOf(DebugProxyBinder.this).isLogEnabled();
            }

            @Override
            public void setProtectionCallback(final LogService callback) {
                // Unlike the log sink wrapper, this listener has no no-data case; only success and
                // the two error kinds are forwarded.
                TaskErrorCallback target = new TaskErrorCallback() {
                    @Override
                    public void onTechnicalError(EQTechnicalException exception)
                    {
                        try
                        {
                            callback.onError(new ErrorInfo(exception));
                        }
                        catch (RemoteException e)
                        {
                            EQLog.w("ProxyBinder", e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess()
                    {
                        try
                        {
                            callback.onSuccess();
                        }
                        catch (RemoteException e)
                        {
                            EQLog.w("ProxyBinder", e.getMessage());
                        }
                    }

                    @Override
                    public void onFunctionalError(EQFunctionalException exception)
                    {
                        try
                        {
                            callback.onError(new ErrorInfo(exception));
                        }
                        catch (RemoteException e)
                        {
                            EQLog.w("ProxyBinder", e.getMessage());
                        }
                    }
                };
                // Hands the wrapper to the manager through addLogListener, as opposed to
                // setLogSink, which the log callback uses.
                debugManagerOf(DebugProxyBinder.this).addLogListener(target);
            }
        };
    }

    @Override
    public Object computeValue()
    {
        return value;
    }

    public static LogController debugManagerOf(DebugProxyBinder deb)
    {
        return deb.getDebugManager();
    }

    /**
     * Fetches the object registered under the key debug_manager and casts it; an object of another
     * type causes a ClassCastException here.
     */
    public final LogController getDebugManager()
    {
        return (LogController) KernelApi.getManager("debug_manager");
    }

}
