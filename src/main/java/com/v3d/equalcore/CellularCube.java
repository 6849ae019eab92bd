/*
 * Declares the cube table behind the "Voice" table: its rows are keyed by date, primary key and
 * dual-SIM card and carry byte, TCP, duration, speed and radio measures. The constructor registers
 * both column groups once, and saveVoiceData writes incoming results into them.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.external.manager.result.data.EQData;
import com.v3d.equalcore.external.manager.result.data.full.EQVoiceData;

import java.util.ArrayList;
import java.util.List;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

import unnamed.CommonColumns;
import unnamed.VoiceColumns;

public class CellularCube extends CubeTable {

    public CellularCube(SQLiteDatabase db) {
        super(db, "Voice", 32L);

        // The first list holds the key columns and the second the measures; addColumns receives
        // them in that order.
        List listCube = new ArrayList(2);
        List listCellular = new ArrayList(8);

        listCube.add(CubeKeys.dateKey);
        listCube.add(CommonColumns.primaryKey);
        listCube.add(CubeKeys.dualSimCardKey);

        listCellular.add(VoiceColumns.columnDownloadBytes);
        listCellular.add(VoiceColumns.columnUploadBytes);
        listCellular.add(VoiceColumns.columnDownloadTcp);
        listCellular.add(VoiceColumns.columnUploadTcp);
        listCellular.add(VoiceColumns.columnDuration);
        listCellular.add(VoiceColumns.columnAverageDownloadSpeed);
        listCellular.add(VoiceColumns.columnAverageUploadSpeed);
        listCellular.add(VoiceColumns.columnAverageDuration);
        listCellular.add(VoiceColumns.columnRsrp);
        listCellular.add(VoiceColumns.columnRsrq);
        listCellular.add(VoiceColumns.columnSso);

        addColumns(listCube, listCellular);
    }

    /**
     * Updates the cube with voice data, keyed on the DATE column.
     */
    public void saveVoiceData(EQData data) {
        // Any EQData that is not an EQVoiceData, null included, is dropped silently.
        if (data instanceof EQVoiceData) {
            update(data, "DATE");
        }
    }
}
