/*
 * Gson-mapped SSM chained test settings: an enable flag plus its list of scenarios, both with
 * setters.
 */
package com.v3d.equalcore.internal.configuration.server.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** Class defining the SSM chained test */
public class SsmChainedTest {
	@SerializedName("enable")
	@Expose
	private boolean enable = false;

	/**
	 * The JSON key is the field's own prefixed name rather than a lower-case key like "enable".
	 * The list starts empty, so the getter yields an empty list when the key is absent.
	 */
	@SerializedName("mSsmChainedtestScenarios")
	@Expose
	private ArrayList<SsmChainedtestScenario> mSsmChainedtestScenarios = new ArrayList<SsmChainedtestScenario>();

	@NonNull
	public ArrayList<SsmChainedtestScenario> getSsmChainedtestScenarios() {
		return mSsmChainedtestScenarios;
	}

	public boolean isEnable() {
		return enable;
	}

	public void setEnable(boolean pEnable) {
		enable = pEnable;
	}

	public void setSsmChainedtestScenarios(ArrayList<SsmChainedtestScenario> pSsmChainedtestScenarios) {
		mSsmChainedtestScenarios = pSsmChainedtestScenarios;
	}

}
