/*
 * Exposes the parent ScenarioConfigMapper's scenario building under a survey entry point. The
 * constructor hands the configuration and settings to the parent. createSurveyScenarioConfig
 * returns the integer-keyed scenario map that buildScenarioMap produces.
 */
package unnamed;

import com.v3d.equalcore.SurveyItemSet;
import com.v3d.equalcore.ScenarioConfig;
import com.v3d.equalcore.ServiceModeFilter;
import com.v3d.equalcore.SettingsManager;
import com.v3d.equalcore.internal.configuration.server.model.ServerConfiguration;

import java.util.LinkedHashMap;

/**
 * Builds the on-click scenarios of the full configuration, with their survey conditions.
 */
public class SurveyScenarioBuilder extends ScenarioConfigMapper {

    public SurveyScenarioBuilder(ServerConfiguration serverConfiguration, SettingsManager features) {
        super(serverConfiguration, features);
    }

    public LinkedHashMap<Integer, ScenarioConfig> createSurveyScenarioConfig(ServerConfiguration serverConfiguration, SettingsManager features,
                                                                             ServiceModeFilter permissions, SurveyItemSet surveys) {
        // The configuration and settings passed to this call are used, not the ones given to the
        // constructor.
        return buildScenarioMap(serverConfiguration, features, surveys);
    }
}
