/*
 * Turns a ServerConfiguration into ScenarioConfig objects, one for each chained test and each
 * field test whose steps are present. buildScenarioMap walks chained tests first, then field
 * tests, numbering the built scenarios from 0 in that order in an insertion-ordered map. Both
 * builders take their steps from the inherited createStepConfigs. The chained-test builder may
 * also add a spooler step and a survey condition, then strip spooler steps when test
 * synchronization is enabled. A scenario whose steps are null makes its builder return null and
 * takes no map entry.
 */
package unnamed;

import com.v3d.android.library.core.configuration.RoamingMode;
import com.v3d.equalcore.Condition;
import com.v3d.equalcore.SurveyItemSet;
import com.v3d.equalcore.ScanOptions;
import com.v3d.equalcore.ScenarioConfig;
import com.v3d.equalcore.SsmStepEntity;
import com.v3d.equalcore.SettingsManager;
import com.v3d.equalcore.internal.configuration.model.scenario.StepConfig;
import com.v3d.equalcore.internal.configuration.model.scenario.step.PauseStepConfig;
import com.v3d.equalcore.internal.configuration.model.scenario.step.SpoolerStepConfig;
import com.v3d.equalcore.internal.configuration.server.model.OcmChainedtestScenario;
import com.v3d.equalcore.internal.configuration.server.model.OcmFieldtestScenario;
import com.v3d.equalcore.internal.configuration.server.model.ServerConfiguration;
import com.v3d.equalcore.internal.configuration.server.model.Steps;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * Extends ScenarioStepConfigFactory for createStepConfigs; the constructor's configuration and
 * settings go to the superclass, while the build methods take them again as arguments.
 */
public class ScenarioConfigMapper extends ScenarioStepConfigFactory {

    public ScenarioConfigMapper(ServerConfiguration serverConfig, SettingsManager settingsManager) {
        super(serverConfig, settingsManager);
    }

    /**
     * Build a new chained test scenario
     *
     * @param serverConfigResponse configuration to apply
     * @param originalScenario     original scenario
     * @return return new chained test scenario
     */
    public final ScenarioConfig buildChainedTestScenario(ServerConfiguration serverConfigResponse,
                                                    SettingsManager settingsManager,
                                                    OcmChainedtestScenario originalScenario, SurveyItemSet itemSet) {

        // Retrieve original steps list
        Steps steps = originalScenario.getSteps();

        // No steps => no scenario
        if (steps == null) {
            return null;
        }

        // Stays null unless both an item set and a survey test are present; when it is null, the
        // scenario gets no survey condition.
        Condition surveyCondition = null;

        if (itemSet != null && originalScenario.getSurveyTest() != null) {
            surveyCondition = itemSet.getItem(originalScenario.getSurveyTest().getId());
        }

        // Steps are read again from originalScenario, already checked non-null above; the two
        // fresh empty lists and true are passed straight through.
        ArrayList<StepConfig> stepConfigs = createStepConfigs(serverConfigResponse, settingsManager, originalScenario.getGps(), originalScenario.getSteps().getSteps(), new ArrayList<>(), new ArrayList<>(), true);

        // Add spooler step if needed at the end
        if (stepConfigs.size() > 0 && originalScenario.getSpoolmode() == 1) {

            // retrieve last step
            StepConfig stepPause = stepConfigs.get(stepConfigs.size() - 1);

            // retrieve roaming mode
            RoamingMode theRoamingMode = serverConfigResponse.getConfiguration().getDataCollect().getRoamingMode();

            // Example: steps [A, Pause] become [A, Spooler, Pause], and steps [A, B] become [A, B,
            // Spooler]; an empty list or a spool mode other than 1 adds nothing.
            if (stepPause instanceof PauseStepConfig) {
                // The last step is pause => insert spooler before
                stepConfigs.add(stepConfigs.size() - 1, new SpoolerStepConfig(theRoamingMode));
            } else {
                // Other => insert spooler at end
                stepConfigs.add(new SpoolerStepConfig(theRoamingMode));
            }
        }

        // Arguments are positional; unlike buildFieldTestScenario, this passes the scenario
        // duration, the synchronization flag and the survey condition, and ends with 0 rather than
        // 1. With synchronization enabled, withoutSpoolerSteps drops the spooler step added above
        // along with any others.
        return new ScenarioConfig(
                -1,
                true,
                originalScenario.getIteration(),
                true,
                originalScenario.getDuration(),
                settingsManager.isTestsSynchronizationEnabled(),
                surveyCondition != null ? copyWithCount(surveyCondition, originalScenario.getSurveymode()) : null,
                withoutSpoolerSteps(stepConfigs, settingsManager.isTestsSynchronizationEnabled()),
                new SsmStepEntity(),
                new ScanOptions(),
                new ArrayList<>(),
                originalScenario.getLabel(),
                0
        );


    }

