/*
 * Converts GuardSchedule lists to and from JSON arrays of objects with the keys "weekday",
 * "period_start" and "period_end". In both directions an entry that fails is logged and skipped,
 * so the output can hold fewer entries than the input. Start and end are written from the
 * schedule's getters and read back as strings.
 */
package com.v3d.equalcore;

import com.v3d.android.library.logger.EQLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WeekdayPeriodSerializer {

    public JSONArray serialize(List<GuardSchedule> triggerList) {

        JSONArray mStepsParamsJson = new JSONArray();

        for (GuardSchedule ssmStepTriggerEntity : triggerList) {
            // Each entry has its own try, so one failing schedule drops only that entry.
            try {
                JSONObject ssmStepTriggerEntityJsonObject = new JSONObject();

                ssmStepTriggerEntityJsonObject.put("weekday", ssmStepTriggerEntity.getDay());
                ssmStepTriggerEntityJsonObject.put("period_start", ssmStepTriggerEntity.getStartTime());
                ssmStepTriggerEntityJsonObject.put("period_end", ssmStepTriggerEntity.getEndTime());

                mStepsParamsJson.put(ssmStepTriggerEntityJsonObject);
            } catch (JSONException e) {
                EQLog.w("SsmStepEntitySerializer", e.getMessage());
            }
        }
        return mStepsParamsJson;
    }

    public List<GuardSchedule> deserialize(JSONArray jSsmStepTriggers) {

        List<GuardSchedule> weekdayPeriods = new ArrayList<>();

        // A null array gives an empty list.
        if (jSsmStepTriggers != null) {
            for (int i = 0; i < jSsmStepTriggers.length(); i++) {
                try {

                    // A non-object entry, a missing key or a non-numeric weekday throws
                    // JSONException, and that entry is skipped.
                    JSONObject trigger = jSsmStepTriggers.getJSONObject(i);

                    GuardSchedule ssmStepTriggerEntity =
                            new GuardSchedule(
                                    trigger.getInt("weekday"),
                                    trigger.getString("period_start"),
                                    trigger.getString("period_end"));

                    weekdayPeriods.add(ssmStepTriggerEntity);

                } catch (JSONException e) {
                    EQLog.w("SsmStepEntitySerializer", e.getLocalizedMessage());
                }
            }
        }

        return weekdayPeriods;
    }
}
