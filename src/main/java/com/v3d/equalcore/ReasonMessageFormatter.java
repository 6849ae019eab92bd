/*
 * Turns the reason a test was rejected into a one-line English message. For some reasons it adds a
 * SIM, network, data or technology detail from the snapshot. Locale.ENGLISH keeps the formatting
 * the same whatever the device's language.
 */
package com.v3d.equalcore;

import java.util.Locale;

public class ReasonMessageFormatter
{
    public String formatReason(AcceptanceResult acceptanceResult, NetworkSnapshot snapshot)
    {
        // Each listed reason has its own text; any reason not listed here falls through to
        // "Unknown reason".
        switch (acceptanceResult.getRejectedReason())
        {
            case NETWORK_NO_SIM_AVAILABLE:
                return String.format(Locale.ENGLISH,"No SIM available (%s)", snapshot.getSimStatus());
            case NETWORK_NO_COVERAGE:
                return String.format(Locale.ENGLISH,"No network available (%s)", snapshot.getNetworkStatus());
            case NETWORK_AIRPLANE_MODE:
                return "Airplane enabled";
            case DATA_NOT_AVAILABLE:
                return String.format(Locale.ENGLISH,"No data available (%s)", snapshot.getDataStatus());
            case DATA_DISABLED_BY_USER:
                return "Data disabled by user";
            case DATA_NOT_AVAILABLE_FROM_DETAILED:
                // The "-d" suffix sets this message apart from the plain DATA_NOT_AVAILABLE one,
                // which shows the data status instead of the detailed state.
                return String.format(Locale.ENGLISH,"No data available (%s-d)", snapshot.getDetailedState());
            case DATA_DISABLED_BY_DATA_SAVER:
                // The snapshot's priority value is turned into a readable restrict-background
                // status name before it is inserted.
                return String.format(Locale.ENGLISH,"Active Network access restricted by data saver: %s", DataConnectivityManager.restrictBackgroundStatusName(snapshot.getPriority()));
            case DATA_DISABLED_BY_DOZE_MODE:
                return String.format(Locale.ENGLISH,"Active Network access is restricted: %s", snapshot.getDetailedState());
            case ROAMING_MODE_ENABLED:
                return "Roaming protection is enabled";
            case SCREEN_IS_TURNED_ON:
                return "User currently use this device (screen is turn on)";
            case WIFI_MODE_ENABLED:
                return "WiFi Mode is enabled";
            case FILTERS_CONDITIONS_NOT_MET:
                return String.format(Locale.ENGLISH,"Filters conditions not met (%s)", snapshot.getTechnologyPart());
            case OUTSIDE_ACTIVE_PERIOD:
                return "Trigger happened outside an active test period";
            case NO_EVENT_RECEIVED:
                return "No event received during the allotted time";
            case CANCELED:
                return "Test has been canceled";
            default:
                return "Unknown reason";
        }
    }
}
