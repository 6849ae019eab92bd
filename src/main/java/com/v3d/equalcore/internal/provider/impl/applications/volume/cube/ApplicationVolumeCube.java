/*
 * Declares the ApplicationVolume cube table in an SQLCipher database. It passes dimension columns
 * and value columns to CubeTable. It also hands out query objects on the same database and can
 * empty the table.
 */
package com.v3d.equalcore.internal.provider.impl.applications.volume.cube;

import com.v3d.equalcore.CubeTable;

import java.util.ArrayList;
import java.util.List;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

import unnamed.KpiDimensions;
import unnamed.TrafficKpis;

public class ApplicationVolumeCube extends CubeTable {

    public ApplicationVolumeCube(SQLiteDatabase database) {
        super(database, "ApplicationVolume", 30L);
        // Dimension columns are passed first and value columns second, each in the order listed
        // below.
        addColumns(getIndexColumns(), getValueColumns());
    }

    private List getIndexColumns() {
        return new ArrayList<Object>() {{
            add(KpiDimensions.date);
            add(KpiDimensions.packageName);
            add(KpiDimensions.appName);
            add(KpiDimensions.appVersion);
            add(KpiDimensions.aggregateBearer);
            add(KpiDimensions.roaming);
            add(KpiDimensions.foreground);
            add(KpiDimensions.dataActivity);
            add(KpiDimensions.screenOn);
            add(KpiDimensions.subscriberId);
            add(KpiDimensions.subscriptionId);
        }};
    }

    private List getValueColumns() {
        return new ArrayList<Object>() {{
            add(TrafficKpis.beginDate);
            add(TrafficKpis.duration);
            add(TrafficKpis.downloadedVolume);
            add(TrafficKpis.uploadedVolume);
            add(TrafficKpis.downloadDataActivityTime);
            add(TrafficKpis.uploadDataActivityTime);
            // Both percentile collections are added element by element, so the number of value
            // columns depends on their sizes.
            addAll(TrafficKpis.percentileDownloads);
            addAll(TrafficKpis.percentileUploads);
            add(TrafficKpis.maxThroughputDl);
            add(TrafficKpis.maxThroughputUl);
            add(TrafficKpis.parsingMethod);
        }};
    }

    public ApplicationVolumeQuery createQuery() {
        return new ApplicationVolumeQuery(database);
    }

    public void clearTable() {
        // Deletes every row but keeps the table and its columns.
        String sqlClearTable = "DELETE FROM " + getTableName() + ";";
        database.execSQL(sqlClearTable);
    }
}
