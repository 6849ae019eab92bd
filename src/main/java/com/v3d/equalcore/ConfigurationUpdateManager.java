/*
 * Manager that asks the server configuration updater for a new configuration and sits between the
 * updater and the caller's listener. A received configuration is stored in the configuration
 * manager before the caller hears of it. A storage failure or a technical error also sends a boot
 * KPI flagged CONFIG_FAILED through the manager registry. start and stop do nothing, so the
 * manager acts only when an update is requested, and the static helpers give other classes access
 * to the store and to the failure handling.
 */
package com.v3d.equalcore;

import android.content.Context;
import android.os.Bundle;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.configuration.server.model.ServerConfiguration;
import com.v3d.equalcore.internal.enums.EQBootFlag;
import com.v3d.equalcore.internal.exception.EQFunctionalException;
import com.v3d.equalcore.internal.exception.EQTechnicalException;
import com.v3d.equalcore.internal.provider.EQKpiEvents;

import java.io.IOException;

/**
 * Task updating EqualCore's configuration from the server and storing it
 */
public class ConfigurationUpdateManager extends AbstractManager {

	/** Updater fetching the server configuration */
	public final ServerConfigurationUpdater configurationService;
    /**
     * Registry that receives the failure result dispatched by handleConfigFailure.
     */
    public final ManagerRegistry resultListener;
    /**
     * Store that receives every configuration the updater returns, also reachable through
     * getConfigurationStore.
     */
    public final ConfigurationManager configurationStore;

	/**
	 * Default constructor
	 * @param context Android context
	 * @param serviceConfig service configuration
	 * @param configurationStore store receiving the new configuration
	 * @param configurationUpdater updater fetching the server configuration
	 * @param registry registry used to dispatch failure results
	 */
	public ConfigurationUpdateManager(Context context, ClientConfig serviceConfig, ConfigurationManager configurationStore,
                                    ServerConfigurationUpdater configurationUpdater, ManagerRegistry registry) {
		super(context, serviceConfig);
        this.configurationStore = configurationStore;
        this.configurationService = configurationUpdater;
        // The registry supplies the provider manager used to build the failure KPI as well as
        // receiving the envelope.
        resultListener = registry;
	}

	@Override
	public void start() {
		//No need
	}

	@Override
	public void stop(EQKpiEvents events) {
        //No event generate
	}

	/**
	 * Forces a configuration update
	 */
	public void forceUpdate(boolean isUsedAtBoot, ServerConfigurationListener listener) {
		// Always forces the update, whatever the schedule would otherwise allow.
		updateConfiguration(true, isUsedAtBoot, listener);
	}

    /**
     * Wraps the caller's listener so a received configuration is stored before the caller hears of
     * it, and technical failures also dispatch a failure result.
     */
    public void updateConfiguration(boolean forceUpdate, boolean isUsedAtBoot, final ServerConfigurationListener listener) {
        EQLog.v("V3D-EQ-MANAGER", "update(" + forceUpdate + ")");
        // The caller's listener is never given to the updater directly. Every callback goes
        // through this wrapper, so storing and failure reporting happen before the caller is told.
        configurationService.scheduleUpdate(forceUpdate, isUsedAtBoot, new ServerConfigurationListener() {
            @Override
            public void onConfigurationReceived(ServerConfiguration config) {
                try {
                    // keeps the IOException handler valid for the compiler
                    if (false) {
                        throw (IOException) null;
                    }
                    // Stored first, so the caller is only told of a configuration that was saved;
                    // if saving fails, the caller gets error 6001 instead.
                    configurationStore.onResult(config);
                    //We've got a new configuration, give it to ConfigManager's user
                    listener.onConfigurationReceived(config);
                } catch (IOException e) {
                    EQLog.w("V3D-EQ-MANAGER", "receiveError(" + e + ")");
                    handleConfigFailure();
                    listener.onTechnicalError(new EQTechnicalException(6001, "Failed to save new configuration, check your storage"));
                    return;
                }
            }

            @Override
            public void onUptodate() {
                // Up-to-date is passed straight on, with nothing stored or dispatched.
                listener.onUptodate();
            }

            @Override
            public void onTechnicalError(EQTechnicalException exception) {
                // Technical errors from the updater are treated like a failed save, counting as a
                // configuration failure.
                EQLog.w("V3D-EQ-MANAGER", "receiveError(" + exception + ")");
                // A failure result is dispatched before the caller is told of the error.
                handleConfigFailure();
                //Give it to ConfigManager's user
                listener.onTechnicalError(exception);
            }

            // Functional errors go to the caller only, without dispatching a failure result.
            @Override
            public void onFunctionalError(EQFunctionalException exception) {
                //Give it to ConfigManager's user
                listener.onFunctionalError(exception);
            }
        });
    }

    /**
     * Handle a result after having failed to update
     */
    private void handleConfigFailure() {

        //Creates a new result
        Bundle requestBundle = new Bundle();
        // Marks the bundle as not being a result.
        requestBundle.putSerializable("isResult", false);

        // Builds a boot KPI flagged CONFIG_FAILED using the registry's provider manager.
        KpiMessage message = new KpiMessage(KpiManager.getInstance().createBootKpi(EQBootFlag.CONFIG_FAILED, resultListener.getProviderManager()), requestBundle);

        //Dispatch the result
        KpiEnvelopeHandler.dispatchEnvelope(message, resultListener);
    }

    @Override
    public String getName() {
        return "CONFIGURATION_UPDATE";
    }

	/**
	 * Static accessor for the store held by the given task.
	 */
	public static ConfigurationManager getConfigurationStore(ConfigurationUpdateManager h) {
		return h.configurationStore;
	}

	/**
	 * Static entry point that runs the private failure handling on the given task.
	 */
	public static void handleConfigFailure(ConfigurationUpdateManager h) {
		h.handleConfigFailure();
	}
}
