/*
 * Runs the full-mode kernel lifecycle. It brings collection services, the foreground service, a
 * survey broadcast receiver and a device power-off KPI listener up and down around the base
 * Kernel's init, ready, stop and refresh hooks. onKernelReady runs startKernelMode, which acts
 * only once the registry's hub is ready and then branches on the configuration's safe-mode state.
 * onStopped runs stopKernelMode, and refresh chains a stop and a start. Both paths share the
 * inherited managerRegistry, agentManager, kernelObserver and lifecycleCallbacks, and check
 * several of them for null. Call registerReceivers and unregisterReceivers in pairs, because each
 * registration replaces the stored receiver and listener.
 */
package com.v3d.equalcore;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.external.EQCoreLifecycleCallbacks;
import com.v3d.equalcore.external.bootstrap.foreground.EQForegroundService;
import com.v3d.equalcore.internal.enums.EQBootFlag;
import com.v3d.equalcore.internal.exception.EQFunctionalException;
import com.v3d.equalcore.internal.kernel.KernelMode;
import com.v3d.equalcore.internal.kpi.base.EQSnapshotKpi;
import com.v3d.equalcore.internal.provider.EQKpiEvents;
import com.v3d.equalcore.internal.provider.events.EQKpiEventInterface;
import com.v3d.equalcore.internal.utils.safemode.SafeModeState;

import java.util.HashSet;

public class FullKernel extends Kernel {
    /**
     * Survey broadcast receiver set by registerReceivers. It is null whenever nothing is
     * registered, and unregisterReceivers relies on that to skip a second unregister.
     */
    public BroadcastReceiver kernelReceiver;
    /**
     * Power-off KPI listener. registerReceivers attaches it to the provider manager, and
     * unregisterReceivers detaches it and sets it back to null.
     */
    public KpiEventListener kpiListener;

    public FullKernel(Context context, SafeModeManager safeModeManager, SdkConfig sdkConfig) {
        // Builds the broadcast sender from the same SdkConfig and fixes the base class mode to
        // KernelMode.FULL.
        super(context, sdkConfig, safeModeManager, new BroadcastSender(sdkConfig), KernelMode.FULL);
    }

    /**
     * Static accessors used from the anonymous KPI listener. Each of the four returns the current
     * managerRegistry field, which may be null, so every call re-reads the field at that moment.
     */
    public static ManagerRegistry getKernelOrNull(FullKernel fullKernel) {
        return fullKernel.managerRegistry;
    }

    public static ManagerRegistry getKernelForPowerOff(FullKernel fullKernel) {
        return fullKernel.managerRegistry;
    }

    public static ManagerRegistry getKernelForStop(FullKernel fullKernel) {
        return fullKernel.managerRegistry;
    }

    public static ManagerRegistry getKernelForListener(FullKernel fullKernel) {
        return fullKernel.managerRegistry;
    }

