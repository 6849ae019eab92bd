/*
 * Holds the voice-status calculation flags that Gson reads from SLM JSON, together with the nested
 * rule set; it has no setters, so values come only from deserialization.
 */
package com.v3d.equalcore.internal.configuration.server.model.slm.voice;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Data holder within the SLM file for the Voice Status properties.
 */
public class StatusCalculation
{
	@SerializedName("enabled")
	@Expose
	private boolean enable = true;
	@SerializedName("forcesuccess")
	@Expose
	private boolean forcesuccess = false;
	@SerializedName("radioextratime")
	@Expose
	private int radioextratime = -1;
	@SerializedName("rules")
	@Expose
	@NonNull
	private Rules rules = new Rules();
	
	public int getRadioextratime()
	{	
		return radioextratime;
	}
	
	@NonNull
	public Rules getRules()
	{	
		return rules;
	}
	
	public boolean isEnable()
	{	
		return enable;
	}
	
	public boolean isForcesuccess()
	{	
		return forcesuccess;
	}
}
