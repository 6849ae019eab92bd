package com.v3d.equalcore.internal.kpi.part;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.v3d.equalcore.StringUtils;
import com.v3d.equalcore.internal.kpi.enums.EQActivityConnectionStatus;
import com.v3d.equalcore.internal.kpi.enums.EQActivityType;

/**
 * Describe Activity KPI part
 *
 * @see EQActivityType
 */
@DatabaseTable(tableName = EQActivityKpiPart.TABLE_NAME)
public class EQActivityKpiPart extends KpiPart implements Parcelable
{
	/*
	 * Name Table
	 */
	public static final String TABLE_NAME = "activity_kpipart";
	
	/*
	 * ID of activity part
	 */
	public static final String FIELD_ID   = "activity_part_id";

	/*
	 * Activity Type
	 */
	@DatabaseField(columnName = "activity_part_type")
	private EQActivityType mActivityType = EQActivityType.UNKNOWN;
	
	/*
	 * Confidence
	 */
	@DatabaseField(columnName = "activity_part_confidence")
	private int mConfidence = 0;
	
	/*
	 * Timestamp
	 */
	@DatabaseField(columnName = "activity_part_timestamp")
	private Long mTimestamp = null;
	
	/*
	 * Database id. Auto-generate
	 */
	@DatabaseField(columnName = FIELD_ID, generatedId = true)
	private int mId;

	/**
	 * Activity connection status
	 */
	@DatabaseField(columnName = "activity_part_connection_status")
	private EQActivityConnectionStatus mActivityConnectionStatus = EQActivityConnectionStatus.UNKNOWN;

	@Override
	public String formatKpi() {
		return toString();
	}
	
	/*
	 * Constructor method for parcelable
	 */
	public final static Parcelable.Creator<EQActivityKpiPart> CREATOR = new  Parcelable.Creator<EQActivityKpiPart>() {  
		
	    @Override
	    public EQActivityKpiPart createFromParcel(Parcel source) {
	        return new EQActivityKpiPart(source);
	    }  
  
	    @Override
	    public EQActivityKpiPart[] newArray(int size) {
	        return new EQActivityKpiPart[size];
	    }  
	};  
	
	/**
	 * Activity connection status
	 * @return Activity connection status
	 */
	public EQActivityConnectionStatus getActivityConnectionStatus() {
		return mActivityConnectionStatus;
	}

	/*
	 * Get activity type
	 */
	public EQActivityType getActivityType() { return mActivityType; }

	/**
	 * Get the value of Confidence
	 * @return the mConfidence
	 */
	public int getConfidence() {
		return mConfidence;
	}
	
	@Override
	public int getId() {
		return mId;
	}

	/**
	 * Get activity connection status for KPI transfer
	 * @return activity connection status
	 */
	public EQActivityConnectionStatus getProtoActivityConnectionStatus() {
		return mActivityConnectionStatus;
	}

	/**
	 * Get activity type for KPI transfer
	 * @return activity type
	 */
	public EQActivityType getProtoActivityType() {
		return mActivityType;
	}

	/**
	 * Get the value of Confidence for KPI transfer
	 * @return the mConfidence
	 */
	public int getProtoConfidence() {
		return mConfidence;
	}

	/**
	 * Get KPI date for KPI transfer
	 * @return KPI date for KPI transfer
	 */
	@Nullable
	public Long getProtoTimestamp() {
		return mTimestamp;
	}

	/**
	 * Get timestamp of the activity in second for KPI transfer
	 * @return the timestamp of the activity in second
	 */
	public String getProtoTimestampInSeconds() {
		// Integer division truncates: 1999 ms gives "1". Null stays null rather than becoming "0".
		return mTimestamp == null? null: String.valueOf(mTimestamp/1000);
	}

	@Nullable
	public String getProtoTimestampInString() {
		if(mTimestamp != null)
			return String.valueOf(mTimestamp);

		return null;
	}

	/**
	 * Get the value of the activity timestamp 
	 * @return the mTimestamp
	 */
	public Long getTimestamp() {
		// Null reads as 0 here, while getProtoTimestamp keeps null so transfer can tell "absent"
		// from zero.
		return mTimestamp==null?0:mTimestamp;
	}

