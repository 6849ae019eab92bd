package com.v3d.equalcore;

import com.v3d.android.library.core.configuration.GpsConfiguration;
import com.v3d.equalcore.internal.configuration.customer.ClusterIdProvider;

/**
 * Immutable settings for the cluster module; every field is final and public, and the getters only
 * mirror them.
 */
public class ClusterConfiguration implements ConfigurationSource
{
	public final boolean enabled;
	public final long duration;
	public final String folder;
	public final ClusterIdProvider clusterIdProvider;
	public final boolean anonymous;

	/**
	 * Constructeur.
	 *
	 * @param pEnabled    is the module enabled
	 * @param pDuration   The duration time between two cycle
	 * @param pFolder     the folder of the cluster
	 * @param provider    the provider of the cluster id
	 * @param anonymous   is the cluster id is anonymous
	 */
	public ClusterConfiguration(boolean pEnabled, long pDuration, String pFolder, ClusterIdProvider provider, boolean anonymous)
	{
		enabled = pEnabled;
		duration = pDuration;
		folder = pFolder;
		clusterIdProvider = provider;
		this.anonymous = anonymous;
	}

	/**
	 * Is the module enabled
	 *
	 * @return true if enabled
	 */
	@Override
	public boolean isEnabled()
	{
		return enabled;
	}

	/**
	 * Get the gps configuration.
	 * @return a {@link com.v3d.android.library.core.configuration.GpsConfiguration}
	 */
	@Override
	public GpsConfiguration getGps() {
		// A fresh default GpsConfiguration on every call; this source carries no GPS settings of
		// its own.
		return new GpsConfiguration();
	}

	@Override
	public boolean isSameAs(ConfigurationSource source) {

		boolean result = false;
		if (source instanceof ClusterConfiguration)
		{
			ClusterConfiguration config = (ClusterConfiguration) source;
			// Two configurations match only when all five fields are equal. folder and
			// clusterIdProvider are dereferenced, so a null in this instance throws instead of
			// returning false.
			result =
					enabled == config.enabled 			&&
							duration == config.duration &&
							anonymous == config.anonymous &&
							folder.equals(config.folder) &&
							clusterIdProvider.equals(config.clusterIdProvider);
		}

		return result;
	}

	/**
	 * Return the cluster id provider
	 * @return the cluster id provider
	 */
	public ClusterIdProvider getClusterIdProvider()
	{
		return clusterIdProvider;
	}

	/**
	 * Get the duration of the cluster cycle
	 *
	 * @return time duration
	 */
	public long getDuration()
	{
		return duration;
	}

	/**
	 * Get the folder of the cluster
	 *
	 * @return the folder
	 */
	public String getFolder()
	{
		return folder;
	}
}
