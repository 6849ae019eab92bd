/*
 * Keeps a coverage KPI in SLM service mode open until the Wi-Fi state changes enough to close it.
 * detectWifiChange compares each new Wi-Fi sample with lastWifiKpi and returns true when the
 * current KPI should be closed. buildKpi then takes a copy with the last sample as end info and a
 * row id, and startOrRestart opens the next KPI. lastWifiKpi is shared by all three and survives
 * restarts, so the end sample of one KPI becomes the start sample of the next.
 */
package com.v3d.equalcore;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.external.EQServiceMode;
import com.v3d.equalcore.internal.kpi.base.EQCoverageKpi;
import com.v3d.equalcore.internal.kpi.part.EQWiFiKpiPart;

/**
 * Tracks one SLM coverage KPI and the last Wi-Fi sample to decide when coverage changed.
 */
public class WifiCoverageSlmTracker {

    /**
     * Passed to KpiManager each time a KPI is started.
     */
    public final KpiProviderHost kpiScheduler;
    /**
     * The KPI being built; the constructor creates one so that buildKpi has a KPI even before any
     * start.
     */
    public EQCoverageKpi coverageKpi;
    /**
     * Reference Wi-Fi sample for comparisons; null until the first detectWifiChange call.
     */
    public EQWiFiKpiPart lastWifiKpi;
    public boolean started = false;

    public WifiCoverageSlmTracker(KpiProviderHost kpiScheduler) {

        this.kpiScheduler = kpiScheduler;

        // Create new coverage KPI coverageKpi
        coverageKpi = new EQCoverageKpi(EQServiceMode.SLM);
    }

    public EQCoverageKpi buildKpi(long rowID) {

        if (lastWifiKpi != null) {
            // End info goes into the live KPI before the copy, so both the copy and the live KPI
            // carry it.
            coverageKpi.setWifiInfoEnd(lastWifiKpi);
        }

        // Return a clone of the current KPI
        EQCoverageKpi buildKpi = (EQCoverageKpi) coverageKpi.clone();
        buildKpi.setSessionId(rowID);
        // The row id is used as both session id and scenario id.
        buildKpi.setScenarioId(rowID);
        EQLog.d("EXAMPLECO-EQ-COVERAGE-SLM", buildKpi.toString());

        return buildKpi;
    }

    /**
     * The first call starts without Wi-Fi start info; later calls reset the KPI and carry the last
     * Wi-Fi sample in as the start.
     */
    public void startOrRestart() {
        // started is never reset, so only the first call skips the Wi-Fi start info.
        if (!started) {
            started = true;
            startCoverage();
        } else {
            initCoverage();
        }
    }

    /**
     * Init only
     */
    public void startCoverage() {

        EQLog.i("EXAMPLECO-EQ-COVERAGE-SLM", "start");

        // Create new coverage KPI coverageKpi
        coverageKpi = new EQCoverageKpi(EQServiceMode.SLM);

        // Start the KPI (kpiScheduler binding)
        KpiManager.getInstance().fillBaseStartKpi(coverageKpi, System.currentTimeMillis(), System.currentTimeMillis(), kpiScheduler);
    }

    /**
     * Init then set WiFi initial info
     */
    public final void initCoverage() {

        EQLog.i("EXAMPLECO-EQ-COVERAGE-SLM", "init");

        // Create new coverage KPI coverageKpi
        coverageKpi = new EQCoverageKpi(EQServiceMode.SLM);

        // Start the KPI (kpiScheduler binding)
        KpiManager.getInstance().fillBaseStartKpi(coverageKpi, System.currentTimeMillis(), System.currentTimeMillis(), kpiScheduler);

        // With no earlier sample the new KPI has no Wi-Fi start info, the same as after
        // startCoverage.
        if (lastWifiKpi != null) {
            coverageKpi.setWifiInfoStart(lastWifiKpi);
        }

    }

