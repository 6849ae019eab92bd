package unnamed;

import com.v3d.equalcore.CubeInsertionModel;
import com.v3d.equalcore.ExpressionFormatters;
import com.v3d.equalcore.FormattedKeyValue;
import com.v3d.equalcore.KpiMarker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Value columns of the application statistics cubes: the first begin and last end time of the
 * merged records, and how many uses fell in each of the six duration ranges.
 */
public abstract class SharedCubeValues {

    /** BEGIN_TIMESTAMP: the earliest begin time, in milliseconds. */
    public static final FormattedKeyValue primaryValue = new FormattedKeyValue("BEGIN_TIMESTAMP", ExpressionFormatters.minLongFormatter, Long.MAX_VALUE) {
        @Override
        public List fetchValues(KpiMarker marker) {
            // Starting from Long.MAX_VALUE, any real begin time is smaller and replaces it under
            // the min formatter.
            return marker instanceof CubeInsertionModel ? Collections.singletonList(((CubeInsertionModel) marker).getBeginTimestamp()) : null;
        }
    };

    /** END_TIMESTAMP: the latest end time, in milliseconds. */
    public static final FormattedKeyValue secondaryValue = new FormattedKeyValue("END_TIMESTAMP", ExpressionFormatters.maxLongFormatter, 0L) {
        @Override
        public List fetchValues(KpiMarker marker) {
            // 0 is the starting value for the max, so any non-negative end time replaces it.
            return marker instanceof CubeInsertionModel ? Collections.singletonList(((CubeInsertionModel) marker).getEndTimestamp()) : null;
        }
    };

    /** USAGE_PERCENTILE_0 to USAGE_PERCENTILE_5: uses per duration range. */
    public static final List<FormattedKeyValue> valueGroup = new ArrayList<>(6);

    static {
        // Six columns, one per index of the usage percentile array.
        for (int i = 0; i < 6; i++) {
            // Copied into a final local so that each anonymous column keeps its own index.
            final int index = i;
            valueGroup.add(new FormattedKeyValue("USAGE_PERCENTILE_" + i, ExpressionFormatters.addLongFormatter, 0L) {
                @Override
                public List fetchValues(KpiMarker marker) {
                    if (!(marker instanceof CubeInsertionModel)) {
                        return null;
                    }
                    int[] percentile = ((CubeInsertionModel) marker).getUsagePercentile();
                    // A missing or short array gives 0 for the absent ranges, so the record still
                    // fills every column. For example, {3, 1} gives 3, 1, 0, 0, 0, 0.
                    return Collections.singletonList(percentile != null && percentile.length > index ? (long) percentile[index] : 0L);
                }
            });
        }
    }
}
