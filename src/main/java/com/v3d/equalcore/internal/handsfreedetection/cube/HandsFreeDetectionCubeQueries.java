package com.v3d.equalcore.internal.handsfreedetection.cube;

import android.database.Cursor;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.AbstractDataProvider;
import com.v3d.equalcore.EnumMappers;
import com.v3d.equalcore.HandsFreeDetectionAggregates;
import com.v3d.equalcore.HandsFreeFields;
import com.v3d.equalcore.SqlUtils;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkGeneration;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkStatus;
import com.v3d.equalcore.external.manager.result.enums.EQWiFiStatus;
import com.v3d.equalcore.external.manager.result.enums.HandsFreeType;
import com.v3d.equalcore.external.manager.result.enums.HandsFreeVoiceStatus;
import com.v3d.equalcore.external.manager.result.enums.ProximityType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

/**
 * This class contains all methods needed for querying data over the Hands Free Detection cube
 */
public abstract class HandsFreeDetectionCubeQueries {

    /**
     * @param beginTime       The begin timestamp of the time window (ms from epoch)
     * @param endTime         The end timestamp of the time window (ms from epoch)
     * @param db              The statistics cube
     * @param timeAggregation The time aggregation
     * @param simSlot Slot identifier
     *
     * @return
     *          The total duration for each network generation
     */
    public static HashMap queryNetworkGenerationDurations(final Long beginTime, final Long endTime, final SQLiteDatabase db,
                                                          final String timeAggregation, Integer simSlot) {
        // Turns the stored ordinals into enum keys. Each stored value must lie within
        // EQNetworkGeneration.values(), or the lookup throws ArrayIndexOutOfBoundsException.
        HashMap<EQNetworkGeneration , Long > ret = new HashMap<>();
        // The bearer column holds ordinals, so reordering EQNetworkGeneration changes how stored
        // rows are read.
        HashMap<Integer, Long> resultsInt = queryDurationsByColumn(beginTime, endTime, db, timeAggregation, HandsFreeFields.aggregateBearer, simSlot);
        for (Integer retInt : resultsInt.keySet()){
            // Ordinal decoding: a stored 2 becomes values()[2]. A negative or too-large stored
            // value throws.
            ret.put(EQNetworkGeneration.values()[retInt], resultsInt.get(retInt));
        }
        return ret;
    }

    /**
     * @param beginTime       The begin timestamp of the time window (ms from epoch)
     * @param endTime         The end timestamp of the time window (ms from epoch)
     * @param db              The statistics cube
     * @param timeAggregation The time aggregation
     * @param simSlot Slot identifier
     *
     * @return
     *          The total duration for each type
     */
    public static HashMap queryHandsFreeTypeDurations(final Long beginTime, final Long endTime, final SQLiteDatabase db,
                                                          final String timeAggregation, Integer simSlot){
        HashMap<HandsFreeType , Long > ret = new HashMap<>();
        HashMap<Integer, Long> resultsInt = queryDurationsByColumn(beginTime, endTime, db, timeAggregation, HandsFreeFields.handsFreeType, simSlot);
        for (Integer retInt : resultsInt.keySet()){
            // The HandsFreeType constant order must match the stored ordinals.
            ret.put(HandsFreeType.values()[retInt], resultsInt.get(retInt));
        }
        return ret;

    }

    /**
     * @param beginTime       The begin timestamp of the time window (ms from epoch)
     * @param endTime         The end timestamp of the time window (ms from epoch)
     * @param db              The statistics cube
     * @param timeAggregation The time aggregation
     * @param simSlot Slot identifier
     *
     * @return
     *          The total duration for each netstate type
     */
    public static HashMap queryNetstateDurations(final Long beginTime, final Long endTime, final SQLiteDatabase db,
                                                          final String timeAggregation, Integer simSlot){
        HashMap<EQNetworkStatus , Long > ret = new HashMap<>();
        HashMap<Integer, Long> resultsInt = queryDurationsByColumn(beginTime, endTime, db, timeAggregation, HandsFreeFields.netState, simSlot);
        for (Integer retInt : resultsInt.keySet()){
            // The EQNetworkStatus constant order must match the stored netState ordinals.
            ret.put(EQNetworkStatus.values()[retInt], resultsInt.get(retInt));
        }
        return ret;

    }

