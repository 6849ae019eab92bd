package com.v3d.android.library.gateway.model.raw;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Define the WiFi information of a device.
 * @hide
 */

public class RawWirelessInformation {

    /**
     * Define the different bands.
     */
    public enum Band {

        /**
         * Each band carries its frequency in GHz as text, for matching values the gateway reports.
         */
        BAND_2_4GHz ("2.4"),
        BAND_5GHz ("5"),
        /**
         * UNKNOWN has no text value, so getValue returns null for it; match on other members
         * before falling back to it.
         */
        UNKNOWN (null);

        /**
         * The value.
         */
        public final String mValue;

        /**
         * Constructor.
         * @param value the value.
         */
        Band (String value) {

            // Null is allowed only for UNKNOWN.
            mValue = value;
        }

        /**
         * Get the value corresponding to the band.
         * @return the value corresponding to the band.
         */
        @Nullable
        public String getValue () {
            // Null only for UNKNOWN.
            return mValue;
        }
    }

    /**
     * The band.
     */
    @NonNull
    public final Band mBand;

    /**
     * The RSSI.
     */
    @Nullable
    public final Integer mRssi;

    /**
     * The MCS.
     */
    @Nullable
    public final Integer mMcs;

    /**
     * The rate.
     */
    @Nullable
    public final Integer mRate;

    /**
     * Constructor.
     * @param band the band.
     * @param rssi the RSSI.
     * @param mcs the MCS.
     * @param rate the rate.
     */
    public RawWirelessInformation (@NonNull Band band,
                                   @Nullable Integer rssi,
                                   @Nullable Integer mcs,
                                   @Nullable Integer rate) {

        // The band must not be null; use UNKNOWN when the band is not known.
        mBand = band;
        // RSSI, MCS and rate are each optional and may be null.
        mRssi = rssi;
        mMcs = mcs;
        mRate = rate;
    }

    /**
     * Get the band.
     * @return the band.
     */
    @NonNull
    public Band getBand () {
        return mBand;
    }

    /**
     * Get the MCS.
     * @return the MCS.
     */
    @Nullable
    public Integer getMCS() {
        return mMcs;
    }

    /**
     * Get the RSSI.
     * @return the RSSI.
     */
    @Nullable
    public Integer getRSSI () {
        return mRssi;
    }

    /**
     * Get the rate.
     * @return the rate.
     */
    @Nullable
    public Integer getRate() {
        return mRate;
    }

    @NonNull
    @Override
    public String toString () {

        // RSSI is printed in quotes and MCS is not, so the two look different in logs even though
        // both are integers.
        return "RawWirelessInformation{" +
                "mBand='" + mBand + '\'' +
                ", mRSSI='" + mRssi + '\'' +
                ", mMCS=" + mMcs +
                ", mRate=" + mRate +
                '}';
    }
}
