/*
 * Records whether an event concerns voice or data, plus an optional voice identifier, as an
 * ORMLite-persisted row. The change type is stored as its enum integer and read either raw or as a
 * Proto key that hides UNKNOWN. toString, reused by formatKpi, outputs only that key.
 */
package com.v3d.equalcore.internal.kpi.part;

import androidx.annotation.Nullable;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.v3d.equalcore.StringUtils;

@DatabaseTable(tableName = EQIshoKpiPart.TABLE_NAME)
public class EQIshoKpiPart extends KpiPart
{
    public final static String TABLE_NAME = "isho_kpipart";
    public final static String FIELD_ID = "isho_part_id";

    @DatabaseField(columnName = FIELD_ID, generatedId = true)
    private int mId;

    /**
     * Each constant carries a fixed integer key; UNKNOWN uses -1, which keeps it apart from the
     * real kinds.
     */
    public enum EQIshoChangeType
    {
    	UNKNOWN(-1),
    	VOICE(1),
    	DATA(2);
        
        private int mKey;
        
        private EQIshoChangeType(int key)
        {
            this.mKey = key;
        }
        
        public int getKey()
        {
            return mKey;
        }
    }

    @DatabaseField(columnName = "isho_change_type", dataType = DataType.ENUM_INTEGER)
    private EQIshoChangeType mChangeType = EQIshoChangeType.UNKNOWN;

   	@DatabaseField(columnName = "voice_identifier")
    private Long mVoiceIdentifier;

    public EQIshoChangeType getChangeType()
    {
    	return mChangeType;
    }

	@Override
	public int getId()
	{
		return mId;
	}

    @Nullable
    public Integer getProtoChangeType()
    {
    	// Null and UNKNOWN both map to null, so only VOICE (1) or DATA (2) produce a key.
    	if (mChangeType == null || mChangeType.equals(EQIshoChangeType.UNKNOWN))
    	{
    		return null;
    	}
    	else
    	{
    		return mChangeType.getKey();	
    	}
    }

	public Long getProtoVoiceIdentifier(){
		return mVoiceIdentifier;
	}

    public void setChangeType(EQIshoChangeType changeType)
    {
    	this.mChangeType = changeType;
    }

	/**
	 * Takes a primitive, so this method cannot clear the identifier back to null; until it is
	 * called, getProtoVoiceIdentifier returns null.
	 */
	public void setVoiceIdentifier(long voiceIdentifier)
	{
		this.mVoiceIdentifier = voiceIdentifier;
	}

	@Override public String toString()
    {
		// Writes only the change-type key, for example "2" for DATA, and leaves out the voice
		// identifier; getKey is called directly, so mChangeType must not be null.
		return "" + StringUtils.nullSafeString(mChangeType.getKey());
    }

	
    /**
     * Convert test to KPI
     * @return string
     */
    @Override
    public String formatKpi()
    {
        return this.toString();
    }


}