    /**
     * Returns a copy of the steps, without the spooler steps when the flag is set.
     */
    public final ArrayList<StepConfig> withoutSpoolerSteps(ArrayList<StepConfig> stepConfigsFromServerSteps, boolean removeSpoolerSteps) {
        // Works on a copy, so the caller's list is never changed; with the flag false the copy
        // comes back whole.
        ArrayList<StepConfig> stepCpy = new ArrayList<>(stepConfigsFromServerSteps);
        Iterator<StepConfig> it = stepCpy.iterator();
        while (it.hasNext()) {
            StepConfig stepCfg = it.next();
            // Example: [A, Spooler, Pause] with the flag true gives [A, Pause].
            if (removeSpoolerSteps && stepCfg instanceof SpoolerStepConfig) {
                it.remove();
            }
        }
        return stepCpy;
    }


    /**
     * Build a new field test scenario
     *
     * @param serverConfigResponse configuration to apply
     * @param originalScenario     original scenario
     * @return return new field test scenario
     */
    public final ScenarioConfig buildFieldTestScenario(ServerConfiguration serverConfigResponse, SettingsManager settingsManager,
                                                  OcmFieldtestScenario originalScenario) {

        // No steps => no scenario
        if (originalScenario.getSteps() == null) {
            return null;
        }

        // Passes -1 and false where the chained-test builder passes the duration and the
        // synchronization flag, and passes no survey condition; its steps are not filtered.
        return new ScenarioConfig(
                -1,
                true,
                originalScenario.getIteration(),
                true,
                -1,
                false,
                null,
                createStepConfigs(serverConfigResponse, settingsManager, originalScenario.getGps(), originalScenario.getSteps().getSteps(), new ArrayList<>(), new ArrayList<>(), true),
                new SsmStepEntity(),
                new ScanOptions(),
                new ArrayList<>(),
                originalScenario.getLabel(),
                1
        );

    }

    public LinkedHashMap<Integer, ScenarioConfig> buildScenarioMap(ServerConfiguration serverConfigResponse, SettingsManager settingsManager, SurveyItemSet itemSet) {
        // A null configuration yields an empty map rather than null.
        if (serverConfigResponse == null) {
            return new LinkedHashMap<>();
        }

        LinkedHashMap<Integer, ScenarioConfig> scenarioConfigsMap = new LinkedHashMap<>();

        // One counter serves both loops, so keys stay dense: chained tests X, one with null steps,
        // then Y, followed by field test F, give X=0, Y=1, F=2.
        int index = 0;

        // Chained test scenario configuration
        if (serverConfigResponse.getConfiguration().getChainedTests() != null) {
            // Once chained tests are present, getOcm() and its scenario list are used without null
            // checks.
            for (OcmChainedtestScenario originalScenario : serverConfigResponse.getConfiguration().getChainedTests().getOcm().getOcmChainedtestScenario()) {
                ScenarioConfig scenarioConfig = buildChainedTestScenario(serverConfigResponse, settingsManager, originalScenario, itemSet);
                if (scenarioConfig != null) {
                    scenarioConfigsMap.put(index++, scenarioConfig);
                }
            }
        }

        if (serverConfigResponse.getConfiguration().getFieldTests() != null) {
            // Field test scenario configuration
            for (OcmFieldtestScenario originalScenario : serverConfigResponse.getConfiguration().getFieldTests().getOcm().getOcmFieldtestScenario()) {
                ScenarioConfig scenarioConfig = buildFieldTestScenario(serverConfigResponse, settingsManager, originalScenario);
                // A field test without steps yields null and takes no key.
                if (scenarioConfig != null) {
                    scenarioConfigsMap.put(index++, scenarioConfig);
                }
            }
        }

        return scenarioConfigsMap;
    }
}
