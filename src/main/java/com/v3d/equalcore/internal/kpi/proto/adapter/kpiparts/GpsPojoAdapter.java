/*
 * Converts location KPI parts to and from Gps protocol buffer messages. Reading turns the integer
 * gps_state back into an EQLocationStatus through EnumMappers and copies provider, coordinates,
 * accuracy, speed, time, indoor/outdoor detail and address fields. Writing fills the message only
 * when the part has a status other than UNKNOWN. A null message yields an empty part, and a null
 * part yields a null message.
 */
package com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts;

import static com.v3d.equalcore.internal.kpi.proto.ProtocolBufferWrapper.getValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.EnumMappers;
import com.v3d.equalcore.external.manager.result.enums.EQLocationStatus;
import com.v3d.equalcore.internal.kpi.part.EQGpsKpiPart;
import com.v3d.equalcore.internal.kpi.proto.adapter.KpiPartProtoAdapter;

import fr.v3d.model.proto.Gps;

public class GpsPojoAdapter
        implements KpiPartProtoAdapter<EQGpsKpiPart, Gps> {

    @NonNull
    @Override
    public EQGpsKpiPart generateKpiFromProtocolBuffer(@Nullable Gps nIn) {
        EQGpsKpiPart mOut = new EQGpsKpiPart();
        if (nIn != null) {

            // The status is mapped only when the message carries one; otherwise the part keeps
            // whatever status its constructor gives it.
            Integer gpsStatus = getValue(nIn.gps_state);
            if (gpsStatus != null) {
                mOut.setStatus(EnumMappers.locationStatusFromCode(gpsStatus));
            }
            mOut.setProvider(getValue(nIn.gps_provider));
            mOut.setLatitude(getValue(nIn.gps_lat));
            mOut.setLongitude(getValue(nIn.gps_lon));
            mOut.setAltitude(getValue(nIn.gps_alt));
            mOut.setAccuracy(getValue(nIn.gps_radius));
            mOut.setAltitudeAccuracy(getValue(nIn.gps_alt_accuracy));
            mOut.setSpeed(getValue(nIn.gps_speed));
            mOut.setTime(getValue(nIn.gps_tm));

            mOut.setDetailedLocation(getValue(nIn.detailed_location));
            mOut.setLocationConfidence(getValue(nIn.location_confidence));

            mOut.setAddress(getValue(nIn.address));
            mOut.setZipCode(getValue(nIn.zip_code));
            mOut.setCity(getValue(nIn.city));
            mOut.setCountryCode(getValue(nIn.country_code));
        }
        return mOut;
    }

    @Nullable
    @Override
    public Gps generateProtocolBufferFromKpi(@Nullable EQGpsKpiPart mIn) {
        if (mIn != null) {
            Gps.Builder mOut = new Gps.Builder();
            // A null or UNKNOWN status still produces a message, but one built with no fields set,
            // so a part with an unknown fix sends no coordinates.
            if (mIn.getStatus() != null && !mIn.getStatus().equals(EQLocationStatus.UNKNOWN)) {
                mOut.gps_provider(getValue(mIn.getProtoProvider()));
                if (mIn.getProtoStatus() != null) {
                    mOut.gps_state(getValue(Integer.valueOf(mIn.getProtoStatus().ordinal())));
                }
                mOut.gps_lat(getValue(mIn.getProtoLatitude()))
                        .gps_lon(getValue(mIn.getProtoLongitude()))
                        .gps_alt(getValue(mIn.getProtoAltitude()))
                        .gps_radius(getValue(mIn.getProtoAccuracy()))
                        .gps_alt_accuracy(getValue(mIn.getProtoAltitudeAccuracy()))
                        .gps_speed(getValue(mIn.getProtoSpeed()))
                        .gps_tm(getValue(mIn.getProtoTime()))
                        .gps_state(getValue(EnumMappers.locationStatusToCode(mIn.getProtoStatus())))
                        .detailed_location(getValue(mIn.getProtoIndoorOutdoorStatus()))
                        .location_confidence(getValue(mIn.getIndoorOutdoorConfidence()))
                        .address(getValue(mIn.getProtoAddress()))
                        .zip_code(getValue(mIn.getProtoZipCode()))
                        .city(getValue(mIn.getProtoCity()))
                        .country_code(getValue(mIn.getProtoCountryCode()));
            }
            return mOut.build();
        } else {
            return null;
        }
    }
}
