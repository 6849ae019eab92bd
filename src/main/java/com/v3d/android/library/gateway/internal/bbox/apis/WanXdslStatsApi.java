/*
 * Requests xDSL error counters with a GET on "/v1/wan/xdsl/stats". getValue parses the body as a
 * JSON array and passes it to parseStats. parseStats reads six integers under element 0 → "wan" →
 * "xdsl" → "stats" and wraps them in a BboxWanXdslStats. Failures are logged and yield null.
 */
package com.v3d.android.library.gateway.internal.bbox.apis;

import com.v3d.android.library.gateway.internal.bbox.model.BboxWanXdslStats;
import com.v3d.android.library.gateway.model.abstracts.APIData;
import com.v3d.android.library.gateway.model.abstracts.GatewayAPI;
import com.v3d.android.library.logger.EQLog;

import java.io.IOException;
import java.nio.charset.IllegalCharsetNameException;

import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class WanXdslStatsApi extends GatewayAPI {

    public WanXdslStatsApi(){
        super("/v1/wan/xdsl/stats", Method.GET);
    }


    /**
     * Exemple de mesure :
     * [
     *     {
     *         "wan": {
     *             "xdsl": {
     *                 "stats": {
     *                     "local_fec": 1,
     *                     "remote_fec": 2,
     *                     "local_crc": 3,
     *                     "remote_crc": 4,
     *                     "local_hec": 5,
     *                     "remote_hec": 6
     *                 }
     *             }
     *         }
     *     }
     * ]
     *
     * @param xdslStatsArray JSON format to convert
     */
    public static BboxWanXdslStats parseStats(JSONArray xdslStatsArray) {
        try {
            // An empty array or any missing level of the path throws JSONException, which becomes
            // null.
            JSONObject xdslStatsJson = xdslStatsArray.getJSONObject(0)
                    .getJSONObject("wan")
                    .getJSONObject("xdsl")
                    .getJSONObject("stats");

            int localFec = xdslStatsJson.getInt("local_fec");
            int remoteFec = xdslStatsJson.getInt("remote_fec");
            int localCrc = xdslStatsJson.getInt("local_crc");
            int remoteCrc = xdslStatsJson.getInt("remote_crc");
            int localHec = xdslStatsJson.getInt("local_hec");
            int remoteHec = xdslStatsJson.getInt("remote_hec");
            // Arguments run local then remote for FEC, CRC and HEC, matching the constructor's
            // positional order. The int values are widened to long fields there.
            return new BboxWanXdslStats(localFec, remoteFec, localCrc, remoteCrc, localHec, remoteHec);

        } catch (JSONException e) {
            // A single missing counter discards all six.
            return null;
        }
    }

    @Override
    public APIData getValue(Response response) {
        try {
            JSONArray xdslJsonStatsObject = new JSONArray(response.body().string());
            return parseStats(xdslJsonStatsObject);
        } catch (JSONException | IOException e) {
            EQLog.d("GatewayAPI", e.getLocalizedMessage());
        } catch (IllegalCharsetNameException e) {
            // Unknown charset in response
            EQLog.d("GatewayAPI", e.getLocalizedMessage());
        }
        return null;
    }
}
