/*
 * Gson-mapped ticket settings: an enable flag, operator name, GPS settings, ticket parameters and
 * an optional survey test. ServerConfiguration.hasOneServiceEnabled reads the enable flag.
 */
package com.v3d.equalcore.internal.configuration.server.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.v3d.equalcore.internal.configuration.server.model.ticket.TicketParams;

public class Ticket {

	@SerializedName("enable")
	@Expose
	private boolean enable = false;

	/**
	 * Falls back to the literal "operator" when the server omits the key.
	 */
	@SerializedName("operatorname")
	@Expose
	@NonNull
	private String operatorname = "operator";

	@SerializedName("gps")
	@Expose
	@NonNull
	private Gps gps = new Gps();

	@SerializedName("ticketparams")
	@Expose
	@NonNull
	private TicketParams mTicketParams = new TicketParams();

	/**
	 * The only member left null by default; getSurveyTest returns null when the key is absent.
	 */
	@SerializedName("surveytest")
	@Expose
	@Nullable
	private SurveyTest mSurveyTest;


	@NonNull
	public Gps getGps() {
		return gps;
	}

	@NonNull
	public String getOperatorname() {
		return operatorname;
	}

	@Nullable
	public SurveyTest getSurveyTest() {
		return mSurveyTest;
	}

	@NonNull
	public TicketParams getTicketParams() {
		return mTicketParams;
	}

	public boolean isEnable() {
		return enable;
	}
}
