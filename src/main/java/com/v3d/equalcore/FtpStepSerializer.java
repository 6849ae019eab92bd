/*
 * Converts an FtpStepDetailConfig to a JSON string and back, using the keys network_norm, size,
 * timeout, login, password, direction and url. Both methods use the same keys, so a serialized
 * config can be read back into an equal one.
 */
package com.v3d.equalcore;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkDetailedGeneration;
import com.v3d.equalcore.internal.configuration.model.scenario.step.ftp.FtpStepDetailConfig;
import com.v3d.equalcore.internal.kpi.enums.EQDirection;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Converts the FTP test of one network generation to and from JSON; enums are stored by ordinal.
 */
public class FtpStepSerializer {
    /**
     * Returns null on malformed JSON or a missing key; login and password may be absent.
     */
    public FtpStepDetailConfig deserialize(String str) {
        try {
            JSONObject json = new JSONObject(str);
            // The ordinals index values(), so reordering the constants of either enum changes what
            // numbers that are already stored mean.
            return new FtpStepDetailConfig(EQNetworkDetailedGeneration.values()[json.getInt("network_norm")], json.getInt("size"),
                    json.getInt("timeout"), json.optString("login", null), json.optString("password", null),
                    EQDirection.values()[json.getInt("direction")], json.getString("url"));
        } catch (JSONException e) {
            EQLog.w("SsmStepEntitySerializer", e.getMessage());
            return null;
        }
    }

    public String serialize(FtpStepDetailConfig detail) {
        if (detail == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("network_norm", detail.getNetworkTechnology().ordinal());
            json.put("size", detail.getSize());
            json.put("timeout", detail.getTimeOut());
            // JSONObject.put removes the key when given null, so a missing login or password is
            // left out, and optString(..., null) in deserialize turns it back into null.
            json.put("login", detail.getLogin());
            json.put("password", detail.getPassword());
            json.put("direction", detail.getDirection().ordinal());
            json.put("url", detail.getUrl());
        } catch (JSONException e) {
            EQLog.w("SsmStepEntitySerializer", e.getMessage());
        }
        // When a put fails, the JSON filled in up to that point is still returned.
        return json.toString();
    }
}
