/*
 * Gson-mapped description of one chained-test scenario: timers, label, scheduling, iteration
 * count, mode, GPS and steps come from the server JSON, while triggers and filters are attached
 * afterwards through setters. Scheduling, triggers and filters are initialised so their getters
 * return non-null objects by default.
 */
package com.v3d.equalcore.internal.configuration.server.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.v3d.equalcore.internal.configuration.server.model.steps.TestFilter;
import com.v3d.equalcore.internal.configuration.server.model.steps.TestTrigger;

import java.util.ArrayList;
import java.util.List;

public class SsmChainedtestScenario {

	/**
	 * Null when the server sends no random timer, so callers must check before use.
	 */
	@SerializedName("randomtimer")
	@Expose
	@Nullable
	private RandomTimer mRandomTimer;

	@SerializedName("adaptivetimer")
	@Expose
	private AdaptiveTimer mAdaptiveTimer;

	@SerializedName("label")
	@Expose
	private String label;

	@SerializedName("scheduling")
	@Expose
	private Scheduling scheduling = new Scheduling();

	@SerializedName("iteration")
	@Expose
	private int iteration;

	/**
	 * Stored as an int from the JSON and exposed by getIgnoreCancelMode as a boolean.
	 */
	@SerializedName("ignorecancel")
	@Expose
	private int mIgnoreCancelMode;

	@SerializedName("mode")
	@Expose
	private int mode;

	@SerializedName("gps")
	@Expose
	private Gps gps;

	@SerializedName("steps")
	@Expose
	private Steps steps;

	/**
	 * Transient, so Gson neither reads nor writes it; after parsing, the list stays empty until
	 * setTriggers supplies one. The same holds for the filters below.
	 */
	@NonNull
	private transient List<TestTrigger> mTriggers = new ArrayList<>();

	@NonNull
	private transient List<TestFilter> mFilters = new ArrayList<>();


	public AdaptiveTimer getAdaptiveTimer() {
		return mAdaptiveTimer;
	}

	@NonNull
	public List<TestFilter> getFilters() {
		return mFilters;
	}

	public Gps getGps() {
		return gps;
	}

	/**
	 * Any positive value means true: 1 or 2 gives true, while 0 or a negative value gives false.
	 */
	public boolean getIgnoreCancelMode() {
		return mIgnoreCancelMode>0;
	}

	public int getIteration() {
		return iteration;
	}

	public String getLabel() {
		return label;
	}

	public int getMode() {
		return mode;
	}

	@Nullable
	public RandomTimer getRandomTimer() {
		return mRandomTimer;
	}

	@NonNull
	public Scheduling getScheduling() {
		return scheduling;
	}

	public Steps getSteps() {
		return steps;
	}

	@NonNull
	public List<TestTrigger> getTriggers() {
		return mTriggers;
	}

	public void setAdaptiveTimer(AdaptiveTimer pAdaptiveTimer) {
		mAdaptiveTimer = pAdaptiveTimer;
	}

	public void setFilters(@NonNull List<TestFilter> pFilters) {
		mFilters = pFilters;
	}

	public void setGps(Gps pGps) {
		gps = pGps;
	}

	public void setIteration(int pIteration) {
		iteration = pIteration;
	}

	public void setMode(int pMode) {
		mode = pMode;
	}

	public void setRandomTimer(@Nullable RandomTimer pRandomTimer) {
		mRandomTimer = pRandomTimer;
	}

	public void setSteps(Steps pSteps) {
		steps = pSteps;
	}

	public void setTriggers(@NonNull List<TestTrigger> pTriggers) {
		mTriggers = pTriggers;
	}

}
