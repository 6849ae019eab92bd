package com.v3d.equalcore;

import com.v3d.equalcore.internal.configuration.model.scenario.StepConfig;
import com.v3d.equalcore.internal.configuration.model.scenario.StepFilterConfig;
import com.v3d.equalcore.internal.configuration.model.scenario.StepTriggerConfig;
import com.v3d.equalcore.internal.configuration.model.scenario.step.PauseStepConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * A scenario of the configuration: its steps, how often and how long it runs, its survey
 * condition, its adaptive and random timers and the periods in which it may run.
 */
public class ScenarioConfig {

    public final int scenarioId;
    public final boolean repeatable;
    public final int duration;
    public final boolean enabled;
    public final int priority;
    public final boolean sync;
    public final Condition conditions;
    /**
     * Held as given, and getSteps returns this same list, so callers that edit it edit the
     * scenario.
     */
    public final ArrayList<StepConfig> steps;
    public final SsmStepEntity limits;
    public final ScanOptions ssmStep;
    public final List<GuardSchedule> extras;
    public final String name;
    public final int version;

    public ScenarioConfig(int scenarioId, boolean repeatable, int duration, boolean enabled, int priority, boolean sync,
                          Condition conditions, ArrayList<StepConfig> steps, SsmStepEntity limits, ScanOptions ssmStep,
                          List<GuardSchedule> extras, String name, int version) {
        this.scenarioId = scenarioId;
        this.repeatable = repeatable;
        this.duration = duration;
        this.enabled = enabled;
        this.priority = priority;
        this.sync = sync;
        this.conditions = conditions;
        this.steps = steps;
        this.limits = limits;
        this.ssmStep = ssmStep;
        this.extras = extras;
        this.name = name;
        this.version = version;
    }

    /**
     * A disabled scenario with no step, given for an id the configuration does not hold.
     */
    public ScenarioConfig(int scenarioId) {
        // conditions stays null, while limits, ssmStep and extras are fresh objects and the name
        // is empty.
        this(scenarioId, false, 0, false, 0, false, null, new ArrayList<StepConfig>(), new SsmStepEntity(),
                new ScanOptions(), new ArrayList<GuardSchedule>(), "", 0);
    }

    /**
     * Copy with its own step list; the steps themselves are shared.
     */
    public ScenarioConfig(ScenarioConfig source) {
        // Adding or removing steps on the copy leaves the source list alone. Editing a step, the
        // conditions, limits, ssmStep or extras changes both.
        this(source.scenarioId, source.repeatable, source.duration, source.enabled, source.priority, source.sync,
                source.conditions, new ArrayList<>(source.steps), source.limits, source.ssmStep, source.extras,
                source.name, source.version);
    }

    /**
     * Same as isEnabled; the steps and the other settings do not affect validity.
     */
    public boolean isValid() {
        return enabled;
    }

    public int getScenarioId() {
        return scenarioId;
    }

    public boolean isRepeatable() {
        return repeatable;
    }

    public int getDuration() {
        return duration;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getPriority() {
        return priority;
    }

    /**
     * True when the steps are synchronized: a pause is lengthened by the time a scoring step has
     * left.
     */
    public boolean isSkippable() {
        return sync;
    }

    public Condition getConditions() {
        return conditions;
    }

    public ArrayList<StepConfig> getSteps() {
        return steps;
    }

    public SsmStepEntity getLimits() {
        return limits;
    }

    public ScanOptions getSsmStep() {
        return ssmStep;
    }

    public List<GuardSchedule> getExtras() {
        return extras;
    }

    public String getName() {
        return name;
    }

    public int getVersion() {
        return version;
    }

    /**
     * Network type a run requires: any network (1) as soon as one step is not a pause, none (0)
     * otherwise.
     */
    public int needsNetwork() {
        // An empty step list gives 0. One pause and one other step give 1.
        for (StepConfig step : steps) {
            if (!(step instanceof PauseStepConfig)) {
                return 1;
            }
        }
        return 0;
    }

    /**
     * The step filters of the whole scenario, stored with its schedule: a scenario of the
     * configuration has none of its own, so the list is empty.
     */
    public List<StepFilterConfig> getCompletedSteps() {
        // A new list on every call, so adding to it changes nothing stored.
        return new ArrayList<>();
    }

    /**
     * The step triggers of the whole scenario, stored with its schedule: empty, as for the
     * filters.
     */
    public List<StepTriggerConfig> getPendingSteps() {
        // A new list on every call, as for getCompletedSteps.
        return new ArrayList<>();
    }
}
