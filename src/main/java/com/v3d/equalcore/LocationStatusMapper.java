/*
 * Maps a location source to the status used in results, falling back to NOT_AVAILABLE.
 */
package com.v3d.equalcore;

import com.v3d.android.library.location.LocationInformation;
import com.v3d.equalcore.external.manager.result.enums.EQLocationStatus;

public abstract class LocationStatusMapper {

    public static EQLocationStatus toLocationStatus(LocationInformation.Source source) {
        // NOT_AVAILABLE stays for a null source and for any source value not listed below, since
        // the switch has no default branch.
        EQLocationStatus locationStatus = EQLocationStatus.NOT_AVAILABLE;
        if (source != null) {
            switch (source) {
                case DISABLED:
                    locationStatus = EQLocationStatus.DISABLE_BY_OS;
                    break;
                case FUSED:
                    locationStatus = EQLocationStatus.BOTH;
                    break;
                case GPS:
                    locationStatus = EQLocationStatus.GPS_ONLY;
                    break;
                case NETWORK:
                    locationStatus = EQLocationStatus.NETWORK_ONLY;
                    break;
            }
        }

        return locationStatus;

    }
}
