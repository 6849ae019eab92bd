/*
 * Holds a timestamp and five part objects that are created with the snapshot and never replaced,
 * because the part fields are final and have no setters. Code that fills a snapshot therefore
 * changes each part in place through the object its getter returns. The timestamp is the only
 * value that can be set directly. toString joins the timestamp and the five parts into one line
 * for logging.
 */
package com.v3d.equalcore.internal.kpi.base;

import com.v3d.equalcore.internal.kpi.part.EQBatteryKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQRadioKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQSimKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQTechnologyKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQWiFiKpiPart;

import java.io.Serializable;

/**
 * The device's state at one moment (radio, wifi, SIM, battery, technology), which the KPI
 * manager fills and copies into the start or end of a KPI.
 */
public class EQSnapshotKpi implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Stays 0 until setTimeStamp is called, so a snapshot that was never stamped reports 0.
     */
    private long mTimeStamp;
    /**
     * Each getter returns this same instance, so every caller that changes it changes the snapshot
     * that owns it.
     */
    private final EQRadioKpiPart mRadioInfo = new EQRadioKpiPart();
    private final EQWiFiKpiPart mWiFiInfo = new EQWiFiKpiPart();
    private final EQSimKpiPart mSimInfo = new EQSimKpiPart();
    private final EQBatteryKpiPart mBatteryInfo = new EQBatteryKpiPart();
    private final EQTechnologyKpiPart mTechnologyInfo = new EQTechnologyKpiPart();

    public long getTimeStamp() {
        return mTimeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        mTimeStamp = timeStamp;
    }

    public EQRadioKpiPart getRadioInfo() {
        return mRadioInfo;
    }

    public EQWiFiKpiPart getWiFiInfo() {
        return mWiFiInfo;
    }

    public EQSimKpiPart getSimInfo() {
        return mSimInfo;
    }

    public EQBatteryKpiPart getBatteryInfo() {
        return mBatteryInfo;
    }

    public EQTechnologyKpiPart getTechnologyInfo() {
        return mTechnologyInfo;
    }

    @Override
    public String toString() {
        // Each part is printed through its own toString, so this line changes whenever a part's
        // format changes.
        return "EQSnapshotKpi{timeStamp=" + mTimeStamp + ", radio=" + mRadioInfo + ", wifi=" + mWiFiInfo
                + ", sim=" + mSimInfo + ", battery=" + mBatteryInfo + ", technology=" + mTechnologyInfo + "}";
    }
}
