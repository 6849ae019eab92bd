package unnamed;

import com.v3d.equalcore.ChainedTestConfigBuilder;
import com.v3d.equalcore.ScenarioConfig;
import com.v3d.equalcore.SdkConfig;
import com.v3d.equalcore.ServiceModeFilter;
import com.v3d.equalcore.SettingsManager;
import com.v3d.equalcore.internal.configuration.server.model.ServerConfiguration;

import java.util.LinkedHashMap;

/**
 * Builds the chained-test scenarios of the full configuration, by id; they are built only while
 * data reporting is on and the scenario manager is allowed.
 */
public class ScenarioBuilder extends ChainedTestConfigBuilder {

    public ScenarioBuilder(SdkConfig defaults, ServerConfiguration serverConfiguration, SettingsManager features, ServiceModeFilter permissions) {
        // defaults and permissions are not stored. createScenarioConfig takes its own arguments.
        super(serverConfiguration, features);
    }

    public LinkedHashMap<Integer, ScenarioConfig> createScenarioConfig(ServerConfiguration serverConfiguration, SettingsManager features,
                                                                       ServiceModeFilter permissions) {
        // The reporting flag is read from features on every call, so the scenarios follow its
        // current value. A null features throws.
        return buildChainedTestsMap(serverConfiguration, features, permissions, features.isReportDataEnabled());
    }
}
