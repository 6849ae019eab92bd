package com.v3d.equalcore;

import android.content.Context;
import android.os.Looper;

import com.v3d.android.library.logger.EQLog;

/**
 * Builds the background task that runs a stored task configuration, with the kernel's managers.
 * A configuration of a kind it has no task for gives null, which the task runner reports as a
 * failed run.
 */
public class TaskFactory2 {

    public final Context context;
    public final SdkConfig sdkConfig;
    public final ManagerRegistry managerRegistry;
    public final KpiProviderHost providerManager;
    public final SlotHolder slotHolder;
    public final EntityProcessorRegistry webServices;
    public final KpiSpooler kpiSpooler;
    public final ConfigurationManager configurationManager;
    public final PluginList plugins;
    public final Looper looper;
    public final BroadcastSender broadcastSender;
    public final boolean httpEncryption;
    public final boolean kpiCompression;

    public TaskFactory2(Context context, SdkConfig sdkConfig, ManagerRegistry managerRegistry, KpiProviderHost providerManager,
                        SlotHolder slotHolder, EntityProcessorRegistry webServices, KpiSpooler kpiSpooler,
                        ConfigurationManager configurationManager, PluginList plugins, Looper looper,
                        BroadcastSender broadcastSender, boolean httpEncryption, boolean kpiCompression) {
        this.context = context;
        this.sdkConfig = sdkConfig;
        this.managerRegistry = managerRegistry;
        this.providerManager = providerManager;
        this.slotHolder = slotHolder;
        this.webServices = webServices;
        this.kpiSpooler = kpiSpooler;
        this.configurationManager = configurationManager;
        this.plugins = plugins;
        this.looper = looper;
        this.broadcastSender = broadcastSender;
        this.httpEncryption = httpEncryption;
        this.kpiCompression = kpiCompression;
    }

    public BackgroundTask createTask(ConfigInterface config) {
        if (config instanceof ShooterTaskConfig) {
            // The configuration update task, stored from a ConfigurationUpdateTask entity.
            ConfigurationUpdateTask2 updateManager = managerRegistry.getUpdateConfigurationManager();
            if (updateManager != null) {
                return new ConfigUpdateTask(updateManager.configurationService, configurationManager, managerRegistry);
            }
        }
        EQLog.w("V3D-TASK-MANAGER", "No task for " + config);
        return null;
    }
}
