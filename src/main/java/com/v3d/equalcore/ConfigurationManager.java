/*
 * Keeps the current ExecutionConfig and rebuilds it whenever the server configuration, the
 * activation response or the report settings change. A build merges the stored server
 * configuration with a ServiceModeFilter obtained from GuardRuleEngine, plus license, kernel mode,
 * safe mode, plugin and SDK level. It uses either the full or the partial merger. Changes enter
 * through onResult, usually posted by ChangeHandler on the handler looper. applyChange persists or
 * deletes files and then either calls update directly or passes a ConfigurationBundle to the
 * ObservableRegistry. update swaps current, notifies this object's observers with a
 * ConfigUpdateEvent and, in FULL mode, sends broadcasts.
 */
package com.v3d.equalcore;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.os.Message;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.external.bootstrap.foreground.EQForegroundService;
import com.v3d.equalcore.internal.configuration.merger.full.FullConfigurationMerger;
import com.v3d.equalcore.internal.configuration.server.BaseConfigLoader;
import com.v3d.equalcore.internal.configuration.server.FileConfigLoader;
import com.v3d.equalcore.internal.configuration.server.model.ServerConfiguration;
import com.v3d.equalcore.internal.exception.EQTechnicalException;
import com.v3d.equalcore.internal.kernel.KernelMode;
import com.v3d.equalcore.internal.plugin.ConfigurationPlugin;
import com.v3d.equalcore.internal.utils.safemode.SafeModeState;

import java.io.File;
import java.io.IOException;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.PartialConfigurationMerger;

public class ConfigurationManager extends ObservableModel implements ConfigurationChangeListener, Observer {

    public final SdkConfig factory;
    public final BroadcastSender broadcaster;
    public final SettingsManager reportSettings;
    public final FileConfigLoader serverConfigStore;
    public final GuardRuleEngine runner;
    public final ObservableRegistry observable;
    public final AgreementPreferences portalListener;
    public final AgentInfo provider;
    public final KernelMode kernelMode;
    public final boolean dataEnabled;
    public final ConfigurationPlugin plugin;
    public final Context context;
    public final Notification notification;
    /**
     * Turns the previous configuration and the change cause into the int change code carried by
     * each ConfigUpdateEvent.
     */
    public final ConfigStatusChecker changeDetector = new ConfigStatusChecker();
    public final PermissionChecker settings;
    /**
     * Mutable; it is reassigned by loadCurrentConfiguration and by update, and read by
     * getCurrentConfiguration.
     */
    public ExecutionConfig current;

    /**
     * Constructor.
     *
     * @param context             App context
     * @param handlerThreadLooper Looper on which the configuration changes are handled.
     */
    @SuppressWarnings("ConstantConditions")
    public ConfigurationManager(Context context, Looper handlerThreadLooper, AgentInfo agent, AgreementPreferences portalListener, SdkConfig factory, BroadcastSender broadcaster, PermissionChecker settings, KernelMode kernelMode, boolean dataEnabled, Notification notification, CounterConfig counterConfig, ConfigurationPlugin plugin, ObservableRegistry observable) {
        this.factory = factory;
        this.broadcaster = broadcaster;
        // The ChangeHandler holds this manager and the looper, so settings changes can be routed
        // back into onResult on that looper thread.
        this.reportSettings = new SettingsManager(context, new ChangeHandler(this, handlerThreadLooper), broadcaster);
        // Receives this manager before the constructor finishes, so the engine must not rely on
        // current during construction.
        this.runner = new GuardRuleEngine(context, factory, counterConfig, this, broadcaster, handlerThreadLooper);
        this.serverConfigStore = new FileConfigLoader(context);
        this.provider = agent;
        this.portalListener = portalListener;
        this.kernelMode = kernelMode;
        this.dataEnabled = dataEnabled;
        this.observable = observable;
        this.settings = settings;
        this.context = context;
        this.notification = notification;
        this.plugin = plugin;
        // Must stay last: loading uses reportSettings, runner, provider, kernelMode and plugin,
        // which have to be assigned first.
        this.current = loadCurrentConfiguration();
    }

    public GuardRuleEngine getRunner() {
        return runner;
    }

