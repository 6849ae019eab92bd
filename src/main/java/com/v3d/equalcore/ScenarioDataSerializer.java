/*
 * Writes a ScenarioData as one JSON object and reads such a string back. Header values, timers,
 * filters, triggers, periods and label each go through their own serializer, and steps are stored
 * as an array of strings. Each step's serializer comes from StepConfigFactory: createStep picks it
 * from the StepConfig when writing, and createStepFromJson from the step's JSON when reading. Both
 * directions log a JSONException rather than throw it.
 */
package com.v3d.equalcore;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.configuration.model.scenario.StepConfig;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is used to serialize and deserialize ScenarioData objects
 */
public class ScenarioDataSerializer{

  private static final String TAG = "TaskEntitySerializer";

  /**
   * Deserialize a json String to ScenarioData object
   *
   * @param json a json formatted string
   * @return new ScenarioData built from json
   */
  public ScenarioData deserialize(String json) {


    // Step entries are stored as strings, each parsed by a serializer chosen from its own JSON.
    ArrayList<StepConfig> retSteps = new ArrayList<>();
    try {
      JSONObject obj = new JSONObject(json);

      // Iterate through steps array
      JSONArray stepsJsonArray = obj.getJSONArray("steps");
      // An empty steps array gives zero on both sides of the size check, so a scenario with no
      // steps is still built.
      for (int i = 0; i < stepsJsonArray.length(); i++) {
        String jsonStep = stepsJsonArray.getString(i);
        // A new factory is made for each step, so no state carries over between steps.
        StepConfigSerializer step = new StepConfigFactory().createStepFromJson(jsonStep);
        // An unknown step type is logged and skipped, which makes the size check below fail.
        if (step != null) {
          retSteps.add(step.deserialize(jsonStep));
        } else {
          EQLog.w(TAG, "Couldn't find a SsmStepEntitySerializer for step : [" + jsonStep + "]");
        }
      }

      // A scenario is built only if every step was deserialized. Otherwise an empty default
      // ScenarioData is returned, so one unknown step discards the whole scenario.
      if(retSteps.size() == stepsJsonArray.length()) {
        // The sub-serializers run only in this branch, after all steps are read. A missing key
        // throws from obj's own getter before any sub-serializer sees its value, and that
        // exception is caught below.
        return new ScenarioData(
            obj.getInt("id"),
            obj.getBoolean("enabled"),
            obj.getInt("iteration"),
            obj.getBoolean("ignore_cancel"),
            obj.getInt("duration"),
            retSteps,
            new NetworkFilterSerializer().deserialize(obj.getJSONArray("step_filters")),
            new StepTriggerSerializer().deserializeTriggers(obj.getJSONArray("step_triggers")),
            new WeekdayPeriodSerializer().deserialize(obj.getJSONArray("scheduling_periods")),
            new AdaptiveTimerSerializer().fromJson(obj.getJSONObject("adaptive_timer")),
            new RandomTimerSerializer().deserialize(obj.getJSONObject("random_timer")),
            obj.getString("label"));
      }else{
        return new ScenarioData();
      }
    } catch (JSONException e) {
      EQLog.w(TAG, e.getMessage());
      // Malformed JSON or a missing key also yields the empty default instead of throwing.
      return new ScenarioData();
    }
  }

  /**
   * Serialize a ScenarioData to a json string
   *
   * @param taskEntity The ScenarioData to serialize
   * @return a json formatted String
   */
  public String serialize(ScenarioData taskEntity) {

    // On a JSONException the partially filled object is still returned.
    JSONObject obj = new JSONObject();
    JSONArray steps = new JSONArray();

    try {
      // Header
      obj.put("enabled", taskEntity.isActive());
      obj.put("id", taskEntity.getScenarioId());
      // Keys and getters do not share names: iteration comes from getPriority and ignore_cancel
      // from isRunning. deserialize passes these values back by key into the constructor positions
      // listed there.
      obj.put("iteration", taskEntity.getPriority());
      obj.put("ignore_cancel", taskEntity.isRunning());
      obj.put("duration", taskEntity.getDuration());

      // Adaptive / random timers
      AdaptiveTimerSerializer adaptiveTimerSerializer = new AdaptiveTimerSerializer();
      // Key names here must match the ones read in deserialize.
      obj.put("adaptive_timer", adaptiveTimerSerializer.toJson(taskEntity.getConfig()));

      RandomTimerSerializer randomTimerSerializer = new RandomTimerSerializer();
      // RandomTimerSerializer catches its own JSONException, so a timer object, possibly partial,
      // is always put.
      obj.put("random_timer", randomTimerSerializer.serialize(taskEntity.getSettings()));

      // Label
      obj.put("label", taskEntity.getLabel());

      obj.put("step_filters", new NetworkFilterSerializer().serialize(taskEntity.getConditions()));

      obj.put("step_triggers", new StepTriggerSerializer().serializeTriggers(taskEntity.getActions()));

      obj.put("scheduling_periods", new WeekdayPeriodSerializer().serialize(taskEntity.getRules()));
      // Steps
      for (StepConfig step : (ArrayList<StepConfig>) taskEntity.getItems()) {
        // getItems is cast to a list of StepConfig. A step whose serializer is not found is left
        // out without a log, unlike in deserialize.
        StepConfigSerializer stepSerializer = new StepConfigFactory().createStep(step);
        if (stepSerializer != null) {
          steps.put(stepSerializer.serialize(step));
        }
      }

      // Steps are written last, after every other key.
      obj.put("steps", steps);
    } catch (JSONException e) {
      EQLog.w(TAG, e.getLocalizedMessage());
    }

    return obj.toString();
  }
}
