/*
 * Builds the body of a tariff swap request for Gson to serialize under the capitalised JSON keys.
 * It has only setters, so it is filled and then sent as is.
 */
package com.orange.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TariffSwapRequest {

    /**
     * A long, so Gson writes it as a JSON number rather than a string.
     */
    @Expose
    @SerializedName("MSISDN")
    private long msisdn;
    @Expose
    @SerializedName("PrimaryOfferId")
    private int priOfferId;
    /**
     * Unset flags stay false, and Gson still writes them as false because it omits only null
     * fields.
     */
    @Expose
    @SerializedName("WaiveActivation")
    private boolean waiveActivation;
    @Expose
    @SerializedName("WaiveTermination")
    private boolean waiveTermination;
    @Expose
    @SerializedName("WaiveUnmetCommitment")
    private boolean waiveUnmetCommitment;

    public void setMsisdn(long msisdn) {
        this.msisdn = msisdn;
    }

    public void setPriOfferId(int priOfferId) {
        this.priOfferId = priOfferId;
    }

    public void setWaiveActivation(boolean waiveActivation) {
        this.waiveActivation = waiveActivation;
    }

    public void setWaiveTermination(boolean waiveTermination) {
        this.waiveTermination = waiveTermination;
    }

    public void setWaiveUnmetCommitment(boolean waiveUnmetCommitment) {
        this.waiveUnmetCommitment = waiveUnmetCommitment;
    }
}
