/*
 * Top-level voice settings read from the SLM file by Gson: an optional observation block, and a
 * status-calculation block that falls back to a default instance.
 */
package com.v3d.equalcore.internal.configuration.server.model.slm.voice;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Overall Voice Status object built from the SLM file.
 */
public class Voiceparams
{	
	@SerializedName("voiceobservation")
	@Expose
	@Nullable
	private VoiceObservation mVoiceObservation;
	@SerializedName("statuscalculation")
	@Expose
	@NonNull
	private StatusCalculation mStatusCalculation = new StatusCalculation();

	@NonNull
	public StatusCalculation getStatusCalculation()
	{	
		return mStatusCalculation;
	}

	@Nullable
	public VoiceObservation getVoiceObservation()
	{	
		return mVoiceObservation;
	}
}
