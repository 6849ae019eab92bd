package com.v3d.equalcore;

import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.external.manager.result.data.EQCommonData;
import com.v3d.equalcore.external.manager.result.data.EQData;
import com.v3d.equalcore.external.manager.result.data.full.EQTbmBatteryData;

import java.util.ArrayList;
import java.util.List;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

/**
 * The cube table for devicebattery
 */
public class DeviceBatteryTable extends CubeTable {

    /**
     * Constructor
     *
     * @param readable {@link SQLiteDatabase} the database will be updated
     */
    public DeviceBatteryTable(SQLiteDatabase readable) {
        // The table is named "devicebattery" and the superclass receives 2L.
        super(readable, "devicebattery", 2L);
        // Create columns
        List<SqlColumn> dateKeys = new ArrayList<SqlColumn>(1);
        List<SqlColumn> columns = new ArrayList<SqlColumn>(1);
        // One date key column plus three battery KPI columns.
        dateKeys.add(DateGranularity.DATE_KEY);
        columns.add(BatteryKpiDefinitions.batteryLevelKpi);
        columns.add(BatteryKpiDefinitions.batteryLevelLostKpi);
        columns.add(BatteryKpiDefinitions.batteryLevelLostDurationKpi);
        // Add columns
        addColumns(dateKeys, columns);
    }

    /**
     * Insert tbm battery Model
     *
     * @param model The model to insert / update
     */
    public void insertTbmBattery(EQData model) {

        // Only EQTbmBatteryData with service TBM_BATTERY is stored; any other model is ignored.
        if (model instanceof EQTbmBatteryData && ((EQCommonData)model).getService() == EQService.TBM_BATTERY && ((EQCommonData)model).getService() == EQService.TBM_BATTERY) {
            // Rows are updated using the "DATE" key.
            update((EQCommonData)model, "DATE");
        }
    }
}