	/**
	 * Get the value of the activity timestamp in second
	 * @return the timestamp of the activity in second
	 */
	public Long getTimestampInSeconds() {
		// Same truncation as getProtoTimestampInSeconds, but null gives 0 instead of null.
		return mTimestamp==null?0:mTimestamp/1000;
	}

	/**
	 * Default Constructor
	 */
	public EQActivityKpiPart() {}

	/**
	 * Default Constructor
	 */
	public EQActivityKpiPart(EQActivityConnectionStatus activityStatus) {
		this.mActivityConnectionStatus = activityStatus;
	}

	/**
	 * Constructor using a EQActivityKpiPart as parameter
	 */
	public EQActivityKpiPart(EQActivityKpiPart model) {
		
		// Copies the database id too, so saving the copy refers to the same row as the source.
		this.mId = model.mId;
		this.mActivityType = model.mActivityType;
		this.mConfidence   = model.mConfidence;
		this.mTimestamp    = model.mTimestamp;
		this.mActivityConnectionStatus = model.mActivityConnectionStatus;
	}
	
	/**
	 * Constructor using a parcel as parameter
	 * @param in
	 */
	public EQActivityKpiPart(Parcel in) {
		// Read order must match writeToParcel exactly: id, confidence, timestamp, type ordinal,
		// status code. Reordering either side mixes fields up.
		this.mId = in.readInt();
		this.mConfidence   = in.readInt();
		// A null timestamp was written as 0, so after a round trip it comes back as 0 and no
		// longer as null.
		this.mTimestamp    = in.readLong();
		// The type travels as an ordinal, so reordering or inserting EQActivityType constants
		// changes which type is restored, and an ordinal past the end throws.
		this.mActivityType = EQActivityType.values()[in.readInt()];
		// The status travels by its code, not its ordinal, so reordering the status enum keeps
		// this round trip intact.
		this.mActivityConnectionStatus = EQActivityConnectionStatus.
				getConnectionStatusFromCode(in.readInt());
	}

	/**
	 * Set the activity status
	 * @param activityConnectionStatus Current activity status
	 */
	public void setActivityConnectionStatus(EQActivityConnectionStatus activityConnectionStatus) {

		// A null argument is ignored and the previous status is kept, so this setter can never
		// clear the field.
		if (activityConnectionStatus != null) {
			this.mActivityConnectionStatus = activityConnectionStatus;
		}
	}
		
	/**
	 * Set activity type
	 * @param activityType Value of the activity type
	 */
	public void setActivityType(EQActivityType activityType) {
		this.mActivityType = activityType;
	}
	
	/**
	 * Set the confidence for Activity KPI
	 * @param mConfidence Value of the activity confidence
	 */
	public void setConfidence(int mConfidence) {
		this.mConfidence = mConfidence;
	}
	
	/**
	 * Set activity creating date
	 * @param timestamp Timestamp value for the activity
	 */
	public void setTimestamp(Long timestamp) {
		this.mTimestamp = timestamp;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String toString()
	{
        // The order here is type ordinal, confidence, timestamp, status code, joined by ';';
        // consumers of formatKpi split on that order. A null status is written as the
        // NOT_AVAILABLE code; a null type would throw here.
        return mActivityType.ordinal()+ ";" +
         StringUtils.nullSafeString(mConfidence)+ ";" +
		 StringUtils.nullSafeString(mTimestamp) + ";" +
		 (mActivityConnectionStatus == null ? StringUtils.nullSafeString(EQActivityConnectionStatus.NOT_AVAILABLE.getCode()) : mActivityConnectionStatus.getCode());
	}
	
	/*
	 * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
	 */
	@Override
	public void writeToParcel(Parcel _dest, int _flags)  {  
		_dest.writeInt(mId);
		_dest.writeInt(mConfidence);
		// Null becomes 0 because writeLong takes a primitive; see the matching read in the parcel
		// constructor.
		_dest.writeLong(mTimestamp == null ? 0 : mTimestamp);
		_dest.writeInt(mActivityType.ordinal());
		// Unlike toString, there is no null guard; a status that is null at this point throws
		// here.
		_dest.writeInt(mActivityConnectionStatus.getCode());
	}
}
