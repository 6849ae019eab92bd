package com.v3d.equalcore.internal.utils;

import android.content.Context;

import com.v3d.android.library.core.configuration.RoamingMode;
import com.v3d.equalcore.KpiProviderHost;
import com.v3d.equalcore.WifiStatusProvider;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkStatus;
import com.v3d.equalcore.external.manager.result.enums.EQWiFiStatus;
import com.v3d.equalcore.internal.exception.EQFunctionalException;
import com.v3d.equalcore.internal.kpi.part.EQRadioKpiPart;

/**
 * Static helpers only; the class is abstract and is never instantiated here.
 */
public abstract class EQManagerUtils {

    /**
     * Global exception for this manager controller
     */
    static public class RoamingModeEnabledException extends EQFunctionalException {

        public RoamingModeEnabledException() {
            // Code 2004 marks a roaming refusal, kept distinct from the WiFi refusal code 2001.
            super(2004, "Roaming mode enabled");
        }
    }

    /**
     * Global exception for this manager controller
     */
    static public class WiFiModeEnabledException extends EQFunctionalException {

        public WiFiModeEnabledException() {
            // Code 2001 marks a missing-WiFi refusal, kept distinct from the roaming refusal code
            // 2004.
            super(2001, "WiFi mode enabled");
        }
    }

    /**
     * Check test mode parameters
     * @param wifiTestMode WiFi status
     * @param wifiRestriction WiFi restriction needed
     * @param radioKpiInfo Network status
     * @param roamingMode Roaming mode
     * @return true if no problem
     * @throws WiFiModeEnabledException
     * @throws RoamingModeEnabledException
     */
    public static boolean validateConnectivity(EQWiFiStatus wifiTestMode, boolean wifiRestriction, EQNetworkStatus radioKpiInfo, RoamingMode roamingMode) throws RoamingModeEnabledException, WiFiModeEnabledException {

        //1 - Check WiFi
        boolean isConnectedToWiFi = (wifiTestMode == EQWiFiStatus.CONNECTED);

        // Any status other than CONNECTED, including null, counts as not on WiFi, so a required
        // WiFi check fails then.
        if ((!isConnectedToWiFi) && (wifiRestriction == true)) {
            //WiFi is required but not connected
            throw new WiFiModeEnabledException();
        }

        //2 - Check Roaming
        boolean isRoaming = (radioKpiInfo == EQNetworkStatus.ROAMING || radioKpiInfo == EQNetworkStatus.ROAMING_INTERNATIONAL);

        // Both national and international roaming are treated alike; any other network status,
        // including null, skips the roaming rules.
        if (isRoaming) {
            // OFF refuses roaming outright, WIFI_ONLY allows it only while on WiFi, and any other
            // mode allows it.
            if (roamingMode == RoamingMode.OFF) {
                throw new RoamingModeEnabledException();
            } else if ((roamingMode == RoamingMode.WIFI_ONLY) && (!isConnectedToWiFi)) {
                throw new RoamingModeEnabledException();
            }
        }

        // The method never returns false: every refusal is an exception, so callers must catch
        // rather than test the result.
        return true;

    }

    /**
     * Check current connectivity validity
     *
     * @param context              Context
     * @param kpiProviderHost      Kpi provider host
     * @param wifiRestrictionValue WiFi restriction needed
     * @param roamingMode          Current roaming mode
     * @return true if no problem
     * @throws WiFiModeEnabledException
     * @throws RoamingModeEnabledException
     */
    public static boolean checkConnectivity(Context context, KpiProviderHost kpiProviderHost, boolean wifiRestrictionValue, RoamingMode roamingMode) throws WiFiModeEnabledException, RoamingModeEnabledException {

        //------------------- Get current WiFi status
        WifiStatusProvider wifiStatusProvider = new WifiStatusProvider(context);
        // The status is read once so that the WiFi check and the roaming check use the same
        // snapshot.
        final EQWiFiStatus status = wifiStatusProvider.createSnapshot().getStatus();

        //------------------- Get current radio information
        EQRadioKpiPart radioKpiPart = (EQRadioKpiPart) kpiProviderHost.fillKpi(new EQRadioKpiPart());

        //Check parameters
        return validateConnectivity(status, wifiRestrictionValue, radioKpiPart.getNetworkStatus(), roamingMode);

    }


}
