/*
 * One customer service entry: its name, details, phone numbers for calling from abroad and from
 * Belgium, matching call instructions, and working hours, all strings. Gson maps its fields from
 * JSON, and it implements Serializable, so the whole object can go through Java serialization, for
 * example as a Bundle extra.
 */
package com.orange.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CustomerServicesModel implements Serializable {

    @SerializedName("serviceName")
    private String mServiceName;
    @SerializedName("serviceDetails")
    private String mServiceDetails;
    @SerializedName("abroadNumber")
    private String mAbroadNumber;
    /**
     * The annotation, not the field name, fixes the JSON key, so renaming the field or its
     * accessors leaves the mapping unchanged.
     */
    @SerializedName("belguimNumber")
    private String mBelguimNumber;
    @SerializedName("callFromAbroad")
    private String mCallFromAbroad;
    @SerializedName("callFromBelgium")
    private String mCallFromBelgium;
    @SerializedName("workingHours")
    private String mWorkingHours;

    public String getAbroadNumber() {
        return mAbroadNumber;
    }

    public String getBelguimNumber() {
        return mBelguimNumber;
    }

    public String getCallFromAbroad() {
        return mCallFromAbroad;
    }

    public String getCallFromBelgium() {
        return mCallFromBelgium;
    }

    public String getServiceDetails() {
        return mServiceDetails;
    }

    public String getServiceName() {
        return mServiceName;
    }

    public String getWorkingHours() {
        return mWorkingHours;
    }

    public void setAbroadNumber(String abroadNumber) {
        mAbroadNumber = abroadNumber;
    }

    public void setBelguimNumber(String belguimNumber) {
        mBelguimNumber = belguimNumber;
    }

    public void setCallFromAbroad(String callFromAbroad) {
        mCallFromAbroad = callFromAbroad;
    }

    public void setCallFromBelgium(String callFromBelgium) {
        mCallFromBelgium = callFromBelgium;
    }

    public void setServiceDetails(String serviceDetails) {
        mServiceDetails = serviceDetails;
    }

    public void setServiceName(String serviceName) {
        mServiceName = serviceName;
    }

    public void setWorkingHours(String workingHours) {
        mWorkingHours = workingHours;
    }

}
