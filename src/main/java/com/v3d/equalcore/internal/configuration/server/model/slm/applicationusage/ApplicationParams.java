/*
 * Carries the application-usage settings that Gson reads from SLM JSON: two refresh values and the
 * list of monitored applications.
 */
package com.v3d.equalcore.internal.configuration.server.model.slm.applicationusage;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Application parameters service from the SLM files.
 */
public class ApplicationParams
{	
	@Expose
	@SerializedName("refreshidle")
	private int refreshidle = 10;
	@Expose
	@SerializedName("refreshfull")
	private int refreshfull = 1;
	@Expose
	@SerializedName("monitoredapplication")
	@NonNull
	private ArrayList<MonitoredApplication> mMonitoredApplication = new ArrayList<>();
	
	@NonNull
	public ArrayList<MonitoredApplication> getMonitoredApplication()
	{	
		return mMonitoredApplication;
	}
	
	public int getRefreshfull()
	{	
		return refreshfull;
	}
	
	public int getRefreshidle()
	{	
		return refreshidle;
	}
	
	public void setMonitoredApplication(@NonNull ArrayList<MonitoredApplication> monitoredApplication )
	{	
		mMonitoredApplication = monitoredApplication;
	}
	
	public void setRefreshfull(int refreshfull)
	{	
		this.refreshfull = refreshfull;
	}
	
	public void setRefreshidle(int refreshidle)
	{	
		this.refreshidle= refreshidle;
	}
}
