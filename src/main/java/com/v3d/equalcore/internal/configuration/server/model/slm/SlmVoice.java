/*
 * Gson model of the voice SLM: the shared Slm settings plus a "voiceparams" section.
 */
package com.v3d.equalcore.internal.configuration.server.model.slm;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.v3d.equalcore.internal.configuration.server.model.slm.voice.Voiceparams;

public class SlmVoice extends Slm {

    /**
     * Defaults to a new Voiceparams, so getVoiceparams yields an object even when the key is
     * absent.
     */
    @SerializedName("voiceparams")
    @Expose
    @NonNull
    private Voiceparams voiceparams = new Voiceparams();

    /**
     * Gets voice params.
     *
     * @return the voice params
     */
    @NonNull
    public Voiceparams getVoiceparams() {
        return voiceparams;
    }
}
