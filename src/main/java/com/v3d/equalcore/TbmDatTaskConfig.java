/*
 * Holds the settings for one time-based-monitoring DAT task; they are set once through the
 * constructor and read through getters, and only repeatCount can be changed afterwards.
 */
package com.v3d.equalcore;

import com.v3d.android.library.core.configuration.GpsConfiguration;
import com.v3d.equalcore.internal.timebasedmonitoring.TbmCollectMode;

import java.util.HashMap;

/**
 * Configuration of the time based monitoring DAT task.
 */
public class TbmDatTaskConfig implements ServiceMarker
{
	public final boolean enabled;

	public final int taskId;

	public final GpsConfiguration gpsConfiguration;

	public final TbmCollectMode collectMode;
	public int repeatCount;

	// Map of extra parameters
	public final HashMap parameters;

	public final int priority;

	public TbmDatTaskConfig(boolean reportNoCoverage, int taskId, GpsConfiguration gpsConfiguration, int priority, int repeatCount, TbmCollectMode collectMode, HashMap parameters)
	{
		// The enabled flag is taken from the reportNoCoverage argument.
		enabled = reportNoCoverage;
		this.priority = priority;
		this.gpsConfiguration = gpsConfiguration;
		// The caller's map is stored by reference, so later changes to it show through
		// getParameters.
		this.parameters = parameters;
		this.repeatCount = repeatCount;
		this.collectMode = collectMode;
		this.taskId = taskId;
	}
	
	
	public int getTaskId() {
		return taskId;
	}

	/**
	 * @return Repeat count
	 */
	public int getRepeatCount()
	{
		return repeatCount;
	}
	
	/**
	 * @return TBM collect mode
	 */
	public TbmCollectMode getCollectMode()
	{
		return collectMode;
	}

	/**
	 * @return Extra parameters
	 */
	public HashMap getParameters()
	{
		return parameters;
	}

	/**
	 * @return Gps configuration
	 */
	public GpsConfiguration getGpsConfiguration()
	{
		return gpsConfiguration;
	}

	/**
	 * @return Task priority
	 */
	public int getPriority()
	{
		return priority;
	}

	public String getTaskName () {
		// The task id is appended with no separator, so id 1 gives
		// TIME_BASED_MONITORING_DAT_TASK1.
		return "TIME_BASED_MONITORING_DAT_TASK" + taskId;
	}

	public boolean isEnabled() {
		return enabled;
	}
	
	public TbmDatTaskConfig() {
        // Defaults to a disabled task with id 1, a priority and repeat count of -1, RAW
        // collection, a new GpsConfiguration and an empty parameter map.
        this(false, 1, new GpsConfiguration(), -1, -1, TbmCollectMode.RAW, new HashMap());
    }

}
