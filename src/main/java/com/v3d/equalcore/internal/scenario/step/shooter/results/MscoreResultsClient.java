/*
 * Sends measurement results or a raw payload to a results server with OkHttp and folds the outcome
 * into a ResultResponse. Each post method builds a new client whose connect, read and write
 * timeouts all use the given milliseconds. It sends a POST when there is content and a plain GET
 * otherwise, and classifies replies the same way. Success with an mScoreURL header gives OK with
 * the body text, and success without it gives MISSING_MSCORE_HEADER. HTTP 530 gives
 * NO_RESULTS_FOUND and any other code gives HTTP_ERROR. I/O failures map to CONNECTION_TIMEOUT or
 * CONNECTION_EXCEPTION by their message, and a null URL gives WRONG_PARAMETERS.
 */
package com.v3d.equalcore.internal.scenario.step.shooter.results;

import android.text.TextUtils;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.KpiRecordCodec;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class MscoreResultsClient {

    /**
     * Content type sent with both POST bodies, declaring UTF-8 text.
     */
    public static final MediaType TEXT_MEDIA_TYPE = MediaType.parse("application/txt; charset=utf-8");
    /**
     * Used to turn the logs list into the text placed below the column header.
     */
    public final KpiRecordCodec httpHelper = new KpiRecordCodec();

    /**
     * Posts the shooter results to the given URL.
     *
     * @param urlPost Url to post
     * @param logs logs
     * @param timeout timeout
     */
    public ResultResponse postShooterData(String urlPost, List logs, long timeout) {
        // A null URL skips the network entirely; logs must be non-null because its size is read
        // directly.
        if (urlPost != null) {

            EQLog.d("MSCORE-SHOOTER", urlPost);

            // Build the client
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                    .readTimeout(timeout, TimeUnit.MILLISECONDS)
                    .writeTimeout(timeout, TimeUnit.MILLISECONDS)
                    .build();

            Request request;
            StringBuilder content = new StringBuilder();
            // Retrieve all records
            if (logs.size() > 0) {
                content.append("IFS;TIME_ELAPSED_MS;THROUGHPUT_KBPS;GPS_LAT;GPS_LONG;GPS_RADIUS;VERSION;NETSTAT;DATASTATE;MCC;MNC;CID;LAC;BEARER;PSC;RSSI;RSSI_RAW;CQI;RSRP;RSRP_RAW;RSRQ;RSRQ_RAW;SNR;SNR_RAW;IP;IMSI;WIFI_STATE;WIFI_SSID;WIFI_BSSID;WIFI_FREQ;WIFI_SPEED;WIFI_RSSI;IMEI;GPS_LAT;GPS_LONG;GPS_RADIUS;GPS_TIMESTAMP;DATE_ISO;RADIO_RNC;RADIO_TIMING_ADVANCE;RADIO_BAND;RADIO_BANDWIDTH;RADIO_EARFCN;RADIO_DISTANCE;RADIO_API;5GHZ_COMPATIBLE;WIFI_BANDWIDTH;WIFI_CHANNEL;WIFI_SCAN_DETECTED;WIFI_DISTANCE;#CONCURRENT_APS;BEST_CHANNEL;BEST_CONCURRENT_AP_RSSI;#FREE_5GHZ_CHANNELS;WIFI_5GHZ_BEST_CHANNEL_MARGIN;DUAL_BAND;WORST_INTERFERER_MARGIN;#24GHZ_APS;#5GHZ_APS;#SINR_INTERFERING_APS;#RSSI_INTERFERING_APS;#REPEATERS;#24GHZ_REPEATERS;#5GHZ_REPEATERS;BEST_REPEATER_MARGIN;SERIAL_NUMBER;MODEL;FIRMWARE_VERSION;FIXED_LINE_TECHNO;RX_BANDWIDTH;TX_BANDWIDTH;RX_LOAD;TX_LOAD;RX_LINE_SPEED;TX_LINE_SPEED;#RX_PACKETS_ERRORS;#TX_PACKETS_ERRORS;#RX_PACKETS_DISCARDS;#TX_PACKETS_DISCARDS;PRIMARY_DNS_SERVER;SECONDARY_DNS_SERVER;MEMORY_LOAD;AGENT_UPTIME;#REBOOT_NUMBER;AGENT_RSSI;AGENT_RATE;AGENT_MCS;AGENT_BAND;IP_ADDRESS;CPU_LOAD;#LOCAL_CRC;#REMOTE_CRC;#LOCAL_HEC;#REMOTE_HEC;#ACTIVE_DEVICES;#WIFI_DEVICES;#5GHZ_DEVICES;#ETHERNET_DEVICES;#PLC_DEVICES;#24GHZ_LOW_RSSI;#24GHZ_GOOD_RSSI_BAD_RATE;#5GHZ_LOW_RSSI;#5GHZ_GOOD_RSSI_LOW_RATE;RESERVED;")
                        .append("\n")
                        .append(httpHelper.formatRecords(logs))
                        .append("ENDOFPOST");
                RequestBody body = RequestBody.create(content.toString(), TEXT_MEDIA_TYPE);
                request = new Request.Builder()
                        .url(urlPost)
                        .post(body)
                        .build();
            } else {
                request = new Request.Builder()
                        .url(urlPost)
                        .build();
            }

            // Send the request
            try {
                Call call = client.newCall(request);
                Response response;
                String url;
                // execute() blocks the calling thread until the response arrives or a timeout ends
                // it with an IOException.
                response = call.execute();

                // Handle the response
                if (response.isSuccessful()) {
                    // Only the presence of mScoreURL matters; its value is not used, and the
                    // returned data is the response body.
                    url = response.header("mScoreURL", null);

                    if (url == null) {
                        response.close();
                        return new ResultResponse(ResultResponse.State.MISSING_MSCORE_HEADER);
                    } else {
                        // Reading the body with string() also closes it, so only the other
                        // branches call close().
                        return new ResultResponse(ResultResponse.State.OK, response.body().string());
                    }
                } else if (isNoResultsResponse(response)) {
                    response.close();
                    // code() and message() come from the status line, so they remain readable
                    // after close().
                    return new ResultResponse(ResultResponse.State.NO_RESULTS_FOUND, response.code(), response.message());
                } else {
                    response.close();
                    return new ResultResponse(ResultResponse.State.HTTP_ERROR, response.code(), response.message());
                }
            } catch (IOException ioEx) {
                EQLog.v("MSCORE-SHOOTER", "IOException occurred while retrieved results" + ioEx);
                // Handle timeout and standard IO exception.
                if (ioEx.getLocalizedMessage() != null && ioEx.getLocalizedMessage().toLowerCase().contains("timeout")) {
                    return new ResultResponse(ResultResponse.State.CONNECTION_TIMEOUT);
                } else {
                    return new ResultResponse(ResultResponse.State.CONNECTION_EXCEPTION);
                }
            }
        }
        return new ResultResponse(ResultResponse.State.WRONG_PARAMETERS);
    }

    /**
     * Checked only after isSuccessful is false, which holds for 530 since it lies outside 200 to
     * 299.
     */
    public final boolean isNoResultsResponse(Response response) {
        // a 530 code means that no results were found
        return response.code() == 530;
    }

    /**
     * Posts the given payload to the given URL.
     *
     * @param urlPost Url to post
     * @param payload payload
     * @param timeout timeout
     */
    public ResultResponse postPayload(String urlPost, String payload, long timeout) {
        if (urlPost != null) {

            EQLog.d("MSCORE-SHOOTER", urlPost);

            // Build the client
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                    .readTimeout(timeout, TimeUnit.MILLISECONDS)
                    .writeTimeout(timeout, TimeUnit.MILLISECONDS)
                    .build();

            Request request;
            // A null or empty payload sends a GET without a body; otherwise the payload text is
            // posted as is.
            if (payload != null && !TextUtils.isEmpty(payload)) {
                RequestBody body = RequestBody.create(payload, TEXT_MEDIA_TYPE);
                request = new Request.Builder()
                        .url(urlPost)
                        .post(body)
                        .build();
            } else {
                request = new Request.Builder()
                        .url(urlPost)
                        .build();
            }

            // Send the request
            try {
                Call call = client.newCall(request);
                Response response;
                String url;
                response = call.execute();

                // Handle the response
                if (response.isSuccessful()) {
                    url = response.header("mScoreURL", null);

                    if (url == null) {
                        response.close();
                        return new ResultResponse(ResultResponse.State.MISSING_MSCORE_HEADER);
                    } else {
                        return new ResultResponse(ResultResponse.State.OK, response.body().string());
                    }
                } else if (isNoResultsResponse(response)) {
                    response.close();
                    return new ResultResponse(ResultResponse.State.NO_RESULTS_FOUND, response.code(), response.message());
                } else {
                    response.close();
                    return new ResultResponse(ResultResponse.State.HTTP_ERROR, response.code(), response.message());
                }
            } catch (IOException ioEx) {
                // Handle timeout and standard IO exception.
                if (ioEx.getLocalizedMessage() != null) {
                    // Both "timeout" and "timed out" in the lower-cased message count as a
                    // timeout, e.g. "Read timed out".
                    for (final String s : Arrays.asList("timeout", "timed out")) {
                        if (ioEx.getLocalizedMessage().toLowerCase().contains(s)) {
                            return new ResultResponse(ResultResponse.State.CONNECTION_TIMEOUT);
                        }
                    }
                }
                // Only non-timeout failures are logged as warnings here.
                EQLog.w("V3D-KPI-POSTPROCESSING", "Http call exception : " + ioEx);
                return new ResultResponse(ResultResponse.State.CONNECTION_EXCEPTION);
            }
        }
        return new ResultResponse(ResultResponse.State.WRONG_PARAMETERS);
    }
}
