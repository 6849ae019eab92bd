/*
 * Shared base for gateway graph endpoints; each subclass supplies only the path and issues a GET.
 * getValue parses the body as a JSON object and calls parseStream. parseStream keeps only a
 * trailing window of the "data" pairs, sized from "rate". Each kept pair becomes a
 * BboxStreamSample, and the result is packed with type, rate and "last" into a
 * BboxStreamInformation.
 */
package com.v3d.android.library.gateway.internal.bbox.apis.stream;

import com.v3d.android.library.gateway.internal.bbox.model.stream.BboxStreamInformation;
import com.v3d.android.library.gateway.internal.bbox.model.stream.BboxStreamSample;
import com.v3d.android.library.gateway.internal.utils.JsonValueUtils;
import com.v3d.android.library.gateway.model.abstracts.APIData;
import com.v3d.android.library.gateway.model.abstracts.GatewayAPI;
import com.v3d.android.library.logger.EQLog;

import java.io.IOException;
import java.nio.charset.IllegalCharsetNameException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base class for stream APIs.
 *
 * Parses the following measurement into a {@link BboxStreamInformation}:
 *
 * <pre>
 *     {
 *         "type": "wan",
 *         "rate": 20,
 *         "data":
 *         [
 *             [-1, 0],
 *             [14528, 0],
 *             [8692, 1],
 *             [7392, 2],
 *             [5064, 3],
 *             [6616, 4],
 *             [2823, 5],
 *             [329, 5],
 *             [300, 6],
 *             [1167, 7],
 *             [1300, 9]
 *         ],
 *         "last": 1600877052
 *     }
 * </pre>
 */
public abstract class StreamApi extends GatewayAPI {

    public StreamApi(String path) {
        super(path, Method.GET);
    }

    public static BboxStreamInformation parseStream(JSONObject streamJson) {
        // opt is used instead of get, so an absent key does not raise JSONException inside
        // parseStream.
        Integer type = JsonValueUtils.asInteger(streamJson.opt("type"));
        Long rate = JsonValueUtils.asLong(streamJson.opt("rate"));

        List<BboxStreamSample> samples = new ArrayList<>();

        JSONArray dataArray = streamJson.optJSONArray("data");
        if (dataArray != null) {
            int endIndex = dataArray.length();
            int firstIndex;
            if (rate != null) {
                // The window is 600 / rate entries. For example, rate 20 gives 30, and with 11
                // entries firstIndex = 11 − 30 = −19.
                long desiredCount = 600 / rate;
                firstIndex = (int) (endIndex - desiredCount);
            } else {
                // Without a rate, the last 100 entries are kept.
                firstIndex = endIndex - 100;
            }
            // The clamp turns a negative start such as −19 into 0, so a short array is kept whole.
            firstIndex = Math.max(0, firstIndex);
            for (int i = firstIndex; i < endIndex; i++) {
                JSONArray sample = dataArray.optJSONArray(i);
                // An entry that is not a two-element array is skipped, so the list can hold fewer
                // pairs than the window size.
                if (sample != null && sample.length() == 2) {
                    Integer value = JsonValueUtils.asInteger(sample.opt(0));
                    Long count = JsonValueUtils.asLong(sample.opt(1));
                    // Both parts must convert, or the pair is dropped.
                    if (value != null && count != null) {
                        samples.add(new BboxStreamSample(value, count));
                    }
                }
            }
        }

        Long last = JsonValueUtils.asLong(streamJson.opt("last"));

        return new BboxStreamInformation(type, rate, samples, last);
    }

    @Override
    public APIData getValue(Response response) {
        try {
            // Unlike the xDSL endpoints, this reply is a JSON object, not an array.
            JSONObject activationJsonObject = new JSONObject(response.body().string());
            return parseStream(activationJsonObject);
        } catch (JSONException | IOException e) {
            EQLog.d("GatewayAPI", e.getLocalizedMessage());
        } catch (IllegalCharsetNameException e) {
            // Unknown charset in response
            EQLog.d("GatewayAPI", e.getLocalizedMessage());
        }
        return null;
    }
}
