/*
 * A throughput test step holding its throughputtesturl targets as Gson reads them. The list starts
 * empty, and the setter swaps in the given list reference.
 */
package com.v3d.equalcore.internal.configuration.server.model.steps;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Throughputtest extends Step
{
	@SerializedName("throughputtesturl")
	@Expose
	@NonNull
	private List<Throughputtesturl> throughputtesturl = new ArrayList<>();

	@NonNull
	public List<Throughputtesturl> getThroughputtesturl()
	{	
		return throughputtesturl;
	}

	public void setThroughputtesturl(@NonNull List<Throughputtesturl> throughputtesturl)
	{	
		this.throughputtesturl = throughputtesturl;
	}
}
