package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.android.library.core.anonymous.KpiAnonymousFilter;
import com.v3d.android.library.core.configuration.RoamingMode;
import com.v3d.equalcore.KpiProviderHost;
import com.v3d.equalcore.ManagerRegistry;
import com.v3d.equalcore.PermissionChecker;
import com.v3d.equalcore.RoamingScenarioSettings;
import com.v3d.equalcore.ScenarioConfig;
import com.v3d.equalcore.TaskFilterBase;
import com.v3d.equalcore.external.EQServiceMode;
import com.v3d.equalcore.internal.configuration.model.scenario.StepConfig;
import com.v3d.equalcore.internal.configuration.model.scenario.step.PauseStepConfig;
import com.v3d.equalcore.internal.configuration.model.scenario.step.SpoolerStepConfig;
import com.v3d.equalcore.internal.scenario.Scenario;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Builds a Scenario for the given service mode. Only OCM applies the bundle overrides; SSM uses
 * the stored entry as it is.
 */
public abstract class ScenarioHelper {

    @NonNull
    public static Scenario createScenario(@NonNull Context mContext, @NonNull RoamingScenarioSettings mRoamingSettings, int scenarioIdentifier,
                                      @NonNull EQServiceMode serviceMode, @Nullable Bundle scenarioConfigBundle,
                                      @Nullable TaskFilterBase taskFilterBase, @NonNull PermissionChecker permissionChecker, KpiAnonymousFilter mKpiAnonymousFilter,
                                      @NonNull ManagerRegistry managerRegistry, @NonNull KpiProviderHost kpiProviderHost,
                                      @NonNull List mPlugins, @NonNull Looper looper) {

        switch (serviceMode) {
            // OCM looks the scenario up by key and may replace its config with a copy built from
            // the bundle.
            case OCM:
                return new Scenario(
                        mContext,
                        applyBundleToConfig(mRoamingSettings.getEntryByKey(scenarioIdentifier), scenarioConfigBundle,
                                mRoamingSettings.getRoamingMode()),
                        serviceMode,
                        taskFilterBase, permissionChecker, mKpiAnonymousFilter, managerRegistry,
                        kpiProviderHost, managerRegistry.getSurveyManager(), mPlugins,
                        looper);
            // SSM looks the scenario up by id, and the bundle and roaming mode are ignored.
            case SSM:
                return new Scenario(
                        mContext,
                        mRoamingSettings.getEntryById(scenarioIdentifier),
                        serviceMode,
                        taskFilterBase, permissionChecker, mKpiAnonymousFilter, managerRegistry,
                        kpiProviderHost, managerRegistry.getSurveyManager(), mPlugins,
                        looper);
        }
        // Reached for any service mode other than OCM and SSM.
        throw new UnsupportedOperationException("Can't get scenario list for unknown service mode ("+ serviceMode+")");
    }

    /**
     * Method that will generate a new scenarioConfig (using an existing one and override it if needed) based on bundle passed in arguments.
     * @param currentConfig scenario to re-use
     * @param scenarioConfigBundle bundle with different properties
     * @param roamingMode roaming mode given to the inserted pause step
     * @return new scenario config
     */
    @NonNull
    public static ScenarioConfig applyBundleToConfig(@NonNull ScenarioConfig currentConfig, @Nullable Bundle scenarioConfigBundle, @NonNull RoamingMode roamingMode) {

        // Keep reference
        ScenarioConfig scenarioConfig = currentConfig;

        // Without a bundle or for a non repeatable scenario, reuse the current config
        if (scenarioConfigBundle != null && currentConfig.isRepeatable()) {

            // Load "sync" preference
            boolean sync = scenarioConfigBundle.getBoolean("com.v3d.eqcore.sync", false);

            // Start with default scenario's duration
            int duration = scenarioConfigBundle.getInt("com.v3d.eqcore.iteration", currentConfig.getDuration());

            // Pause interval, -1 if not given
            int interval = scenarioConfigBundle.getInt("com.v3d.eqcore.interval", -1);

            // Create scenario config
            scenarioConfig = new ScenarioConfig(currentConfig.getScenarioId(), currentConfig.isRepeatable(),
                    duration, currentConfig.isEnabled(), currentConfig.getPriority(), sync,
                    currentConfig.getConditions(), withoutSpoolerSteps(withPauseStep(currentConfig.getSteps(), interval, roamingMode), sync),
                    currentConfig.getLimits(), currentConfig.getSsmStep(), currentConfig.getExtras(), currentConfig.getName(),
                    currentConfig.getVersion());

        }
        // This is currentConfig itself, not a copy, when the bundle is null or the scenario is not
        // repeatable.
        return scenarioConfig;
    }

    /**
     * Replaces the last step of the list with a pause step
     * @param stepConfigList reference list of steps
     * @param interval interval to use to generate pause task
     * @param roamingMode roaming mode given to the pause step
     * @return list of steps with pause task inserted
     */
    public static ArrayList<StepConfig> withPauseStep(@NonNull ArrayList<StepConfig> stepConfigList, int interval, @NonNull RoamingMode roamingMode) {

        // Only with a positive interval and more than one step
        if (interval > 0 && stepConfigList.size() > 1) {

            // reference scenario size
            int size = stepConfigList.size();

            // Create new list
            ArrayList<StepConfig> newArrayList = new ArrayList<>(size);

            // Inflate scenario's step
            for (StepConfig currentStep : stepConfigList) {

                // Keep every step but the last one
                if (size > 1) {

                    // Kept steps are shared with the source list, not copied.
                    newArrayList.add(currentStep);

                } else {

                    // Insert pause step in place of the last one
                    newArrayList.add(new PauseStepConfig(interval, roamingMode));

                }

                // Iterate
                size--;
            }

            // Return modified one
            return newArrayList;
        }

        // Keep old one
        return stepConfigList;
    }

    /**
     * Copies the list of steps, without the spooler steps if asked
     * @param stepConfigList reference list of steps
     * @param removeSpoolers flag that allow to remove the spooler steps from the list
     * @return list of steps
     */
    public static ArrayList<StepConfig> withoutSpoolerSteps(@NonNull ArrayList<StepConfig> stepConfigList, boolean removeSpoolers) {

        // create a copy of the list.
        ArrayList<StepConfig> newList = new ArrayList<>(stepConfigList);

        // If the flag is activated, remove the spooler steps
        if(removeSpoolers) {
            // Removing through the iterator avoids ConcurrentModificationException while looping.
            Iterator<StepConfig> iterator = newList.iterator();

            while (iterator.hasNext()) {
                // Get the next element
                StepConfig currentStep = iterator.next();

                // Check if it's a spooler step and remove it
                if (currentStep instanceof SpoolerStepConfig)
                    iterator.remove();
            }
        }

        // Return the list of steps
        return newList;
    }

}
