package unnamed;

import com.v3d.equalcore.CubeInsertionModel;
import com.v3d.equalcore.ExpressionFormatters;
import com.v3d.equalcore.FormattedKeyValue;
import com.v3d.equalcore.KpiMarker;

import java.util.Collections;
import java.util.List;

/**
 * Value columns of the application statistics cubes read by ApplicationsStatsStore: launches,
 * use duration, and the volumes exchanged in the foreground (state 1) and in the background.
 */
public abstract class CommonCubeValues {

    /** LAUNCHES: number of launches of the application. */
    public static final FormattedKeyValue totalNumberOfDataActivity = sum("LAUNCHES", 0);
    /** DOWNLOADED_FOREGROUND_VOLUME, in bytes. */
    public static final FormattedKeyValue totalDownloadedVolume = sum("DOWNLOADED_FOREGROUND_VOLUME", 1);
    /** UPLOADED_FOREGROUND_VOLUME, in bytes. */
    public static final FormattedKeyValue totalUploadedVolume = sum("UPLOADED_FOREGROUND_VOLUME", 2);
    /** DOWNLOADED_BACKGROUND_VOLUME, in bytes. */
    public static final FormattedKeyValue totalDownloadDataActivityTimeInMillis = sum("DOWNLOADED_BACKGROUND_VOLUME", 3);
    /** UPLOADED_BACKGROUND_VOLUME, in bytes. */
    public static final FormattedKeyValue totalUploadDataActivityTimeInMillis = sum("UPLOADED_BACKGROUND_VOLUME", 4);
    /** USE_DURATION: time the application was used, in milliseconds. */
    public static final FormattedKeyValue totalThroughputDownloadInKbps = sum("USE_DURATION", 5);

    /**
     * measure picks the figure: 0 is launches, 1 and 2 are foreground downloaded and uploaded
     * bytes, 3 and 4 are background downloaded and uploaded bytes, and any other value is use
     * duration.
     */
    static FormattedKeyValue sum(String column, final int measure) {
        return new FormattedKeyValue(column, ExpressionFormatters.addLongFormatter, 0L) {
            @Override
            public List fetchValues(KpiMarker marker) {
                if (!(marker instanceof CubeInsertionModel)) {
                    return null;
                }
                CubeInsertionModel model = (CubeInsertionModel) marker;
                // Only state 1 is foreground; every other state counts as background. So each
                // row's bytes land in exactly one of the two volume columns.
                boolean foreground = model.getState() == 1;
                long value;
                switch (measure) {
                    case 0:
                        value = model.getLaunches();
                        break;
                    case 1:
                        // For example, a state-1 row with 500 downloaded bytes adds 500 to the
                        // foreground download column and 0 to the background one.
                        value = foreground ? model.getDownloadedBytes() : 0L;
                        break;
                    case 2:
                        value = foreground ? model.getUploadedBytes() : 0L;
                        break;
                    case 3:
                        value = foreground ? 0L : model.getDownloadedBytes();
                        break;
                    case 4:
                        value = foreground ? 0L : model.getUploadedBytes();
                        break;
                    default:
                        value = model.getUseDuration();
                        break;
                }
                return Collections.singletonList(value);
            }
        };
    }
}
