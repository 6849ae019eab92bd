/*
 * Defines the two measure columns of the hands-free detection cube as anonymous FormattedKeyValue
 * subclasses, each pulling one number out of a HandsFreeDetectionModel marker and formatted with
 * the shared long-adding formatter.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.internal.handsfreedetection.cube.HandsFreeDetectionModel;

import java.util.ArrayList;
import java.util.List;

/** Aggregations of the hands-free detection cube: the count and the duration of each model. */
public abstract class HandsFreeDetectionAggregates {
    public static final FormattedKeyValue countAggregation =
            new FormattedKeyValue("COUNT", ExpressionFormatters.addLongFormatter, 0L) {
                @Override
                public List fetchValues(KpiMarker marker) {
                    // Sized for the single value a model yields; any other marker type gets the
                    // list back empty, so it adds nothing to this column.
                    List values = new ArrayList<>(1);
                    if (marker instanceof HandsFreeDetectionModel) {
                        // getCount is widened to long so the value matches the long formatter and
                        // the 0L handed to the constructor.
                        values.add((long) ((HandsFreeDetectionModel) marker).getCount());
                    }
                    return values;
                }
            };

    public static final FormattedKeyValue durationAggregation =
            new FormattedKeyValue("DURATION", ExpressionFormatters.addLongFormatter, 0L) {
                @Override
                public List fetchValues(KpiMarker marker) {
                    List values = new ArrayList<>(1);
                    if (marker instanceof HandsFreeDetectionModel) {
                        // getDuration is added as it comes, with no cast.
                        values.add(((HandsFreeDetectionModel) marker).getDuration());
                    }
                    return values;
                }
            };
}
