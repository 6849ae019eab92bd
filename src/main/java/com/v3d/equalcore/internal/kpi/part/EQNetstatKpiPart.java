/*
 * Stores a session time, a session stop value and an optional link to the last radio part seen
 * under coverage, as an ORMLite-persisted row. The three-argument constructor sets the values, and
 * afterwards they are only read. toString, reused by formatKpi, writes the stop value before the
 * time.
 */
package com.v3d.equalcore.internal.kpi.part;

import androidx.annotation.Nullable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.v3d.equalcore.StringUtils;

@DatabaseTable(tableName = EQNetstatKpiPart.TABLE_NAME)
public class EQNetstatKpiPart extends KpiPart {

	public final static String TABLE_NAME = "netstat_kpipart";
    public final static String FIELD_ID = "netstat_part_id";

    /** Serial
     * 
     */
    private static final long serialVersionUID = 1L;
    
    @DatabaseField(columnName = FIELD_ID, generatedId = true)
    private int mId;

	@DatabaseField(columnName = "netstat_session_time")
	private int mSessionTime;
	
	@DatabaseField(columnName = "netstat_session_stop")
	private int mSessionStop;


	// un radio kpi part est placé en référence
	@DatabaseField(columnDefinition = "integer references radio_kpipart (radio_part_id) on delete cascade",
        foreignAutoCreate = true, foreignAutoRefresh = true,
				columnName =  "kpibase_radio_cov", foreign = true)
	@Nullable
	private EQRadioKpiPart mLastSeeUnderCoverage;

	public int getSessionTime()
	{
		return mSessionTime;
	}
	
	public int getSessionStop()
	{
		return mSessionStop;
	}

	@Nullable
	public EQRadioKpiPart getLastSeeUnderCoverage()
	{
		// The referenced radio part is a foreign field with foreignAutoRefresh, so ORMLite reloads
		// it on read; it is null when the constructor was given none.
		return mLastSeeUnderCoverage;
	}

	/**
	 * Takes no arguments and sets nothing; ORMLite needs such a constructor to build rows read
	 * back from the database.
	 */
	@Deprecated
	public EQNetstatKpiPart()
	{
		
	}


	public EQNetstatKpiPart(int sessionTime, int sessionStop, @Nullable EQRadioKpiPart lastSeeUnderCoverage)
	{
		this.mSessionTime = sessionTime;
		this.mSessionStop = sessionStop;


		this.mLastSeeUnderCoverage = lastSeeUnderCoverage;
	}

    @Override
    public String formatKpi()
    {
    	return this.toString();
    }

	@Override
	public int getId()
	{
		return mId;
	}

	@Override public String toString()
    {
        // Puts the stop value before the time, the reverse of the constructor's order, and writes
        // nothing from the radio reference.
        return mSessionStop + ";" + StringUtils.nullSafeString(mSessionTime);
    }
}
