package com.v3d.equalcore.internal.configuration.server.model.slm.voice;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Data holder within the SLM file for the Voice Status rules.
 */
public class Rules
{
	/**
	 * Starts empty so a file with no rules yields an empty list.
	 */
	@SerializedName("rule")
	@Expose
	@NonNull
	private ArrayList<Rule> rule = new ArrayList<>();

	/**
	 * Exposed as a List, but it is the live backing ArrayList.
	 */
	@NonNull
	public List<Rule> getRule()
	{	
		return rule;
	}

	public void setRule(@NonNull ArrayList<Rule> rule)
	{	
		this.rule = rule;
	}

}
