/*
 * Maps step filters to a JSON array of EQNetworkGeneration ordinals and back, one entry per
 * filter.
 */
package com.v3d.equalcore;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkGeneration;
import com.v3d.equalcore.internal.configuration.model.scenario.StepFilterConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class NetworkFilterSerializer {

    public JSONArray serialize(List<StepFilterConfig> stepParamsList) {

        JSONArray mStepsParamsJson = new JSONArray();

        for (StepFilterConfig stepParams : stepParamsList) {
            // Ordinal encoding: reordering EQNetworkGeneration changes which generation a stored
            // number means.
            mStepsParamsJson.put(stepParams.getNetworkGeneration().ordinal());
        }
        return mStepsParamsJson;
    }

    public List<StepFilterConfig> deserialize(JSONArray jStepParams) {

        List<StepFilterConfig> stepParams = new ArrayList<>();

        // A null array gives an empty list.
        if (jStepParams != null) {
            // A non-integer entry is logged and skipped, but an out-of-range ordinal throws
            // ArrayIndexOutOfBoundsException, which is not caught here, so CoverageStepSerializer
            // then returns null for the whole step.
            for (int i = 0; i < jStepParams.length(); i++) {
                try {
                    stepParams.add(
                            new StepFilterConfig(
                                    EQNetworkGeneration.values()[jStepParams.getInt(i)]));
                } catch (JSONException e) {
                    EQLog.w("SsmStepEntitySerializer", e.getLocalizedMessage());
                }
            }
        }

        return stepParams;
    }
}
