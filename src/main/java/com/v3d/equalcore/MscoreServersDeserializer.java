/*
 * Gson deserializer that turns the "mscoreserver" entry into an MscoreServers holder, accepting
 * either a single object or an array and always producing a list.
 */
package com.v3d.equalcore;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.v3d.equalcore.internal.configuration.server.model.steps.MscoreServer;
import com.v3d.equalcore.internal.configuration.server.model.steps.MscoreServers;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class MscoreServersDeserializer implements JsonDeserializer<MscoreServers> {

	@Override
	public MscoreServers deserialize(JsonElement pJsonElement, Type pTypeOf, JsonDeserializationContext pContext) {
		final MscoreServers lMscoreServers = new MscoreServers();
		ArrayList<MscoreServer> lList = new ArrayList<>();

		JsonObject lJsonObject = (JsonObject) pJsonElement;
		JsonElement lElementAtKey = lJsonObject.get("mscoreserver");
		// A lone object becomes a one-element list, so callers see the same shape whether the JSON
		// held one server or many.
		if(lElementAtKey instanceof JsonObject) {
			lList.add(pContext.<MscoreServer>deserialize(lElementAtKey, MscoreServer.class));
		} else { // assuming that this is an array, so deserialize each element in it
			JsonArray lJsonArray = (JsonArray) lElementAtKey;
			// Each element is handed back to the Gson context, so registered adapters apply to
			// MscoreServer; an empty array yields an empty list.
			for(int j=0; j<lJsonArray.size(); j++) {
				JsonElement lArrayElement = lJsonArray.get(j);
				lList.add(pContext.<MscoreServer>deserialize(lArrayElement, MscoreServer.class));
			}
		}
		lMscoreServers.setServers(lList);
		return lMscoreServers;
	}
}
