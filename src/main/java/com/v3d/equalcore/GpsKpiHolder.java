/*
 * Process-wide holder for the latest GPS KPI part. getInstance lazily creates one shared instance
 * under a static lock, and setGpsKpiPart keeps the previous part whenever the new one is not
 * valid.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.internal.kpi.part.EQGpsKpiPart;

public class GpsKpiHolder {

    public static final Object lock = new Object();
    public static GpsKpiHolder instance;

    public EQGpsKpiPart gpsKpiPart;

    public static GpsKpiHolder getInstance() {
        synchronized (lock) {
            if (instance == null) {
                instance = new GpsKpiHolder();
            }
            return instance;
        }
    }

    public EQGpsKpiPart getGpsKpiPart() {
        return this.gpsKpiPart;
    }

    public void setGpsKpiPart(EQGpsKpiPart gpsKpiPart) {
        if (gpsKpiPart.isValid()) {
            this.gpsKpiPart = gpsKpiPart;
        }
    }
}
