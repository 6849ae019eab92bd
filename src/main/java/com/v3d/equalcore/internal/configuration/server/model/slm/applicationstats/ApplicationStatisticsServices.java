/*
 * Groups the three optional application_statistics service blocks (throughput, usage and volume)
 * that Gson reads from SLM JSON. None of them has a default, so a block missing from the JSON
 * stays null, and callers must check each getter result before use. The setters overwrite a block
 * and carry no nullness annotation, so they also accept null.
 */
package com.v3d.equalcore.internal.configuration.server.model.slm.applicationstats;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Data holder for the application_statistics services from the SLM files.
 */
public class ApplicationStatisticsServices
{
	@SerializedName("application_statistics_throughput")
	@Expose
	@Nullable
	private ApplicationStatisticsThroughput mApplicationStatisticsThroughput;
	@SerializedName("application_statistics_usage")
	@Expose
	@Nullable
	private ApplicationStatisticsUsage mApplicationStatisticsUsage;
	@SerializedName("application_statistics_volume")
	@Expose
	@Nullable
	private ApplicationStatisticsVolume mApplicationStatisticsVolume;

	@Nullable
	public ApplicationStatisticsThroughput getApplicationStatisticsThroughput()
	{	
		// Null when the JSON carried no application_statistics_throughput block; the usage and
		// volume getters behave the same way for their keys.
		return mApplicationStatisticsThroughput;
	}

	@Nullable
	public ApplicationStatisticsUsage getApplicationStatisticsUsage()
	{	
		return mApplicationStatisticsUsage;
	}

	@Nullable
	public ApplicationStatisticsVolume getApplicationStatisticsVolume()
	{	
		return mApplicationStatisticsVolume;
	}

	public void setApplicationStatisticsThroughput(ApplicationStatisticsThroughput applicationStatisticsThroughput)
	{	
		mApplicationStatisticsThroughput = applicationStatisticsThroughput;
	}

	public void setApplicationStatisticsUsage(ApplicationStatisticsUsage applicationStatisticsUsage)
	{	
		mApplicationStatisticsUsage = applicationStatisticsUsage;
	}

	public void setApplicationStatisticsVolume(ApplicationStatisticsVolume applicationStatisticsVolume)
	{	
		mApplicationStatisticsVolume = applicationStatisticsVolume;
	}

}
