/*
 * Creates, caches and drives the scenarios described by a RoamingScenarioSettings configuration.
 * Scenarios are kept in a map keyed by a (scenario id, service mode) Pair. getOrCreateScenario
 * returns the cached one or builds one through createScenario, which delegates to ScenarioHelper
 * and stores the result. The stop, status, GPS, survey and KPI calls all go through
 * getOrCreateScenario, so asking about an unknown id builds a scenario as a side effect. Most
 * per-scenario queries fix the mode to OCM. The permission list is built by creating a step
 * executor for every configured step and asking it for its identifiers. start and stop are empty,
 * so the scenario lifecycle is driven only through the ScenarioOperations calls.
 */
package com.v3d.equalcore.internal.scenario;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.util.Pair;

import com.v3d.android.library.core.anonymous.KpiAnonymousFilter;
import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.AbstractManager;
import com.v3d.equalcore.DefaultTask;
import com.v3d.equalcore.KpiProviderHost;
import com.v3d.equalcore.ManagerRegistry;
import com.v3d.equalcore.PermissionChecker;
import com.v3d.equalcore.RoamingScenarioSettings;
import com.v3d.equalcore.ScenarioConfig;
import com.v3d.equalcore.ScenarioController;
import com.v3d.equalcore.ScenarioOperations;
import com.v3d.equalcore.ScenarioStateStore;
import com.v3d.equalcore.ScriptDescriptor;
import com.v3d.equalcore.SharedPreferencesHelper;
import com.v3d.equalcore.external.EQServiceMode;
import com.v3d.equalcore.external.manager.onclick.enums.EQOnClickSurveyMode;
import com.v3d.equalcore.external.manager.survey.EQSurvey;
import com.v3d.equalcore.internal.configuration.model.scenario.StepConfig;
import com.v3d.equalcore.internal.exception.EQFunctionalException;
import com.v3d.equalcore.internal.kpi.EQKpiInterface;
import com.v3d.equalcore.internal.provider.EQKpiEvents;
import com.v3d.equalcore.internal.survey.service.EQSurveyImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import unnamed.ScenarioHelper;

public class ScenarioManager extends AbstractManager implements ScenarioOperations {

    /** The Constant SCENARIO_TAG. */
    private static final String SCENARIO_TAG = "V3D-EQ-SCENARIO";



    /**
     * Handed unchanged to every scenario and every step executor this manager creates.
     */
    public final Looper looper;

    @Override
    public void start() { }

    @Override
    public void stop(EQKpiEvents actions) { }

    @Override
    public String getName() {
        return "ScenarioManager";
    }

    public final SharedPreferencesHelper kpiFactory;

    public final PermissionChecker eventListener;

    public final KpiAnonymousFilter anonymousFilter;

    public final ManagerRegistry serviceConfig;

    public final KpiProviderHost bundleFactory;

    /**
     * Passed through as-is to ScenarioHelper and to each step executor; this class never reads it.
     */
    public final List permissionConfigs;

    /** Scenarios already created, keyed by (scenario id, service mode). */
    public final HashMap scenarios = new HashMap(8);

    public ScenarioManager(final Context context,
                           final RoamingScenarioSettings config,
                           final SharedPreferencesHelper kpiFactory,
                           final PermissionChecker eventListener,
                           final KpiAnonymousFilter anonymousFilter,
                           ManagerRegistry serviceConfig,
                           KpiProviderHost bundleFactory,
                           List configs,
                           final Looper looper) {
        super(context, config);
        this.kpiFactory = kpiFactory;
        this.eventListener = eventListener;
        this.anonymousFilter = anonymousFilter;
        this.serviceConfig = serviceConfig;
        this.bundleFactory = bundleFactory;
        permissionConfigs = configs;
        this.looper = looper;
    }

    /**
     * Gets a {@link ScriptDescriptor} object holding meta-data about the specified scenario from
     * the configuration.
     *
     * @param scenarioId
     *            the identifier of the scenario for which meta-data will be retrieved from the
     *            configuration
     * @return the META data of that scenario, or null if it cannot be read
     */
    @Override
    public ScriptDescriptor getScenario(final int scenarioId) {
        // The entry is looked up by key; isValid is called on it directly, so an id missing from
        // the configuration is not handled here.
        ScenarioConfig config = ((RoamingScenarioSettings) getConfig()).getEntryByKey(scenarioId);

        if (config.isValid()) {

            // Create a new StepConfig list
            ArrayList steps = config.getSteps();
            // The descriptor gets its own list holding the same StepConfig objects, so adding or
            // removing steps in it leaves the configuration's list unchanged.
            ArrayList newStepList = new ArrayList<>(steps.size());
            newStepList.addAll(steps);

            // Create the descriptor
            return new ScriptDescriptor(scenarioId, config.getDuration(), config.getPriority(),
                    config.getVersion(), config.getName(), newStepList);
        } else {
            EQLog.w(SCENARIO_TAG, "Failed to get ScenarioConfig");
        }
        return null;
    }

