/*
 * Declares an hourly application statistics table over an SQLCipher database. Each row is keyed by
 * the hour in which a measurement began, the app's package name, version and name, the aggregate
 * bearer, the roaming flag, and the subscriber and subscription ids. Each row holds traffic
 * volume, activity-time, throughput and percentile measures. The table's columns are fixed at
 * construction, when the dimension and value lists are handed to CubeTable.addColumns.
 */
package com.v3d.equalcore.internal.services.application.statistics.cube;

import com.v3d.equalcore.CubeTable;

import java.util.ArrayList;
import java.util.List;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

import unnamed.CommonCubeValues;
import unnamed.SharedCubeValues;

public class ApplicationStatisticsCube extends CubeTable {

    /**
     * Uses the default table name ApplicationStatisticsCube; the two-argument constructor builds
     * the same schema under another name.
     */
    public ApplicationStatisticsCube(SQLiteDatabase database) {
        this("ApplicationStatisticsCube", database);
    }

    /**
     * Dimension order starts with the hour bucket, then the app identity, bearer, roaming and
     * subscriber keys. A new list is built through an anonymous ArrayList subclass on every call.
     */
    private List getDimensions() {
        return new ArrayList(8) {
            {
                add(ApplicationsStatisticsDimensions.dateHour);
                add(ApplicationsStatisticsDimensions.packageName);
                add(ApplicationsStatisticsDimensions.packageVersion);
                add(ApplicationsStatisticsDimensions.appName);
                add(ApplicationsStatisticsDimensions.aggregateBearer);
                add(ApplicationsStatisticsDimensions.roaming);
                add(ApplicationsStatisticsDimensions.subscriberId);
                add(ApplicationsStatisticsDimensions.subscriptionId);
            }
        };
    }

    public ApplicationStatisticsCube(String name, SQLiteDatabase database) {
        super(database, name, 30L);
        // Java requires super(...) to run first, so columns are declared only after the base table
        // has its database and name.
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
        // The three addAll calls expand into one column per entry, and each percentile list
        // contributes ten columns.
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
        // The value list here is identical to the daily user-interface cube's, so the two tables
        // differ in name, time bucket and dimension order.
        addColumns(dimensions, values);
    }
}