    /**
     * Does nothing unless a registry exists and its hub reports ready. Safe mode only starts
     * safe-mode tasks, stops the foreground service and notifies onStartedSafeMode. Normal mode
     * also starts services and registers receivers. Always returns null.
     */
    private Object startKernelMode() {
        ManagerRegistry managerRegistry = this.managerRegistry;
        if (managerRegistry != null && managerRegistry.getHub().isReady()) {
            Context applicationContext = getApplicationContext();
            if (this.configuration.getState().equals(SafeModeState.SAFE_MODE)) {
                EQLog.i("V3D-EQ-KERNEL", "Safe mode enabled");
                TaskManager taskManager = this.agentManager;
                // Tasks are started from the observer's current configuration only when both the
                // task manager and the observer exist.
                if (taskManager != null && this.kernelObserver != null) {
                    taskManager.startSafeMode(this.kernelObserver.getCurrentConfiguration());
                }
                // The foreground service is not kept running in safe mode.
                stopForegroundService(applicationContext);
                // Both branches end with status 40, and stopKernelMode sets 20.
                setStatus(40);
                EQCoreLifecycleCallbacks eQCoreLifecycleCallbacks = this.lifecycleCallbacks;
                if (eQCoreLifecycleCallbacks != null) {
                    eQCoreLifecycleCallbacks.onStartedSafeMode();
                }
            } else {
                EQLog.i("V3D-EQ-KERNEL", "Normal mode enabled");
                TaskManager taskManager2 = this.agentManager;
                if (taskManager2 != null && this.kernelObserver != null) {
                    taskManager2.scheduleTask(this.kernelObserver.getCurrentConfiguration());
                }
                checkApplicationVersion();
                // The foreground service follows the report-data setting: it is started when
                // reporting is on and stopped otherwise.
                if (this.kernelObserver.getReportSettings().isReportDataEnabled()) {
                    startForegroundService(applicationContext);
                } else {
                    stopForegroundService(applicationContext);
                }
                // Every boot KPI in this class (start, stop, power-off) is sent with a bundle
                // whose isResult flag is false.
                Bundle bundle = new Bundle();
                bundle.putSerializable("isResult", Boolean.FALSE);
                KpiEnvelopeHandler.dispatchEnvelope(new KpiMessage(KpiManager.getInstance().createBootKpi(EQBootFlag.KERNEL_START, this.managerRegistry.getProviderManager()), bundle), this.managerRegistry);
                // The start KPI is dispatched first, then services start, and only then does
                // registerReceivers attach the power-off listener.
                this.managerRegistry.startServices();
                registerReceivers();
                setStatus(40);
                EQCoreLifecycleCallbacks eQCoreLifecycleCallbacks2 = this.lifecycleCallbacks;
                if (eQCoreLifecycleCallbacks2 != null) {
                    eQCoreLifecycleCallbacks2.onStarted();
                }
            }
        }
        return null;
    }

    /**
     * stopService on a service that is not running just returns false, so callers invoke this
     * without checking whether it runs.
     */
    public final void stopForegroundService(Context context) {
        context.stopService(new Intent(context, EQForegroundService.class));
    }

    /**
     * A null argument is ignored, so this setter cannot clear the callbacks and the previous ones
     * stay in place.
     */
    public void setLifecycleCallbacks(EQCoreLifecycleCallbacks eQCoreLifecycleCallbacks) {
        if (eQCoreLifecycleCallbacks != null) {
            this.lifecycleCallbacks = eQCoreLifecycleCallbacks;
        }
    }

    /**
     * Tears down in a fixed order: clear tasks, refresh the configuration, drop receivers, stop
     * services, and only then build the KERNEL_STOP KPI from the provider manager. After that,
     * status becomes 20 and onStopped(1) fires before the foreground service stops. Always returns
     * null.
     */
    public final Object stopKernelMode(EQKpiEvents eQKpiEvents) {
        TaskManager taskManager = this.agentManager;
        if (taskManager != null) {
            taskManager.clearAll();
        }
        this.kernelObserver.refresh();
        unregisterReceivers();
        if (this.managerRegistry != null) {
            this.managerRegistry.stopServices(eQKpiEvents);
            Bundle bundle = new Bundle();
            bundle.putSerializable("isResult", Boolean.FALSE);
            KpiEnvelopeHandler.dispatchEnvelope(new KpiMessage(KpiManager.getInstance().createBootKpi(EQBootFlag.KERNEL_STOP, this.managerRegistry.getProviderManager()), bundle), this.managerRegistry);
        }
        setStatus(20);
        EQCoreLifecycleCallbacks eQCoreLifecycleCallbacks = this.lifecycleCallbacks;
        if (eQCoreLifecycleCallbacks != null) {
            eQCoreLifecycleCallbacks.onStopped(1);
        }
        stopForegroundService(getApplicationContext());
        return null;
    }

