package unnamed;

import com.v3d.equalcore.ConfigConverter;
import com.v3d.equalcore.ConfigurationManagerFactory;
import com.v3d.equalcore.License;
import com.v3d.equalcore.SdkConfig;
import com.v3d.equalcore.ServiceManagerFactory;
import com.v3d.equalcore.ServiceModeFilter;
import com.v3d.equalcore.SettingsManager;
import com.v3d.equalcore.internal.configuration.server.model.ServerConfiguration;
import com.v3d.equalcore.internal.kernel.KernelMode;
import com.v3d.equalcore.internal.plugin.ConfigurationPlugin;
import com.v3d.equalcore.internal.utils.safemode.SafeModeState;

/**
 * Picks the configuration converter used when the full configuration merger does not apply:
 * the service manager factory, filtered by the server response, for a full kernel, and the
 * configuration manager factory for a sampling kernel.
 */
public class PartialConfigurationMerger {

    public final SdkConfig defaults;
    public final ServerConfiguration serverConfiguration;
    public final SettingsManager reportSettings;
    public final ServiceModeFilter response;
    public final SafeModeState safeModeState;
    public final ConfigurationPlugin plugin;
    public final boolean dataEnabled;

    public PartialConfigurationMerger(SdkConfig defaults, ServerConfiguration serverConfiguration, SettingsManager reportSettings,
                                      ServiceModeFilter response, SafeModeState safeModeState, ConfigurationPlugin plugin, boolean dataEnabled) {
        this.defaults = defaults;
        this.serverConfiguration = serverConfiguration;
        this.reportSettings = reportSettings;
        this.response = response;
        this.safeModeState = safeModeState;
        this.plugin = plugin;
        this.dataEnabled = dataEnabled;
    }

    /**
     * Any mode other than FULL, null included, takes the sampling path.
     */
    public ConfigConverter merge(KernelMode kernelMode, License license) {
        // On the full kernel, dataEnabled is passed as given, and the server response filters the
        // providers. No licence check is made here.
        if (kernelMode == KernelMode.FULL) {
            return new ServiceManagerFactory(defaults, serverConfiguration, reportSettings, dataEnabled, response, safeModeState, plugin, license);
        }
        // Scheduled scenarios, as on the full kernel: only under an active licence or with its check disabled.
        boolean licensed = defaults.isLicenseCheckDisabled()
                || serverConfiguration != null && serverConfiguration.getConfiguration().getLicense().isLicenseActive();
        // && binds before ||, so a disabled check counts as licensed even without a server
        // configuration. Otherwise a null server configuration means unlicensed, which turns data
        // reporting off.
        return new ConfigurationManagerFactory(defaults, serverConfiguration, reportSettings, dataEnabled && licensed, safeModeState, plugin, license);
    }
}