    public SettingsManager getReportSettings() {
        return reportSettings;
    }

    /**
     * Fills in the live values: license from provider, reporting flag from reportSettings (not the
     * dataEnabled field) and the running SDK level.
     */
    public final ExecutionConfig buildConfiguration(ServerConfiguration configuration, ServiceModeFilter response, SafeModeState state) {
        return createConfiguration(configuration, response,
                provider.buildCurrentInfo(),
                kernelMode,
                state,
                plugin,
                reportSettings.isReportDataEnabled(),
                Build.VERSION.SDK_INT
        );
    }

    public ExecutionConfig createConfiguration(ServerConfiguration configuration,
                                        ServiceModeFilter response,
                                        License license,
                                        KernelMode kernelMode,
                                        SafeModeState state,
                                        ConfigurationPlugin plugin,
                                        boolean dataEnabled,
                                        int osVersion) {

        // The full merger is used only in FULL mode with a non-null response and either reporting
        // enabled or SDK below O (26). Example: FULL, response present, reporting off, SDK 30
        // falls to the partial path; the same on SDK 25 takes the full path.
        if (kernelMode == KernelMode.FULL && response != null && (dataEnabled || osVersion < Build.VERSION_CODES.O)) {
            return buildFullConfiguration(configuration, response, license, state, plugin).buildConfiguration();
        } else {
            return buildPartialConfiguration(configuration, response, license, state, plugin, dataEnabled).getDataProvider();
        }
    }

    /**
     * Releases every activation held by the rule engine; current is not rebuilt here.
     */
    public void refresh() {
        runner.releaseAll();
    }

    public void resetConfiguration() {
        // The file is deleted before onResult(null); a null value matches none of the type checks
        // in applyChange, so the stored configuration is read again and an observer bundle with a
        // null cause is sent out.
        serverConfigStore.deleteConfigFile();
        try {
            onResult(null);
        } catch (IOException e) {
            // A null value is never written to disk, so no I/O error is expected here.
        }
    }

    public final void notifyConfigurationChanged(ExecutionConfig previous, ExecutionConfig current) {
        // The license-status broadcast is sent only when an earlier configuration exists and its
        // enabled flag has flipped. The update broadcast is always sent, with the start time of
        // current as its version extra. current must be non-null.
        if (previous != null && previous.isEnabled() != current.isEnabled()) {
            broadcaster.sendBroadcast(context, "com.v3d.equalone.ACTION_LICENSE_STATUS_CHANGED");
        }
        broadcaster.sendBroadcastWithExtras(context, "com.v3d.equalone.ACTION_CONFIGURATION_UPDATED", new BundleBuilder()
                .put("com.v3d.eqcore.equalone.EXTRA_VERSION", current.getStartTime())
                .getBundle());
    }

    public final boolean deleteTmpConfiguration(ServerConfiguration cfg) {
        // Returns true only when a path is set and File.delete succeeds; a null path gives false
        // without touching the disk.
        return cfg.mPath != null && new File(cfg.mPath).delete();
    }

    public final void writeConfiguration(ServerConfiguration cfg) throws IOException {
        // A null configuration or path is a no-op; otherwise the file at mPath is copied onto the
        // loader's config file.
        if (cfg != null && cfg.mPath != null) {
            File src = new File(cfg.mPath);
            FileUtils.copyFile(src, BaseConfigLoader.getConfigFile(context), true);
        }
    }

    public final ExecutionConfig loadCurrentConfiguration() {
        ServerConfiguration configuration = readServerConfiguration();
        LocalConfiguration request = new ServerConfigMapper().toConfiguration(configuration, reportSettings);
        // Chain: read the stored configuration, map it with reportSettings to a
        // LocalConfiguration, ask the runner for an activation response, then build with the
        // current safe mode state. The result is both stored in current and returned.
        return current = buildConfiguration(configuration, runner.requestActivation(request, kernelMode, reportSettings.isReportDataEnabled()), SafeModeManager.getInstance().getState());
    }

    public final ServerConfiguration readServerConfiguration() {
        ServerConfiguration serverConfig;
        try {
            serverConfig = serverConfigStore.readConfiguration();
        } catch (EQTechnicalException e) {
            // A technical read failure is reported as null, so callers treat an unreadable
            // configuration the same as a missing one.
            serverConfig = null;
        }
        return serverConfig;
    }

