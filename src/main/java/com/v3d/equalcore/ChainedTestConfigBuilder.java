/*
 * Turns the scheduled chained-test section of the server configuration into ScenarioConfig
 * entries. Each scenario that has steps gets its step configs from the inherited
 * createStepConfigs. If its scheduling is enabled, it also gets one GuardSchedule per period. The
 * next free identifier serves as both the map key and the scenario's own id. LinkedHashMap keeps
 * the entries in configuration order.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.internal.configuration.model.scenario.StepConfig;
import com.v3d.equalcore.internal.configuration.server.model.Period;
import com.v3d.equalcore.internal.configuration.server.model.ServerConfiguration;
import com.v3d.equalcore.internal.configuration.server.model.SsmChainedTest;
import com.v3d.equalcore.internal.configuration.server.model.SsmChainedtestScenario;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.StepConfigFactory;

/**
 * Builds the scheduled (SSM) chained tests of the server configuration, keyed by their identifier:
 * consecutive from 0 in configuration order, scenarios without steps left out.
 */
public class ChainedTestConfigBuilder extends StepConfigFactory {

    public ChainedTestConfigBuilder(ServerConfiguration server, SettingsManager device) {
        super(server, device);
    }

    /**
     * Empty without a configuration, when data collection is off, when the filter does not allow
     * the scenario manager, or when the scheduled chained tests are disabled.
     */
    public LinkedHashMap<Integer, ScenarioConfig> buildChainedTestsMap(ServerConfiguration server, SettingsManager device,
                                                                      ServiceModeFilter filter, boolean enabled) {
        LinkedHashMap<Integer, ScenarioConfig> scenarios = new LinkedHashMap<>();
        // A null filter does not block; only a filter that refuses "scenario_manager" empties the
        // result. The configuration itself is read without a null check, so it must be present.
        if (server == null || !enabled || (filter != null && !filter.isAllowedManagerName("scenario_manager"))
                || server.getConfiguration().getChainedTests() == null) {
            return scenarios;
        }
        // getSsm() is used directly, so a chained-tests section is expected to carry an SSM part.
        SsmChainedTest ssm = server.getConfiguration().getChainedTests().getSsm();
        if (!ssm.isEnable() || ssm.getSsmChainedtestScenarios() == null) {
            return scenarios;
        }
        // The id advances only for kept scenarios. With three scenarios where the second has no
        // steps, the first gets id 0 and the third gets id 1.
        int id = 0;
        for (SsmChainedtestScenario scenario : ssm.getSsmChainedtestScenarios()) {
            if (scenario.getSteps() == null) {
                continue;
            }
            // Two new empty lists are created for each scenario, so no scenario shares them with
            // another.
            ArrayList<StepConfig> steps = createStepConfigs(server, device, scenario.getGps(), scenario.getSteps().getSteps(),
                    new ArrayList<>(), new ArrayList<>(), true);
            // The list stays empty when scheduling is disabled. getScheduling() is called without
            // a null check, so every scenario needs a scheduling section.
            List<GuardSchedule> periods = new ArrayList<>();
            if (scenario.getScheduling().isEnabled()) {
                for (Period period : scenario.getScheduling().getPeriod()) {
                    periods.add(new GuardSchedule(period.getWeekday(), period.getStart(), period.getEnd()));
                }
            }
            // The id fills both the key and the first argument. The iteration, steps, periods and
            // label come from the scenario, the synchronization flag comes from the device
            // settings, and the rest are constants.
            scenarios.put(id, new ScenarioConfig(id, true, scenario.getIteration(), true, -1,
                    device.isTestsSynchronizationEnabled(), null, steps, new SsmStepEntity(), new ScanOptions(),
                    periods, scenario.getLabel(), 0));
            id++;
        }
        return scenarios;
    }
}
