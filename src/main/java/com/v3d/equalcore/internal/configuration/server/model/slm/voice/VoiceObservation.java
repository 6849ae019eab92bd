package com.v3d.equalcore.internal.configuration.server.model.slm.voice;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 *  Voice Observation element info from the SLM file.
 */
public class VoiceObservation
{
	/**
	 * Defaults to 1 when the period key is absent; an explicit JSON null would override it.
	 */
	@SerializedName("period")
	@Expose
	@NonNull
	private Long mPeriod = 1L;

	@NonNull
	public Long getPeriod()
	{	
		return mPeriod;
	}
}
