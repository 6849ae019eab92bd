/*
 * Gson deserializer for Ftptest that accepts the ftptesturl member either as a single object or as
 * an array of objects. It always produces a list of URLs and also reads an optional useractivity
 * flag.
 */
package com.v3d.equalcore;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.v3d.equalcore.internal.configuration.server.model.steps.Ftptest;
import com.v3d.equalcore.internal.configuration.server.model.steps.Ftptesturl;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class FtptestDeserializer implements JsonDeserializer<Ftptest> {

	@Override
	public Ftptest deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

		Ftptest ftptest = new Ftptest();
		ArrayList<Ftptesturl> data = new ArrayList<>();

		JsonObject element = ((JsonObject) json);

		JsonElement ftptestUrls = element.get("ftptesturl");
		// A missing useractivity member yields false.
		boolean useractivity = element.has("useractivity") && element.get("useractivity").getAsBoolean();

		if (ftptestUrls instanceof JsonObject) {
			//parse a simple object
			Ftptesturl ftptesturl = context.deserialize(ftptestUrls, Ftptesturl.class);
			data.add(ftptesturl);
		} else {
			//parse an array
			JsonArray ftptesturlArray = ((JsonArray) ftptestUrls);
			for (int i = 0; i < ftptesturlArray.size(); i++) {
				Ftptesturl ftptesturl = context.deserialize(ftptesturlArray.get(i), Ftptesturl.class);
				data.add(ftptesturl);
			}
		}

		ftptest.setFtptesturl(data);
		ftptest.setUseractivity(useractivity);

		return ftptest;
	}
}