    @Override
    public void update(Observable observable, Object o) {
        // Only ConfigurationBundle payloads are handled; any other notification is ignored.
        if (o instanceof ConfigurationBundle) {
            // Every incoming bundle leaves safe mode before the build, so the build sees the state
            // after leaving.
            SafeModeManager.getInstance().leaveSafeMode();
            ConfigurationBundle bundle = (ConfigurationBundle) o;
            ServerConfiguration serverConfiguration = bundle.getServerConfiguration();
            ServiceModeFilter response = bundle.getNetworkConfiguration();
            ServiceMarker2 cause = bundle.getSettings();

            // Bundles without a network response come from the observable path; held activations
            // are released and a fresh response is requested from the bundled server
            // configuration.
            if (response == null) {
                runner.releaseAll();
                LocalConfiguration request = new ServerConfigMapper().toConfiguration(serverConfiguration, reportSettings);
                response = runner.requestActivation(request, kernelMode, reportSettings.isReportDataEnabled());
            }

            ExecutionConfig previous = current;
            current = buildConfiguration(serverConfiguration, response, SafeModeManager.getInstance().getState());
            // Compares against the configuration replaced just above, with the bundle's original
            // value as the cause.
            int change = changeDetector.checkStatus(previous, cause);
            setChanged();
            notifyObservers(new ConfigUpdateEvent(change, current));

            // Broadcasts are sent only in FULL mode, although observers above are notified in
            // every mode.
            if (kernelMode == KernelMode.FULL) {
                notifyConfigurationChanged(previous, current);
            }
        }
    }

    @Override
    public void onResult(final ServiceMarker2 value) throws IOException {
        // applyChange runs inside a lambda passed to EQLog.benchmark, which cannot throw the
        // checked IOException. The exception is therefore captured in this reference and rethrown
        // after the benchmark returns.
        AtomicReference<IOException> exception = new AtomicReference<>();
        EQLog.benchmark("onChange(" + value + ")", () -> applyChange(value, exception));

        IOException e = exception.get();
        if (e != null) {
            throw e;
        }
    }

    public ConfigConverter buildPartialConfiguration(ServerConfiguration serverConfiguration, ServiceModeFilter response, License license, SafeModeState state, ConfigurationPlugin plugin, boolean dataEnabled) {
        // Merges with kernel mode and license; createConfiguration takes the ExecutionConfig from
        // the returned converter's getDataProvider.
        return new PartialConfigurationMerger(factory, serverConfiguration, reportSettings, response, state, plugin, dataEnabled).merge(kernelMode, license);
    }


    public FullConfigurationMerger buildFullConfiguration(ServerConfiguration serverConfiguration, ServiceModeFilter response, License license, SafeModeState state, ConfigurationPlugin plugin) {
        // Only constructs the merger; createConfiguration calls buildConfiguration on it.
        return new FullConfigurationMerger(factory, serverConfiguration, reportSettings, response, license, state, plugin);
    }

