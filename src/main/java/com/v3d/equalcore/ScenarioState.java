/*
 * Immutable record of a scenario's progress: an identifier, step index, iteration index, scenario
 * id, next launch time and retry count, with getters and a toString.
 */
package com.v3d.equalcore;

public final class ScenarioState {

    public final int id;
    public final int iterationIndex;
    public final long nextLaunch;
    public final int retry;
    public final long scenarioId;
    public final int stepIndex;

    @Override
    public String toString() {
        // Labels differ from the field names; for example id prints as mIdentifier.
        return "ScenarioState{mIdentifier=" + this.id + ", mStepIndex=" + this.stepIndex + ", mIterationIndex=" + this.iterationIndex + ", mScenarioId=" + this.scenarioId + ", mNextLaunch=" + this.nextLaunch + ", mRetry=" + this.retry + '}';
    }

    public int getId() {
        return this.id;
    }

    public int getIterationIndex() {
        return this.iterationIndex;
    }

    public long getNextLaunch() {
        return this.nextLaunch;
    }

    public int getRetry() {
        return this.retry;
    }

    public long getScenarioId() {
        return this.scenarioId;
    }

    public int getStepIndex() {
        return this.stepIndex;
    }

    public ScenarioState() {
        // Positional arguments set id -1, stepIndex 0, iterationIndex 1, scenarioId to the current
        // time in milliseconds, nextLaunch -1 and retry 0.
        this(-1, 0, 1, System.currentTimeMillis(), -1L, 0);
    }

    public ScenarioState(int identifier, int stepIndex, int iterationIndex, long scenarioId, long nextLaunch, int retry) {
        this.id = identifier;
        this.stepIndex = stepIndex;
        this.iterationIndex = iterationIndex;
        this.scenarioId = scenarioId;
        this.nextLaunch = nextLaunch;
        this.retry = retry;
    }

}