    /**
     * Returns true only when a change should close the KPI; rssiDuration is in seconds, compared
     * with a timestamp difference divided by 1000.
     */
    public boolean detectWifiChange(EQWiFiKpiPart currentWiFiKpi,
                                    int rssiHigh,
                                    int rssiLow,
                                    int rssiOffset,
                                    int rssiDuration,
                                    boolean close_on_lost_wifi) {

        EQLog.v("EXAMPLECO-EQ-COVERAGE-SLM", "Detect changes from " + lastWifiKpi + " to " + currentWiFiKpi);

        // The first sample only seeds the state and never reports a change.
        if (lastWifiKpi == null) {
            EQLog.i("EXAMPLECO-EQ-COVERAGE-SLM", "Init the radio for the first time");
            lastWifiKpi = currentWiFiKpi;

            // A null first sample leaves lastWifiKpi null, so the next call seeds the state again.
            if (lastWifiKpi != null && coverageKpi != null) {
                coverageKpi.setWifiInfoStart(lastWifiKpi);
            }

            return false;

        } else if (!currentWiFiKpi.isUnderCoverage() && !lastWifiKpi.isUnderCoverage()) {
            // Both samples are out of coverage: nothing changed and the reference is kept.
            EQLog.i("EXAMPLECO-EQ-COVERAGE-SLM", "No network found");
            return false;

        } else if (!currentWiFiKpi.isUnderCoverage() && lastWifiKpi.isUnderCoverage()) {
            EQLog.i("EXAMPLECO-EQ-COVERAGE-SLM", "Lost network connection");
            // Losing coverage moves the reference, and whether the KPI closes is left to
            // close_on_lost_wifi.
            lastWifiKpi = currentWiFiKpi;
            return close_on_lost_wifi;

        } else if (currentWiFiKpi.isUnderCoverage() && !lastWifiKpi.isUnderCoverage()) {
            // Regaining coverage moves the reference and the KPI start info but never closes the
            // KPI.
            EQLog.i("EXAMPLECO-EQ-COVERAGE-SLM", "Network connection come back");
            lastWifiKpi = currentWiFiKpi;

            if (coverageKpi != null) {
                coverageKpi.setWifiInfoStart(lastWifiKpi);
            }

            return false;

        } else if (currentWiFiKpi.getRssi() != -1 && lastWifiKpi.getRssi() != -1) {

            // Both samples are in coverage with known RSSI (-1 means unknown), and only a current
            // value inside rssiLow..rssiHigh is judged; with bounds -90 and -50, a reading of -95
            // skips to the log below and returns false with the reference unchanged.
            if (currentWiFiKpi.getRssi() != -1 && currentWiFiKpi.getRssi() <= rssiHigh && currentWiFiKpi.getRssi() >= rssiLow) {

                // Example: -60 against -70 gives a diff of 10.
                int diff = Math.abs(currentWiFiKpi.getRssi() - lastWifiKpi.getRssi());
                // A change below rssiOffset keeps the old reference, so small steps add up against
                // it; with an offset of 10, a diff of 10 passes on.
                if (diff < rssiOffset) {
                    EQLog.i("EXAMPLECO-EQ-COVERAGE-SLM", "Offset: " + diff + " < " + rssiOffset);
                    return false;

                } else if (rssiDuration > 0) {
                    // Example: timestamps 30000 ms apart give a duration of 30.
                    long duration = (currentWiFiKpi.getTimestamp() - lastWifiKpi.getTimestamp()) / 1000;

                    // Samples more than rssiDuration seconds apart make the new one the start
                    // instead of a change; with rssiDuration 20, samples 30000 ms apart give 30 >
                    // 20, while 20999 ms gives 20 and counts as a change. A value of 0 or less
                    // skips this check.
                    if (duration > rssiDuration) {
                        lastWifiKpi = currentWiFiKpi;

                        EQLog.i("EXAMPLECO-EQ-COVERAGE-SLM", "Duration: " + duration + " > " + rssiDuration);

                        if (lastWifiKpi != null && coverageKpi != null) {
                            coverageKpi.setWifiInfoStart(lastWifiKpi);
                        }

                        return false;
                    }
                }

                // Reached when the offset is met and the samples are close in time or no duration
                // check applies.
                EQLog.i("EXAMPLECO-EQ-COVERAGE-SLM", "Changes detected!");
                lastWifiKpi = currentWiFiKpi;

                return true;
            }

            EQLog.i("EXAMPLECO-EQ-COVERAGE-SLM", rssiLow + " > " + currentWiFiKpi.getRssi() + " < " + rssiHigh);

            return false;
        } else {
            // One of the RSSI values is not available
            lastWifiKpi = currentWiFiKpi;

            // Updating the reference and returning false means a missing RSSI never closes the
            // KPI.
            return false;
        }
    }

}
