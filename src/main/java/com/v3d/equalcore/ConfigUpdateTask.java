/*
 * Runs one server configuration update as a background task. It asks the updater whether a
 * transition applies and, if so, builds an update runnable whose listener hands any received
 * configuration to the configuration manager. Each listener callback, and the no-transition case,
 * ends with onTaskDone. A boot KPI marked CONFIG_FAILED is sent only when applying the
 * configuration throws IOException or a technical error is reported.
 */
package com.v3d.equalcore;

import android.os.Bundle;

import androidx.core.util.Pair;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.configuration.server.model.ServerConfiguration;
import com.v3d.equalcore.internal.enums.EQBootFlag;
import com.v3d.equalcore.internal.exception.EQFunctionalException;
import com.v3d.equalcore.internal.exception.EQTechnicalException;

import java.io.IOException;

public class ConfigUpdateTask implements BackgroundTask
{
    public final ConfigurationManager configurationManager;
    public final ManagerRegistry managerRegistry;
    public final ServerConfigurationUpdater updater;
    /**
     * Kept so that stop can cancel an update in progress; it stays null when no transition was
     * found.
     */
    public CancellableRunnable currentRunnable;

    public ConfigUpdateTask(ServerConfigurationUpdater updater, ConfigurationManager configurationManager, ManagerRegistry managerRegistry)
    {
        this.updater = updater;
        this.configurationManager = configurationManager;
        this.managerRegistry = managerRegistry;
    }

    private void sendConfigFailedEvent()
    {
        Bundle bundle = new Bundle();
        bundle.putSerializable("isResult", Boolean.FALSE);
        // Report the configuration failure as a boot KPI
        KpiEnvelopeHandler.dispatchEnvelope(new KpiMessage(KpiManager.getInstance().createBootKpi(EQBootFlag.CONFIG_FAILED, this.managerRegistry.getProviderManager()), bundle), managerRegistry);
    }

    @Override
    public void executeTask(final TaskListener callback)
    {
        // A null pair means no transition is due, and the task completes without starting an
        // update.
        Pair transitions = this.updater.resolveCurrentTransitions();
        if(transitions != null)
        {
            this.currentRunnable = this.updater.createUpdateTask(false, transitions, new ServerConfigurationListener() {
                @Override
                public void onConfigurationReceived(ServerConfiguration configuration) {

                    try {
                        // If applying the configuration throws IOException, the failure KPI is
                        // sent and onTaskDone is still called afterwards.
                        ConfigUpdateTask.this.configurationManager.onResult(configuration);
                    } catch (IOException e) {
                        ConfigUpdateTask.this.sendConfigFailedEvent();
                    }
                    callback.onTaskDone(ConfigUpdateTask.this);

                }

                @Override
                public void onUptodate()
                {
                    callback.onTaskDone(ConfigUpdateTask.this);
                }

                @Override
                public void onTechnicalError(EQTechnicalException ex)
                {
                    sendConfigFailedEvent();
                    callback.onTaskDone(ConfigUpdateTask.this);
                }

                @Override
                public void onFunctionalError(EQFunctionalException ex)
                {
                    // Functional errors finish the task without a failure KPI, unlike technical
                    // errors.
                    callback.onTaskDone(ConfigUpdateTask.this);
                }
            });
            // The runnable is started on the calling thread; whether the listener fires before run
            // returns depends on the updater.
            this.currentRunnable.run();
        }
        else
        {
            EQLog.d("V3D-EQ-CONFIG", "Transition won't be triggered");
            callback.onTaskDone(this);
        }
    }

    @Override
    public void stop()
    {
        if(this.currentRunnable != null)
        {
            this.currentRunnable.cancel();
        }
    }
}
