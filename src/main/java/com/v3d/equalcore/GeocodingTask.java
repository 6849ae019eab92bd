/*
 * Runnable that reverse-geocodes the GPS part of one KPI and reports the result to a KpiSink. On
 * success the KPI's GPS info is replaced and the KPI is saved; on failure the sink is flushed
 * instead. setCallback rejects null, so the constructor fails without a sink.
 */
package com.v3d.equalcore;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.kpi.EQKpiBase;
import com.v3d.equalcore.internal.kpi.part.EQGpsKpiPart;

public class GeocodingTask implements Runnable
{
    private static final String TAG = "V3D-EQ-GEOCODING-TASK";

    public final GeocodingPostProcessor geocoder;

    public KpiSink callback = null;

    public EQKpiBase kpi;

    public GeocodingTask(GeocodingPostProcessor geocoder, EQKpiBase kpi, KpiSink callback)
    {
        this.kpi = kpi;
        this.geocoder = geocoder;

        setCallback(callback);
    }

    public void setCallback(KpiSink sink)
    {
        if (null == sink)
            throw new IllegalArgumentException("You must pass a valid GeocodingCallback");

        this.callback = sink;
    }

    @Override
    public void run()
    {
        EQLog.i(TAG, "run");


        // A null result counts as failure, and the KPI's existing GPS info is then left untouched.
        EQGpsKpiPart gpsInfos = geocoder.reverseGeocode(kpi.getGpsInfos(), 1);

        if (gpsInfos != null) {
            // Geocoding succeeded
            EQLog.i(TAG, "onGeocodingSucceeded");

            kpi.setGpsInfos(gpsInfos);

            if (callback != null)
                callback.save(kpi);
        } else {
            EQLog.w(TAG, "onGeocodingFailed");

            if (callback != null)
                callback.flush();
        }

    }
}
