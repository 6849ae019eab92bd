package com.v3d.equalcore;

import android.os.Looper;
import android.os.Message;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.exception.EQFunctionalException;
import com.v3d.equalcore.internal.provider.EQKpiEvents;

/**
 * SDK Kernel handler
 */
public class KernelHandler extends WeakOwnerHandler<Kernel> {

    /**
     * Kernel handler
     * @param owner Kernel instance
     * @param looper Looper to use
     */
    public KernelHandler(Kernel owner, Looper looper) {
        super(owner, looper);
    }

    /**
     * Dispatch a received message to the kernel
     * @param kernel Kernel reference
     * @param message Received message
     */
    @Override public void handleOwnerMessage(Kernel kernel, Message message) {
        handleKernelMessage(kernel, message);
    }

    /**
     * Update configuration
     * @param force true if we want to force the config update, false otherwise
     * @param kernel Kernel instance
     * @param listener Listener to update
     */
    public final void updateConfig(boolean force, Kernel kernel, ServerConfigurationListener listener){

        // 40 is the only kernel status at which config updates go ahead; any other status notifies
        // the listener with error 1001.
        int status = kernel.getStatus();
        if (status != 40) {
            EQLog.w("ACME-EQ-KERNEL", "Failed to update config if not started (" + status + ")");
            listener.onFunctionalError(new EQFunctionalException(1001, "SDK is not started"));
            return;
        }

        if (kernel.managerRegistry != null) {
            kernel.managerRegistry.getUpdateConfigurationManager().updateConfiguration(force, false, listener);
        } else {
            EQLog.w("ACME-EQ-KERNEL", "Failed to update config Manager Registry is null");
        }
    }

    /**
     * Handle Kernel message
     * @param kernel Kernel instance
     * @param msg Message
     */
    public void handleKernelMessage(Kernel kernel, Message msg){
        EQLog.d("ACME-EQ-KERNEL","KernelHandler::Receive msg (" + Thread.currentThread().getName() + ", "+msg+")");

        // 500 forces a config update and 600 does not; for 300, 500 and 600, msg.obj must be of
        // the cast type. Other codes are logged and ignored.
        switch (msg.what) {
            case 300: {
                EQKpiEvents kpiEvent = (EQKpiEvents) msg.obj;
                kernel.onStopped(kpiEvent);
                break;
            }

            case 50: {
                kernel.initInternalBenchmarked();
                break;
            }

            case 100: {
                kernel.onKernelReady();
                break;
            }

            case 400: {
               kernel.stopAgent();
                break;
            }

            case 500: {
                ServerConfigurationListener serverConfigurationListener = (ServerConfigurationListener) msg.obj;
                updateConfig(true, kernel, serverConfigurationListener);
                break;
            }

            case 600: {
                ServerConfigurationListener serverConfigurationListener = (ServerConfigurationListener) msg.obj;
                updateConfig(false, kernel, serverConfigurationListener);
                break;
            }
        }

        EQLog.d("ACME-EQ-KERNEL","KernelHandler::Message consumed (" + Thread.currentThread().getName() + ", "+msg+")");
    }
}
