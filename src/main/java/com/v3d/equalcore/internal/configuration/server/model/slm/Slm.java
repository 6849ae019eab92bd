package com.v3d.equalcore.internal.configuration.server.model.slm;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.v3d.equalcore.internal.configuration.server.model.Gps;
import com.v3d.equalcore.internal.configuration.server.model.SurveyTest;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings shared by every SLM subtype; Gson fills inherited fields too, so subclasses need not
 * repeat these keys.
 */
public class Slm {

    /**
     * False unless the server sends "enable": true, so a missing block leaves the SLM disabled.
     */
    @SerializedName("enable")
    @Expose
    protected boolean enable = false;

    /**
     * False unless the server asks for raw data.
     */
    @SerializedName("rawdata")
    @Expose
    protected boolean rawdata = false;

    /**
     * Protected so subclasses can read it; defaults to a fresh Gps so it is never null.
     */
    @SerializedName("gps")
    @Expose
    @NonNull
    protected Gps gps = new Gps();

    /**
     * Empty by default; the getter returns this same list, so changes by callers modify the
     * configuration.
     */
    @SerializedName("surveytest")
    @Expose
    @NonNull
    private List<SurveyTest> mSurveyTest = new ArrayList<>();

    /**
     * Gets gps slm.
     *
     * @return the slm gps
     */
    @NonNull
    public Gps getGps() {
        return gps;
    }

    /**
     * Gets survey test.
     *
     * @return the survey test
     */
    @NonNull
    public List<SurveyTest> getSurveyTest() {
        return mSurveyTest;
    }

    /**
     * Is enable boolean.
     *
     * @return the boolean
     */
    public boolean isEnable() {
        return enable;
    }

    /**
     * Is raw data boolean.
     *
     * @return the boolean
     */
    public boolean isRawdata() {
        return rawdata;
    }

    /**
     * Sets enable.
     *
     * @param enable the enable
     */
    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    /**
     * Sets gps slm.
     *
     * @param gps the slm gps
     */
    public void setGps(@NonNull Gps gps) {
        this.gps = gps;
    }

    /**
     * Sets rawData.
     *
     * @param rawdata the rawData
     */
    public void setRawdata(boolean rawdata) {
        this.rawdata = rawdata;
    }

    /**
     * Sets survey test.
     *
     * @param surveyTest the survey test
     */
    public void setSurveyTest(@NonNull List<SurveyTest> surveyTest) {
        mSurveyTest = surveyTest;
    }
}
