/*
 * Service that starts the kernel only when recovery preferences and the report-data setting allow
 * it. It is started rather than bound. Once the core is ready, handleStart builds a
 * SettingsManager and the DisasterRecoveryPrefs and calls startIfAllowed. A refusal stops the
 * service. Otherwise, when the kernel status is 0, the service registers itself as the kernel's
 * lifecycle listener, and its onInitialized callback then calls KernelApi.start through stopCore.
 */
package com.v3d.equalcore.internal;

import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.BroadcastSender;
import com.v3d.equalcore.ConfigInitializer;
import com.v3d.equalcore.DisasterRecoveryPrefs;
import com.v3d.equalcore.InitializingService;
import com.v3d.equalcore.KernelApi;
import com.v3d.equalcore.SdkConfig;
import com.v3d.equalcore.SettingsManager;
import com.v3d.equalcore.external.EQCoreLifecycleCallbacks;

/**
 * Service that starts the kernel if it is allowed to run.
 */
public class KernelService extends InitializingService implements EQCoreLifecycleCallbacks {

    private static final String TAG = "V3D-EQ-SERVICE";

    @Override
    public void onCoreReady(SdkConfig config) {
        EQLog.i(TAG, "onCreate()");

        handleStart(new BroadcastSender(config));
    }

    public void registerLifecycle() {
        KernelApi.initialize(getApplicationContext());
        // initialize runs before init(this), which hands this service over as the
        // EQCoreLifecycleCallbacks that later receive onInitialized and the other callbacks below.
        KernelApi.init(this);
    }

    public boolean startIfAllowed(DisasterRecoveryPrefs prefs,
                                  SettingsManager settingsManager) {

        // Configuration is initialized on every call, even when the check below then refuses the
        // start.
        ConfigInitializer.init(getApplicationContext());

        if (prefs.isStatusAllowed(settingsManager.isReportDataEnabled())) {
            // Registration happens only when KernelApi reports status 0. Any other status still
            // returns true, without registering a second time.
            if (KernelApi.getStatus() == 0) {
                registerLifecycle();
            }
            return true;
        }

        return false;
    }

    public void stopCore() {
        KernelApi.start();
    }

    @Override public IBinder onBind(Intent intent) {
        // Binding is not supported, so any bind attempt fails with this exception.
        throw new UnsupportedOperationException("No binder available on this service");
    }

    @Override public void onDestroy() {
        EQLog.i(TAG, "onDestroy()");
        super.onDestroy();
    }

    @Override public void onInitialized() {
        EQLog.v(TAG, "onInitialized()");

        // stopCore calls KernelApi.start, so the start follows the kernel's initialized callback.
        stopCore();
    }

    @Override public void onLowMemory() {
        EQLog.i(TAG, "onLowMemory()");
        super.onLowMemory();
    }

    @Override public void onReleased() {
        EQLog.v(TAG, "onReleased()");
        // Nothing to do here
    }

    @Override public int onStartCommand(Intent intent, int flags, int startId) {
        EQLog.i(TAG, "onStartCommand()");
        // From Android O onward the system does not recreate the service after killing it. Older
        // releases keep the superclass's default return value.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? START_NOT_STICKY
                : super.onStartCommand(intent, flags, startId);
    }

    @Override public void onStarted() {
        EQLog.v(TAG, "onStarted()");
        // Nothing to do here
    }

    @Override public void onStartedSafeMode() {
        EQLog.v(TAG, "onStartedSafeMode()");
        // Nothing to do here
    }

    @Override public void onStopped(int reason) {
        EQLog.v(TAG, "onStopped(reason = " + reason + ")");
        // Nothing to do here
    }

    @Override public void onTrimMemory(int level) {
        EQLog.i(TAG, "onTrimMemory(" + level + ")");
        super.onTrimMemory(level);
    }

    public void handleStart(BroadcastSender broadcastSender) {
        // When startIfAllowed returns false, the service stops itself right after its core-ready
        // start.
        if (!startIfAllowed(DisasterRecoveryPrefs.getInstance(getApplicationContext()),
                new SettingsManager(getApplicationContext(), null, broadcastSender))) {
            // Not allowed
            // Stop service
            stopSelf();
        }
    }
}
