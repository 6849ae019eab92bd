package unnamed;

import com.v3d.equalcore.DurationBucket;
import com.v3d.equalcore.ExpressionFormatters;
import com.v3d.equalcore.FormattedKeyValue;
import com.v3d.equalcore.HourlySplitter;
import com.v3d.equalcore.KpiMarker;
import com.v3d.equalcore.external.manager.result.data.full.EQTbmRATData;

import java.util.ArrayList;
import java.util.List;

/**
 * Value column of the RAT cube: the time a radio state lasted within each hour it spans, in
 * milliseconds, row by row with the hourly key columns of TbmDataColumns.
 */
public abstract class BearerKeys {

    public static final FormattedKeyValue DURATION = new FormattedKeyValue("RAT_DURATION_NAME", ExpressionFormatters.addLongFormatter, 0L) {
        @Override
        public List fetchValues(KpiMarker marker) {
            // Other markers get null rather than an empty list.
            if (!(marker instanceof EQTbmRATData)) {
                return null;
            }
            List<Long> durations = new ArrayList<>();
            // One duration per hourly slice, in split order, so rows line up with the hourly key
            // columns.
            for (Object bucket : HourlySplitter.splitByHour((EQTbmRATData) marker)) {
                durations.add(((DurationBucket) bucket).getDuration());
            }
            return durations;
        }
    };
}
