/*
 * Adds two sections to the shared Slm settings (enable, rawdata, gps, surveytest): application
 * statistics parameters and services. Gson fills both, and plain accessors read or replace them.
 */
package com.v3d.equalcore.internal.configuration.server.model.slm;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.v3d.equalcore.internal.configuration.server.model.slm.applicationstats.ApplicationStatisticsParameters;
import com.v3d.equalcore.internal.configuration.server.model.slm.applicationstats.ApplicationStatisticsServices;

/**
 * This class is used to give or stock all information from the configuration for the application statistics SLM.
 *
 */
public class SlmApplicationStatistics extends Slm {


    /**
     * Neither field has an initializer, so each stays null when its JSON key is missing, unlike
     * the defaulted params in SlmCoverage or SlmVoice.
     */
    @SerializedName("application_statistics_parameters")
    @Expose
    private ApplicationStatisticsParameters applicationStatisticsParameters;

    @SerializedName("application_statistics_services")
    @Expose
    private ApplicationStatisticsServices applicationStatisticsServices;

    /**
     * May return null, so callers must check before reading parameters.
     */
    @Nullable
    public ApplicationStatisticsParameters getApplicationStatisticsParameters() {
        return applicationStatisticsParameters;
    }

    @Nullable
    public ApplicationStatisticsServices getApplicationStatisticsServices() {
        return applicationStatisticsServices;
    }

    /**
     * Takes any value, null included, with no check.
     */
    public void setApplicationStatisticsParameters(ApplicationStatisticsParameters applicationStatisticsParameters) {
        this.applicationStatisticsParameters = applicationStatisticsParameters;
    }

    public void setApplicationStatisticsServices(ApplicationStatisticsServices applicationStatisticsServices) {
        this.applicationStatisticsServices = applicationStatisticsServices;
    }
}
