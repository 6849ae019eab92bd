/*
 * Converts an HTTP step detail config to and from a flat JSON object, storing the two enums as
 * ordinals. fromJson reads the same keys that toJson writes, so the enum declaration order must
 * stay stable for stored JSON to read back the same.
 */
package com.v3d.equalcore;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkDetailedGeneration;
import com.v3d.equalcore.internal.configuration.model.scenario.step.http.HttpStepDetailConfig;
import com.v3d.equalcore.internal.kpi.enums.EQDirection;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpStepDetailConfigSerializer {
    public HttpStepDetailConfig fromJson(String str) {
        try {
            JSONObject jSONObject = new JSONObject(str);
            // A missing key or malformed text raises JSONException and yields null; an ordinal
            // outside an enum's range throws ArrayIndexOutOfBoundsException, which this catch does
            // not cover.
            return new HttpStepDetailConfig(EQNetworkDetailedGeneration.values()[jSONObject.getInt("network_norm")], jSONObject.getInt("size"), jSONObject.getInt("timeout"), jSONObject.getInt("type"), jSONObject.getInt("socket"), EQDirection.values()[jSONObject.getInt("direction")], jSONObject.getString("url"));
        } catch (JSONException e) {
            EQLog.w("SsmStepEntitySerializer", e.getMessage());
            return null;
        }
    }

    public String toJson(HttpStepDetailConfig httpStepDetailConfig) {
        // A null config maps to null, not to an empty JSON object.
        if (httpStepDetailConfig == null) {
            return null;
        }
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("network_norm", httpStepDetailConfig.getNetworkNorms().ordinal());
            jSONObject.put("size", httpStepDetailConfig.getSize());
            jSONObject.put("timeout", httpStepDetailConfig.getTimeOut());
            jSONObject.put("type", httpStepDetailConfig.getType());
            jSONObject.put("socket", httpStepDetailConfig.getSocket());
            jSONObject.put("direction", httpStepDetailConfig.getDirection().ordinal());
            jSONObject.put("url", httpStepDetailConfig.getUrl());
        } catch (JSONException e) {
            EQLog.w("SsmStepEntitySerializer", e.getMessage());
        }
        return jSONObject.toString();
    }
}
