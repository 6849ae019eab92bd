package com.v3d.equalcore;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Parser to extract IFS format fields to result values: the fields are read in the order of the
 * KPI columns.
 */
public class IfsConfigParser implements KpiColumns {

    //Defaults values
    public final ShooterKpiMapper defaults = new ShooterKpiMapper();

    /**
     * Method to parse fields from IFS format parameter. Fields past the last column are ignored.
     */
    public ShooterResultValues parseFields(String[] parts) {
        // Extra parts are dropped and missing ones leave later columns unset: 3 parts against 5
        // columns fill only the first 3.
        int nbParts = Math.min(parts.length, columnNames.length);
        // Insertion order keeps values in column order.
        Map<String, String> values = new LinkedHashMap<>();
        for (int i = 0; i < nbParts; i++) {
            values.put(columnNames[i], parts[i].trim());
        }
        return new ShooterResultValues(values, defaults);
    }
}
