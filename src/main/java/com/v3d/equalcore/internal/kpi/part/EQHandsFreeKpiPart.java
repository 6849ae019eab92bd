/*
 * Records one hands-free observation (call status, screen state, count, duration, hands-free type,
 * proximity type, timestamp) as an ORMLite row. It is filled by the full constructor or by
 * setters. Callers read it back as raw values, through "Protocol" getters that report UNKNOWN enum
 * values as null, or as a semicolon-separated line from toString/formatKpi.
 */
package com.v3d.equalcore.internal.kpi.part;

import androidx.annotation.Nullable;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.v3d.equalcore.external.manager.result.enums.HandsFreeType;
import com.v3d.equalcore.external.manager.result.enums.HandsFreeVoiceStatus;
import com.v3d.equalcore.external.manager.result.enums.ProximityType;
import com.v3d.equalcore.StringUtils;

/**
 * KPI Part to store hands-free values
 *
 */
@DatabaseTable(tableName = EQHandsFreeKpiPart.TABLE_NAME)
public class EQHandsFreeKpiPart extends KpiPart {

    /**
     * History table identification
     */
    public static final String TABLE_NAME = "handsfree_kpipart";
    public static final String FIELD_ID = "handsfree_part_id";

    /**
     * Serial version Id
     */
    private static final long serialVersionUID = 1L;

    /**
     * Identifier
     */
    @DatabaseField(columnName = FIELD_ID, generatedId = true)
    private int mId;

    /**
     * No dataType is given, so this enum uses ORMLite's default enum mapping, unlike the two
     * ENUM_INTEGER columns below.
     */
    @DatabaseField(columnName = "call_status")
    @Nullable
    private HandsFreeVoiceStatus mCallStatus;

    @DatabaseField(columnName = "is_screen_on")
    private Boolean isScreenOn;

    @DatabaseField(columnName = "count")
    private Integer mCount;

    @DatabaseField(columnName = "duration_ms")
    private Long mDuration;

    /**
     * ENUM_INTEGER stores the ordinal, so reordering ProximityType or HandsFreeType constants
     * changes the meaning of stored rows.
     */
    @DatabaseField(columnName = "proximity_type", dataType = DataType.ENUM_INTEGER)
    @Nullable
    private ProximityType mProximityType;

    @DatabaseField(columnName = "hands_free_type", dataType = DataType.ENUM_INTEGER)
    @Nullable
    private HandsFreeType mHandsFreeType;

    @DatabaseField(columnName = "timestamp")
    private Long mTimestamp;

    /**
     * The count starts at 0 while the other boxed fields stay null; the three enums are explicitly
     * null.
     */
    public EQHandsFreeKpiPart() {
        super();
        this.mCallStatus = null;
        this.mProximityType = null;
        this.mHandsFreeType = null;

        this.mCount = 0;
    }
    
    /**
     * Every argument is stored as given, with no null checks or range checks.
     */
    public EQHandsFreeKpiPart(@Nullable HandsFreeVoiceStatus callStatus, Boolean screen, Integer count, Long duration, @Nullable HandsFreeType handsFreeType, @Nullable ProximityType proximityType, Long timestamp) {
        super();
        this.mCallStatus = callStatus;
        this.isScreenOn = screen;
        this.mCount = count;
        this.mDuration = duration;
        this.mHandsFreeType = handsFreeType;
        this.mProximityType = proximityType;
        this.mTimestamp = timestamp;
    }

    public void setCallStatus(@Nullable HandsFreeVoiceStatus callStatus) {
        mCallStatus = callStatus;
    }

    public void setCount(Integer count) {
        mCount = count;
    }

    public void setDuration(Long duration) {
        mDuration = duration;
    }

    public void setHandsFreeType(@Nullable HandsFreeType handsFreeType) {
        this.mHandsFreeType = handsFreeType;
    }

    public void setProximityType(@Nullable ProximityType proximityType) {
        this.mProximityType = proximityType;
    }

    /**
     * Get the id of the part
     *
     * @return the generated id
     */
    @Override
    public int getId() {
        return mId;
    }

    @Nullable
    public HandsFreeVoiceStatus getProtocolCallStatus() {
        // UNKNOWN and null both give null, so only a known call status is returned.
        return mCallStatus != null && !mCallStatus.equals(HandsFreeVoiceStatus.UNKNOWN) ? mCallStatus : null;
    }

    @Nullable
    public ProximityType getProtocolProximityType() {
        // UNKNOWKN is the constant's name as declared in ProximityType; values equal to it are
        // reported as null.
        return mProximityType != null && !mProximityType.equals(ProximityType.UNKNOWKN) ? mProximityType : null;
    }

    @Nullable
    public HandsFreeType getProtocolHandsFreeType() {
        return mHandsFreeType != null && !mHandsFreeType.equals(HandsFreeType.UNKNOWN) ? mHandsFreeType : null;
    }

    @Nullable
    public ProximityType getProximityType() {
        return mProximityType;
    }

    @Nullable
    public HandsFreeType getHandsFreeType() {
        return mHandsFreeType;
    }

    @Nullable
    public HandsFreeVoiceStatus getCallStatus() {
        return mCallStatus;
    }

    public Boolean getScreenOn() {
        return isScreenOn;
    }

    public Integer getCount() {
        return mCount;
    }

    public Long getDuration() {
        return mDuration;
    }

    public Long getTimestamp() {
        return mTimestamp;
    }

    @Override
    public String formatKpi() {
        return toString();
    }

    @Override
    public String toString() {
        // Output order is hands-free type, proximity, call status, screen, count, duration,
        // timestamp; formatKpi returns this line.
        StringBuilder sb = new StringBuilder();
        sb.append(StringUtils.nullSafeString(mHandsFreeType)).append(";");
        sb.append(StringUtils.nullSafeString(mProximityType)).append(";");
        sb.append(StringUtils.nullSafeString(mCallStatus)).append(";");
        sb.append(StringUtils.nullSafeString(isScreenOn)).append(";");
        sb.append(StringUtils.nullSafeString(mCount)).append(";");
        sb.append(StringUtils.nullSafeString(mDuration)).append(";");
        sb.append(StringUtils.nullSafeString(mTimestamp));

        return sb.toString();
    }

    public Integer getDurationInSeconds() {
        // Milliseconds are divided as a float and Math.round rounds half up: 1499 → 1, 1500 → 2. A
        // null duration gives null.
        if (mDuration != null) {
            // The duration in seconds is rounded.
            return Math.round(mDuration / 1000.f);
        } else {
            return null;
        }
    }
}
