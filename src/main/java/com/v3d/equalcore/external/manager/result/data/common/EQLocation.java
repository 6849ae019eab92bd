package com.v3d.equalcore.external.manager.result.data.common;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.v3d.equalcore.external.manager.result.enums.EQLocationProvider;
import com.v3d.equalcore.external.manager.result.enums.EQLocationStatus;
import com.v3d.equalcore.internal.ai.indooroutdoor.IndoorOutdoorInformation;
import com.v3d.equalcore.internal.kpi.part.EQGpsKpiPart;

import java.io.Serializable;

/**
 * Location data.
 */
@SuppressWarnings("unused")
public interface EQLocation extends Serializable, Parcelable {

    /**
     * Get the latitude of the user.
     *
     * @return double Latitude
     */
    double getLatitude();

    /**
     * Get the longitude of the user.
     *
     * @return double Longitude
     */
    double getLongitude();

    /**
     * Get location speed.
     *
     * @return float Gps speed
     */
    float getSpeed();

    /**
     * Get the address of the user.
     *
     * @return String Gps address
     */
    String getAddress();

    /**
     * Get the city of the user.
     *
     * @return String City
     */
    String getCity();

    /**
     * Get country code from gps.
     *
     * @return String Country code
     */
    String getCountryCode();

    /**
     * Get the zip code of the user.
     *
     * @return String Zip code
     */
    String getZipCode();

    /**
     * Get the altitude of the user.
     *
     * @return double altitude
     */
    double getAltitude();

    /**
     * Get the status of the gps.
     *
     * @return EQLocationStatus Gps status
     */
    EQLocationStatus getStatus();

    /**
     * Get the provider of the location.
     *
     * @return EQLocationProvider Gps provider
     */
    EQLocationProvider getProvider();

    /**
     * Return indoor/outdoor information if available(return null if not)
     * @return IndoorOutdoorInformation
     */
    @Nullable
    IndoorOutdoorInformation getIndoorOutdoorInformation();

    /**
     * Return altitude accuracy
     * @return double altitude accuracy
     */
    double getAltitudeAccuracy();

    /**
     * Return accuracy
     * @return  double accuracy
     */
    double getAccuracy();

    /**
     * The creator always returns an EQGpsKpiPart, so locations restored from a Parcel are that
     * concrete class regardless of the implementation originally written.
     */
    Parcelable.Creator<EQGpsKpiPart> CREATOR = new Parcelable.Creator<EQGpsKpiPart>() {

        @Override
        public EQGpsKpiPart createFromParcel(Parcel source) {
            return new EQGpsKpiPart(source);
        }

        @Override
        public EQGpsKpiPart[] newArray(int size) {
            return new EQGpsKpiPart[size];
        }
    };
}
