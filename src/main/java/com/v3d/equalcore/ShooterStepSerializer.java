/*
 * Converts a shooter step configuration to a JSON string and back. Serialization builds an outer
 * object holding a fixed step_type of 6 and a nested "step" object. That object holds the activity
 * and Wi-Fi flags, triggers, filters, GPS settings, the roaming mode as its enum ordinal, the
 * campaign id, a list of wrapped parameters and a list of server URLs. Deserialization reads the
 * same keys back. Nested parts go to the trigger, network filter, GPS and parameter serializers,
 * so both directions must stay in step with each other and with those helpers.
 */
package com.v3d.equalcore;

import androidx.core.util.Pair;

import com.v3d.android.library.core.configuration.RoamingMode;
import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.configuration.model.scenario.StepConfig;
import com.v3d.equalcore.internal.configuration.model.scenario.step.ShooterStepConfig;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShooterStepSerializer implements StepConfigSerializer {
	
	private static final String TAG = "SsmStepEntitySerializer";
	
	private static final String STEP_TRIGGERS 						= "step_triggers";
	private static final String STEP_FILTERS 						= "step_filters";
	
	private static final String STEP 								= "step";
	private static final String MSCORE_SERVERS 						= "mscore_servers";
	
	private static final String MSCORE_PARAMETERS 					= "mscore_parameters";
	
	private static final String USER_ACTIVITY 						= "user_activity";
	private static final String WIFI_MODE 							= "wifi_mode";
	private static final String ROAMING_MODE 						= "roaming_mode";
	private static final String GPS 								= "gps";
	
	private static final String PORTAL_URL 							= "portal_url";
	private static final String CAMPAIGN_ID                         = "campaign_id";
	
	@Override
	public String serialize(StepConfig stepConfig) {
		// Any StepConfig that is not a ShooterStepConfig makes this cast throw ClassCastException.
		return serializeShooterStep((ShooterStepConfig)stepConfig);
	}
	
	public String serializeShooterStep(ShooterStepConfig shooterStepConfig) {
		
		// eroot is the returned envelope, and root becomes its "step" member.
		JSONObject eroot = new JSONObject();
		JSONObject root = new JSONObject();
		JSONArray servers = new JSONArray();
		JSONArray parameters = new JSONArray();
		
		try {
			// Each map entry becomes {"parameter": <object from ParameterSerializer>}, the shape
			// that deserialize unwraps with getJSONObject("parameter").
			for (Map.Entry entry : shooterStepConfig.getParameters().entrySet()) {
			    JSONObject serialized = new JSONObject();
			    // Keys and values are cast to String, so a non-string entry throws
			    // ClassCastException, which this method does not catch.
			    JSONObject parameter =  new ParameterSerializer().serialize(new Pair((String) entry.getKey(), (String) entry.getValue()));
			    serialized.put("parameter", parameter);
			    parameters.put(serialized);
			}
					
			for (URL url : shooterStepConfig.getUrls()) {
				// toExternalForm gives the full URL text that new URL parses again in deserialize.
				servers.put(url.toExternalForm());
			}
			
			eroot.put("step_type", 6);
			root.put(USER_ACTIVITY, shooterStepConfig.isMustByPassUserActivity());
			root.put(WIFI_MODE, shooterStepConfig.isWiFiModeEnabled());
			root.put(STEP_TRIGGERS, new StepTriggerSerializer().serializeTriggers(shooterStepConfig.getTriggers()));
			root.put(STEP_FILTERS, new NetworkFilterSerializer().serialize(shooterStepConfig.getFilters()));
			root.put(GPS, new JSONObject(new GpsConfigSerializer().serialize(shooterStepConfig.getGps())));
			// Stored as an ordinal, which deserialize uses to index RoamingMode.values();
			// reordering the enum constants changes what stored data means.
			root.put(ROAMING_MODE, shooterStepConfig.getRoamingMode().ordinal());
			root.put(CAMPAIGN_ID, shooterStepConfig.getCampaignId());
			root.put(MSCORE_PARAMETERS, parameters);
			root.put(MSCORE_SERVERS, servers);
			
			// The key is left out when there is no portal URL, and deserialize uses has() to turn
			// its absence back into null.
			if(shooterStepConfig.getPortalUrl() != null) {
				root.put(PORTAL_URL, shooterStepConfig.getPortalUrl().toExternalForm());
			}
			
			eroot.put(STEP, root);

		} catch (JSONException e) {
			EQLog.w(TAG, e.getMessage());
		} 
		return eroot.toString();
	}
	
	@Override
	public ShooterStepConfig deserialize(String config) {
		
		try {

			JSONObject eroot = new JSONObject(config);	
			// step_type is not read back.
			JSONObject root = eroot.getJSONObject(STEP);
			
			List<URL> servers = new ArrayList<URL>();
			// Despite its name, this array holds the server URL strings.
			JSONArray parameters = root.getJSONArray(MSCORE_SERVERS);
			for(int i=0;i<parameters.length();i++){
				// A bad entry is logged and skipped, so the remaining servers still load.
				try {
					URL serverUrl = new URL(parameters.getString(i));
					servers.add(serverUrl);
				} catch (JSONException e) {
					EQLog.w(TAG, e.getLocalizedMessage());
				} catch (MalformedURLException e) {
					EQLog.w(TAG, e.getLocalizedMessage());
				}
			}

			HashMap<String, String> mscoreParameters = new HashMap<String, String>();
			JSONArray mscoreParametersList = root.getJSONArray(MSCORE_PARAMETERS);
			for(int i=0;i<mscoreParametersList.length();i++){
				try {
					JSONObject parameter = mscoreParametersList.getJSONObject(i);			
					final Pair<String, String>  mscoreParameter = new ParameterSerializer().deserialize(parameter.getJSONObject("parameter"));
					// Entries that the parameter serializer maps to null are dropped, and a
					// repeated key keeps its last value.
					if(mscoreParameter != null)
						mscoreParameters.put(mscoreParameter.first, mscoreParameter.second);
				} catch (JSONException e) {
					EQLog.w(TAG, e.getLocalizedMessage());
				} 
			}
			
			// Any missing required key throws JSONException and the whole call returns null; the
			// eighth argument is always null.
			return new ShooterStepConfig(root.getBoolean(USER_ACTIVITY),
					root.getBoolean(WIFI_MODE),
					new StepTriggerSerializer().deserializeTriggers(root.getJSONArray(STEP_TRIGGERS)),
					new NetworkFilterSerializer().deserialize(root.getJSONArray(STEP_FILTERS)),
					new GpsConfigSerializer().fromJsonObject(root.getJSONObject(GPS)),
					servers,
					mscoreParameters,
					null,
					root.has(PORTAL_URL) ? new URL(root.getString(PORTAL_URL)) : null,
					RoamingMode.values()[root.getInt(ROAMING_MODE)],
					root.getInt(CAMPAIGN_ID));
			
		} catch (JSONException | ArrayIndexOutOfBoundsException e) {
			EQLog.w(TAG, e.getMessage());
		} catch (MalformedURLException e) {
			EQLog.w(TAG, e.getMessage());
		}
		// Null is the result for every parse failure.
		return null;
	}


}
