package com.v3d.equalcore;

import com.v3d.equalcore.internal.kpi.part.EQWebKpiPart;

import java.util.HashSet;

/**
 * Class that will correctly estimate counters for a given web session
 */
public class WebSessionCounters {

    public long sessionStart = 0, sessionEnd = 0;
    /**
     * A value of -1 means the counter was not recorded, and the size getters then return 0.
     */
    public long rxBytesAtStart = -1, rxBytesAtEnd = -1;
    public long txBytesAtStart = -1, txBytesAtEnd = -1;
    public int contentSize = -1;
    public int errorCount = 0;

    /** All ids of all downloaded element during the given session. Ids are here to determine element number. By
     * default we consider that if 2 elements have the same path, then they are equal ... otherwise they are different **/
    public HashSet<String> elementIds = new HashSet<>();

    /**
     * Increase the number of element in the list
     *
     * @param path Path of the element
     */
    public void addElement(String path) {
        this.elementIds.add(path);
    }

    /**
     * @return the total amount of downloaded bytes (if not available we consider that it sums up to 0 bytes).
     */
    public long getDownloadedSize() {
        if (rxBytesAtEnd >= 0 && rxBytesAtStart >= 0) {
            // Example: 5000 bytes at start and 12000 at end give 7000.
            return rxBytesAtEnd - rxBytesAtStart;
        }

        return 0;
    }

    /**
     * @return the total amount of uploaded bytes (if not available we consider that it sums up to 0 bytes).
     */
    public long getUploadedSize() {
        if (txBytesAtEnd >= 0 && txBytesAtStart >= 0) {
            return txBytesAtEnd - txBytesAtStart;
        }

        return 0;
    }

    public long getSessionStart() {
        return sessionStart;
    }

    /**
     * Call this method at the start of the session to record the startup counters from the device
     */
    public void recordStartCounters() {
        rxBytesAtStart = DeviceStats.getUidRxBytes(android.os.Process.myUid());
        txBytesAtStart = DeviceStats.getUidTxBytes(android.os.Process.myUid());
    }

    /**
     * Call this method at the end of the session to record the better precise counters from the device
     */
    public void recordEndCounters() {
        rxBytesAtEnd = DeviceStats.getUidRxBytes(android.os.Process.myUid());
        txBytesAtEnd = DeviceStats.getUidTxBytes(android.os.Process.myUid());
    }

    /**
     * Increases the number of error at web level
     */
    public void incrementErrors() {
        errorCount++;
    }

    /**
     * @param now END of session
     */
    public void setSessionEnd(long now) {
        this.sessionEnd = now;
    }

    /**
     * @param contentSize Total size of the page
     */
    public void setContentSize(int contentSize) {
        this.contentSize = contentSize;
    }

    /**
     * @param now Set the start for session
     */
    public void setSessionStart(long now) {
        this.sessionStart = now;
    }

    /**
     * Fill the given KPI with its counter values
     * @param part Part to fill with its relevant counters
     */
    public void fillKpiPart(EQWebKpiPart part){
        // Long.MAX_VALUE tells the next method to derive session time from start and end.
        fillKpiPartWithSessionTime(part, Long.MAX_VALUE);
    }

    /**
     * Fill the given KPI with its counter values
     * @param part Part to fill with its relevant counters
     */
    public void fillKpiPartWithSessionTime(EQWebKpiPart part, long sessionTime) {

        // Session time
        if(sessionTime == Long.MAX_VALUE){
            // Session time is set only when both timestamps are positive, and otherwise stays as
            // it was on the part.
            if (sessionEnd > 0 && sessionStart > 0) {
                part.setSessionTime(sessionEnd - sessionStart);
            }
        }
        else{
            part.setSessionTime(sessionTime);
        }

        if (contentSize != -1) {
            part.setContentSize(contentSize);
        }

        part.setDownloadedSize(getDownloadedSize());
        part.setUploadedSize(getUploadedSize());

        // Checking for a positive session time avoids dividing by zero in the rate calculation.
        if (part.getSessionTime() > 0) {
            part.setMeanDataRateA((float)NumericUtils.bitsPerSecondDouble(getDownloadedSize(), part.getSessionTime()));
        }

        // Elements
        part.setElementNumber(elementIds.size());
        part.setElementNumberError(errorCount);
    }
}
