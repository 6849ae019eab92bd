/*
 * Stores and carries one battery snapshot: level, charge status, power mode, standby bucket and
 * saving-mode flag. ORMLite keeps each field in a table column, with the enums stored as integers.
 * The Parcel constructor and writeToParcel must handle the same fields in the same order: id,
 * level, status, mode, bucket, then saving flag. The proto getters return nullable values and map
 * UNKNOWN enums to null, while getBatteryLevel returns a plain int that defaults to 0. The setters
 * turn a null enum into UNKNOWN, but the constructors can leave an enum null.
 */
package com.v3d.equalcore.internal.kpi.part;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.v3d.equalcore.external.manager.result.data.common.EQBattery;
import com.v3d.equalcore.external.manager.result.enums.EQBatteryPowerMode;
import com.v3d.equalcore.external.manager.result.enums.EQBatteryStatus;
import com.v3d.equalcore.StringUtils;

@DatabaseTable(tableName = EQBatteryKpiPart.TABLE_NAME)
@SuppressWarnings("WeakerAccess")
public class EQBatteryKpiPart extends KpiPart implements EQBattery {

    /**
     * Name of the table in database
     */
    public static final String TABLE_NAME = "battery_kpipart";

    /**
     * Primary key field name in database table
     */
    public static final String FIELD_ID = "battery_part_id";

    /**
     * Serial Version UID
     */
    private static final long serialVersionUID = 1L;

    /**
     * Primary key unique identifier
     */
    @DatabaseField(columnName = FIELD_ID, generatedId = true)
    private int mId;

    /**
     * Battery level percentage value
     */
    @DatabaseField(columnName = "battery_battery_level")
    private Integer mBatteryLevel = null;

    /**
     * Battery level status
     */
    @DatabaseField(columnName = "battery_level_status", dataType = DataType.ENUM_INTEGER)
    private EQBatteryStatus mBatteryLevelStatus = EQBatteryStatus.UNKNOWN;

    /**
     * Battery power mode
     */
    @DatabaseField(columnName = "battery_powermode", dataType = DataType.ENUM_INTEGER)
    private EQBatteryPowerMode mBatteryPowerMode = EQBatteryPowerMode.UNKNOWN;


    /**
     * The standby bucket assigned to the app.
     */
    @DatabaseField(columnName = "battery_standby_bucket")
    @Nullable
    private Integer mStandbyBucket = null;

    @DatabaseField(columnName = "battery_saving_mode")
    @Nullable
    private Boolean mSavingModeEnabled = null;

    /**
     * Constructor for copy
     *
     * @param batteryKpiPart : battery part to copy
     */
    public EQBatteryKpiPart(EQBatteryKpiPart batteryKpiPart) {
        // Only level, status and power mode are copied; the id, standby bucket and saving flag
        // keep their field defaults.
        mBatteryLevel = batteryKpiPart.mBatteryLevel;
        mBatteryLevelStatus = batteryKpiPart.mBatteryLevelStatus;
        mBatteryPowerMode = batteryKpiPart.mBatteryPowerMode;
    }

