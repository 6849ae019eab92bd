/*
 * Converts one snapshot delta into a flat list of records. Application volumes with known app info
 * become application records, and their bytes are totalled per connection type. Each global row
 * then becomes an "OS Services" record holding what remains after subtracting those totals. A
 * duration indicator for the delta's time range is always added last.
 */
package com.v3d.equalcore.internal.provider.impl.applications.volume.cube.model.input;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.ApplicationInfoMerger;
import com.v3d.equalcore.ApplicationVolume;
import com.v3d.equalcore.ApplicationVolumeKpiBucket;
import com.v3d.equalcore.DurationIndicator;
import com.v3d.equalcore.GlobalDataRecord;
import com.v3d.equalcore.SnapshotDelta;
import com.v3d.equalcore.internal.provider.impl.applications.volume.source.application.loader.model.ApplicationInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import unnamed.VolumeRecordBuilder;

public class MapperFromSnapshotDeltaToData {

    public final ApplicationInfoMerger appInfoMapper;
    public final VolumeRecordBuilder dataBuilder;

    public MapperFromSnapshotDeltaToData() {
        appInfoMapper = new ApplicationInfoMerger();
        dataBuilder = new VolumeRecordBuilder();
    }

    public List<Object> mapSnapshotDelta(SnapshotDelta snapshotDelta) {

        List<Object> dataBuckets = new ArrayList<>();

        // Types -1, 0 and 1 start at zero so the sums below can read them without a prior put.
        // Type 2 rows are skipped everywhere, so these are the only types the sums expect.
        final HashMap<Integer, Long> downloadByType = new HashMap<Integer, Long>() {{
            put(-1, 0L);
            put(0, 0L);
            put(1, 0L);
        }};

        final HashMap<Integer, Long> uploadByType = new HashMap<Integer, Long>() {{
            put(-1, 0L);
            put(0, 0L);
            put(1, 0L);
        }};

        // App info is merged and keyed by uid so each volume row can find its app.
        HashMap<Integer, ApplicationInfo> mergeByUid = appInfoMapper.mergeByUid(snapshotDelta.getApplicationsInfo());

        // Add app records to bucket.
        Collection<ApplicationVolume> values = snapshotDelta.getApplicationsMap().values();
        for (ApplicationVolume row : values) {
            // Rows with uid -5 are kept only for connection type 0.
            if (row.getUid() == -5 && row.getConnectionType() != 0) continue;
            ApplicationInfo it = mergeByUid.get(row.getUid());
            // Rows without merged info or with type 2 produce no record and are not counted in the
            // totals, so their bytes stay inside the OS record.
            if (it != null && (row.getConnectionType() != 2)) {
                dataBuckets.add(dataBuilder.buildApplicationRecord(snapshotDelta.getParsingMethod(),
                        row, it));
                EQLog.d("V3D-APP-STATS", "Application data : [ connection type: " + row.getConnectionType() + ", Download: " + row.getDownloadedBytes() + ", Upload : " + row.getUploadedBytes() + "]");
                downloadByType.put(row.getConnectionType(), downloadByType.get(row.getConnectionType()) + row.getDownloadedBytes());
                uploadByType.put(row.getConnectionType(), uploadByType.get(row.getConnectionType()) + row.getUploadedBytes());
            }
        }

        // Add os record to bucket.
        Collection<GlobalDataRecord> values2 = snapshotDelta.getGlobalMap().values();
        for (GlobalDataRecord row : values2) {
            if (row != null && row.getConnectionType() != 2) {
                int connectionType = row.getConnectionType();
                EQLog.d("V3D-APP-STATS", "Application data : [ connection type: " + connectionType + ", Download: " + row.getDownloadedBytes() + ", Upload : " + row.getUploadedBytes() + "]");

                // Example: a global download of 1000 bytes on type 1, with apps totalling 700,
                // gives 300. If apps total 1200, the result is clamped to 0 rather than going
                // negative.
                long downloadedBytes = Math.max(0L, row.getDownloadedBytes() - (downloadByType.get(connectionType)));
                long uploadedBytes = Math.max(0L, row.getUploadedBytes() - (uploadByType.get(connectionType)));

                dataBuckets.add(new ApplicationVolumeKpiBucket(
                        snapshotDelta.getParsingMethod(),
                        "com.android.os",
                        "",
                        "OS Services",
                        -1,
                        -1,
                        dataBuilder.toBearer(connectionType),
                        snapshotDelta.getBeginTimestamp(),
                        snapshotDelta.getEndTimestamp(),
                        downloadedBytes,
                        uploadedBytes,
                        false,
                        false,
                        row.getSubscriberId(), row.getSubscriptionId()
                ));
            }
        }

        // Always added, so the list is never empty, even for a delta with no application or global
        // rows.
        dataBuckets.add(new DurationIndicator(
                snapshotDelta.getBeginTimestamp(),
                snapshotDelta.getEndTimestamp(),
                snapshotDelta.getSubscriberId(), snapshotDelta.getSubscriptionId()));

        return dataBuckets;
    }
}
