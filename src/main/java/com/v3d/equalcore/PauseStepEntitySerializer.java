/*
 * Converts a pause step configuration to and from JSON shaped as {"step_type": 13, "step":
 * {"duration": n, "roaming_mode": i}}, where i is the RoamingMode ordinal. Deserializing returns
 * null on any parse failure, and serializing always returns a string, even when it is incomplete.
 */
package com.v3d.equalcore;

import com.v3d.android.library.core.configuration.RoamingMode;
import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.configuration.model.scenario.StepConfig;
import com.v3d.equalcore.internal.configuration.model.scenario.step.PauseStepConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class PauseStepEntitySerializer implements StepConfigSerializer {

    @Override
    public PauseStepConfig deserialize(String jsonStep) {

        PauseStepConfig pauseStepConfig = null;
        JSONObject json_data;

        // A missing "step", "duration" or "roaming_mode" key raises JSONException, and an ordinal
        // outside RoamingMode.values() raises ArrayIndexOutOfBoundsException; both are logged and
        // leave pauseStepConfig null.
        try {
            // Create top level JSON Object
            json_data = new JSONObject(jsonStep);

            // Get step object
            JSONObject jsonStepObject = json_data.getJSONObject("step");

            // Instantiate
            pauseStepConfig = new PauseStepConfig(jsonStepObject.getInt("duration"),
                    RoamingMode.values()[jsonStepObject.getInt("roaming_mode")]);

        } catch (JSONException | ArrayIndexOutOfBoundsException e) {
            EQLog.w("SsmStepEntitySerializer", e.getMessage());
        }
        return pauseStepConfig;
    }

    @Override
    public String serialize(StepConfig stepConfig) {
        // The cast throws ClassCastException for any StepConfig that is not a PauseStepConfig.
        return serialize((PauseStepConfig) stepConfig);
    }

    public String serialize(PauseStepConfig stepConfig) {

        JSONObject json_tasks = new JSONObject();
        JSONObject stepJson = new JSONObject();

        try {
            // Add step typeKey
            json_tasks.put("step_type", 13);

            // Add step fields
            stepJson.put("duration", stepConfig.getDuration());
            // Stored as an ordinal, so values written earlier read back correctly only while the
            // RoamingMode constants keep their declaration order.
            stepJson.put("roaming_mode", stepConfig.getRoamingMode().ordinal());

            // Add step_config
            json_tasks.put("step", stepJson);
        } catch (JSONException e) {
            EQLog.w("SsmStepEntitySerializer", e.getMessage());
        }

        return json_tasks.toString();
    }
}
