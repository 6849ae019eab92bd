/*
 * KPI filter for EQKpiBase KPIs with valid GPS data. It passes latitude, longitude and altitude to
 * GeodesyMath.convertToLatLonHeight and stores the first two results as custom doubles, creating
 * the custom part when absent. matches returns true only when those values were written.
 */
package com.v3d.equalcore;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.kpi.EQKpiBase;
import com.v3d.equalcore.internal.kpi.EQKpiInterface;
import com.v3d.equalcore.internal.kpi.part.EQCustomKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQGpsKpiPart;

import unnamed.GeodesyMath;

public class LambertGpsProcessor extends KpiFilter {
    @Override
    public boolean matches(EQKpiInterface kpi) {
        if (kpi instanceof EQKpiBase) {
            EQLog.d("V3D-LAMBERT", "BEGIN");
            EQKpiBase target = (EQKpiBase) kpi;
            EQGpsKpiPart gps = target.getGpsInfos();
            // Missing or invalid GPS data leaves the KPI untouched, and the method returns false.
            if (gps != null && gps.isValid()) {
                EQLog.d("V3D-LAMBERT", "DOING");
                double[] lambertValue = GeodesyMath.convertToLatLonHeight(gps.getLatitude(), gps.getLongitude(), gps.getAltitude());
                // Only a three-element result is accepted, and its third value is not stored; any
                // other length falls through to false.
                if (lambertValue.length == 3) {
                    EQCustomKpiPart custom = target.getCustomKpiPart();
                    // A new custom part is attached to the KPI before writing so the values are
                    // kept on it.
                    if (custom == null) {
                        custom = new EQCustomKpiPart();
                        target.setCustomKpiPart(custom);
                    }
                    custom.setCustomDouble1(lambertValue[0]);
                    custom.setCustomDouble2(lambertValue[1]);
                    return true;
                }
            } else {
                EQLog.d("V3D-LAMBERT", "NO GPS");
            }
        }
        return false;
    }

}
