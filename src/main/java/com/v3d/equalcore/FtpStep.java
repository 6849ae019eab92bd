/*
 * Converts FTP step configurations between FtpStepConfig objects and JSON text. serializeFtpStep
 * writes each per-generation detail through FtpStepSerializer as an embedded JSON string, next to
 * triggers, filters and GPS produced by their own serializers. deserialize reverses that, and
 * parseDetails rebuilds the generation-to-detail map. JSON errors are logged: deserialize then
 * returns null, and serializeFtpStep returns whatever it built before the error.
 */
package com.v3d.equalcore;

import com.v3d.android.library.core.configuration.RoamingMode;
import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkDetailedGeneration;
import com.v3d.equalcore.internal.configuration.model.scenario.StepConfig;
import com.v3d.equalcore.internal.configuration.model.scenario.step.FtpStepConfig;
import com.v3d.equalcore.internal.kpi.enums.EQDirection;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads and writes FTP step configs wrapped as {"step_type":3,"step":{...}}. deserialize only
 * reads the inner "step" and ignores step_type.
 */
public class FtpStep implements StepConfigSerializer {

    @Override
    public FtpStepConfig deserialize(String jsonString) {
        try {
            JSONObject json = new JSONObject(jsonString);

            // A missing or non-object "step" throws JSONException, which the catch below turns
            // into null.
            json = json.getJSONObject("step");

            // Enums are stored by ordinal; for example "direction":1 reads
            // EQDirection.values()[1]. Reordering EQDirection or RoamingMode constants changes the
            // meaning of saved configs. An out-of-range ordinal returns null.
            return new FtpStepConfig(json.getBoolean("user_activity"),
                    json.getBoolean("wifi_mode"),
                    new StepTriggerSerializer().deserializeTriggers(json.getJSONArray("step_triggers")),
                    new NetworkFilterSerializer().deserialize(json.getJSONArray("step_filters")),
                    new GpsConfigSerializer().fromJsonObject(json.getJSONObject("gps")),
                    EQDirection.values()[json.getInt("direction")],
                    json.getBoolean("latency_enabled"),
                    parseDetails(json.getJSONArray("details")),
                    RoamingMode.values()[json.getInt("roaming_mode")]);

        } catch (JSONException | ArrayIndexOutOfBoundsException e) {
            // A missing key, a wrong type or a bad ordinal, including one thrown from
            // parseDetails, ends here, so the result is null rather than a partly built config.
            EQLog.w("SsmStepEntitySerializer", e.getMessage());
        }

        return null;
    }

    @Override
    public String serialize(StepConfig entity) {
        // The cast throws ClassCastException for any other StepConfig subtype, and nothing here
        // catches it.
        return serializeFtpStep((FtpStepConfig) entity);
    }

    /**
     * A null array gives an empty map. A repeated generation overwrites the earlier entry. An
     * entry with a missing or mistyped key is logged and skipped while the rest are kept, but an
     * out-of-range generation ordinal escapes this catch and makes deserialize return null.
     */
    public final HashMap parseDetails(final JSONArray detailsJson) {
        final HashMap details = new HashMap<>();
        if (detailsJson != null) {
            for (int i = 0; i < detailsJson.length(); i++) {
                try {
                    // "step_detail" holds nested JSON as a string, which FtpStepSerializer parses
                    // on its own.
                    details.put(EQNetworkDetailedGeneration.values()[detailsJson.getJSONObject(i).getInt("step_generation")],
                            new FtpStepSerializer().deserialize(detailsJson.getJSONObject(i).getString("step_detail")));
                } catch (JSONException e) {
                    EQLog.w("SsmStepEntitySerializer", e.getLocalizedMessage());
                }
            }
        }

        return details;
    }

    public String serializeFtpStep(FtpStepConfig entity) {

        JSONObject ssmConfig = new JSONObject();
        JSONObject stepConfig = new JSONObject();
        final JSONArray details = new JSONArray();
        final FtpStepSerializer serializer = new FtpStepSerializer();

        // Writes one entry per generation key; a detail whose serialization returns null is left
        // out of the array.
        for (EQNetworkDetailedGeneration currentDetail : entity.getDetails().keySet()) {
            final String result = serializer.serialize(entity.getDetails(currentDetail));
            if (result != null) {
                JSONObject detailJson = new JSONObject();
                try {
                    // Written as an ordinal so that parseDetails can read it back through
                    // values()[...].
                    detailJson.put("step_generation", currentDetail.ordinal());
                    detailJson.put("step_detail", result);
                    details.put(detailJson);
                } catch (JSONException e) {
                    EQLog.w("SsmStepEntitySerializer", e.getLocalizedMessage());
                }
            }
        }

        try {
            ssmConfig.put("step_type", 3);
            stepConfig.put("user_activity", entity.isMustByPassUserActivity());
            stepConfig.put("wifi_mode", entity.isWiFiModeEnabled());
            stepConfig.put("step_triggers", new StepTriggerSerializer().serializeTriggers(entity.getTriggers()));
            stepConfig.put("step_filters", new NetworkFilterSerializer().serialize(entity.getFilters()));
            // The GPS serializer returns a string. Re-parsing it nests "gps" as an object, which
            // is what getJSONObject in deserialize expects.
            stepConfig.put("gps", new JSONObject(new GpsConfigSerializer().serialize(entity.getGps())));
            // Both enums are written by ordinal, mirroring the values()[...] lookups in
            // deserialize.
            stepConfig.put("roaming_mode", entity.getRoamingMode().ordinal());
            stepConfig.put("direction", entity.getDirection().ordinal());
            stepConfig.put("latency_enabled", entity.isLatencyEnabled());
            stepConfig.put("details", details);
            ssmConfig.put("step", stepConfig);

        } catch (JSONException e) {
            // Keys put before the failure stay in place; if "step" was never added, deserializing
            // this output gives null.
            EQLog.w("SsmStepEntitySerializer", e.getMessage());
        }

        return ssmConfig.toString();
    }
}
