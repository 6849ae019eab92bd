/*
 * Persists each ScenarioState to shared preferences as six entries whose keys carry the state's id
 * as a suffix, and rebuilds the state from them. isAcceptable saves; createItem reads back, or
 * falls back to the superclass when nothing was stored for that id.
 */
package com.v3d.equalcore;

import android.content.SharedPreferences;

public class ScenarioStateStore extends TaskFilterBase {



    public ScenarioStateStore(SharedPreferencesHelper helper) {
        super(helper);
    }


    /**
     * Writes all six fields in a single commit; returns false if no editor is available or the
     * commit fails.
     */
    @Override
    public boolean isAcceptable(ScenarioState newItem) {
        SharedPreferences.Editor editor = owner.edit();
        if (editor != null) {
            editor.putInt(buildKey("identifier", newItem.getId()), newItem.getId());
            editor.putInt(buildKey("step_index", newItem.getId()), newItem.getStepIndex());
            editor.putInt(buildKey("iteration_index", newItem.getId()), newItem.getIterationIndex());
            editor.putLong(buildKey("scenario_id", newItem.getId()), newItem.getScenarioId());
            editor.putLong(buildKey("next_launch", newItem.getId()), newItem.getNextLaunch());
            editor.putInt(buildKey("retry", newItem.getId()), newItem.getRetry());

            return editor.commit();
        }
        return false;
    }

    /**
     * For example, key "step_index" with id 7 gives "step_index_7".
     */
    public final String buildKey(String key, int identifier) {
        return key + "_" + identifier;
    }

    @Override
    public ScenarioState createItem(int desiredId) {
        // Check if identifier is present
        String key = buildKey("identifier", desiredId);
        // Only the identifier entry decides restoration; any other missing entry takes a default:
        // step 0, iteration 1, scenario id set to the current time, next launch -1, retry 0.
        if (owner.contains(key)) {
            int identifier = owner.getInt(key, desiredId);
            int stepIndex = owner.getInt(buildKey("step_index", desiredId), 0);
            int iterationNb = owner.getInt(buildKey("iteration_index", desiredId), 1);
            long scenarioId = owner.getLong(buildKey("scenario_id", desiredId), System.currentTimeMillis());
            long launchDate = owner.getLong(buildKey("next_launch", desiredId), -1L);
            int retry = owner.getInt(buildKey("retry", desiredId), 0);
            return new ScenarioState(identifier, stepIndex, iterationNb, scenarioId, launchDate, retry);
        }
        return super.createItem(desiredId);
    }
}
