/*
 * Carries the seven strings sent for a subscription (auth token, sid, app id, device id, device
 * name, OS type and ufid), which Gson maps from the keys in @SerializedName. The object also
 * passes through an Android Parcel. Fields can be set through the all-arguments constructor or
 * through setters. The Parcel constructor reads the fields with readValue in the same order
 * writeToParcel writes them with writeValue, and CREATOR calls that constructor.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This class define the subscribe fields and functionality.
 */

public class Subscribe implements Parcelable {

    @Expose
    @SerializedName("authToken")
    private String authToken;

    @Expose
    @SerializedName("sid")
    private String sid;

    @Expose
    @SerializedName("appId")
    private String appId;

    @Expose
    @SerializedName("deviceId")
    private String deviceId;

    @Expose
    @SerializedName("deviceName")
    private String deviceName;

    @Expose
    @SerializedName("osType")
    private String osType;

    @Expose
    @SerializedName("ufid")
    private String ufid;

    /**
     * @return The authToken
     */
    public String getAuthToken() {
        return authToken;
    }

    /**
     * @param authToken The authToken
     */
    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    /**
     * @return The sid
     */
    public String getSid() {
        return sid;
    }

    /**
     * @param sid The sid
     */
    public void setSid(String sid) {
        this.sid = sid;
    }

    /**
     * @return The appId
     */
    public String getAppId() {
        return appId;
    }

    /**
     * @param appId The appId
     */
    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * @return The deviceId
     */
    public String getDeviceId() {
        return deviceId;
    }

    /**
     * @param deviceId The deviceId
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * @return The deviceName
     */
    public String getDeviceName() {
        return deviceName;
    }

    /**
     * @param deviceName The deviceName
     */
    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    /**
     * @return The osType
     */
    public String getOsType() {
        return osType;
    }

    /**
     * @param osType The osType
     */
    public void setOsType(String osType) {
        this.osType = osType;
    }

    /**
     * @return The ufid
     */
    public String getUfid() {
        return ufid;
    }

    /**
     * @param ufid The ufid
     */
    public void setUfid(String ufid) {
        this.ufid = ufid;
    }

    /**
     * Arguments go to fields in parameter-list order. Since all seven are Strings, swapping two
     * arguments still compiles but stores the values in the wrong fields.
     */
    public Subscribe(String authToken, String sid, String appId, String deviceId, String deviceName, String osType, String ufid) {
        this.authToken = authToken;
        this.sid = sid;
        this.appId = appId;
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.osType = osType;
        this.ufid = ufid;
    }

    /**
     * Leaves all seven fields null, for callers that fill them through setters.
     */
    public Subscribe() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * readValue reads a type tag before each value. A field that was written as null therefore
     * comes back as null, and the cast to String passes it through unchanged.
     */
    public Subscribe(Parcel in) {
        // The cast succeeds only while the matching writeValue call stored a String or null.
        this.authToken = (String) in.readValue(String.class.getClassLoader());
        this.sid = (String) in.readValue(String.class.getClassLoader());
        this.appId = (String) in.readValue(String.class.getClassLoader());
        this.deviceId = (String) in.readValue(String.class.getClassLoader());
        this.deviceName = (String) in.readValue(String.class.getClassLoader());
        this.osType = (String) in.readValue(String.class.getClassLoader());
        this.ufid = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * writeValue stores a type tag with each value, so a null field is written as a null tag that
     * readValue understands. The seven writes must stay in the same order as the reads in the
     * Parcel constructor.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.authToken);
        dest.writeValue(this.sid);
        dest.writeValue(this.appId);
        dest.writeValue(this.deviceId);
        dest.writeValue(this.deviceName);
        dest.writeValue(this.osType);
        dest.writeValue(this.ufid);
    }

    /**
     * Android uses this to rebuild a Subscribe from a parcel and to create arrays of it.
     */
    public static final Parcelable.Creator<Subscribe> CREATOR = new Parcelable.Creator<Subscribe>() {

        @Override
        public Subscribe createFromParcel(Parcel source) {
            return new Subscribe(source);
        }

        @Override
        public Subscribe[] newArray(int size) {
            return new Subscribe[size];
        }
    };
}
