/*
 * An mscore test step built either by Gson or through the three-argument constructor. The
 * no-argument constructor, which Gson can use, starts parameter as an empty list. Module and
 * servers get values only from JSON or from constructor arguments.
 */
package com.v3d.equalcore.internal.configuration.server.model.steps;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.v3d.equalcore.internal.configuration.server.model.Parameter;

import java.util.ArrayList;
import java.util.List;

public class Mscoretest extends Step
{
	@SerializedName("parameter")
	@Expose
	@NonNull
	private List<Parameter> parameter;
	@SerializedName("module")
	@Expose
	@Nullable
	private Integer module;
	@SerializedName("mscoreservers")
	@Expose
	@NonNull
	private MscoreServers servers;

	public Mscoretest()
	{
		parameter = new ArrayList<>();
	}

	@Nullable
	public Integer getModule()
	{
		// Null when the module key is absent, since Integer has no primitive default.
		return module;
	}
	
	@NonNull
	public MscoreServers getMscoreServers()
	{
		return servers;
	}

	@NonNull
	public List<Parameter> getParameter()
	{
		return parameter;
	}

	public Mscoretest(@NonNull List<Parameter> parameter, @Nullable Integer module, @NonNull MscoreServers servers)
	{
		new ArrayList<>();
		// Stores the caller's list directly, so later changes to it show through getParameter.
		this.parameter = parameter;
		this.module = module;
		this.servers = servers;
	}
}