    public final Object applyChange(ServiceMarker2 value, AtomicReference<IOException> exception) {
        ServerConfiguration config = null;
        // A new server configuration is persisted first. Later, because the value is not a
        // ServiceModeFilter, config is re-read from the file just written.
        if(value instanceof ServerConfiguration) {
            config = (ServerConfiguration) value;
            try {
                // If persisting fails, the change is abandoned before the portal URL is saved or
                // observers are notified.
                writeConfiguration(config);
            } catch (IOException e) {
                exception.set(e);
                return null;
            }

            // The portal URL is saved only when the new configuration carries one.
            if (config.getConfiguration().getPortalurl() != null) {
                portalListener.saveServer(config.getConfiguration().getPortalurl());
            }
        }

        ServiceModeFilter response = null;
        // An activation response reuses the stored server configuration, and it is the only case
        // that sets response.
        if (value instanceof ServiceModeFilter) {
            response = (ServiceModeFilter) value;
            config = readServerConfiguration();
        } else {
            if (value instanceof SettingsManager) {
                SettingsManager settings = (SettingsManager) value;
                // Disabling reporting deletes the stored configuration before the re-read below,
                // so that read cannot return the deleted file.
                if (!settings.isReportDataEnabled()) {
                    serverConfigStore.deleteConfigFile();
                }
                updateForegroundService(settings, Build.VERSION.SDK_INT, notification);
            }
            config = readServerConfiguration();
        }

        // Attempts to remove the temporary file that the configuration was loaded from, for any
        // non-null configuration.
        if (config != null && deleteTmpConfiguration(config)) {
            EQLog.w("V3D-EQ-CONFIG", "Failed to delete tmp configuration from " + config.mPath);
        }

        // The bundle keeps the original value as its settings cause, which update passes to
        // changeDetector.
        ConfigurationBundle bundle = new ConfigurationBundle(config, response, value);
        // A response means the value was a ServiceModeFilter; it is applied synchronously here.
        // Every other case is handed to the observable registry instead.
        if (response instanceof ServiceModeFilter) {
            update(this, bundle);
        } else {
            observable.notifyObservers(bundle);
        }

        // The return value only satisfies the benchmark lambda; failures are reported through the
        // exception reference.
        return null;
    }

    /**
     * (Re)Start or stop {@link EQForegroundService} according to configuration
     *
     * @param settings reporting settings
     * @see {@link SettingsManager#isReportDataEnabled()}
     */
    public void updateForegroundService(SettingsManager settings, int osVersion, Notification notification) {
        // Reporting enabled starts or restarts the service with the notification attached as an
        // extra; disabled stops it.
        if (settings.isReportDataEnabled()) {
            try {
                Intent serviceIntent = new Intent(context, EQForegroundService.class);
                serviceIntent.putExtra("EXTRA_FOREGROUND_NOTIFICATION", notification);
                // On O and above, startForegroundService is used only if
                // EQForegroundService.canStartForegroundService accepts the context and
                // notification; otherwise plain startService is called.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && EQForegroundService.canStartForegroundService(context, notification)) {
                    //restart the service
                    this.context.startForegroundService(serviceIntent);
                } else {
                    //restart the service
                    this.context.startService(serviceIntent);
                }
            } catch (IllegalStateException ise) {
                // Android can refuse a service start with IllegalStateException; it is logged and
                // the configuration change continues.
                EQLog.w("V3D-EQ-CONFIG", "Failed to start service " + ise);
            }
        } else {
            context.stopService(new Intent(context, EQForegroundService.class));
        }
    }

    public ExecutionConfig getCurrentConfiguration() {
        return current;
    }

    /**
     * Delivers changes to its owning manager on the given looper; getOwner can return null, which
     * postChange checks.
     */
    public static final class ChangeHandler extends WeakOwnerHandler<ConfigurationManager> {

        /**
         * Constructor.
         *
         * @param configManager The configuration manager
         * @param looper        The thread for which this handler will receive messages.
         */
        public ChangeHandler(ConfigurationManager configManager, Looper looper) {
            super(configManager, looper);
        }

        @Override
        public void handleOwnerMessage(ConfigurationManager configManager, Message m) {
            // Messages are expected to carry a ServiceMarker2 in obj; any other object fails the
            // cast in dispatchChange.
            dispatchChange(configManager, m);
        }

        public void dispatchChange(ConfigurationManager configManager, Message m) {
            try {
                // The IOException is dropped here, so a failed persist stops that change silently
                // on this path.
                configManager.onResult((ServiceMarker2) m.obj);
            } catch (IOException ignored) {
                // Do nothing because exception throw on onChange
            }
        }

        /**
         * Runs onResult on the handler's looper. The callback fires only after onResult completes
         * without an IOException, and nothing runs once the owner is gone.
         */
        public void postChange(final ServiceMarker2 value, final Callback callback) {
            post(new Runnable() {
                @Override
                public void run() {
                    ConfigurationManager manager = getOwner();
                    if (manager != null) {
                        try {
                            manager.onResult(value);
                            if (callback != null) {
                                callback.onDone();
                            }
                        } catch (IOException ignored) {
                            // Do nothing because exception throw on onChange
                        }
                    }
                }
            });
        }

        public interface Callback {
            void onDone();
        }
    }
}
