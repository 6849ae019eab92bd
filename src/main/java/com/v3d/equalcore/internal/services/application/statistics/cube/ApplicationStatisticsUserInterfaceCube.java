/*
 * Declares the daily variant of the application statistics table, stored as
 * ApplicationStatisticsCubeUserInterface. It has the same value columns as the hourly cube, but
 * its rows are keyed by the calendar day in which each measurement began. onNewResult logs each
 * incoming marker and passes it to the inherited update together with the DATE column name, which
 * is the name both date dimensions use.
 */
package com.v3d.equalcore.internal.services.application.statistics.cube;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.CubeTable;
import com.v3d.equalcore.KpiMarker;

import java.util.ArrayList;
import java.util.List;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

import unnamed.CommonCubeValues;
import unnamed.SharedCubeValues;

public class ApplicationStatisticsUserInterfaceCube extends CubeTable {

    public ApplicationStatisticsUserInterfaceCube(SQLiteDatabase database) {
        // The table name differs from the class name, so any code that looks up this table must
        // use this string.
        super(database, "ApplicationStatisticsCubeUserInterface", 30L);
        List dimensions = getDimensions();
        List values = new ArrayList(3);
        values.add(CommonCubeValues.totalNumberOfDataActivity);
        values.add(CommonCubeValues.totalDownloadedVolume);
        values.add(CommonCubeValues.totalUploadedVolume);
        values.add(CommonCubeValues.totalDownloadDataActivityTimeInMillis);
        values.add(CommonCubeValues.totalUploadDataActivityTimeInMillis);
        values.add(CommonCubeValues.totalThroughputDownloadInKbps);
        values.add(SharedCubeValues.primaryValue);
        values.add(SharedCubeValues.secondaryValue);
        values.addAll(SharedCubeValues.valueGroup);
        values.add(ApplicationsStatisticsValues$Throughput.screenOnDownloadedVolume);
        values.add(ApplicationsStatisticsValues$Throughput.screenOnUploadedVolume);
        values.add(ApplicationsStatisticsValues$Throughput.volumeDownloaded);
        values.add(ApplicationsStatisticsValues$Throughput.maximumDownloadThroughput);
        values.add(ApplicationsStatisticsValues$Throughput.volumeUploaded);
        values.add(ApplicationsStatisticsValues$Throughput.maximumUploadThroughput);
        values.add(ApplicationsStatisticsValues$Throughput.downloadDataActivityTime);
        values.add(ApplicationsStatisticsValues$Throughput.uploadDataActivityTime);
        values.addAll(ApplicationsStatisticsValues$Throughput.percentileDownloadVolumes);
        values.addAll(ApplicationsStatisticsValues$Throughput.percentileUploadVolumes);
        addColumns(dimensions, values);
    }

    /**
     * The uuid is only logged and plays no part in the update.
     */
    public void onNewResult(KpiMarker kpiMarker, String uuid) {
        EQLog.v("V3D-APP-STATS", "onNewResult(" + uuid + ", " + kpiMarker + ")");
        // DATE is the column name declared by dateDay, which is this table's date dimension.
        update(kpiMarker, "DATE");
    }

    /**
     * Unlike the hourly cube's private version, this method is public and overridable. Because the
     * constructor calls it, an override in a subclass would run before that subclass's own fields
     * are set.
     */
    public List getDimensions() {
        List dimensions = new ArrayList(6);
        // dateDay makes each row span one calendar day in the device's default time zone, where
        // the hourly cube uses dateHour.
        dimensions.add(ApplicationsStatisticsDimensions.dateDay);
        dimensions.add(ApplicationsStatisticsDimensions.packageVersion);
        dimensions.add(ApplicationsStatisticsDimensions.appName);
        dimensions.add(ApplicationsStatisticsDimensions.packageName);
        dimensions.add(ApplicationsStatisticsDimensions.aggregateBearer);
        dimensions.add(ApplicationsStatisticsDimensions.roaming);
        dimensions.add(ApplicationsStatisticsDimensions.subscriberId);
        dimensions.add(ApplicationsStatisticsDimensions.subscriptionId);
        return dimensions;
    }
}
