package unnamed;

import com.v3d.equalcore.AggregationType;
import com.v3d.equalcore.DurationBucket;
import com.v3d.equalcore.ExpressionFormatters;
import com.v3d.equalcore.FormattedKeyValue;
import com.v3d.equalcore.KpiMarker;
import com.v3d.equalcore.external.manager.result.data.full.EQTbmDATData;

import java.util.ArrayList;
import java.util.List;

/**
 * Value column of the DAT cube: the time a bearer and data state lasted within each hour it
 * spans, in milliseconds, row by row with the keys of AggregationType.
 */
public abstract class AggregatedTableBucket {

    public static final FormattedKeyValue AGG_BEARER_COLUMN_NAME = new FormattedKeyValue("DAT_DURATION_NAME", ExpressionFormatters.addLongFormatter, 0L) {
        @Override
        public List fetchValues(KpiMarker marker) {
            // Other markers get null rather than an empty list.
            if (!(marker instanceof EQTbmDATData)) {
                return null;
            }
            List<Long> durations = new ArrayList<>();
            // One duration per record, in the order fetchDateRecords returns them, so rows line up
            // with the key columns.
            for (Object bucket : AggregationType.fetchDateRecords((EQTbmDATData) marker)) {
                durations.add(((DurationBucket) bucket).getDuration());
            }
            return durations;
        }
    };
}