    /**
     * Creates a new receiver and listener on every call. Calling it twice without
     * unregisterReceivers overwrites both fields, and the earlier pair stays registered with no
     * field left to unregister it through.
     */
    public final void registerReceivers() {
        EQLog.i("V3D-EQ-KERNEL", "registerReceivers");
        this.kernelReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                EQLog.i("V3D-EQ-KERNEL", "Receive Broadcast for Survey Answers");
                if (SurveyBroadcastHelper.surveyBroadcastAction().equals(intent.getAction())) {
                    SurveyBroadcastHelper.extractSurveyInfo(intent);
                    EQLog.w("V3D-EQ-KERNEL", "Try to save Kpi without Informations");
                }
            }
        };
        // Not exported, so only this app's broadcasts are delivered.
        ContextCompat.registerReceiver(getApplicationContext(), this.kernelReceiver, new IntentFilter(SurveyBroadcastHelper.surveyBroadcastAction()), ContextCompat.RECEIVER_NOT_EXPORTED);
        // Reacts only to DEVICE_POWER_OFF, the single event getKpiSet declares. On that event it
        // sends a POWER_OFF boot KPI and then stops services with the same event.
        this.kpiListener = new KpiEventListener() {
            @Override
            public void onKpiEvent(EQKpiEvents eQKpiEvents, long value, boolean flag, EQKpiEventInterface eQKpiEventInterface, EQSnapshotKpi eQSnapshotKpi) {
                // Skips the whole reaction if the registry is null when the event arrives.
                if (eQKpiEvents == EQKpiEvents.DEVICE_POWER_OFF && FullKernel.getKernelOrNull(FullKernel.this) != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("isResult", Boolean.FALSE);
                    KpiEnvelopeHandler.dispatchEnvelope(new KpiMessage(KpiManager.getInstance().createBootKpi(EQBootFlag.POWER_OFF, FullKernel.getKernelForPowerOff(FullKernel.this).getProviderManager()), bundle), FullKernel.getKernelForStop(FullKernel.this));
                    FullKernel.getKernelForListener(FullKernel.this).stopServices(eQKpiEvents);
                }
            }

            @Override
            public HashSet<EQKpiEvents> getKpiSet() {
                // Capacity 1 matches the single subscribed event.
                HashSet<EQKpiEvents> hashSet = new HashSet<>(1);
                hashSet.add(EQKpiEvents.DEVICE_POWER_OFF);
                return hashSet;
            }

            @Override
            public String getIdentifier() {
                return "KERNEL";
            }
        };
        // Without a registry the listener is still created but never attached.
        ManagerRegistry managerRegistry = this.managerRegistry;
        if (managerRegistry != null) {
            managerRegistry.getProviderManager().startCollectingForIdentifier(this.kpiListener);
        }
    }

    /**
     * Releases what registerReceivers set up. Each field is set to null after release, so a
     * repeated call does nothing. The listener is detached and cleared only while a registry
     * exists.
     */
    public final void unregisterReceivers() {
        if (this.kernelReceiver != null) {
            // Unregisters from the application context, the same context the receiver was
            // registered on.
            getApplicationContext().unregisterReceiver(this.kernelReceiver);
            this.kernelReceiver = null;
        }
        if (this.kpiListener != null && this.managerRegistry != null) {
            this.managerRegistry.getProviderManager().stopCollectingForIdentifier(this.kpiListener);
            this.kpiListener = null;
        }
    }

    /**
     * Runs the full stop path with DQA_STOPPED_OR_KILLED, then calls start() from the base class.
     */
    @Override // com.v3d.equalcore.Kernel
    public void refresh() {
        onStopped(EQKpiEvents.DQA_STOPPED_OR_KILLED);
        start();
    }

    /**
     * After the base stopAgent runs, the foreground service is started, not stopped.
     */
    @Override // com.v3d.equalcore.Kernel
    public void stopAgent() {
        super.stopAgent();
        startForegroundService(getApplicationContext());
    }

    /**
     * Does the same teardown as stopKernelMode with these differences: it stops the foreground
     * service first and checks the observer for null. It sends no KERNEL_STOP KPI, sets no status
     * and fires no onStopped callback.
     */
    @Override // com.v3d.equalcore.Kernel
    public void onStopRequested(EQKpiEvents eQKpiEvents) {
        stopForegroundService(getApplicationContext());
        TaskManager taskManager = this.agentManager;
        if (taskManager != null) {
            taskManager.clearAll();
        }
        ConfigurationManager configurationManager = this.kernelObserver;
        if (configurationManager != null) {
            configurationManager.refresh();
        }
        unregisterReceivers();
        ManagerRegistry managerRegistry = this.managerRegistry;
        if (managerRegistry != null) {
            managerRegistry.stopServices(eQKpiEvents);
        }
    }

    @Override // com.v3d.equalcore.Kernel
    public void onStopped(final EQKpiEvents eQKpiEvents) {
        EQLog.benchmark("EQKernel::stopInternal " + eQKpiEvents, () -> FullKernel.this.stopKernelMode(eQKpiEvents));
    }

    @Override // com.v3d.equalcore.Kernel
    public synchronized void initInternalBenchmarked() {
        Context context = getApplicationContext();
        AgentInfo agentInfo = new AgentInfo(context, this.kernelParams);
        boolean isDataCollectEnabled = new UserPreferences(this).isDataCollectEnabled();
        EQLog.i("OREO", "Kernel init, will display foreground Notification ? " + isDataCollectEnabled);
        if (agentInfo.buildCurrentInfo().getDqaId() != null && isDataCollectEnabled) {
            startForegroundService(context);
        }
        super.initInternalBenchmarked();
    }

    @Override // com.v3d.equalcore.Kernel
    public synchronized void onKernelReady() {
        // Runs startKernelMode under a benchmark log. Holding this object's lock keeps it from
        // overlapping initInternalBenchmarked on the same kernel.
        EQLog.benchmark("EQKernel::startInternal", () -> FullKernel.this.startKernelMode());
    }

    public ManagerRegistry getKernel() {
        return this.managerRegistry;
    }

    /**
     * Has three outcomes. If the hub already accepted the DQA, onDqaIdAccepted fires. If the
     * default config was not loaded, onFunctionalError gets code 17000. Otherwise the report-data
     * flag is settled and acceptance is forwarded to the hub. With a null registry, that last path
     * sets the flag but calls neither callback.
     */
    public void acceptCgu(String value, final LicenseCallback kernelCallback) {
        ManagerRegistry managerRegistry = this.managerRegistry;
        if (managerRegistry == null || !managerRegistry.getHub().isDqaAccepted()) {
            EQFunctionalException eQFunctionalException;
            EQLog.v("V3D-EQ-KERNEL", "acceptCGU(pAnonymousMode: " + this.kernelParams.isAnonymous() + ')');
            if (!this.kernelParams.defaultConfigLoaded) {
                eQFunctionalException = new EQFunctionalException(17000, "Missing equalone_config configuration file, see the documentation to implement it");
            } else {
                // A flag already stored by the agent wins over the configured default. For
                // example, a stored false with getDataCollect() true yields false.
                boolean isReportDataEnabled = getKernelAgent().hasReportDataEnabled() ? getKernelAgent().isReportDataEnabled() : this.kernelParams.getDataCollect().booleanValue();
                getKernelAgent().setReportDataEnabled(isReportDataEnabled);
                if (managerRegistry != null) {
                    managerRegistry.getHub().acceptCgu(managerRegistry.getProviderManager(), kernelCallback, this.kernelParams, value, -1, this.kernelParams.isAnonymous());
                }
                return;
            }
            kernelCallback.onFunctionalError(eQFunctionalException);
            return;
        }
        kernelCallback.onDqaIdAccepted();
    }

    /**
     * Uses startService before Android O, or when EQForegroundService.canStartForegroundService
     * rejects the notification; otherwise it uses startForegroundService. Any exception, such as
     * the platform refusing a start from the background, is logged and not thrown.
     */
    public void startForegroundService(Context context) {
        String str = "V3D-EQ-KERNEL";
        try {
            Intent intent = new Intent(context, EQForegroundService.class);
            // The notification is handed to the service as an intent extra.
            intent.putExtra("EXTRA_FOREGROUND_NOTIFICATION", this.notification);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || !EQForegroundService.canStartForegroundService(context, this.notification)) {
                context.startService(intent);
            } else {
                context.startForegroundService(intent);
            }
        } catch (Exception e) {
            EQLog.w(str, "Failed to start service " + e);
        }
    }
}