    /**
     * Parcel Constructor
     *
     * @param in in parcel
     */
    public EQBatteryKpiPart(Parcel in) {

        // Get Id
        mId = in.readInt();

        // Battery Level
        mBatteryLevel = (Integer) in.readValue(Integer.class.getClassLoader());

        // Battery level status
        int batteryLevelStatus = in.readInt();
        // A value of -1 marks a status that was null when written; any other value is used as an
        // ordinal, so for example 2 reads back EQBatteryStatus.values()[2]. The enum order must
        // therefore match on both the writing and the reading side.
        mBatteryLevelStatus = batteryLevelStatus == -1 ? null : EQBatteryStatus.values()[batteryLevelStatus];

        // Battery power mode
        int batteryPowerSaving = in.readInt();
        // Decoded the same way as the status: -1 gives null, and any other value indexes
        // EQBatteryPowerMode.values().
        mBatteryPowerMode = batteryPowerSaving == -1 ? null : EQBatteryPowerMode.values()[batteryPowerSaving];

        // StandbyBucket
        mStandbyBucket = (Integer) in.readValue(Integer.class.getClassLoader());

        // Saving mode
        mSavingModeEnabled= (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * The write order here must mirror the Parcel constructor read for read. writeValue lets the
     * boxed Integer and Boolean fields travel as null.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {

        // ID
        out.writeInt(mId);

        // Battery level
        out.writeValue(mBatteryLevel);

        // Battery status
        out.writeInt(mBatteryLevelStatus == null ? -1 : mBatteryLevelStatus.ordinal());

        // Battery power mode
        out.writeInt(mBatteryPowerMode == null ? -1 : mBatteryPowerMode.ordinal());

        // StandbyBucket
        out.writeValue(mStandbyBucket);

        // Saving mode
        out.writeValue(mSavingModeEnabled);
    }

    /**
     * ORMLite constructor
     */
    public EQBatteryKpiPart() {}

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel creation is delegated to the CREATOR declared on EQBattery.
     */
    public static final Parcelable.Creator<EQBatteryKpiPart> CREATOR = EQBattery.CREATOR;

    @Override
    public int getBatteryLevel() {
        // A missing level reads as 0 here, so 0 cannot tell unset from empty; getProtoBatteryLevel
        // keeps the null instead.
        if(null == mBatteryLevel) {
            return 0;
        }
        return mBatteryLevel.intValue();
    }

    @Nullable
    public Integer getProtoBatteryLevel() {
        return mBatteryLevel;
    }

    /**
     * 
     * @param pLevel
     *            :the level to set
     */
    public void setBatteryLevel(Integer pLevel) {
        mBatteryLevel = pLevel;
    }

    /**
     * @param batteryLevelStatus the battery status to set
     */
    public void setBatteryLevelStatus(EQBatteryStatus batteryLevelStatus) {
        // A null argument is stored as UNKNOWN, so the field is never null after this setter runs.
        if (batteryLevelStatus != null) {
            mBatteryLevelStatus = batteryLevelStatus;
        } else {
            mBatteryLevelStatus = EQBatteryStatus.UNKNOWN;
        }
    }

    @Nullable
    public Integer getProtoBatteryLevelStatus() {
        // Returns the status ordinal, or null when the status is null or UNKNOWN. For example,
        // UNKNOWN yields null rather than its own ordinal, so it is never reported as a real
        // value.
        return mBatteryLevelStatus != null && !mBatteryLevelStatus.equals(EQBatteryStatus.UNKNOWN) ? mBatteryLevelStatus.ordinal() : null;
    }

    @Override
    public EQBatteryStatus getBatteryStatus() {
        return mBatteryLevelStatus;
    }

    @Override
    public EQBatteryPowerMode getBatteryPowerMode() {
        return mBatteryPowerMode;
    }

    @Nullable
    public Integer getStandbyBucket() {
        return mStandbyBucket;
    }

    public void setStandbyBucket(@Nullable Integer standbyBucket) {
        mStandbyBucket = standbyBucket;
    }

    @Nullable
    public Boolean isSavingModeEnabled() {
        return mSavingModeEnabled;
    }

    public void setSavingModeEnabled(@Nullable Boolean savingModeEnabled) {
        mSavingModeEnabled = savingModeEnabled;
    }

    /**
     * @param batteryPowerSaving the battery power mode to set
     */
    public void setBatteryPowerMode(EQBatteryPowerMode batteryPowerSaving) {
        // As with the status setter, null is replaced by UNKNOWN.
        if (batteryPowerSaving != null) {
            mBatteryPowerMode = batteryPowerSaving;
        } else {
            mBatteryPowerMode = EQBatteryPowerMode.UNKNOWN;
        }
    }

    @Nullable
    public Integer getProtoBatteryPowerMode() {
        // Same rule as the status: the ordinal is returned only for a known, non-null mode.
        return mBatteryPowerMode != null && !mBatteryPowerMode.equals(EQBatteryPowerMode.UNKNOWN) ? mBatteryPowerMode.ordinal() : null;
    }

    @Override
    public int getId() {
        return mId;
    }

    /**
     * Description of this KPI PART
     */
    @Override
    public String formatKpi() {
        return toString();
    }

    /* (non-Javadoc)
     * @see com.v3d.equalcore.internal.kpi.part.KpiPart#toString()
     */
    @Override
    public String toString() {
        // Writing each field
        StringBuilder lBuilder = new StringBuilder();
        // Only the battery level appears in the text form, and a null level is rendered through
        // StringUtils.nullSafeString.
        lBuilder.append(StringUtils.nullSafeString(mBatteryLevel));
        // Now returning formatted string
        return lBuilder.toString();
    }

    /**
     * Sets only the level; status and power mode keep UNKNOWN, and the bucket and saving flag stay
     * null.
     */
    public EQBatteryKpiPart(Integer batteryLevel) {
        mBatteryLevel = batteryLevel;
    }

    /**
     * The arguments are stored as given, so a null status or mode stays null here instead of
     * becoming UNKNOWN as it would through the setters.
     */
    public EQBatteryKpiPart(Integer batteryLevel, EQBatteryStatus status, EQBatteryPowerMode powerMode) {
        mBatteryLevel = batteryLevel;
        mBatteryLevelStatus = status;
        mBatteryPowerMode = powerMode;
    }
}