    /**
     * @param beginTime       The begin timestamp of the time window (ms from epoch)
     * @param endTime         The end timestamp of the time window (ms from epoch)
     * @param db              The statistics cube
     * @param timeAggregation The time aggregation
     * @param simSlot Slot identifier
     *
     * @return
     *          The total duration for each proximity type
     */
    public static HashMap queryProximityTypeDurations(final Long beginTime, final Long endTime, final SQLiteDatabase db,
                                                         final String timeAggregation, Integer simSlot){
        HashMap<ProximityType, Long> ret = new HashMap<>();
        HashMap<Integer, Long> resultsInt = queryDurationsByColumn(beginTime, endTime, db, timeAggregation, HandsFreeFields.proximity, simSlot);
        for (Integer retInt : resultsInt.keySet()){
            // The ProximityType constant order must match the stored proximity ordinals.
            ret.put(ProximityType.values()[retInt], resultsInt.get(retInt));
        }
        return ret;

    }

    /**
     * @param beginTime       The begin timestamp of the time window (ms from epoch)
     * @param endTime         The end timestamp of the time window (ms from epoch)
     * @param db              The statistics cube
     * @param timeAggregation The time aggregation
     * @param simSlot Slot identifier
     *
     * @return
     *          The total duration for each Sim Slot Identifier type
     */
    public static HashMap querySimSlotDurations(final Long beginTime, final Long endTime, final SQLiteDatabase db,
                                                     final String timeAggregation, Integer simSlot){
        HashMap<Integer, Long> ret = new HashMap<>();
        HashMap<Integer, Long> resultsInt = queryDurationsByColumn(beginTime, endTime, db, timeAggregation, HandsFreeFields.simSlot, simSlot);
        for (Integer retInt : resultsInt.keySet()){
            // Slot numbers are used as keys directly, with no enum decoding.
            ret.put(retInt, resultsInt.get(retInt));
        }
        return ret;

    }

    /**
     * @param beginTime       The begin timestamp of the time window (ms from epoch)
     * @param endTime         The end timestamp of the time window (ms from epoch)
     * @param db              The statistics cube
     * @param timeAggregation The time aggregation
     * @param simSlot Slot identifier
     *
     * @return
     *          The total duration for each network status
     */
    public static HashMap queryNetworkStatusDurations(final Long beginTime, final Long endTime, final SQLiteDatabase db,
                                                         final String timeAggregation, Integer simSlot){
        HashMap<EQNetworkStatus, Long> ret = new HashMap<>();
        // The netState column is decoded here with EQNetworkStatus ordinals, so its stored
        // values must fall within that enum's range.
        HashMap<Integer, Long> resultsInt = queryDurationsByColumn(beginTime, endTime, db, timeAggregation, HandsFreeFields.netState, simSlot);
        for (Integer retInt : resultsInt.keySet()){
            ret.put(EQNetworkStatus.values()[retInt], resultsInt.get(retInt));
        }
        return ret;
    }

    /**
     * @param beginTime       The begin timestamp of the time window (ms from epoch)
     * @param endTime         The end timestamp of the time window (ms from epoch)
     * @param db              The statistics cube
     * @param timeAggregation The time aggregation
     * @param simSlot Slot identifier
     *
     * @return
     *          The total duration for each voice status
     */
    public static HashMap queryVoiceStatusDurations(final Long beginTime, final Long endTime, final SQLiteDatabase db,
                                                         final String timeAggregation, Integer simSlot){
        HashMap<HandsFreeVoiceStatus, Long> ret = new HashMap<>();
        HashMap<Integer, Long> resultsInt = queryDurationsByColumn(beginTime, endTime, db, timeAggregation, HandsFreeFields.voiceCall , simSlot);
        for (Integer retInt : resultsInt.keySet()){
            // The HandsFreeVoiceStatus constant order must match the stored voiceCall ordinals.
            ret.put(HandsFreeVoiceStatus.values()[retInt], resultsInt.get(retInt));
        }
        return ret;
    }

    /**
     * @param beginTime       The begin timestamp of the time window (ms from epoch)
     * @param endTime         The end timestamp of the time window (ms from epoch)
     * @param db              The statistics cube
     * @param timeAggregation The time aggregation
     * @param simSlot Slot identifier
     *
     * @return
     *          The total duration for each WiFi status
     */
    public static HashMap queryWiFiStatusDurations(final Long beginTime, final Long endTime, final SQLiteDatabase db,
                                                        final String timeAggregation, Integer simSlot){
        HashMap<EQWiFiStatus, Long> ret = new HashMap<>();
        HashMap<Integer, Long> resultsInt = queryDurationsByColumn(beginTime, endTime, db, timeAggregation, HandsFreeFields.wifiStatus , simSlot);
        for (Integer retInt : resultsInt.keySet()){
            // The EQWiFiStatus constant order must match the stored wifiStatus ordinals.
            ret.put(EQWiFiStatus.values()[retInt], resultsInt.get(retInt));
        }
        return ret;

    }

