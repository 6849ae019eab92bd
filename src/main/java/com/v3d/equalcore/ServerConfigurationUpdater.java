/*
 * Fetches server configuration through NetworkConfigLoader and reports the outcome to a
 * ServerConfigurationListener. scheduleUpdate picks current or default transitions, and runUpdate
 * builds the update task and runs it on the calling thread. That task submits the fetch to the
 * settings executor and blocks on the result. A received configuration is checked, possibly
 * refetched from a new portal, announced with a CONFIG_UPDATE boot KPI, and refreshed once more
 * with its own transitions before delivery. The device context built in the constructor serves the
 * first fetch and migration.
 */
package com.v3d.equalcore;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import androidx.core.util.Pair;

import com.v3d.android.library.core.anonymous.KpiAnonymousFilter;
import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.configuration.server.NetworkConfigLoader;
import com.v3d.equalcore.internal.configuration.server.model.ServerConfiguration;
import com.v3d.equalcore.internal.enums.EQBootFlag;
import com.v3d.equalcore.internal.exception.EQFunctionalException;
import com.v3d.equalcore.internal.exception.EQTechnicalException;
import com.v3d.equalcore.internal.kpi.base.EQBootKpi;
import com.v3d.equalcore.internal.plugin.ConfigurationPlugin;
import com.v3d.equalcore.internal.utils.EQManagerUtils;

