/*
 * Holds the application_statistics parameters that Gson fills from SLM JSON, with each field bound
 * to its key by @SerializedName. The getters and setters read and replace fields directly, with no
 * checks. Keys absent from the JSON keep the Java defaults: zero for the three ints and an empty
 * list for the regex entries.
 */
package com.v3d.equalcore.internal.configuration.server.model.slm.applicationstats;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Data holder for the application_statistics parameters from the SLM files.
 */
public class ApplicationStatisticsParameters
{
	@SerializedName("interval")
	@Expose
	private int mInterval;
	@SerializedName("monitoring_conditions")
	@Expose
	private int mMonitoringConditions;
	@SerializedName("technology_detail")
	@Expose
	private int mTechnologyDetail;
	@Expose
	@SerializedName("application_statistics_regex")
	@NonNull
	private ArrayList<ApplicationStatisticsRegex> applicationStatisticsRegex = new ArrayList<>();

	@NonNull
	public ArrayList<ApplicationStatisticsRegex> getApplicationStatisticsRegex()
	{	
		// Returns the stored list itself, so callers that add or remove entries change this
		// object.
		return applicationStatisticsRegex;
	}

	public int getInterval()
	{	
		return mInterval;
	}

	public int getMonitoringConditions()
	{	
		return mMonitoringConditions;
	}

	public int getTechnologyDetail()
	{	
		return mTechnologyDetail;
	}

	public void setApplicationStatisticsRegex(@NonNull ArrayList<ApplicationStatisticsRegex> applicationStatisticsRegex)
	{	
		// Keeps the given list reference as is, so later changes to that list show through the
		// getter.
		this.applicationStatisticsRegex = applicationStatisticsRegex;
	}

	public void setInterval(int interval)
	{	
		mInterval = interval;
	}

	public void setMonitoringConditions(int monitoringConditions)
	{	
		mMonitoringConditions = monitoringConditions;
	}

	public void setTechnologyDetail(int technologyDetail)
	{	
		mTechnologyDetail = technologyDetail;
	}
}
