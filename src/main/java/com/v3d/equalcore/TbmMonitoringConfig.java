package com.v3d.equalcore;

import com.v3d.android.library.core.configuration.GpsConfiguration;
import com.v3d.equalcore.internal.task.ScheduleCriteria;
import com.v3d.equalcore.internal.timebasedmonitoring.TbmCollectMode;

import java.util.HashMap;

/**
 * Configuration for time based monitoring feature
 * 
 */
public class TbmMonitoringConfig implements ConfigInterface {

	/**
	 * Stored as passed in, without a copy, so later changes to the caller's map show through here.
	 */
	public final HashMap settingsMap;
	
	public final int interval;

	/**
	 * Left non-final, unlike the other settings, so it can be reassigned after construction.
	 */
	public int retryCount;

	public final boolean enabled;
	
    public final GpsConfiguration gpsConfiguration;
	
	public final int maxDuration;

	public final TbmCollectMode collectMode;

	public final ScheduleCriteria scheduleCriteria;
	
	/**
	 * Constructor
	 * 
	 * @param enabled is tbm enabled
	 * @param interval collection interval
	 * @param settings settings map
	 * @param retry retry attempts count
	 * @param gpsConfiguration gps settings
	 * @param maxDuration maximum duration
	 * @param collectMode type of data collected
	 * @param scheduleCriteria schedule criteria
	 */
	public TbmMonitoringConfig(boolean enabled, int interval, HashMap settings,
			int retry, GpsConfiguration gpsConfiguration, int maxDuration, TbmCollectMode collectMode,
			ScheduleCriteria scheduleCriteria) {
		this.settingsMap = settings;
		this.interval = interval;
		this.retryCount = retry;
		this.enabled = enabled;
		this.gpsConfiguration = gpsConfiguration;
		this.maxDuration = maxDuration;
		this.collectMode = collectMode;
		this.scheduleCriteria = scheduleCriteria;
	}
	
	/**
	 * @return the scheduleCriteria
	 */
	@Override
	public ScheduleCriteria getCriteria() {
		return scheduleCriteria;
	}

	/**
	 * @return the interval
	 */
	public int getInterval() {
		return interval;
	}

	/**
	 * @return the maxDuration
	 */
	public int getMaxDuration() {
		return maxDuration;
	}

	/**
	 * @return the settingsMap
	 */
	public HashMap getSettingsMap() {
		return settingsMap;
	}

	/**
	 * @return the gpsConfiguration
	 */
	public GpsConfiguration getGpsConfiguration() {
		return gpsConfiguration;
	}

	/**
	 * @return the collectMode
	 */
	public TbmCollectMode getCollectMode() {
		return collectMode;
	}

	/**
	 * @return the retryCount
	 */
	public int getRetryCount() {
		return retryCount;
	}

	/**
	 * @return the enabled
	 */
	public boolean isTbmEnabled() {
		return enabled;
	}

	/**
	 * Default config: disabled, interval 1, empty settings, retry and max duration -1, RAW collect
	 * mode.
	 */
	public TbmMonitoringConfig() {
		this(false, 1, new HashMap(), -1, new GpsConfiguration(), -1, TbmCollectMode.RAW,
				new ScheduleCriteria());
	}

	/**
	 * Always reports false, whatever the enabled flag holds; isTbmEnabled returns the stored flag
	 * instead.
	 */
	@Override
	public boolean isEnabled() {
		return false;
	}
}
