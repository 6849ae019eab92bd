/*
 * Fetches "/v1/wan/ip/stats" and builds a BboxWanIpStats from two BboxIpStats, one for the receive
 * side and one for the transmit side. parseIpStats reads both sides with the same field names, and
 * getValue logs read and parse failures and returns null.
 */
package com.v3d.android.library.gateway.internal.bbox.apis;

import com.v3d.android.library.gateway.internal.bbox.model.ipstats.BboxWanIpStats;
import com.v3d.android.library.gateway.internal.bbox.model.ipstats.BboxIpStats;
import com.v3d.android.library.gateway.internal.utils.JsonValueUtils;
import com.v3d.android.library.gateway.model.abstracts.APIData;
import com.v3d.android.library.gateway.model.abstracts.GatewayAPI;
import com.v3d.android.library.logger.EQLog;

import java.io.IOException;
import java.nio.charset.IllegalCharsetNameException;

import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class WanIpStatsApi extends GatewayAPI {
  public WanIpStatsApi() {
    super("/v1/wan/ip/stats", Method.GET);
  }

  @Override
  public final APIData getValue(Response response) {
    try {
      JSONArray arr = new JSONArray(response.body().string());
      return parseIpStats(arr);
    } catch (JSONException je) {
      EQLog.d("GatewayAPI", je.getLocalizedMessage());
    } catch (IllegalCharsetNameException ce) {
      EQLog.d("GatewayAPI", ce.getLocalizedMessage());
    } catch (IOException e) {
      EQLog.d("GatewayAPI", e.getLocalizedMessage());
    }
    return null;
  }

  /**
   * Reads arr[0].wan.ip.stats with "rx" and "tx" objects beneath it. bandwidth and maxBandwidth
   * are required on both sides, so a missing one on either side turns the whole result into null.
   */
  public static BboxWanIpStats parseIpStats(JSONArray arr) {
    try {
      JSONObject wan = arr.getJSONObject(0).getJSONObject("wan");
      JSONObject stats = wan.getJSONObject("ip").getJSONObject("stats");
      JSONObject rxObj = stats.getJSONObject("rx");
      // getInt truncates fractions, so a bandwidth of 20000.5 becomes 20000, and it throws when
      // the value cannot be read as a number.
      int downRate = rxObj.getInt("bandwidth");
      int downMaxRate = rxObj.getInt("maxBandwidth");
      // The packet, byte, error and discard counters are optional: opt gives null for an absent
      // key, and that value is passed to JsonValueUtils.toLong.
      Long downTotalPackets = JsonValueUtils.toLong(rxObj.opt("packets"));
      Long downTotalBytes = JsonValueUtils.toLong(rxObj.opt("bytes"));
      Long downErrorsCount = JsonValueUtils.toLong(rxObj.opt("packetserrors"));
      Long downDiscardsCount = JsonValueUtils.toLong(rxObj.opt("packetsdiscards"));
      // Arguments follow BboxIpStats order: counters first, then rate and maximum rate.
      BboxIpStats rx = new BboxIpStats(
              downTotalPackets
              , downTotalBytes
              , downErrorsCount
              , downDiscardsCount
              , downRate
              , downMaxRate
      );
      // The tx side is read only after rx has parsed; a JSONException on rx jumps straight to the
      // catch, so tx is never built.
      JSONObject txObj = stats.getJSONObject("tx");
      int upRate = txObj.getInt("bandwidth");
      int upMaxRate = txObj.getInt("maxBandwidth");
      // The transmit counters use the same optional keys as the receive side, so the same null
      // rules apply.
      Long upTotalPackets = JsonValueUtils.toLong(txObj.opt("packets"));
      Long upTotalBytes = JsonValueUtils.toLong(txObj.opt("bytes"));
      Long upErrorsCount = JsonValueUtils.toLong(txObj.opt("packetserrors"));
      Long upDiscardsCount = JsonValueUtils.toLong(txObj.opt("packetsdiscards"));
      BboxIpStats tx = new BboxIpStats(
              upTotalPackets
              , upTotalBytes
              , upErrorsCount
              , upDiscardsCount
              , upRate
              , upMaxRate
      );
      return new BboxWanIpStats(rx, tx);
    } catch (JSONException ignored) {
    }
    return null;
  }

}
