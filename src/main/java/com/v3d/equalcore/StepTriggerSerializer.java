/*
 * Stores step triggers as a JSON array of EQKpiEvents ordinals and rebuilds StepTriggerConfig
 * objects from such an array, keeping list order.
 */
package com.v3d.equalcore;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.configuration.model.scenario.StepTriggerConfig;
import com.v3d.equalcore.internal.provider.EQKpiEvents;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class StepTriggerSerializer {
    private static final String LOG_TAG = "SsmStepEntitySerializer";

    public List<StepTriggerConfig> deserializeTriggers(JSONArray jSONArray) {
        EQKpiEvents[] values = EQKpiEvents.values();
        ArrayList arrayList = new ArrayList();
        // A null array yields an empty list.
        if (jSONArray != null) {
            for (int i = 0; i < jSONArray.length(); i++) {
                try {
                    // A non-integer entry is logged and skipped. An index outside EQKpiEvents
                    // throws ArrayIndexOutOfBoundsException to the caller, which
                    // ScoringStepSerializer turns into a null config.
                    arrayList.add(new StepTriggerConfig(values[jSONArray.getInt(i)]));
                } catch (JSONException e) {
                    EQLog.w(LOG_TAG, e.getLocalizedMessage());
                }
            }
        }
        return arrayList;
    }

    /**
     * Reordering EQKpiEvents changes what stored ordinals mean; a null list throws
     * NullPointerException in the loop.
     */
    public JSONArray serializeTriggers(List<StepTriggerConfig> list) {
        JSONArray jSONArray = new JSONArray();
        for (StepTriggerConfig stepTriggerConfig : list) {
            jSONArray.put(stepTriggerConfig.getEvent().ordinal());
        }
        return jSONArray;
    }
}