import java.net.URL;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class ServerConfigurationUpdater
{

    public final SdkConfig serverClient;
    public final KpiProviderHost eventStore;
    public final LicenseManager portalTracker;
    public final ClientConfig sourceInfo;
    public final Context context;
    public final PendingKpiStore scenarioRunner;
    public final ThreadPoolExecutorExtended settings;
    public final TestConfig deviceContext;
    public final KpiAnonymousFilter anonymousFilter;
    public final ConfigurationPlugin configurationPlugin;
    public final TransitionEvaluator transitionResolver;


    public ServerConfigurationUpdater(Context context, ThreadPoolExecutorExtended settings, ClientConfig sourceInfo, TransitionEvaluator transitionResolver, SdkConfig serverClient, KpiProviderHost eventStore,
                                      LicenseManager portalTracker, PendingKpiStore scenarioRunner, KpiAnonymousFilter anonymousFilter, ConfigurationPlugin configurationPlugin)
    {
        this.context = context;
        this.settings = settings;
        this.sourceInfo = sourceInfo;
        this.transitionResolver = transitionResolver;
        this.serverClient = serverClient;
        this.eventStore = eventStore;
        this.portalTracker = portalTracker;
        this.scenarioRunner = scenarioRunner;
        this.anonymousFilter = anonymousFilter;
        this.configurationPlugin = configurationPlugin;
        // Built once from the constructor's client configuration. refreshFromServer builds a fresh
        // one from the received configuration rather than replacing this one.
        this.deviceContext = buildDeviceContext(sourceInfo, transitionResolver.getConfiguration());

    }

    public final Pair resolveTransitions(List sources)
    {
        // Passes null where resolveTransitionsAt passes the configuration's reception date.
        return transitionResolver.findTransition(sources, null);
    }

    public final Pair resolveDefaultTransitions()
    {
        return transitionResolver.findDefaultTransition();
    }

    public final Pair resolveTransitionsAt(List sources, Long receptionDate)
    {
        return transitionResolver.findTransition(sources, receptionDate);
    }

    public Pair resolveCurrentTransitions()
    {
        return transitionResolver.findTransition(sourceInfo.getSources(), null);
    }

    public final TestConfig buildDeviceContext(ClientConfig souceInfo, GpsKpiHolder gpsKpiHolder)
    {
        // Combines client settings with the app's version code, the GPS part from the holder, and
        // the device's manufacturer and model.
        return new TestConfig(souceInfo.getUrl(),
                souceInfo.getName(),
                PackageUtils.getVersionCode(context),
                gpsKpiHolder.getGpsKpiPart(),
                souceInfo.getTimeoutMs(),
                souceInfo.getRetryCount(),
                souceInfo.getMaxRetries(),
                souceInfo.isFlagI(),
                souceInfo.isFlagJ(),
                souceInfo.getClusterStatus(),
                souceInfo.getLimit(),
                Build.MANUFACTURER,
                Build.MODEL
        );
    }

    public final ServerConfiguration refreshFromServer(ServerConfiguration currentConfig) throws EQTechnicalException
    {
        // Transitions come from the configuration just received, evaluated at its reception date.
        // With no matching transition (null), the configuration is returned unchanged.
        Pair transitionInfo = resolveTransitionsAt(ConfigConverter.convertTransitions(currentConfig.getConfiguration().getTransitions()), currentConfig.mConfigReceptionDate);
        if (transitionInfo != null)
        {
            ClientConfig clientConfig = ConfigConverter.createClientConfig(currentConfig);
            TestConfig newConfig = buildDeviceContext(clientConfig, transitionResolver.getConfiguration());
            // Runs fetchConfiguration directly on the calling thread rather than through the
            // settings executor; a null result keeps currentConfig.
            NetworkConfigLoader configLoader = new NetworkConfigLoader(context, newConfig, serverClient, transitionInfo, portalTracker, scenarioRunner, anonymousFilter, configurationPlugin);
            ServerConfiguration refreshedConfig = configLoader.fetchConfiguration();
            if (refreshedConfig != null)
            {
                return refreshedConfig;
            }
        }
        return currentConfig;
    }

    public final boolean isPortalChanged(URL oldUrl, URL newUrl)
    {
        return !newUrl.getHost().equals(oldUrl.getHost()) || !newUrl.getPath().equals(oldUrl.getPath());
    }

    public final ServerConfiguration migrateToNewPortal(ServerConfiguration incomingConfig) throws EQTechnicalException
    {
        // Without a portal URL or dqatype there is nothing to migrate to, so the configuration is
        // kept.
        if (incomingConfig.getConfiguration().getPortalurl() == null || incomingConfig.getConfiguration().getDqatype() == null)
        {
            return incomingConfig;
        }

        if (!isPortalChanged(sourceInfo.getUrl(), incomingConfig.getConfiguration().getPortalurl()))
        {
            return incomingConfig;
        }

        // Both the new configuration and the current source URL must use https; otherwise the move
        // is refused with code 4000, which the update task rewraps.
        if (!"https".equalsIgnoreCase(incomingConfig.getProtocol()) || !"https".equalsIgnoreCase(sourceInfo.getUrl().getProtocol()))
        {
            throw new EQTechnicalException(4000, "Portal change detected, but no https connection available");
        }

        Pair transitionInfo = resolveTransitions(ConfigConverter.convertTransitions(incomingConfig.getConfiguration().getTransitions()));
        // Refetches from the new portal using the shared device context and the transitions of the
        // incoming configuration; a null result keeps the incoming one.
        NetworkConfigLoader configLoader = new NetworkConfigLoader(context, deviceContext, serverClient, transitionInfo, portalTracker, scenarioRunner, anonymousFilter, configurationPlugin);
        ServerConfiguration newConfig = configLoader.fetchConfiguration();
        if (newConfig != null)
        {
            return newConfig;
        }
        return incomingConfig;
    }


    public void scheduleUpdate(boolean skipConnectivityCheck, boolean useDefaultTransitions, ServerConfigurationListener listener)
    {
        // Current transitions are always resolved, then replaced by the defaults when
        // useDefaultTransitions is set.
        Pair transition = resolveCurrentTransitions();
        if (useDefaultTransitions)
        {
            transition = resolveDefaultTransitions();
        }
        runUpdate(skipConnectivityCheck, transition, listener);
    }

    public void runUpdate(boolean skipConnectivityCheck, Pair transition, ServerConfigurationListener listener)
    {
        // The task runs synchronously, so this call blocks until the fetch and any refresh finish.
        CancellableRunnable task = createUpdateTask(skipConnectivityCheck, transition, listener);
        task.run();
    }

    public CancellableRunnable createUpdateTask(boolean skipConnectivityCheck, Pair transition, ServerConfigurationListener listener)
    {
        CancellableRunnable task = new CancellableRunnable()
        {
            @Override
            public void run()
            {
                try
                {
                    // If the check returns false, the task ends with no listener call. Wi-Fi or
                    // roaming mode exceptions from it become functional errors below.
                    if (!skipConnectivityCheck)
                    {
                        if (!EQManagerUtils.checkConnectivity(context, eventStore, sourceInfo.isFlagK(), sourceInfo.getRoamingMode()))
                        {
                            return;
                        }
                    }

                    NetworkConfigLoader configLoader = new NetworkConfigLoader(context, deviceContext, serverClient, transition, portalTracker, scenarioRunner, anonymousFilter, configurationPlugin);
                    // future.get blocks this thread until the loader finishes. An interrupt or a
                    // loader exception is reported as technical error 4000.
                    Future future = settings.submit(configLoader);

                    ServerConfiguration currentConfig = (ServerConfiguration) future.get();
                    // Cancellation is checked only after the fetch returns, so a cancelled task
                    // still waits for it but then delivers nothing.
                    if (isCancelled())
                    {
                        return;
                    }

                    // A null result means there is no new configuration, which is reported as up
                    // to date.
                    if (currentConfig == null)
                    {
                        listener.onUptodate();
                        return;
                    }

                    if (!currentConfig.isValid())
                    {
                        EQLog.w("V3D-EQ-CONFIG", "Portal Url is different from the current Configuration");
                        EQFunctionalException exception = new EQFunctionalException(4000, "No portal url found");
                        listener.onFunctionalError(exception);
                        return;
                    }

                    try
                    {
                        // A migration failure is rewrapped with the old and new portal URLs and
                        // reaches onTechnicalError through the outer catch.
                        currentConfig = migrateToNewPortal(currentConfig);
                    }
                    catch (EQTechnicalException e)
                    {
                        throw new EQTechnicalException(4000, "Failed to migrate from " + sourceInfo.getUrl() + " to " + currentConfig.getConfiguration().getPortalurl(), e);
                    }

                    ManagerRegistry scenarioCallback = eventStore.getConfigStore();

                    // Send the CONFIG_UPDATE boot KPI
                    EQBootKpi bootKpi = KpiManager.getInstance().createBootKpi(EQBootFlag.CONFIG_UPDATE, eventStore);
                    // The bundle marks the boot KPI as not a result before it is handed to the
                    // envelope handler with the config store as callback.
                    Bundle anonymousInformations = new Bundle();
                    anonymousInformations.putSerializable("isResult", Boolean.FALSE);
                    KpiEnvelopeHandler.finalizeTask(new KpiMessage(bootKpi, anonymousInformations), scenarioCallback);

                    // The boot KPI is sent before this second fetch, so it goes out even if the
                    // refresh then throws a technical error.
                    currentConfig = refreshFromServer(currentConfig);
                    listener.onConfigurationReceived(currentConfig);
                }
                catch (EQTechnicalException e)
                {
                    listener.onTechnicalError(e);
                }
                catch (EQManagerUtils.WiFiModeEnabledException | EQManagerUtils.RoamingModeEnabledException e)
                {
                    listener.onFunctionalError(e);
                }
                catch(InterruptedException | ExecutionException e)
                {
                    // Both blocking-wait failures share one wrapper, so the listener sees them as
                    // technical errors.
                    listener.onTechnicalError(new EQTechnicalException(4000, "Failed to run configuration update", e));
                }
            }
        };
        return task;
    }

}
