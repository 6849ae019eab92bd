/*
 * Holds six optional memory readings as an ORMLite-persisted row: used and total values for
 * memory, SD memory and RAM. Each reading has two getters. The plain one reports a missing value
 * as 0, and the Proto one returns null so that an absent value can still be told apart. toString,
 * reused by formatKpi, joins all six readings with semicolons.
 */
package com.v3d.equalcore.internal.kpi.part;

import androidx.annotation.Nullable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.v3d.equalcore.StringUtils;

@DatabaseTable(tableName = EQMemoryKpiPart.TABLE_NAME)
public class EQMemoryKpiPart extends KpiPart
{
    public final static String TABLE_NAME = "memory_kpipart";
    public final static String FIELD_ID = "memory_part_id";

    /**
     * Class id sérial
     */
    private static final long serialVersionUID = 1L;

    /** memory_part_id
     */
    @DatabaseField(columnName = FIELD_ID, generatedId = true)
    private Integer mIdBase;

    /**
     * Every reading is a boxed Long that stays null until its setter runs, which is what lets the
     * Proto getters report it as absent.
     */
    @DatabaseField(columnName = "memory_part_memory_used")
    @Nullable
    private Long mMemoryUsed = null;

    @DatabaseField(columnName = "memory_part_memory_total")
    @Nullable
    private Long mMemoryTotal = null;
    
    @DatabaseField(columnName = "memory_part_sd_memory_used")
    @Nullable
    private Long mSdMemoryUsed = null;

    @DatabaseField(columnName = "memory_part_sd_memory_total")
    @Nullable
    private Long mSdMemoryTotal = null;

    @DatabaseField(columnName = "memory_part_ram_used")
    @Nullable
    private Long mRamUsed = null;

    @DatabaseField(columnName = "memory_part_ram_total")
    @Nullable
    private Long mRamTotal = null;

    public Long getMemoryUsed()
    {
    	// A missing reading comes back as 0 here, so this result cannot tell "not measured" from a
    	// real zero; getProtoMemoryUsed keeps that difference.
    	return (mMemoryUsed != null) ? mMemoryUsed : 0;
    }

    @Nullable
    public Long getProtoMemoryUsed()
    {
        return	mMemoryUsed;
    }

    /**
     * @param memoryUsed memory used
     */
    public void setMemoryUsed(@Nullable Long memoryUsed)
    {
    	this.mMemoryUsed = memoryUsed;
    }

    public Long getMemoryTotal()
    {
    	return (mMemoryTotal != null) ? mMemoryTotal : 0;
    }

    @Nullable
    public Long getProtoMemoryTotal()
    {
        return	mMemoryTotal;
    }

    /**
     * @param memoryTotal memory total
     */
    public void setMemoryTotal(long memoryTotal)
    {
    	// Unlike the other setters, this one takes a primitive long, so it cannot reset the total
    	// to null.
    	this.mMemoryTotal = memoryTotal;
    }
    
	public Long getSdMemoryUsed()
	{
		return (mSdMemoryUsed !=null) ? mSdMemoryUsed : 0;
	}

    @Nullable
    public Long getProtoSdMemoryUsed()
    {
        return	mSdMemoryUsed;
    }

    
    /**
     * @param memoryUsed sd memory used
     */
    public void setSdMemoryUsed(@Nullable Long memoryUsed)
    {
    	this.mSdMemoryUsed = memoryUsed;
    }

	public Long getSdMemoryTotal()
	{
		return (mSdMemoryTotal !=null) ? mSdMemoryTotal : 0;
	}

    @Nullable
    public Long getProtoSdMemoryTotal()
    {
        return	mSdMemoryTotal;
    }

    
    /**
     * @param memoryTotal sd memory total
     */
    public void setSdMemoryTotal(@Nullable Long memoryTotal)
    {
    	this.mSdMemoryTotal = memoryTotal;
    }

	public Long getRamUsed() {
		return (mRamUsed !=null) ? mRamUsed : 0;
	}

    @Nullable
    public Long getProtoRamUsed()
    {
        return	mRamUsed;
    }

    /**
     * @param memoryUsed ram used
     */
    public void setRamUsed(@Nullable Long memoryUsed)
    {
    	this.mRamUsed = memoryUsed;
    }
    	
	public Long getRamTotal() {
		return (mRamTotal !=null) ? mRamTotal : 0;
	}
	
    @Nullable
    public Long getProtoRamTotal()
    {
        return	mRamTotal;
    }

    
    /**
     * @param memoryTotal ram total
     */
    public void setRamTotal(@Nullable Long memoryTotal)
    {
    	this.mRamTotal = memoryTotal;
    }

    @Override
    public String formatKpi()
    {
    	return this.toString();
    }

	@Override
	public int getId()
	{
		// mIdBase is a boxed Integer that ORMLite fills with the generated id when the row is
		// created; it must only be read after that, since unboxing a null here throws.
		return mIdBase;
	}

	/**
	 * Six fields always appear in a fixed order; how a missing value is rendered depends on
	 * StringUtils.nullSafeString.
	 */
	@Override public String toString()
    {
		// The order is memory, then SD memory, then RAM, each as used followed by total, with
		// exactly five separators between them.
		return StringUtils.nullSafeString(mMemoryUsed) + ";" + StringUtils.nullSafeString(mMemoryTotal) +
				";" + StringUtils.nullSafeString(mSdMemoryUsed) + ";" +
				StringUtils.nullSafeString(mSdMemoryTotal) + ";" +
				StringUtils.nullSafeString(mRamUsed) + ";" + StringUtils.nullSafeString(mRamTotal);
    }
}
