/*
 * Turns a server configuration into the list of provider configuration items, on top of the items
 * the base converter builds. createProviderConfig forwards to the base createDataConfig.
 * createAllConfigs appends one item for each optional provider, switched by the report setting,
 * the service mode filter and whether the server sent that section, then the application
 * statistics items. Asking for the kernel configuration is not supported.
 */
package unnamed;

import com.v3d.android.library.core.configuration.GpsConfiguration;
import com.v3d.equalcore.ApplicationKpiProvider;
import com.v3d.equalcore.BluetoothHeadsetProvider;
import com.v3d.equalcore.ConfigConverter;
import com.v3d.equalcore.SlmRulesetConfiguration;
import com.v3d.equalcore.CoverageConfiguration;
import com.v3d.equalcore.CoverageSlmProvider;
import com.v3d.equalcore.IshoSlmProvider;
import com.v3d.equalcore.KpiConfiguration;
import com.v3d.equalcore.ScanConfiguration;
import com.v3d.equalcore.SettingsConfig;
import com.v3d.equalcore.SimpleConfiguration;
import com.v3d.equalcore.SlmReportBuilder;
import com.v3d.equalcore.internal.provider.impl.voice.VoiceKpiProvider;
import com.v3d.equalcore.ExecutionConfig;
import com.v3d.equalcore.ItemSet;
import com.v3d.equalcore.SurveyItemSet;
import com.v3d.equalcore.SdkConfig;
import com.v3d.equalcore.ServiceModeFilter;
import com.v3d.equalcore.SettingsManager;
import com.v3d.equalcore.internal.configuration.server.model.ServerConfiguration;
import com.v3d.equalcore.internal.utils.safemode.SafeModeState;

import java.util.ArrayList;
import java.util.HashMap;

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

    public ItemSet createProviderConfig(SdkConfig defaults, ServerConfiguration server, SettingsManager report, ServiceModeFilter permissions, SurveyItemSet surveys, SafeModeState safeMode) {
        return createDataConfig(defaults, server, report, permissions, surveys, safeMode);
    }

    /**
     * The common items, then those of the handover, coverage, application, voice and hands-free
     * providers, then the application statistics ones. Each of the five is on when reporting is
     * allowed, the filter allows its provider and the server configuration holds its section; the
     * sections' parameters that the server model does not hold keep defaults.
     */
    @Override
    public ArrayList createAllConfigs(SdkConfig env, ServerConfiguration server, SettingsManager report, ServiceModeFilter flags, SurveyItemSet surveys) {
        ArrayList items = super.createAllConfigs(env, server, report, flags, surveys);
        // With a null server, on is false and && stops before server.getConfiguration() in each
        // item below, so all five items come out disabled instead of throwing.
        boolean on = server != null && report.isReportDataEnabled();
        // With reporting on, a null filter and a present handover section, this item is enabled,
        // since isFeatureEnabled treats a null filter as allowing everything.
        items.add(new SettingsConfig(on && isFeatureEnabled(flags, IshoSlmProvider.class) && server.getConfiguration().getIsho() != null,
                false, 0, null, new HashMap(0), new GpsConfiguration()));
        // All five items use the KPI provider check, not isModuleEnabled.
        items.add(new CoverageConfiguration(on && isFeatureEnabled(flags, CoverageSlmProvider.class) && server.getConfiguration().getCoverage() != null,
                2, 0, -150, 0, 0, true, new GpsConfiguration()));
        items.add(new KpiConfiguration(on && isFeatureEnabled(flags, ApplicationKpiProvider.class) && server.getConfiguration().getApplication() != null));
        items.add(new ScanConfiguration(on && isFeatureEnabled(flags, VoiceKpiProvider.class) && server.getConfiguration().getVoice() != null,
                new SlmRulesetConfiguration(), new HashMap<>(), new GpsConfiguration()));
        items.add(new SimpleConfiguration(on && isFeatureEnabled(flags, BluetoothHeadsetProvider.class) && server.getConfiguration().getHandsFree() != null));
        // The application statistics items, as the service manager factory adds them (full mode
        // runs with data reporting on)
        items.addAll(new SlmReportBuilder(env, server, report).buildResults(true));
        return items;
    }

    /** A KPI provider runs when no filter is given or the filter allows it. */
    @Override
    public boolean isFeatureEnabled(ServiceModeFilter flags, Class classRef) {
        // Example: createAllConfigs with a null filter enables every item that has reporting on
        // and a server section.
        return flags == null || flags.isAllowedKpiProvider(classRef);
    }

    /** A provider runs when no filter is given or the filter allows it. */
    @Override
    public boolean isModuleEnabled(ServiceModeFilter flags, Class classRef) {
        // Same null rule as isFeatureEnabled, but checked against the filter's provider-class
        // list.
        return flags == null || flags.isAllowedProviderClass(classRef);
    }

    /** The full configuration merger builds the kernel configuration itself. */
    @Override
    public ExecutionConfig getDataProvider() {
        // Throws on every call, so nothing may ask this builder for the kernel configuration.
        throw new UnsupportedOperationException("ProviderBuilder only builds provider configurations");
    }
}
