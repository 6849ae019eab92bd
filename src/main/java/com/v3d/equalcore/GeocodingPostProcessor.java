/*
 * Reverse-geocodes the coordinates of a GPS KPI part and returns a new part, built from it, with
 * the first address's street line, postal code, city and country code filled in. Null means no
 * address came back or the lookup threw IOException.
 */
package com.v3d.equalcore;

import android.location.Address;
import android.location.Geocoder;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.kpi.part.EQGpsKpiPart;

import java.io.IOException;
import java.util.List;

public class GeocodingPostProcessor {
    public final Geocoder geocoder;

    public GeocodingPostProcessor(Geocoder geocoder) {
        this.geocoder = geocoder;
    }

    public EQGpsKpiPart reverseGeocode(EQGpsKpiPart part, int maxResults) {
        EQGpsKpiPart result = null;
        try {
            List<Address> list = this.geocoder.getFromLocation(part.getLatitude(), part.getLongitude(), maxResults);
            if (list == null || list.isEmpty()) {
                EQLog.w("V3D-KPI-POSTPROCESSING", "onGeocodingFailed");
            } else {
                EQLog.i("V3D-KPI-POSTPROCESSING", "onGeocodingSucceeded");
                result = new EQGpsKpiPart(part);
                Address address = list.get(0);
                EQLog.v("V3D-KPI-POSTPROCESSING", address.toString());
                result.setAddress(address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : "");
                result.setZipCode(address.getPostalCode());
                result.setCity(address.getLocality());
                result.setCountryCode(address.getCountryCode());
            }
        } catch (IOException e) {
            EQLog.d("V3D-KPI-POSTPROCESSING", "Geocoding failed: " + e.getLocalizedMessage());
        }
        EQLog.i("V3D-KPI-POSTPROCESSING", "return kpiPart : " + result);
        return result;
    }
}
