/*
 * Describes one rule from the SLM voice section as Gson reads it: an id, a priority and its list
 * of arguments.
 */
package com.v3d.equalcore.internal.configuration.server.model.slm.voice;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Rule element in the SLM file.
 */
public class Rule
{
	@SerializedName("id")
	@Expose
	private int id;
	@SerializedName("priority")
	@Expose
	private int priority;
	@SerializedName("rulearg")
	@Expose
	@NonNull
	private ArrayList<RuleArg> mRuleArg = new ArrayList<>();
	
	public int getId()
	{	
		return id;
	}
	
	public int getPriority()
	{	
		return priority;
	}
	
	@NonNull
	public ArrayList<RuleArg> getRuleArg()
	{	
		return mRuleArg;
	}
	
	public void setId(int id)
	{	
		this.id = id;
	}
	
	public void setPriority(int priority)
	{	
		this.priority = priority;
	}
	
	public void setRuleArg(@NonNull ArrayList<RuleArg> ruleArg)
	{	
		mRuleArg = ruleArg;
	}
}
