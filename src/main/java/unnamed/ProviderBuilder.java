package unnamed;

import com.v3d.equalcore.ConfigConverter;
import com.v3d.equalcore.ExecutionConfig;
import com.v3d.equalcore.ItemSet;
import com.v3d.equalcore.ItemSet2;
import com.v3d.equalcore.SdkConfig;
import com.v3d.equalcore.ServiceModeFilter;
import com.v3d.equalcore.SettingsManager;
import com.v3d.equalcore.internal.configuration.server.model.ServerConfiguration;
import com.v3d.equalcore.internal.utils.safemode.SafeModeState;

/**
 * Builds the provider configuration of the full configuration, where the service mode filter of
 * the server response decides which providers and KPI providers run.
 */
public class ProviderBuilder extends ConfigConverter {

    public final ServerConfiguration serverConfiguration;
    public final SettingsManager features;

    public ProviderBuilder(ServerConfiguration serverConfiguration, SettingsManager features) {
        this.serverConfiguration = serverConfiguration;
        this.features = features;
    }

    public ItemSet createProviderConfig(SdkConfig defaults, ServerConfiguration server, SettingsManager report, ServiceModeFilter permissions, ItemSet2 surveys, SafeModeState safeMode) {
        return createDataConfig(defaults, server, report, permissions, surveys, safeMode);
    }

    /** A KPI provider runs when no filter is given or the filter allows it. */
    @Override
    public boolean isFeatureEnabled(ServiceModeFilter flags, Class classRef) {
        return flags == null || flags.isAllowedKpiProvider(classRef);
    }

    /** A provider runs when no filter is given or the filter allows it. */
    @Override
    public boolean isModuleEnabled(ServiceModeFilter flags, Class classRef) {
        return flags == null || flags.isAllowedProviderClass(classRef);
    }

    /** The full configuration merger builds the kernel configuration itself. */
    @Override
    public ExecutionConfig getDataProvider() {
        throw new UnsupportedOperationException("ProviderBuilder only builds provider configurations");
    }
}
