/*
 * Defines a shared DURATION key-value descriptor. It takes its values by splitting a data record's
 * date and duration into intervals.
 */
package unnamed;

import com.v3d.equalcore.SqlColumn;
import com.v3d.equalcore.ExpressionFormatters;
import com.v3d.equalcore.KpiMarker;
import com.v3d.equalcore.external.manager.result.data.EQCommonData;
import com.v3d.equalcore.FormattedKeyValue;

import java.util.ArrayList;
import java.util.List;

public abstract class DurationEventHolder {
    public static final FormattedKeyValue durationKpi = new FormattedKeyValue("DURATION", ExpressionFormatters.addLongFormatter, Long.valueOf(0)) {
        @Override
        public List fetchValues(KpiMarker kpiMarker) {
            ArrayList arrayList = new ArrayList(1);
            // Any marker that is not an EQCommonData makes this cast throw ClassCastException.
            EQCommonData eQCommonData = (EQCommonData) kpiMarker;
            // Only the values of the returned map are kept. Its keys are dropped.
            arrayList.addAll(SqlColumn.splitIntoIntervals(eQCommonData.getDate(), eQCommonData.getDuration(), 5).values());
            return arrayList;
        }
    };
}
