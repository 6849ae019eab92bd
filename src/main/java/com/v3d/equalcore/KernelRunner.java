package com.v3d.equalcore;

import android.content.Context;

import com.v3d.equalcore.external.EQCoreLifecycleCallbacks;
import com.v3d.equalcore.internal.kernel.KernelMode;
import com.v3d.equalcore.internal.provider.EQKpiEvents;

/**
 * Kernel of the SAMPLING mode, built when a scheduled job wakes the SDK up: it runs the tasks of
 * the current configuration, without the services, receivers or foreground service of the full
 * kernel.
 */
public class KernelRunner extends Kernel {

    public KernelRunner(Context context, SdkConfig settings, SafeModeManager safeModeManager) {
        super(context, settings, safeModeManager, new BroadcastSender(settings), KernelMode.SAMPLING);
    }

    /**
     * Starts only once the licence holds a valid DQA id.
     */
    @Override
    public synchronized void onKernelReady() {
        // Without a ready hub the call returns with the status unchanged, so a later call can
        // still start the kernel.
        if (managerRegistry == null || !managerRegistry.getHub().isReady()) {
            return;
        }
        if (agentManager != null && kernelObserver != null) {
            agentManager.scheduleTask(kernelObserver.getCurrentConfiguration());
        }
        // Set even when agentManager or kernelObserver is null and nothing was scheduled.
        setStatus(40);
        // Read once into a local so that the null check and the call see the same callbacks.
        EQCoreLifecycleCallbacks callbacks = lifecycleCallbacks;
        if (callbacks != null) {
            callbacks.onStarted();
        }
    }

    @Override
    public void onStopped(EQKpiEvents stopReason) {
        // The observer is refreshed before the status changes and before the callback runs.
        onStopRequested(stopReason);
        setStatus(20);
        EQCoreLifecycleCallbacks callbacks = lifecycleCallbacks;
        if (callbacks != null) {
            callbacks.onStopped(1);
        }
    }

    @Override
    public void onStopRequested(EQKpiEvents stopReason) {
        if (kernelObserver != null) {
            kernelObserver.refresh();
        }
    }
}
