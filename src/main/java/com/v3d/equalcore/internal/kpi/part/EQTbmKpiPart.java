/*
 * Holds the event values of one TBM KPI as a map from integer event codes to strings, plus a
 * termination code message and a duration. They are stored as one ORMLite row whose map column is
 * persisted by HashMapType. addValue fills the map keyed by each event's server id. toString,
 * which formatKpi returns, sorts the values by key, renders message, duration and values as one
 * semicolon-separated line, and logs it. Copies, including clone, go through the map-copy
 * constructor, so the new part gets its own map but not the id.
 */
package com.v3d.equalcore.internal.kpi.part;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.PostProcessorBase;
import com.v3d.equalcore.StringUtils;
import com.v3d.equalcore.internal.database.type.HashMapType;
import com.v3d.equalcore.internal.provider.EQKpiEvents;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

/**
 * Kpi Part holding TBM event values, a termination code message and a duration.
 */
@DatabaseTable(tableName = EQTbmKpiPart.TABLE_NAME)
public class EQTbmKpiPart extends KpiPart implements Cloneable {

    private static final long serialVersionUID = 1L;

    public static final String TABLE_NAME = "tbm_kpipart";

    public static final String FIELD_ID = "tbm_part_id";

    /*
     * ID : Local database id
     */
    @DatabaseField(columnName = FIELD_ID, generatedId = true)
    private int mId;

    @DatabaseField(columnName = "tbm_terminaison_code_msg")
    private String mTerminaisonCodeMsg = null;

    /**
     * Boxed so that null means no duration: getDuration turns null into 0, while getProtoDuration
     * keeps null.
     */
    @DatabaseField(columnName = "tbm_duration")
    private Long mDuration = null;

    /**
     * Final, so the map instance lasts as long as the object. Copies fill it with putAll, and
     * callers that obtain it from getValues change this part directly.
     */
    @DatabaseField(columnName = "tbm_values", persisterClass = HashMapType.class)
    private final HashMap<Integer, String> mValues = new HashMap<>();

    /**
     * Constructor
     */
    public EQTbmKpiPart() {
    }

    /**
     * Copy constructor.
     *
     * @param value source
     */
    public EQTbmKpiPart(EQTbmKpiPart value) {
        // Goes through the map constructor, so the copy gets its own HashMap filled from the
        // source. mId is not copied and stays 0.
        this(value.mValues);

        // Copy values
        this.mTerminaisonCodeMsg = value.mTerminaisonCodeMsg;
        this.mDuration = value.mDuration;
    }

    /**
     * Copy mProperties from the HashMap.
     *
     * @param value source
     */
    public EQTbmKpiPart(HashMap<Integer, String> value) {
        // mValues is initialised at its declaration, so it already exists when putAll runs right
        // after this call.
        this();
        // Copy mProperties
        mValues.putAll(value);
    }

    public EQTbmKpiPart(@NonNull PostProcessorBase postProcessorBase) {
        this();
        // Always fails with a NullPointerException
        throw null;
    }

    /**
     * Add value
     *
     * @param key  Key code.
     * @param value Value
     */
    public void addValue(EQKpiEvents key, String value) {
        // key must not be null, because its server id is read right after logging. A repeated key
        // replaces the earlier value.
        EQLog.d("V3D-EQ-TBM", "addValue(" + key + ", " + value + ")");
        mValues.put(key.getServerId(), value);
    }

    @Override
    public String formatKpi() {
        return toString();
    }

    public Integer getDuration() {
        // null becomes 0, and intValue narrows the long, so a duration beyond Integer.MAX_VALUE
        // wraps instead of failing.
        return mDuration != null ? mDuration.intValue() : 0;
    }

    @Override
    public int getId() {
        return mId;
    }

    @Nullable
    public Integer getProtoDuration() {
        // Uses the same narrowing as getDuration, but null stays null instead of becoming 0.
        return mDuration != null ? mDuration.intValue() : null;
    }

    @Nullable
    public String getProtoTerminaisonCodeMsg() {
        return mTerminaisonCodeMsg;
    }

    public String getTerminaisonCodeMsg() {
        return this.mTerminaisonCodeMsg;
    }

    /**
     * Get values
     *
     * @return HashMap<Integer, String> values
     */
    public HashMap<Integer, String> getValues() {
        // Returns the live map, not a copy, so changes by the caller show up in toString and in
        // what is saved.
        return mValues;
    }

    public void setDuration(Long duration) {
        this.mDuration = duration;
    }

    public void setTerminaisonCodeMsg(String terminaisonCodeMsg) {
        this.mTerminaisonCodeMsg = terminaisonCodeMsg;
    }

    @Override
    public String toString() {
        // sbValues is declared outside the try, so anything appended before an exception is still
        // part of the result.
        StringBuilder sbValues = new StringBuilder();
        try {
            // Keys are converted through their string form and sorted, so values come out in
            // ascending key order whatever the HashMap iteration order.
            ArrayList<Integer> mKeyIds = new ArrayList<>();
            for (Object key : mValues.keySet()) {
                mKeyIds.add(Integer.parseInt(String.valueOf(key)));
            }
            Collections.sort(mKeyIds);

            StringBuilder orderKeys = new StringBuilder();
            for (Integer key : mKeyIds) {
                // The key is also used as an index into EQKpiEvents.values() for the log line. An
                // out-of-range key is logged as its raw number, and its value is still appended.
                orderKeys.append(key >= 0 && key < EQKpiEvents.values().length
                        ? StringUtils.nullSafeString(EQKpiEvents.values()[key])
                        : String.valueOf(key)).append(", ");
                // Each value gets its own leading ';', so values follow the duration directly. For
                // example, message "X", duration 1500 and values {7:"a", 3:"b"} give "X;1500;b;a".
                sbValues.append(";").append(StringUtils.nullSafeString(mValues.get(key)));
            }
            EQLog.i("V3D-EQ-TBM", "Order: " + orderKeys);
        } catch (Exception e) {
            // On failure the raw keys are only logged, and the returned line still carries the
            // message and duration.
            Set<Integer> spCodes = mValues.keySet();
            StringBuilder sb = new StringBuilder();
            for (Object spCode : spCodes) {
                sb.append(spCode).append(",");
            }
            EQLog.w("V3D-EQ-TBM", "Invalid key: " + sb + "(" + e + ")");
        }
        // Message and duration are joined by ';', while the values bring their own leading ';'.
        // With an empty map the line ends right after the duration.
        String result = StringUtils.nullSafeString(mTerminaisonCodeMsg) + ";"
                + StringUtils.nullSafeString(mDuration)
                + StringUtils.nullSafeString(sbValues);

        EQLog.d("V3D-EQ-TBM", "kpi part = " + result);
        return result;
    }

    @Override
    public EQTbmKpiPart clone() throws CloneNotSupportedException {
        // Does not call super.clone(); it builds a new part through the copy constructor, so the
        // map is a separate HashMap and mId stays 0.
        return new EQTbmKpiPart(this);
    }
}
