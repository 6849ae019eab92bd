/*
 * Gson-mapped SMS enrichment settings: an enable flag that defaults to false and a gateway string
 * that defaults to empty when the keys are absent.
 */
package com.v3d.equalcore.internal.configuration.server.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SmsEnrichment {

	@SerializedName("enable")
	@Expose
	private boolean enable = false;

	@SerializedName("gateway")
	@Expose
	@NonNull
	private String gateway = "";

	@NonNull
	public String getGateway() {
		return gateway;
	}

	public boolean isEnable() {
		return enable;
	}
}
