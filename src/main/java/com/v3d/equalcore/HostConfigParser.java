/*
 * Turns a split record into a ShooterResultValues backed by a default MScoreResultMapper. Leading
 * parts are bound to the COLUMNS names in order, and two trailing parts are taken as the version
 * and the field list. The key-value pairs parsed from the HOST entry are then merged in with
 * upper-cased keys.
 */
package com.v3d.equalcore;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * QueryParamParser to extract host config parameter to result values
 */
public class HostConfigParser extends QueryParamParser implements StatsColumns {

    //Defaults values
    public final MScoreResultMapper defaults = new MScoreResultMapper();

    /**
     * Method to parse fields from HOST format parameter
     */
    public ShooterResultValues parseFields(String[] parts) {

        // The last part is never mapped to a column. With 10 parts and 8 columns, parts 0–7 are
        // mapped; with 4 parts, only parts 0–2 are mapped.
        int nbParts = Math.min(parts.length - 1, COLUMNS.length);
        Map<String, String> androidParameters = new LinkedHashMap<>();
        for (int i = 0; i < nbParts; i++)
        {
            androidParameters.put(COLUMNS[i], parts[i].trim());
        }

        // Requires at least three parts, or the negative index throws. Unlike the column values,
        // these two values are not trimmed.
        androidParameters.put("MSCORE_VERSION", parts[parts.length-2]);
        androidParameters.put("DA_FIELDS", parts[parts.length-3]);

        //Parse the HOST query
        Map<String, String> hostKv = parseQuery(androidParameters.get("HOST"));
        for(Map.Entry<String, String> entry : hostKv.entrySet()) {
            // Upper-cased keys overwrite any earlier entry with the same name, including a column
            // entry. Locale.ROOT keeps the case mapping independent of the device language.
            androidParameters.put(entry.getKey().toUpperCase(Locale.ROOT), entry.getValue());
        }

        return new ShooterResultValues(androidParameters, defaults);
    }
}
