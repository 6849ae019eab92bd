/*
 * Each measure is built by count over its own set of generations. For an EQCommonData marker it
 * reads the aggregated end technology and puts a single 0 or 1 in a list, which goes to
 * CubeKeys.repeat together with the marker. Any other kind of marker gives null. All five columns
 * share the same formatter and a default of 0.
 */
package unnamed;

import com.v3d.equalcore.CubeKeys;
import com.v3d.equalcore.ExpressionFormatters;
import com.v3d.equalcore.FormattedKeyValue;
import com.v3d.equalcore.KpiMarker;
import com.v3d.equalcore.external.manager.result.data.EQCommonData;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkGeneration;

import java.util.ArrayList;
import java.util.List;

/**
 * Measures of the Techno cube: how many results ended on each mobile technology (NC: unknown).
 * A result on Wi-Fi counts on none of them.
 */
public abstract class TechnoMeasures {

    public static final FormattedKeyValue FIRST_MEASURE = count("NETWORK_2G", EQNetworkGeneration.NORM_GSM, EQNetworkGeneration.NORM_2G);
    public static final FormattedKeyValue SECOND_MEASURE = count("NETWORK_3G", EQNetworkGeneration.NORM_3G);
    public static final FormattedKeyValue THIRD_MEASURE = count("NETWORK_4G", EQNetworkGeneration.NORM_4G);
    public static final FormattedKeyValue FOURTH_MEASURE = count("NETWORK_5G", EQNetworkGeneration.NORM_5G);
    public static final FormattedKeyValue FIFTH_MEASURE = count("NETWORK_NC", EQNetworkGeneration.UNKNOWN);

    static FormattedKeyValue count(String column, final EQNetworkGeneration... generations) {
        return new FormattedKeyValue(column, ExpressionFormatters.addLongFormatter, 0L) {
            @Override
            public List fetchValues(KpiMarker marker) {
                if (!(marker instanceof EQCommonData)) {
                    return null;
                }
                EQNetworkGeneration end = ((EQCommonData) marker).getAggregatedTechnologyEnd();
                // A missing end technology counts as UNKNOWN, so the result lands in NETWORK_NC
                // rather than in no column.
                if (end == null) {
                    end = EQNetworkGeneration.UNKNOWN;
                }
                // Wi-Fi returns null, the same as a marker of another type, rather than a 0.
                if (end == EQNetworkGeneration.WIFI) {
                    return null;
                }
                long matches = 0L;
                // Enum constants compare by identity; NETWORK_2G lists NORM_GSM and NORM_2G, so an
                // end of NORM_2G gives 1 there and 0 in the other four.
                for (EQNetworkGeneration generation : generations) {
                    if (generation == end) {
                        matches = 1L;
                    }
                }
                List<Long> values = new ArrayList<Long>(1);
                values.add(matches);
                return CubeKeys.repeat(marker, values);
            }
        };
    }
}
