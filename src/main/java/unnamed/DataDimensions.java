/*
 * Turns a common data result into the ordinal of its aggregated end technology, as a long. When
 * that technology is null, UNKNOWN's ordinal is used, and any other marker gives null.
 */
package unnamed;

import com.v3d.equalcore.AbstractDataProvider;
import com.v3d.equalcore.CubeKeys;
import com.v3d.equalcore.KpiMarker;
import com.v3d.equalcore.external.manager.result.data.EQCommonData;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkGeneration;

import java.util.Collections;
import java.util.List;

/**
 * Key column of the DataPerformance cube: the ordinal of the technology the result ended on.
 */
public abstract class DataDimensions {

    public static final AbstractDataProvider performanceKey = new AbstractDataProvider("TECHNO", (long) EQNetworkGeneration.UNKNOWN.ordinal()) {
        @Override
        public List getItems(KpiMarker marker) {
            if (!(marker instanceof EQCommonData)) {
                return null;
            }
            EQNetworkGeneration end = ((EQCommonData) marker).getAggregatedTechnologyEnd();
            // ordinal() is widened to long so the key has the same type as the long default on the
            // declaration. The one-value list is passed through CubeKeys.repeat together with the
            // marker.
            return CubeKeys.repeat(marker, Collections.singletonList((long) (end != null ? end : EQNetworkGeneration.UNKNOWN).ordinal()));
        }
    };
}
