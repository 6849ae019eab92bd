/*
 * Writes CubeInsertionModel records into an ApplicationStatisticsUserInterfaceCube under the fixed
 * "DATE" key. A single record goes through update; a batch goes through updateAll.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.internal.services.application.statistics.cube.ApplicationStatisticsUserInterfaceCube;

import java.util.ArrayList;
import java.util.List;

public class DateCubeWriter {
    public final ApplicationStatisticsUserInterfaceCube cube;

    public DateCubeWriter(ApplicationStatisticsUserInterfaceCube applicationStatisticsUserInterfaceCube) {
        this.cube = applicationStatisticsUserInterfaceCube;
    }

    public void storeRecord(CubeInsertionModel cubeInsertionModel) {
        this.cube.update(cubeInsertionModel, "DATE");
    }

    /**
     * The list is copied into a new ArrayList typed as KpiMarker, as updateAll expects. The
     * boolean comes straight from updateAll.
     */
    public boolean storeRecords(List<CubeInsertionModel> list) {
        return this.cube.updateAll(new ArrayList<KpiMarker>(list), "DATE");
    }
}
