/*
 * Wraps the mscoreserver list from the step configuration. The field is typed as List but the
 * setter accepts only an ArrayList, and an absent key leaves an empty list.
 */
package com.v3d.equalcore.internal.configuration.server.model.steps;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MscoreServers
{
	@SerializedName("mscoreserver")
	@Expose
	@NonNull
	private List<MscoreServer> mServers = new ArrayList<>();

	@NonNull
	public List<MscoreServer> getServers()
	{	
		return mServers;
	}

	public void setServers(@NonNull ArrayList<MscoreServer> servers)
	{	
		mServers = servers;
	}
}
