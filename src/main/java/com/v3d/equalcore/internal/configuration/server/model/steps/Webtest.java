/*
 * A web test step read by Gson: a target URL that is empty when absent, and a timeout that
 * defaults to 0.
 */
package com.v3d.equalcore.internal.configuration.server.model.steps;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Webtest extends Step
{
	@SerializedName("timeout")
	@Expose
	private int timeout;
	@SerializedName("url")
	@Expose
	@NonNull
	private String url = "";

	public int getTimeout()
	{	
		return timeout;
	}

	@NonNull
	public String getUrl()
	{	
		return url;
	}
}
