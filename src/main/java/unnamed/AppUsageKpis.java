/*
 * Defines KPI descriptors that pull app usage figures out of a CubeInsertionModel marker: launch
 * count, use duration and six usage-percentile slots. Each descriptor overrides fetchValues to
 * return a one-element list of longs when the marker is a CubeInsertionModel. All of them use
 * addLongFormatter with a 0L default.
 */
package unnamed;

import com.v3d.equalcore.CubeInsertionModel;
import com.v3d.equalcore.ExpressionFormatters;
import com.v3d.equalcore.FormattedKeyValue;
import com.v3d.equalcore.KpiMarker;

import java.util.ArrayList;
import java.util.List;

public abstract class AppUsageKpis {
    public static final FormattedKeyValue launchesKpi = new FormattedKeyValue("LAUNCHES", ExpressionFormatters.addLongFormatter, 0L) {
        @Override
        public List fetchValues(KpiMarker kpiMarker) {
            if (kpiMarker instanceof CubeInsertionModel) {
                return new ArrayList<Long>(1) {
                    {
                        add((long) ((CubeInsertionModel) kpiMarker).getLaunches());
                    }
                };
            }
            // Any marker that is not a CubeInsertionModel yields null, not an empty list.
            return null;
        }
    };
    public static final FormattedKeyValue durationKpi = new FormattedKeyValue("DURATION", ExpressionFormatters.addLongFormatter, 0L) {
        @Override
        public List fetchValues(KpiMarker kpiMarker) {
            if (kpiMarker instanceof CubeInsertionModel) {
                return new ArrayList<Long>(1) {
                    {
                        add((long) ((CubeInsertionModel) kpiMarker).getUseDuration());
                    }
                };
            }
            return null;
        }
    };
    /**
     * Holds six descriptors named PERCENTILE_USAGE_0 to PERCENTILE_USAGE_5, where entry i reads
     * element i of getUsagePercentile().
     */
    public static final List percentileUsageKpis = new ArrayList() {
        {
            for (int index = 0; index < 6; index++) {
                // Copied into an effectively final local so the anonymous class can capture it,
                // since the loop counter keeps changing.
                int percentileIndex = index;

                add(new FormattedKeyValue("PERCENTILE_USAGE_" + percentileIndex, ExpressionFormatters.addLongFormatter, 0L) {
                    @Override
                    public List fetchValues(KpiMarker kpiMarker) {
                        if (kpiMarker instanceof CubeInsertionModel) {
                            return new ArrayList<Long>(1) {
                                {
                                    // The percentile array must hold at least six entries, or
                                    // reading a high slot throws ArrayIndexOutOfBoundsException.
                                    add((long) ((CubeInsertionModel) kpiMarker).getUsagePercentile()[percentileIndex]);
                                }
                            };
                        }
                        return null;
                    }
                });
            }
        }
    };
}