    /**
     * This method is used to get the available scenarios from the configuration.
     *
     * @return the scenarios available
     */
    @Override
    public ArrayList getScenariosAvailable() {
        ArrayList descriptors = new ArrayList<>();

        // Each configured key is passed to getScenario; keys whose config is invalid return null
        // and are left out, so the result can be shorter than the key set or empty.
        if (!((RoamingScenarioSettings) getConfig()).entriesByKey.isEmpty()) {
            for (Integer scenario : (Set<Integer>) ((RoamingScenarioSettings) getConfig()).entriesByKey.keySet()) {
                ScriptDescriptor descriptor = getScenario(scenario);
                if (descriptor != null) {
                    descriptors.add(descriptor);
                }
            }
        }

        return descriptors;
    }

    /**
     * Lookup works with a fresh Pair on each call because Pair equality compares both members, and
     * the autoboxed int key stored by createScenario equals this Integer. On a miss the scenario
     * is built with a null bundle and cached.
     */
    public final Scenario getOrCreateScenario(Integer scenarioId, EQServiceMode mode) {
        Pair pair = new Pair(scenarioId, mode);

        Scenario scenario = (Scenario) scenarios.get(pair);

        if (scenario != null) {
            return scenario;
        } else {
            return createScenario(scenarioId, mode, null);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean stopScenario(final int scenarioId, final EQServiceMode mode) {
        EQLog.d(SCENARIO_TAG, "Scenario stopped (" + scenarioId + " , " + mode + ")");

        // If no scenario is cached for this key, one is created only to be checked; it will not be
        // RUNNING, so the result is false.
        final Scenario scenario = getOrCreateScenario(scenarioId, mode);

        boolean result = (scenario.getStatus() == Scenario.EQScenarioStatus.RUNNING);
        if (result) {
            // The return value reports whether a running scenario was found and asked to stop, not
            // whether stopping succeeded.
            scenario.stop("Abort by user");
        }

        return result;
    }

    @Override
    public boolean isScenarioRunning(int scenarioId, EQServiceMode mode) {
        return getOrCreateScenario(scenarioId, mode).getStatus() == Scenario.EQScenarioStatus.RUNNING;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getGpsAccuracy(final int scenarioId) {
        // Only the first step's GPS settings are read. With no steps the result is -1; for
        // example, a scenario with two steps whose first has accuracy 50 gives 50.
        List<StepConfig> stepConfigList = getOrCreateScenario(scenarioId, EQServiceMode.OCM)
                .getConfig()
                .getSteps();

        return stepConfigList.isEmpty() ? -1 : stepConfigList.get(0).getGps().getAccuracy();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isGpsEnabled(final int scenarioId) {
        final Scenario scenario = getOrCreateScenario(scenarioId, EQServiceMode.OCM);

        List<StepConfig> stepConfigList = scenario.getConfig().getSteps();

        // With no steps this short-circuits to false without touching getGps().
        return !stepConfigList.isEmpty() && stepConfigList.get(0).getGps().isEnabled();
    }

    @Override
    public void startScenario(final int scenarioId, final EQServiceMode mode, final ScenarioController controller) {
        launchScenario(getOrCreateScenario(scenarioId, mode), controller);
    }

    /**
     * The listener is set before start so the controller already receives any events that start
     * triggers.
     */
    public final void launchScenario(final Scenario scenario, final ScenarioController controller) {
        // Init controller
        scenario.setListener(controller);

        try {
            // Launch the scenario
            scenario.start();
        } catch (EQFunctionalException e) {
            // Scenario cannot be started
            EQLog.w(SCENARIO_TAG, "Cannot start the scenario (" + e + ")");
        }
    }


    /**
     * Collects all permissions needed by the steps of the given scenarios.
     *
     * @param mode    the service mode
     * @param configs the scenario configs
     * @return Collection containing all permissions
     */
    public final Collection collectPermissions(EQServiceMode mode, List configs) {
        // The result is an ArrayList, so a permission required by several steps appears once per
        // step, and arrays returned as null are skipped.
        Collection result = new ArrayList<>();
        for (ScenarioConfig scConfig : (List<ScenarioConfig>) configs) {
            for (StepConfig stepConfig : (ArrayList<StepConfig>) scConfig.getSteps()) {
                // An executor is built for each step with default, disabled StepOptions only to
                // ask which identifiers it requires in this mode.
                String[] ar = stepConfig.getStepExecutor(
                        getContext(),
                        new StepOptions(),
                        eventListener,
                        anonymousFilter,
                        serviceConfig,
                        bundleFactory,
                        permissionConfigs,
                        looper
                ).getRequiredIdentifiers(mode);
                if (ar != null) {
                    result.addAll(Arrays.asList(ar));
                }
            }
        }
        return result;
    }

    /**
     * Generates permissions list from configuration.
     *
     * @return Collection of permission names (possibly empty).
     */
    @Override
    public Collection getRequiredPermissions() {
        final RoamingScenarioSettings config = (RoamingScenarioSettings) getConfig();
        Collection result = new ArrayList<>();
        // SSM permissions come from the entries listed by id and OCM permissions from the entries
        // listed by key; the two lists are concatenated without removing duplicates.
        result.addAll(collectPermissions(EQServiceMode.SSM, config.listEntriesById()));
        result.addAll(collectPermissions(EQServiceMode.OCM, config.listEntriesByKey()));
        return result;
    }

    @Override
    public void initScenario(int scenarioId, EQServiceMode mode, Bundle bundle) {
        // Always builds a new scenario and overwrites any cached one for the same id and mode,
        // unlike getOrCreateScenario, which reuses the cached one.
        createScenario(scenarioId, mode, bundle);
    }

    public final Scenario createScenario(final int id, final EQServiceMode mode, final Bundle json) {
        final Context ctx = getContext();

        // OCM scenarios get a DefaultTask and every other mode gets a ScenarioStateStore, both
        // backed by kpiFactory.
        final Scenario scenario = ScenarioHelper.createScenario(
                ctx,
                (RoamingScenarioSettings) getConfig(),
                id,
                mode,
                json,
                mode == EQServiceMode.OCM
                        ? new DefaultTask(kpiFactory)
                        : new ScenarioStateStore(kpiFactory),
                eventListener,
                anonymousFilter,
                serviceConfig,
                bundleFactory,
                permissionConfigs,
                looper
        );

        // Replaces any earlier scenario stored under the same (id, mode) key.
        scenarios.put(new Pair<>(id, mode), scenario);

        return scenario;
    }

    @Override
    public void setSurvey(int scenarioId, EQSurvey survey) {
        if (survey == null) {
            throw new IllegalArgumentException("Survey must not be different from the one in this instance.");
        }
        // The survey is cast to EQSurveyImpl, so other EQSurvey implementations fail with a
        // ClassCastException.
        getOrCreateScenario(scenarioId, EQServiceMode.OCM).handleSurvey((EQSurveyImpl) survey, true);
    }

    @Override
    public EQSurvey getSurvey(final int scenarioId) {
        return getOrCreateScenario(scenarioId, EQServiceMode.OCM).getSurvey();
    }

    @Override
    public void addKpi(int scenarioId, EQKpiInterface kpiInterface) {
        // The KPI of a delegated step is the result of the step running now.
        EQBaseStepExecutor executor = getOrCreateScenario(scenarioId, EQServiceMode.OCM).getCurrentExecutor();
        // When no step is currently executing, the KPI is dropped without notice.
        if (executor != null) {
            executor.onStepResult(kpiInterface);
        }
    }

    @Override
    public EQOnClickSurveyMode getSurveyMode(int scenarioId) {


        ScenarioConfig config = ((RoamingScenarioSettings) getConfig()).getEntryByKey(scenarioId);
        if (config.getConditions() != null) {
            // The condition kind is used as an ordinal into EQOnClickSurveyMode. For example, kind
            // 0 gives the first constant, while -1 or any value at or past the constant count
            // falls through to UNKNOWN.
            int mode = config.getConditions().getKind();
            if (mode >= 0 && mode < EQOnClickSurveyMode.values().length) {
                return EQOnClickSurveyMode.values()[mode];
            }

        }
        return EQOnClickSurveyMode.UNKNOWN;
    }


}
