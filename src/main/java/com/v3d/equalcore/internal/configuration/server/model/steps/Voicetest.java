/*
 * A voice call test step read by Gson that also exposes setters, so its phone number and timeout
 * can be changed after loading.
 */
package com.v3d.equalcore.internal.configuration.server.model.steps;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * POJO Voice test step object
 */
public class Voicetest extends Step
{
	@SerializedName("phonenumber")
	@Expose
	@NonNull
	private String phonenumber = "";
	@SerializedName("timeout")
	@Expose
	private int timeout;
	
	@NonNull
	public String getPhonenumber()
	{	
		return phonenumber;
	}
	
	public int getTimeout()
	{	
		return timeout;
	}
	
	public void setPhonenumber(@NonNull String phonenumber)
	{	
		this.phonenumber = phonenumber;
	}
	
	public void setTimeout(int timeout)
	{	
		this.timeout = timeout;
	}
}
