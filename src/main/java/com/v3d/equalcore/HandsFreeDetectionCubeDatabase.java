/*
 * Defines the "HandsFreeDetectionCubeUserInterface" cube table on an SQLCipher database. Its
 * constructor passes nine hands-free field providers as columns and two aggregates as indexes into
 * the CubeTable base.
 */
package com.v3d.equalcore;

import java.util.ArrayList;
import java.util.List;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

public class HandsFreeDetectionCubeDatabase extends CubeTable {

    public HandsFreeDetectionCubeDatabase(SQLiteDatabase database) {
        super(
                database,
                "HandsFreeDetectionCubeUserInterface",
                30L);

        // Runs after super() so the base table already has its database and name before the column
        // and index lists are registered.
        addColumns(
                getTables(),
                getIndexes());
    }

    public List<AbstractDataProvider> getTables() {

        // The capacity of 9 matches the number of entries added. The list order is the order in
        // which addColumns receives them.
        List<AbstractDataProvider> list = new ArrayList<>(9);
        list.add(HandsFreeFields.dayDate);
        list.add(HandsFreeFields.aggregateBearer);
        list.add(HandsFreeFields.netState);
        list.add(HandsFreeFields.proximity);
        list.add(HandsFreeFields.userLocation);
        list.add(HandsFreeFields.voiceCall);
        list.add(HandsFreeFields.wifiStatus);
        list.add(HandsFreeFields.handsFreeType);
        list.add(HandsFreeFields.simSlot);
        return list;
    }

    public List<FormattedKeyValue> getIndexes() {

        // Holds the count and duration aggregations, passed to addColumns as the second argument.
        List<FormattedKeyValue> list = new ArrayList<>(2);
        list.add(HandsFreeDetectionAggregates.countAggregation);
        list.add(HandsFreeDetectionAggregates.durationAggregation);

        return list;
    }
}
