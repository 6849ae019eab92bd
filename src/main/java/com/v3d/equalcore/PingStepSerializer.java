/*
 * Converts a PingStepConfig to and from JSON stored as an outer object with step_type and a nested
 * step object. Triggers, filters and GPS settings are delegated to their own serializers, and the
 * roaming mode is stored by its RoamingMode ordinal. Reading returns null on any JSON or ordinal
 * error, while writing returns whatever was filled in before an error.
 */
package com.v3d.equalcore;

import com.v3d.android.library.core.configuration.RoamingMode;
import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.configuration.model.scenario.StepConfig;
import com.v3d.equalcore.internal.configuration.model.scenario.step.PingStepConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serialize/Deserialize a PingStepConfig
 */
public class PingStepSerializer implements StepConfigSerializer {

	@Override
	public String serialize(StepConfig source) {
		// A StepConfig of any other type throws ClassCastException here.
		return toJson((PingStepConfig) source);
	}

	@Override
	public PingStepConfig deserialize(String param) {

		PingStepConfig pingStepConfig = null;

		try {

			// Only the nested step object is read; the step_type written by toJson is not checked.
			JSONObject json = new JSONObject(param);

			// Declare object part
			JSONObject step = json.getJSONObject("step");

			// Any missing key throws JSONException, which is logged and leaves the result null.
			pingStepConfig = new PingStepConfig(
					step.getBoolean("user_activity"),
					step.getBoolean("wifi_mode"),
					new StepTriggerSerializer().deserializeTriggers(step.getJSONArray("step_triggers")),
					new NetworkFilterSerializer().deserialize(step.getJSONArray("step_filters")),
					new GpsConfigSerializer().fromJsonObject(step.getJSONObject("gps")),
					step.getString("url"),
					step.getInt("timeout"),
					RoamingMode.values()[step.getInt("roaming_mode")]);

		} catch (JSONException | ArrayIndexOutOfBoundsException e) {
			EQLog.w("SsmStepEntitySerializer",
					e.getMessage());
		}

		// Null on any JSON error, so callers have to handle a null config.
		return pingStepConfig;
	}

	/**
	 * Export the entity in JSON which is the format used for internal storage
	 */
	public String toJson(PingStepConfig pingStepConfig) {

		JSONObject json = new JSONObject();
		JSONObject step = new JSONObject();
		try {

			// Fixed step type written alongside the step body.
			json.put("step_type", 8);

			// step
			step.put("user_activity", pingStepConfig.isMustByPassUserActivity());
			step.put("wifi_mode", pingStepConfig.isWiFiModeEnabled());
			step.put("step_triggers", new StepTriggerSerializer().serializeTriggers(pingStepConfig.getTriggers()));
			step.put("step_filters", new NetworkFilterSerializer().serialize(pingStepConfig.getFilters()));
			// The GPS serializer returns a string, which is parsed back into a JSONObject so it
			// nests as an object and not as a quoted string.
			step.put("gps", new JSONObject(new GpsConfigSerializer().serialize(pingStepConfig.getGps())));

			// A null URL removes the key, so deserialize later fails on getString and returns
			// null.
			step.put("url", pingStepConfig.getUrl());
			step.put("timeout", pingStepConfig.getTimeout());
			step.put("roaming_mode", pingStepConfig.getRoamingMode().ordinal());

			json.put("step", step);

		} catch (JSONException e) {
			EQLog.w("SsmStepEntitySerializer",
					e.getMessage());
		}

		// On a put error the partly filled object is still returned.
		return json.toString();
	}
}
