/*
 * A video test step read by Gson, with a provider code, a timeout and a video id. The id defaults
 * to an empty string and the two ints to 0 when their keys are absent.
 */
package com.v3d.equalcore.internal.configuration.server.model.steps;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Videotest extends Step
{
	@SerializedName("provider")
	@Expose
	private int provider;
	@SerializedName("timeout")
	@Expose
	private int timeout;
	@SerializedName("videoid")
	@Expose
	@NonNull
	private String videoid = "";

	public int getProvider()
	{	
		return provider;
	}

	public int getTimeout()
	{
		return timeout;
	}

	@NonNull
	public String getVideoid()
	{	
		return videoid;
	}
}
