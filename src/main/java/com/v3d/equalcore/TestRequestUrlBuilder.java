/*
 * Builds the request URLs for a network test from server settings, a user id and the current
 * network. The constructor fixes a session id and a temporary id, so every URL built by one
 * instance shares them. buildUrl, buildOperationUrl and buildUpdateResultUrl each take the scheme
 * and host from a URL but the port from the settings. They then add query parameters through
 * appendParams: baseParams for buildUrl, operationParams plus filtered server parameters for
 * buildOperationUrl, and a short fixed set for buildUpdateResultUrl. The two string builders
 * return null when the settings name is missing or unparsable, or when building fails.
 */
package com.v3d.equalcore;

import android.net.Uri;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkDetailedGeneration;
import com.v3d.equalcore.internal.kpi.enums.EQNetworkType;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class TestRequestUrlBuilder {

    public final String userId;
    public final String sessionId;
    public final String tmpId;
    public final int group;
    public final TestParameters settings;
    public final EQNetworkType networkType;
    public final String cellValue;
    public final String wifiValue;

    public TestRequestUrlBuilder(String userId, int i, TestParameters serverSettings, EQNetworkType networkType, Integer cellValue, String wifiValue) {
        this.userId = userId;
        this.group = i;
        this.settings = serverSettings;
        // For example, user id u1 gives a session id of u1_ followed by the current epoch
        // milliseconds.
        this.sessionId = userId + "_" + System.currentTimeMillis();
        this.tmpId = String.valueOf(randomNumber());
        this.networkType = networkType;
        // A missing cell or Wi-Fi value becomes an empty string, so da_cell then ends with a bare
        // colon.
        this.cellValue = cellValue != null ? String.valueOf(cellValue) : "";
        this.wifiValue = wifiValue != null ? wifiValue : "";
    }

    public Uri buildUrl(URL targetUrl) {
        // The path is set without a leading slash, and the port from the settings replaces any
        // port in targetUrl.
        Uri.Builder uriBuilder = new Uri.Builder()
                .scheme(targetUrl.getProtocol())
                .encodedAuthority(targetUrl.getHost() + ":" + this.settings.getPort())
                .path("check");

        appendParams(uriBuilder, baseParams());
        EQLog.d("SHOOTER_MSCORE", "URL final: " + uriBuilder.build().toString());
        try {
            return uriBuilder.build();
        } catch (UnsupportedOperationException e) {
            return null;
        }
    }

    public final HashMap baseParams() {
        HashMap params = new HashMap();
        String cellInfo = null;
        // Only Wi-Fi and the listed cellular norms produce da_cell; for example, a Wi-Fi key K and
        // value V give K:V, while any other norm leaves the parameter out.
        switch (this.networkType.getNorm()) {
            case WIFI:
                cellInfo = this.networkType.getKey() + ":" + this.wifiValue;
                break;
            case NORM_2G:
            case NORM_3GP:
            case NORM_GSM:
            case NORM_4G:
            case NORM_2GP:
            case NORM_4GP:
            case NORM_3G:
                cellInfo = this.networkType.getKey() + ":" + this.cellValue;
                break;
        }
        if (cellInfo != null) {
            params.put("da_cell", cellInfo);
        }

        params.put("uid", userId);

        String serverUrl = "";
        if(this.settings.getUrl() != null) {
            serverUrl = this.settings.getUrl().toExternalForm();
        }

        // A null server URL in the settings sends an empty da_server rather than omitting it.
        params.put("da_server", serverUrl);
        return params;
    }

    public final HashMap filterParams(HashMap rawParams) {
        HashMap filteredParams = new HashMap(rawParams);
        // Works on a copy, so the server's parameter map is left unchanged; volume is dropped for
        // uplink tests and timeout is dropped for service id 4, the score test.
        filteredParams.keySet().removeAll(ExcludedParameters.KEYS);
        if (!settings.isDownlink()) {
            filteredParams.remove("volume");
        }
        if (settings.getDaServiceId() == 4) {
            filteredParams.remove("timeout");
        }
        return filteredParams;
    }

    public final HashMap operationParams() {
        HashMap params = new HashMap();
        params.put("test", getTestType());
        params.put("sid", sessionId);
        params.put("uid", userId);
        params.put("nbi", "no");

        params.put("group", String.valueOf(group));
        params.put("da_date", TimestampUtils.formatUtc(System.currentTimeMillis(), Locale.getDefault()));

        String serverUrl = "";
        if(this.settings.getUrl() != null) {
            serverUrl = this.settings.getUrl().toExternalForm();
        }

        params.put("da_server", serverUrl);

        String cellInfo = null;
        switch (this.networkType.getNorm()) {
            case WIFI:
                cellInfo = this.networkType.getKey() + ":" + this.wifiValue;
                break;

            case NORM_2G:
            case NORM_3GP:
            case NORM_GSM:
            case NORM_4G:
            case NORM_4GP:
            case NORM_2GP:
            case NORM_3G:
                cellInfo = this.networkType.getKey() + ":" + this.cellValue;
                break;


        }
        if (cellInfo != null) {
            params.put("da_cell", cellInfo);
        }

        // More than one socket adds tmpid, the same value used in the update_result URL, so both
        // requests carry it.
        if (this.settings.getSocketCount() > 1) {
            params.put("multithreading", "yes");
            params.put("tmpid", this.tmpId);
        } else {
            params.put("multithreading", "no");
        }
        return params;
    }

    public String buildUpdateResultUrl() {
        Uri.Builder uriBuilder = new Uri.Builder();
        // Without a settings name no URL is built and null is returned.
        if (this.settings.getName() != null) {
            try {
                URL targetUrl = new URL(this.settings.getName());
                uriBuilder
                        .scheme(targetUrl.getProtocol())
                        .encodedAuthority(targetUrl.getHost() + ":" + this.settings.getPort())
                        .path("update_result");

                uriBuilder.appendQueryParameter("uid", userId);
                uriBuilder.appendQueryParameter("sid", sessionId);
                // A new random value is drawn on each call, unlike tmpid, which is fixed per
                // instance.
                uriBuilder.appendQueryParameter("random", String.valueOf(randomNumber()));
                if (this.settings.getSocketCount() > 1) {
                    uriBuilder.appendQueryParameter("multithreading", "yes");
                    uriBuilder.appendQueryParameter("tmpid", this.tmpId);
                }

                EQLog.d("SHOOTER_MSCORE", "URL final: " + uriBuilder.build().toString());
                try {
                    return uriBuilder.build().toString();
                } catch (UnsupportedOperationException e) {
                    return null;
                }
            } catch (MalformedURLException e) {
                return null;
            }
        }
        return null;
    }

    public String buildOperationUrl() {
        Uri.Builder uriBuilder = new Uri.Builder();
        if (this.settings.getName() != null) {
            try {
                URL targetUrl = new URL(this.settings.getName());
                uriBuilder.scheme(targetUrl.getProtocol())
                        .encodedAuthority(targetUrl.getHost() + ":" + this.settings.getPort())
                        .path("operation");

                // Fixed operation parameters go first, then filtered server parameters;
                // appendQueryParameter appends rather than replaces, so a key in both maps appears
                // twice.
                appendParams(uriBuilder, operationParams());
                appendParams(uriBuilder, filterParams(this.settings.getParameters()));

                EQLog.d("SHOOTER_MSCORE", "URL final: " + uriBuilder.build().toString());
                try {
                    return uriBuilder.build().toString();
                } catch (UnsupportedOperationException e) {
                    return null;
                }
            } catch (MalformedURLException e) {
                return null;
            }
        }
        return null;
    }

    public final String randomNumber() {
        long result;
        // Redraws until the value is at least 1024; Math.random times 1e8, truncated, gives at
        // most 99999999, so results span 1024 to 99999999.
        for (result = 0; result < 1024; result = (long) (Math.random() * 1.0E8d)) {
        }
        return String.valueOf(result);
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public String getTestType() {
        String direction = "UL";
        if (this.settings.isDownlink()) {
            direction = "DL";
        }
        // Service ids 1 to 3 get UL or DL appended, so id 2 downlink gives flashtestDL; id 4 gives
        // score with no direction.
        switch (this.settings.getDaServiceId()) {
            case 1:
                return "shooter" + direction;
            case 2:
                return "flashtest" + direction;
            case 3:
                return "packetloss" + direction;
            case 4:
                return "score";
            default:
                return "unknown" + direction;
        }
    }

    public final Uri.Builder appendParams(Uri.Builder builder, HashMap params) {
        // Keys and values must be Strings or a ClassCastException occurs here; HashMap iteration
        // order decides the parameter order in the query.
        for (Map.Entry<String, String> entry : (Set<Map.Entry<String, String>>) params.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder;
    }
}
