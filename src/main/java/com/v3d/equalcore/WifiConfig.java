/*
 * Value object with final fields: an enabled flag, roaming and Wi-Fi-only flags, a roaming mode,
 * two optional indexes and an optional list of twelve monthly values. equals and hashCode both
 * cover all seven fields, and isSameAs is answered by equals.
 */
package com.v3d.equalcore;

import com.v3d.android.library.core.configuration.GpsConfiguration;
import com.v3d.android.library.core.configuration.RoamingMode;

import java.util.List;

/**
 * Configuration class
 */
public class WifiConfig implements ConfigurationSource
{
	public final boolean enabled;
	public final boolean wifiOnly;
	public final boolean roamingAllowed;
	public final RoamingMode roamingMode;
	public  final Integer primaryIndex;
	public final Integer secondaryIndex;
	public final List monthlyValues;

	public WifiConfig () {
		// Defaults: every flag false, RoamingMode.OFF, no indexes and no monthly values.
		this(false, false, false, RoamingMode.OFF, null, null, null);
	}

	/**
	 * roamingAllowed comes before wifiOnly in the parameters, unlike the field declarations, so
	 * callers must pass them in this order.
	 */
	public WifiConfig (boolean enabled,
					   boolean roamingAllowed,
					   boolean wifiOnly,
					   RoamingMode roamingMode,
					   Integer primaryIndex,
					   Integer secondaryIndex,
					   List values) {
		this.enabled = enabled;
		this.roamingAllowed = roamingAllowed;
		this.wifiOnly = wifiOnly;
		this.roamingMode = roamingMode;
		this.primaryIndex = primaryIndex;
		this.secondaryIndex = secondaryIndex;
		// The list is kept only when it has exactly 12 entries; a null list or one of 11 entries
		// leaves monthlyValues null.
		this.monthlyValues = values == null || values.size() != 12 ? null : values;
	}

	@Override
	public boolean isEnabled() {
		return this.enabled;
	}

	@Override
	public boolean isSameAs(ConfigurationSource ssm_condition) {
		// Only another WifiConfig of the same runtime class with equal fields counts as the same.
		return equals(ssm_condition);
	}

	public Integer getSecondaryIndex() {
		return this.secondaryIndex;
	}

	public List getMonthlyValues() {
		return this.monthlyValues;
	}

	public Integer getPrimaryIndex() {
		return this.primaryIndex;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		WifiConfig config = (WifiConfig) o;

		if (enabled != config.enabled) return false;
		if (wifiOnly != config.wifiOnly) return false;
		if (roamingAllowed != config.roamingAllowed) return false;
		if (primaryIndex != null ? !primaryIndex.equals(config.primaryIndex) : config.primaryIndex != null)
			return false;
		if (secondaryIndex != null ? !secondaryIndex.equals(config.secondaryIndex) : config.secondaryIndex != null)
			return false;
		if (monthlyValues != null ? !monthlyValues.equals(config.monthlyValues) : config.monthlyValues != null)
			return false;
		return roamingMode == config.roamingMode;

	}

	@Override
	public GpsConfiguration getGps() {
		// A new default GpsConfiguration is returned on each call; no GPS setting is stored here.
		return new GpsConfiguration();
	}

	@Override
	public int hashCode() {
		// Mixes the fields with the usual 31 multiplier, covering the same fields as equals, so
		// equal configurations give equal hashes.
		int result = (enabled ? 1 : 0);
		result = 31 * result + (wifiOnly ? 1 : 0);
		result = 31 * result + (roamingAllowed ? 1 : 0);
		result = 31 * result + (primaryIndex != null ? primaryIndex.hashCode() : 0);
		result = 31 * result + (secondaryIndex != null ? secondaryIndex.hashCode() : 0);
		result = 31 * result + (monthlyValues != null ? monthlyValues.hashCode() : 0);
		result = 31 * result + roamingMode.hashCode();
		return result;
	}
}
