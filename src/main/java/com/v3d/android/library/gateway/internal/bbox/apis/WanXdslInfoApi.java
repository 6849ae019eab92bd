/*
 * Requests the gateway's xDSL line details with a GET on "/v1/wan/xdsl" and turns the reply into a
 * ConnectivityInfo. getValue reads the whole response body as text, parses it as a JSON array and
 * hands it to parseXdsl. parseXdsl walks the first element through "wan" and "xdsl", reads the
 * modulation name and sync count, then six integers from "down" and six from "up". Any parse, read
 * or charset failure ends in a null result instead of an exception.
 */
package com.v3d.android.library.gateway.internal.bbox.apis;

import com.v3d.android.library.gateway.internal.bbox.model.ConnectivityInfo;
import com.v3d.android.library.gateway.model.abstracts.APIData;
import com.v3d.android.library.gateway.model.abstracts.GatewayAPI;
import com.v3d.android.library.logger.EQLog;

import java.io.IOException;
import java.nio.charset.IllegalCharsetNameException;

import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class WanXdslInfoApi extends GatewayAPI {

    public WanXdslInfoApi(){
        super("/v1/wan/xdsl", GatewayAPI.Method.GET);
    }


    /**
     * Measurement example of the following json in this:
     * [
     *     {
     *         "wan": {
     *             "xdsl": {
     *                 "modulation": "xdslModulationName",
     *                 "sync_count": 1,
     *                 "down": {
     *                     "interleave_delay": 2,
     *                     "noise": 3,
     *                     "ginp": 4,
     *                     "power": 5,
     *                     "bitrates": 6,
     *                     "attenuation": 7
     *                 },
     *                 "up": {
     *                     "interleave_delay": 8,
     *                     "noise": 9,
     *                     "ginp": 10,
     *                     "power": 11,
     *                     "bitrates": 12,
     *                     "attenuation": 13
     *                 }
     *             }
     *         }
     *     }
     * ]
     *
     * @param xdslDataJsonArray JSON array to convert
     */
    public static ConnectivityInfo parseXdsl(JSONArray xdslDataJsonArray) {
        try {
            // Only element 0 is read. An empty array or a missing "wan" or "xdsl" object throws
            // JSONException, which the catch turns into null.
            JSONObject xdslJsonData = xdslDataJsonArray.getJSONObject(0)
                    .getJSONObject("wan")
                    .getJSONObject("xdsl");

            String modulation = xdslJsonData.getString("modulation");
            // getInt throws JSONException when the key is absent or its value cannot be read as an
            // int.
            int syncCount = xdslJsonData.getInt("sync_count");

            // Down
            JSONObject downData = xdslJsonData.getJSONObject("down");
            int downInterleaveDelay = downData.getInt("interleave_delay");
            int downNoise = downData.getInt("noise");
            int downGinp = downData.getInt("ginp");
            int downPower = downData.getInt("power");
            int downBitrates = downData.getInt("bitrates");
            int downAttenuation = downData.getInt("attenuation");

            // Up
            JSONObject UpData = xdslJsonData.getJSONObject("up");
            int upInterleaveDelay = UpData.getInt("interleave_delay");
            int upNoise = UpData.getInt("noise");
            int upGinp = UpData.getInt("ginp");
            int upPower = UpData.getInt("power");
            int upBitrates = UpData.getInt("bitrates");
            int upAttenuation = UpData.getInt("attenuation");

            // The constructor is positional: modulation, sync count, then the six down values,
            // then the six up values. Both groups run interleave delay, noise, ginp, power,
            // bitrates, attenuation, so reordering arguments would silently swap fields.
            return new ConnectivityInfo(
                    modulation,
                    syncCount,
                    downInterleaveDelay,
                    downNoise,
                    downGinp,
                    downPower,
                    downBitrates,
                    downAttenuation,
                    upInterleaveDelay,
                    upNoise,
                    upGinp,
                    upPower,
                    upBitrates,
                    upAttenuation
            );

        } catch (JSONException e) {
            // One missing or malformed field discards the whole record; no partial
            // ConnectivityInfo is built.
            return null;
        }
    }

    @Override
    public APIData getValue(Response response) {
        try {
            // string() reads the full body into memory and throws IOException if the read fails.
            JSONArray xdslJsonArray = new JSONArray(response.body().string());
            return parseXdsl(xdslJsonArray);
        } catch (JSONException | IOException e) {
            EQLog.d("GatewayAPI", e.getLocalizedMessage());
        } catch (IllegalCharsetNameException e) {
            // Unknown charset in response
            EQLog.d("GatewayAPI", e.getLocalizedMessage());
        }
        // Reached only after a logged failure, so callers must handle a null result.
        return null;
    }
}
