/*
 * Combines the shared application-volume fields with event data, adding begin and end timestamps
 * in milliseconds, a network generation annotated as never null, and a roaming flag.
 */
package com.v3d.equalcore.external.manager.result.data.light;

import androidx.annotation.NonNull;

import com.v3d.equalcore.external.manager.result.data.EQApplicationVolumeCommonData;
import com.v3d.equalcore.external.manager.result.data.EQEventData;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkGeneration;

/**
 * Contains ApplicationVolume data information
 */
public interface EQApplicationVolumeDataLight extends EQApplicationVolumeCommonData, EQEventData {

    long getBeginTimestampInMillis();

    long getEndTimestampInMillis();

    @NonNull
    EQNetworkGeneration getGeneration();

    boolean isRoaming();
}
