/*
 * Holds one test's name, URL, candidates, session id, service and a map of string parameters, with
 * typed getters that read one key each and fall back to a default. parseIntOr, parseLongOr and
 * parseBooleanOr supply the fallback, so a missing or malformed numeric value yields the default
 * instead of an exception. equals and hashCode cover all six fields, including the protected url.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.internal.kpi.enums.EQDirection;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Representation of a test description.
 * Test description is simple a {@link HashMap} of key, value parameters (all {@link String})
 */
public class TestParameters {

    /** {@link String} the name of the test.*/
    public final String name;

    /** {@link ArrayList} the candidates of the test.*/
    public final ArrayList candidates;

    /** {@link EQService} */
    public final EQService service;
    /** {@link Integer} the session id linked to this test.*/
    public final Integer sessionId;
    /** Hashmap of all parameters*/
    public final HashMap parameters;
    protected final URL url;

    public TestParameters(String name, URL url, ArrayList candidates, Integer sessionId, EQService service, HashMap parameters) {

        this.name = name;
        this.url = url;
        this.sessionId = sessionId;
        this.service = service;
        this.parameters = parameters;
        this.candidates = candidates;
    }

    public int getWifi24GhzRssiThreshold() {
        // For example, "-65" yields -65, while a missing key or "-65dBm" yields -70.
        return parseIntOr((String)parameters.get("ci_rssi_24ghz_threshold"), -70);
    }

    public int getWifi5GhzRssiThreshold() {
        return parseIntOr((String) parameters.get("ci_rssi_5ghz_threshold"), -70);
    }

    public EQDirection getDirection(){
        // A missing da_direction counts as downlink, so the default direction is INCOMING.
        return isDownlink() ? EQDirection.INCOMING : EQDirection.OUTGOING;
    }

    public int getLogsExtraTime(){
        return parseIntOr((String)parameters.get("logsextratime"), 0);
    }

    public Integer getSessionId(){
        return sessionId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        if (o == null || getClass() != o.getClass())
            return false;

        TestParameters that = (TestParameters) o;

        if (name != null ? !name.equals(that.name) : that.name != null)
            return false;

        // candidates and parameters are dereferenced directly here and in hashCode, so both must
        // be non-null.
        if (!candidates.equals(that.candidates))
            return false;

        if (!parameters.equals(that.parameters))
            return false;

        if (sessionId != null ? !sessionId.equals(that.sessionId)
                                            : that.sessionId != null)
            return false;

        if (url != null ? !url.equals(that.url) : that.url != null)
            return false;

        // service is an enum, so comparing by identity matches comparing by value.
        return service == that.service;
    }

    public long get24GhzPhyRateThreshold() {
        return parseLongOr((String) parameters.get("cpe_phy_rate_24ghz_threshold"), 30);
    }

    public long get5GhzPhyRateThreshold() {
        return parseLongOr((String) parameters.get("cpe_phy_rate_5ghz_threshold"), 40);
    }

    public HashMap getParameters() {
        return parameters;
    }

    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + candidates.hashCode();
        result = 31 * result + parameters.hashCode();
        result = 31 * result + (sessionId != null ? sessionId.hashCode() : 0);
        result = 31 * result + (url != null ? url.hashCode() : 0);
        // service must be non-null here, while equals accepts two null services.
        result = 31 * result + service.hashCode();
        return result;
    }

    public int getPort() {         return parseIntOr((String) parameters.get("port"), 80); }

    public URL getUrl() { return url; }

    public int getPostTimeout() { return parseIntOr((String)parameters.get("posttimeout"), 30000); }

    public ArrayList getCandidates() { return candidates; }

    public EQService getService() { return service; }

    public int getDaServiceId() { return parseIntOr((String)parameters.get("da_service"), 1); }

    public int getSocketCount() { return parseIntOr((String)parameters.get("nbsocket"), 1); }

    /**
     * Method to retrieve the timeout for the current {@link #service}
     * @return The EQ-API timeout for the test - {@link Integer}.
     */
    public int getTimeoutForService()
    {
        // SCORING reads emodel_duration, defaulting to 10000; every other service reads timeout,
        // defaulting to 180000. Switching on a null service throws NullPointerException.
        switch (service)
        {
            case SCORING:
            {
                return parseIntOr((String)parameters.get("emodel_duration"), 10000);
            }
            default:
                return parseIntOr((String)parameters.get("timeout"), 180000);
        }
    }

    public String getName() {
        return name;
    }

    public long getVolume() {
        // A missing or malformed volume returns Integer.MAX_VALUE widened to long, i.e.
        // 2147483647.
        return parseLongOr((String)parameters.get("volume"), Integer.MAX_VALUE);
    }

    public boolean isDownlink ()
    {
        String direction = (String) parameters.get("da_direction");

        // Only a missing key or the exact text "2" means downlink; "1", " 2" or any other text
        // means uplink.
        return  direction == null ||
                "2".equals(direction);
    }

    public boolean isLogsEnabled() {
        return parseBooleanOr((String) parameters.get("logs"), false);
    }

    public boolean isWifiScanEnabled(){
        return parseBooleanOr((String) parameters.get("wifiscan"), false);
    }

    public final long parseLongOr(String val, long defVal) {
        try {
            // Long.parseLong throws on null as well as on malformed text, so both cases fall
            // through to defVal.
            return Long.parseLong(val);
        } catch (Exception ignored){  }
        return defVal;
    }

    public final boolean parseBooleanOr(String val, boolean defVal){
        if (val == null)
            return defVal;

        // Matching is exact and case-sensitive: "true" and "yes" give true, while "TRUE", "1" or
        // any other non-null text gives false rather than the default.
        return "true".equals(val) || "yes".equals(val);
    }

    public final int parseIntOr(String val, int defVal){
        try {
            // Integer.parseInt also throws on null and on values outside the int range, so all of
            // these return defVal.
            return Integer.parseInt(val);
        } catch (Exception ignored){  }
        return defVal;
    }

}
