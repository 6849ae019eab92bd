/*
 * Enriches a voice KPI with location and activity data. collect registers a location request on
 * the provider's location client, and its callback fills the KPI's GPS and activity parts as
 * updates arrive. When the request finishes, the callback flags the KPI as having extra GPS and
 * hands it to the sink. The location client is fetched once in the constructor, and every instance
 * shares the two static mappers.
 */
package com.v3d.equalcore;

import android.content.Context;
import android.os.Looper;

import com.v3d.abstractgls.activity.ActivityInformation;
import com.v3d.android.library.core.configuration.GpsConfiguration;
import com.v3d.android.library.location.LocationInformation;
import com.v3d.android.library.location.client.LocationClient;
import com.v3d.android.library.location.client.LocationRequest;
import com.v3d.equalcore.internal.kpi.base.EQVoiceKpi;
import com.v3d.equalcore.internal.kpi.part.EQActivityKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQGpsKpiPart;

public class VoiceKpiCollector {

    public final GpsConfiguration gpsConfiguration;
    public final KpiProviderHost provider;
    public final LocationClient locationClient;
    public final VoiceKpiSender kpiSink;
    public final Looper looper;
    public final Context context;
    /**
     * Shared by all instances and reached from the callbacks through the static getters below.
     */
    public static final GpsKpiPartFiller gpsMapper = new GpsKpiPartFiller();
    public static final ActivityInfoMapper activityMapper = new ActivityInfoMapper();

    public VoiceKpiCollector(Context context, GpsConfiguration gpsConfiguration, KpiProviderHost provider, VoiceKpiSender kpiSink, Looper looper) {
        this.context = context;
        this.gpsConfiguration = gpsConfiguration;
        this.provider = provider;
        // The provider must be non-null here, since its telephony host supplies the location
        // client that every request of this collector reuses.
        this.locationClient = provider.getTelephonyHost().getLocationClient();
        this.kpiSink = kpiSink;
        this.looper = looper;
    }

    public static KpiProviderHost getProvider(VoiceKpiCollector collector) {
        return collector.provider;
    }

    public static VoiceKpiSender getSink(VoiceKpiCollector collector) {
        return collector.kpiSink;
    }

    public static GpsKpiPartFiller getGpsMapper() {
        return gpsMapper;
    }

    public static ActivityInfoMapper getActivityMapper() {
        return activityMapper;
    }

    /**
     * The lock covers building and adding the request; the callback methods take no lock of their
     * own. Each call adds a separate request, so collecting the same KPI twice registers two
     * requests.
     */
    public synchronized void collect(final EQVoiceKpi kpi) {
        LocationRequest locationRequest = LocationRequestFactory.createLocationRequest(locationClient, gpsConfiguration, looper, new LocationRequest.Callback(){

            @Override
            public void onNewActivityInformation(ActivityInformation info) {
                super.onNewActivityInformation(info);
                EQActivityKpiPart currentLocation = kpi.getActivity();

                // The activity part is replaced only if the KPI already has one; a KPI without it
                // is left unchanged.
                if (currentLocation != null) {
                    kpi.setActivity(getActivityMapper().applyInformation(currentLocation, info));
                }
            }

            @Override
            public void onNewLocationInformation(LocationInformation location, LocationInformation extendedLocationInformation) {
                EQGpsKpiPart currentLocation = kpi.getGpsInfos();
                if (currentLocation != null) {
                    // Fills the part from the extended location information, not from the plain
                    // location argument, and only when the KPI already has a GPS part.
                    kpi.setGpsInfos(getGpsMapper().fillGpsPart(currentLocation, extendedLocationInformation));
                }
            }

            @Override
            public void onRequestFinished(LocationRequest locationRequest, LocationInformation location, ActivityInformation activityInformation) {
                // The flag is set before sendIfReady is called, so the sink sees it when it checks
                // the KPI.
                kpi.setExtraGpsCollected(true);
                getSink(VoiceKpiCollector.this).sendIfReady(kpi, getProvider(VoiceKpiCollector.this).getConfigStore());
            }
        });
        locationClient.addRequest(locationRequest);
    }
}
