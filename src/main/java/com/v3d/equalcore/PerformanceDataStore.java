/*
 * Defines the "DataPerformance" cube table, keyed by date, quad key, performance dimension and
 * subscription, with count, sum and max values. saveData only writes HTTP, shooter and scoring
 * results.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.external.manager.result.data.EQData;
import com.v3d.equalcore.external.manager.result.data.full.EQHttpData;
import com.v3d.equalcore.external.manager.result.data.full.EQScoringData;
import com.v3d.equalcore.external.manager.result.data.full.EQShooterData;

import java.util.ArrayList;
import java.util.List;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

import unnamed.DataDimensions;
import unnamed.DataValues;

public class PerformanceDataStore extends CubeTable {

    public PerformanceDataStore(SQLiteDatabase database) {
        super(database, "DataPerformance", 32L);

        final List myKeys = new ArrayList(3);
        final List myData = new ArrayList(3);

        // Keys and values are registered together in a single addColumns call. The key order is
        // date, quad key, performance, subscription.
        myKeys.add(CubeKeys.dateKey);
        myKeys.add(CubeKeys.quadKeyKey);
        myKeys.add(DataDimensions.performanceKey);
        myKeys.add(CubeKeys.subscriptionKey);
        myData.add(DataValues.performanceCount);
        myData.add(DataValues.performanceSum);
        myData.add(DataValues.performanceMax);

        addColumns(myKeys, myData);
    }

    public void saveData(EQData data) {
        // Any other EQData type is ignored without error.
        if(data instanceof EQHttpData
                || data instanceof EQShooterData
                || data instanceof EQScoringData) {

            // "DATE" is the same name given to DateGranularity.DATE_KEY.
            update(data, "DATE");
        }
    }
}
