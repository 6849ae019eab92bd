package com.v3d.equalcore.external.manager.result.data.common;

import android.os.Parcelable;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@SuppressWarnings("unused")
public interface EQWifiAccessPoints extends Serializable, Parcelable {

    /**
     * These are ordinal codes, not megahertz values: BANDWIDTH_160_MHZ is 3, not 160. Convert
     * before doing any arithmetic on them.
     */
    int BANDWIDTH_20_MHZ = 0;
    int BANDWIDTH_40_MHZ = 1;
    int BANDWIDTH_80_MHZ = 2;
    int BANDWIDTH_160_MHZ = 3;
    int BANDWIDTH_80_80_MHZ = 4;

    /**
     * Source-retention only, so the annotation lets lint check arguments at build time but adds no
     * check at runtime.
     */
    @IntDef(value = {BANDWIDTH_20_MHZ, BANDWIDTH_40_MHZ, BANDWIDTH_80_MHZ, BANDWIDTH_160_MHZ, BANDWIDTH_80_80_MHZ})
    @Retention(value = RetentionPolicy.SOURCE)
    @interface WifiBandwidth {

    }

    /**
     * These are index codes, not channel numbers: CHANNEL_11 is 1.
     */
    int CHANNEL_3 = 0;
    int CHANNEL_11 = 1;

    @IntDef(value = {CHANNEL_3, CHANNEL_11})
    @Retention(value = RetentionPolicy.SOURCE)
    @interface MultipleBandwidthChannel {

    }

    /**
     * Get number of AP 5 GHz of the surrounding area
     *
     * @return number of AP
     */
    @Nullable
    Integer getAPs5GHz();

    /**
     * Get number of Repeaters of the surrounding area
     *
     * @return number of repeaters
     */
    @Nullable
    Integer getRepeaters();

    /**
     * Get number of AP 2.4 GHz of the surrounding area
     *
     * @return number of AP
     */
    @Nullable
    Integer getAPs24GHz();

    /**
     * Get number of Repeaters 2.4 GHz of the surrounding area
     *
     * @return number of repeaters
     */
    @Nullable
    Integer get24GHzRepeaters();

    /**
     * Get number of Repeaters 5 GHz of the surrounding area
     *
     * @return number of repeaters
     */
    @Nullable
    Integer get5GHzRepeaters();

    /**
     * All counts and margins here are nullable; null means the value was not measured, and callers
     * must not read it as zero.
     */
    @Nullable
    Integer getWifi24GHzBestChannel();

    @Nullable
    Integer getWifi24GHzBestChannelMargin();

    @Nullable
    Integer getWifi5GHzBestChannel();

    @Nullable
    Integer getWifi5GHzBestChannelMargin();

    @Nullable
    Integer getNumberOfFree24GChannels();

    @Nullable
    Integer getNumberOfFree5GChannels();

    @Nullable
    Integer getNumberOfConcurrentAccessPoints();

    @Nullable
    Integer getBestConcurrentAccessPointSignalLevel();

    @Nullable
    Integer getBestRepeaterMargin();

    @Nullable
    Integer getWorstInterfererMargin();

    @Nullable
    Integer getSINRInterferingAPs();

    @Nullable
    Integer getRSSIInterferingAPs();

    @Nullable
    Boolean isDualBand();
}
