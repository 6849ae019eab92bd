/*
 * Carries four string values, among them an msisdn, that Gson maps from JSON, using the snake-case
 * key device_type for deviceType, and that can be passed through a Parcel. The Parcel constructor
 * and writeToParcel handle the strings in one fixed order: xid, msisdn, deviceType, source. Both
 * must change together, or every field after the change is read into the wrong slot.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum implements Parcelable
{
    @SerializedName("xid")
    @Expose
    private String xid;
    @SerializedName("msisdn")
    @Expose
    private String msisdn;
    @SerializedName("device_type")
    @Expose
    private String deviceType;
    @SerializedName("source")
    @Expose
    private String source;
    /**
     * Rebuilds a Datum by delegating to the Parcel constructor; newArray returns an array whose
     * slots are all null.
     */
    public final static Parcelable.Creator<Datum> CREATOR = new Creator<Datum>() {


        @SuppressWarnings({
                "unchecked"
        })
        public Datum createFromParcel(Parcel in) {
            return new Datum(in);
        }

        public Datum[] newArray(int size) {
            return (new Datum[size]);
        }

    }
            ;

    /**
     * readString returns null for a string written as null, so a null field survives the round
     * trip.
     */
    public Datum(Parcel in) {
        this.xid = in.readString();
        this.msisdn = in.readString();
        this.deviceType = in.readString();
        this.source = in.readString();
    }

    /**
     * Left empty so Gson and callers can create an instance and fill it through the setters.
     */
    public Datum() {
    }

    /**
     * @return The xid
     */
    public String getXid() {
        return xid;
    }

    /**
     * @param xid
     * The xid
     */
    public void setXid(String xid) {
        this.xid = xid;
    }

    /**
     *
     * @return
     * The msisdn
     */
    public String getMsisdn() {
        return msisdn;
    }

    /**
     *
     * @param msisdn
     * The msisdn
     */
    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    /**
     *
     * @return
     * The deviceType
     */
    public String getDeviceType() {
        return deviceType;
    }

    /**
     *
     * @param deviceType
     * The device_type
     */
    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    /**
     *
     * @return
     * The source
     */
    public String getSource() {
        return source;
    }

    /**
     *
     * @param source
     * The source
     */
    public void setSource(String source) {
        this.source = source;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(xid);
        dest.writeString(msisdn);
        dest.writeString(deviceType);
        dest.writeString(source);
    }
}
