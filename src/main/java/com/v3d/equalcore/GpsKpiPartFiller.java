/*
 * Copies a location fix into a GPS KPI part in place and returns that same part. When there is no
 * location, or its source maps to NOT_AVAILABLE, the part is returned untouched and keeps its
 * earlier values.
 */
package com.v3d.equalcore;

import com.v3d.android.library.location.LocationInformation;
import com.v3d.equalcore.external.manager.result.enums.EQLocationStatus;
import com.v3d.equalcore.internal.kpi.part.EQGpsKpiPart;

public class GpsKpiPartFiller
{
    public EQGpsKpiPart fillGpsPart(EQGpsKpiPart eqGpsKpiPart, LocationInformation locationInformation)
    {
        if(locationInformation == null)
        {
            return eqGpsKpiPart;
        }
        EQLocationStatus status = LocationStatusMapper.toLocationStatus(locationInformation.getSource());

        if (status == EQLocationStatus.NOT_AVAILABLE)
        {
            return eqGpsKpiPart;
        }

        eqGpsKpiPart.setStatus(status);
        // The location's accuracy is cast to double to fit the part's setter.
        eqGpsKpiPart.setAccuracy((double) locationInformation.getAccuracy());
        eqGpsKpiPart.setAltitude(locationInformation.getAltitude());
        eqGpsKpiPart.setAltitudeAccuracy(locationInformation.getAltitudeAccuracy());
        eqGpsKpiPart.setLatitude(locationInformation.getLatitude());
        eqGpsKpiPart.setLongitude(locationInformation.getLongitude());
        eqGpsKpiPart.setProvider(locationInformation.getProvider());
        eqGpsKpiPart.setSpeed(locationInformation.getSpeed());
        eqGpsKpiPart.setTime(locationInformation.getTime());

        return eqGpsKpiPart;
    }
}
