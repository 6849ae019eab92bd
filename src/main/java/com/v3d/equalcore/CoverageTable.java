/*
 * Defines the "Coverage" cube table, keyed by date, network-status rule, technology rule and
 * subscription with a duration value, and writes time-based RAT results into it.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.external.manager.result.data.EQData;
import com.v3d.equalcore.external.manager.result.data.full.EQTbmRATData;
import com.v3d.equalcore.external.manager.result.enums.EQSimStatus;

import java.util.ArrayList;
import java.util.List;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

import unnamed.DurationEventHolder;
import unnamed.RatEventRules;

public class CoverageTable extends CubeTable {

    public CoverageTable(SQLiteDatabase db) {
        super(db, "Coverage", 32L);

        // Four key columns are added below. The initial capacity of 3 only sizes the list, and
        // ArrayList grows past it.
        List ids = new ArrayList<>(3);
        List values = new ArrayList<>(1);

        ids.add(CubeKeys.dateKey);
        ids.add(RatEventRules.netstatRule);
        ids.add(RatEventRules.technoRule);
        ids.add(CubeKeys.subscriptionKey);

        // Duration is the only value column.
        values.add(DurationEventHolder.durationKpi);

        // The columns are registered in the order they were added to the lists.
        addColumns(ids, values);
    }

    public void storeTbmRatData(EQData data) {
        if (data instanceof EQTbmRATData) {
            EQTbmRATData ratData = (EQTbmRATData) data;

            // Only TBM bearer records whose SIM status is not ABSENT reach the table. Any other
            // EQData, or any other service or SIM state, is dropped with no error.
            if (ratData.getService() == EQService.TBM_BEARER && ratData.getSim().getStatus() != EQSimStatus.ABSENT) {
                update(data, "DATE");
            }
        }
    }

}
