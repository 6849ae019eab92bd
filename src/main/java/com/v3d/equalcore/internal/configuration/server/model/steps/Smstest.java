/*
 * An SMS test step read by Gson. Content and phone number default to empty strings, so their
 * getters return non-null values when keys are missing, and timeout falls back to 0.
 */
package com.v3d.equalcore.internal.configuration.server.model.steps;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Smstest extends Step
{
	@SerializedName("content")
	@Expose
	@NonNull
	private String content = "";
	@SerializedName("phonenumber")
	@Expose
	@NonNull
	private String phonenumber = "";
	@SerializedName("timeout")
	@Expose
	private int timeout;
	
	@NonNull
	public String getContent()
	{	
		return content;
	}

	@NonNull
	public String getPhonenumber()
	{	
		return phonenumber;
	}

	public int getTimeout()
	{	
		return timeout;
	}
}
