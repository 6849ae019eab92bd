/*
 * An MMS test step read by Gson. Content and phone number have no defaults and are null when their
 * keys are missing, while timeout falls back to 0.
 */
package com.v3d.equalcore.internal.configuration.server.model.steps;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Mmstest extends Step
{
	@SerializedName("content")
	@Expose
	@Nullable
	private String content;
	@SerializedName("phonenumber")
	@Expose
	@Nullable
	private String phonenumber;
	@SerializedName("timeout")
	@Expose
	private int timeout;
	
	@Nullable
	public String getContent()
	{
		return content;
	}
	
	@Nullable
	public String getPhonenumber()
	{
		return phonenumber;
	}

	public int getTimeout()
	{
		return timeout;
	}

}
