package com.v3d.equalcore;

import android.os.Bundle;

import com.v3d.equalcore.internal.configuration.server.model.ServerConfiguration;
import com.v3d.equalcore.internal.enums.EQBootFlag;
import com.v3d.equalcore.internal.exception.EQFunctionalException;
import com.v3d.equalcore.internal.exception.EQTechnicalException;

import java.io.IOException;

/**
 * ScenarioTask class initiating the {@link ServerConfigurationUpdater} object.
 */
public class ConfigurationTask implements BackgroundTask
{
    public final ManagerRegistry callback;
    public final ServerConfigurationUpdater serverConnector;
    public CancellableRunnable pendingRequest;
    public final ConfigurationManager configStore;

    public ConfigurationTask(ServerConfigurationUpdater pServerConnector, ConfigurationManager pConfigStore, ManagerRegistry pCallback)
    {
        serverConnector = pServerConnector;
        configStore = pConfigStore;
        callback = pCallback;
    }

    /**
     * Sends boot kpi with configuration failed flag.
     */
    private void sendConfigFailed()
    {
        Bundle lData = new Bundle();
        lData.putSerializable("isResult", Boolean.FALSE);

        KpiMessage lMessage = new KpiMessage(KpiManager.getInstance().createBootKpi(EQBootFlag.CONFIG_FAILED, callback.getProviderManager()), lData);
        KpiEnvelopeHandler.dispatchEnvelope(lMessage , callback);
    }

    /**
     * Function executed by scenario, executes configuration update request.
     * @param taskCallback {@link TaskListener} class
     */
    @Override
    public void executeTask(final TaskListener taskCallback)
    {
        // Runs synchronously right after creation; the stored request lets stop() cancel it.
        pendingRequest = serverConnector.createUpdateTask(false, serverConnector.resolveCurrentTransitions(), new ServerConfigurationListener() {
            @Override
            public void onConfigurationReceived(ServerConfiguration configuration)
            {
                // A storage failure still reports the task done, after sending the failure KPI.
                try
                {
                    // Save configuration
                    ConfigurationTask.this.configStore.onResult(configuration);
                }
                catch (IOException e)
                {
                    // Send kpi to notify configuration failure.
                    sendConfigFailed();
                }
                taskCallback.onTaskDone(ConfigurationTask.this);
            }

            @Override
            public void onUptodate()
            {
                taskCallback.onTaskDone(ConfigurationTask.this);
            }

            @Override
            public void onTechnicalError(EQTechnicalException pException)
            {
                // Send kpi to notify configuration failure.
                sendConfigFailed();
                taskCallback.onTaskDone(ConfigurationTask.this);
            }

            @Override
            public void onFunctionalError(EQFunctionalException pException)
            {
                // Functional errors send no failure KPI, unlike technical errors.
                taskCallback.onTaskDone(ConfigurationTask.this);
            }
        });
        pendingRequest.run();
    }

    /**
     * User defined function executed by scenario, stop configuration update task if active
     */
    @Override
    public void stop()
    {
        // Before executeTask has run there is nothing to cancel.
        if (pendingRequest != null)
            pendingRequest.cancel();
    }
}
