/*
 * Turns one parsed application traffic row and its application metadata into a volume KPI bucket.
 * It copies the row's timing, byte counts, roaming flag and subscriber identifiers, and derives
 * the bearer and two flags. buildApplicationRecord calls toBearer for the connection type. Neither
 * method keeps any state, so one builder can serve any number of rows.
 */
package unnamed;

import com.v3d.equalcore.ApplicationVolume;
import com.v3d.equalcore.ApplicationVolumeKpiBucket;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkGeneration;
import com.v3d.equalcore.internal.provider.impl.applications.volume.source.application.loader.model.ApplicationInfo;

/**
 * Builds the volume buckets of the application statistics from the parsed rows.
 */
public class VolumeRecordBuilder {

    /**
     * One bucket for an application row, laid out like the OS bucket of
     * MapperFromSnapshotDeltaToData: the parsing method comes first. State 0 is the default
     * (background) network state of the row; a row with traffic has data activity.
     */
    public ApplicationVolumeKpiBucket buildApplicationRecord(int parsingMethod, ApplicationVolume row, ApplicationInfo info) {
        // The two computed flags come from the row alone. The first is true as soon as either byte
        // counter is positive: 0 down and 12 up gives true, while 0 and 0 gives false. The second
        // is true only when the background mode is exactly 0. Both byte counters are read twice,
        // once as values and once for the flag.
        return new ApplicationVolumeKpiBucket(
                parsingMethod,
                info.getPackageName(),
                info.getApplicationVersion(),
                info.getApplicationName(),
                row.getBackgroundMode(),
                row.getRoaming(),
                toBearer(row.getConnectionType()),
                row.getBeginDataInMillis(),
                row.getEndDataInMillis(),
                row.getDownloadedBytes(),
                row.getUploadedBytes(),
                row.getDownloadedBytes() > 0 || row.getUploadedBytes() > 0,
                row.getBackgroundMode() == 0,
                row.getSubscriberId(),
                row.getSubscriptionId());
    }

    /**
     * Connection type 1 is Wi-Fi; mobile (0) carries no generation, so it and any other type are
     * UNKNOWN.
     */
    public EQNetworkGeneration toBearer(int connectionType) {
        // Only the exact value 1 maps to WIFI. The values 0 and 2, negatives and every other value
        // fall through to UNKNOWN, so no mobile generation is ever returned here.
        return connectionType == 1 ? EQNetworkGeneration.WIFI : EQNetworkGeneration.UNKNOWN;
    }
}