    /**
     * @param beginTime       The begin timestamp of the time window (ms from epoch)
     * @param endTime         The end timestamp of the time window (ms from epoch)
     * @param db              The statistics cube
     * @param timeAggregation The time aggregation
     * @param simSlot Slot identifier
     *
     * @return
     *          List of Hands Free records
     */
    public static List queryHandsFreeRecords(final Long beginTime, final Long endTime, final SQLiteDatabase db,
                                                    final String timeAggregation, final Integer simSlot) {
        List<HandsFreeDetectionModel> ret = new ArrayList<>();
        // The column list is built with string concatenation. timeAggregation is used as the table
        // name as given, so it must be a known table name.
        final String query = "SELECT " + SqlUtils.joinComma(new ArrayList<String>() {{
            add(HandsFreeFields.dayDate.getName());
            add(HandsFreeFields.aggregateBearer.getName());
            add(HandsFreeFields.netState.getName());
            add(HandsFreeFields.proximity.getName());
            add(HandsFreeFields.userLocation.getName());
            add(HandsFreeFields.voiceCall.getName());
            add(HandsFreeFields.wifiStatus.getName());
            add(HandsFreeFields.handsFreeType.getName());
            add(HandsFreeFields.simSlot.getName());
            add(HandsFreeDetectionAggregates.countAggregation.getName());
            add(HandsFreeDetectionAggregates.durationAggregation.getName());

        }}) + " FROM " + timeAggregation + buildWhereClause(beginTime, endTime, simSlot);

        EQLog.d("HandsFreeDetectionCube", query);
        // No bind arguments are used; the time bounds and slot are inlined as numbers by
        // buildWhereClause.
        final Cursor cursor = db.rawQuery(query, null);
        // A null cursor is treated as "no rows", giving an empty list rather than an exception.
        if (cursor == null){
            return ret;
        }
        try {
            // Checking the count first keeps moveToFirst and the do/while from reading an empty
            // cursor.
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    HandsFreeDetectionModel.Builder retInfo = new HandsFreeDetectionModel.Builder();
                    // The timestamp is read by column name through getColumnIndex. If that column
                    // is absent from the result, getColumnIndex returns -1.
                    retInfo.setTimestamp(cursor.getLong(cursor.getColumnIndex(HandsFreeFields.hourDate.getName())));
                    retInfo.setNetworkGeneration( EnumMappers.NetworkGenerationMapper.generationFromOrdinal(
                            cursor.getInt(cursor.getColumnIndex(HandsFreeFields.aggregateBearer.getName()))));
                    retInfo.setNetstate(EnumMappers.networkStatusFromOrdinal(cursor.getInt(cursor.getColumnIndex(HandsFreeFields.netState.getName()))));
                    int ordinalProx = cursor.getInt(cursor.getColumnIndex(HandsFreeFields.proximity.getName()));
                    // Indexing values() throws for an ordinal outside ProximityType. Any constant
                    // without a case here leaves proximity unset (null).
                    switch(ProximityType.values()[ordinalProx]) {
                        case UNKNOWKN:
                            retInfo.setProximityType(ProximityType.UNKNOWKN);
                            break;
                        case NEAR:
                            retInfo.setProximityType(ProximityType.NEAR);
                            break;
                        case FAR:
                            retInfo.setProximityType(ProximityType.FAR);
                            break;
                    }
                    retInfo.setActivityType(EnumMappers.ActivityTypeIndexMapper.
                            activityTypeFromOrdinal(cursor.getInt(cursor.getColumnIndex(HandsFreeFields.userLocation.getName()))));
                    int ordinalVoiceStatus = cursor.getInt(cursor.getColumnIndex(HandsFreeFields.voiceCall.getName()));
                    // A stored voice status outside the HandsFreeVoiceStatus range throws here.
                    retInfo.setCallStatus(HandsFreeVoiceStatus.values()[ordinalVoiceStatus]);
                    retInfo.setWiFiStatus(EnumMappers.wifiStatusFromOrdinal(cursor.getInt(cursor.getColumnIndex(HandsFreeFields.wifiStatus.getName()))));
                    retInfo.setHandsFreeType(EnumMappers.HandsFreeTypeMapper.handsFreeTypeFromOrdinal(cursor.getInt(cursor.getColumnIndex(HandsFreeFields.handsFreeType.getName()))));
                    retInfo.setSimSlotIdentifier(cursor.getInt(cursor.getColumnIndex(HandsFreeFields.simSlot.getName())));
                    retInfo.setDuration(cursor.getLong(cursor.getColumnIndex(HandsFreeDetectionAggregates.durationAggregation.getName())));
                    retInfo.setCount(cursor.getInt(cursor.getColumnIndex(HandsFreeDetectionAggregates.countAggregation.getName())));
                    // One model is built per result row. Fields with no setter call here, such as
                    // screenOn and radioBearerGeneration, keep the Builder defaults.
                    ret.add(retInfo.build());

                } while (cursor.moveToNext());
            }
        } finally {
            // The finally block closes the cursor even when decoding a row throws.
            if(!cursor.isClosed()) {
                cursor.close();
            }
        }
        return ret;
    }


    /** Generic method to process the appropriate query
     *
     * @param beginTime The begin timestamp of the time window (ms from epoch)
     * @param endTime The end timestamp of the time window (ms from epoch)
     * @param db The statistics cube
     * @param timeAggregation The time aggregation
     * @param provider The modality data
     * @param simSlot Slot identifier
     *
     * @return A hash map of total duration for each value of the modality column
     * */
    public static HashMap queryDurationsByColumn(final Long beginTime, final Long endTime, final SQLiteDatabase db,
                                                      final String timeAggregation, final AbstractDataProvider provider, final Integer simSlot) {
        // Sums the duration aggregate per value of the provider column and aliases the sum as
        // aggregated_duration, which is read back below.
        final String query = "SELECT " +
                                SqlUtils.buildSumSelect(new ArrayList<String>() {{
                                    add(provider.getName());
                                }}, new ArrayList<String>() {{
                                    add(HandsFreeDetectionAggregates.durationAggregation.getName());
                                }}, "aggregated_duration") +" FROM "+ timeAggregation +
                                buildWhereClause(beginTime, endTime, simSlot) + SqlUtils.groupBy(provider.getName());

        EQLog.d("HandsFreeDetectionCube", query);
        final HashMap<Integer, Long> ret = new HashMap<>();
        // rawQuery is run with no bind arguments; every value is already inlined in the SQL.
        final Cursor cursor = db.rawQuery(query, null);
        // A null cursor gives an empty map, so callers see no durations rather than an error.
        if (cursor == null){
            return ret;
        }
        try {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    // The provider column value is used as the map key. A repeated value in the
                    // result overwrites the earlier entry.
                    final int ordinal = cursor.getInt(cursor.getColumnIndex(provider.getName()));
                    // Read with getLong, so the full summed duration arrives intact.
                    final long durationAggregation = cursor.getLong(cursor.getColumnIndex("aggregated_duration"));
                    ret.put(ordinal, durationAggregation);
                } while (cursor.moveToNext());
            }
        } finally {
            // The finally block closes the cursor even if reading a row throws.
            if(!cursor.isClosed()) {
                cursor.close();
            }
        }
        return ret;
    }

    /**
     * Builds an optional WHERE clause. A null bound or slot simply drops that condition, and all
     * nulls give an empty string, meaning no filter.
     */
    public static String buildWhereClause(final Long beginTime, final Long endTime, final Integer simSlot) {
        String whereClause = "";
        if (beginTime != null) {
            // The lower bound is inclusive.
            whereClause = SqlUtils.joinAnd(whereClause, HandsFreeFields.hourDate.getName() + " >= " + beginTime);
        }
        if (endTime != null) {
            // The upper bound is exclusive, so adjacent windows [a,b) and [b,c) do not count an
            // hour twice.
            whereClause = SqlUtils.joinAnd(whereClause, HandsFreeFields.hourDate.getName() + " < " + endTime);
        }
        if (simSlot != null) {
            whereClause = SqlUtils.joinAnd(whereClause, HandsFreeFields.simSlot.getName() + "= " + simSlot);
        }
        // Adds the WHERE keyword only when at least one condition exists, so an unfiltered query
        // stays valid SQL.
        if (whereClause.length() > 0) {
            whereClause = " WHERE " + whereClause;
        }
        return whereClause;
    }
}
