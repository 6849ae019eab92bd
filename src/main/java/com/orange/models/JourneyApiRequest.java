/*
 * Request body for a journey API call, built through the no-argument constructor and setters and
 * serialized by Gson under the keys given in @SerializedName, including __hints. It is also
 * Parcelable. writeToParcel and the Parcel constructor share one field order, and the nullable
 * timestamp is guarded by a flag byte.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class JourneyApiRequest implements Parcelable {

    @SerializedName("entrySourceCode")
    @Expose
    private String entrySourceCode;
    @SerializedName("entrySourceType")
    @Expose
    private String entrySourceType;

    /**
     * A boxed Long, so an unset timestamp can stay null, and with Gson's default settings a null
     * field is left out of the JSON.
     */
    @SerializedName("timestamp")
    @Expose
    private Long timestamp;
    @SerializedName("data")
    @Expose
    private ArrayList<Datum> data;
    @SerializedName("__hints")
    @Expose
    private Hints hints;

    public final static Parcelable.Creator<JourneyApiRequest> CREATOR = new Creator<JourneyApiRequest>() {


        @SuppressWarnings({
                "unchecked"
        })
        public JourneyApiRequest createFromParcel(Parcel in) {
            return new JourneyApiRequest(in);
        }

        public JourneyApiRequest[] newArray(int size) {
            return (new JourneyApiRequest[size]);
        }

    };

    /**
     * Used to build a request by hand, and Gson can use it too, so every field starts null until
     * set.
     */
    public JourneyApiRequest() {

    }

    public ArrayList<Datum> getData() {
        return data;
    }

    public String getEntrySourceCode() {
        return entrySourceCode;
    }

    public String getEntrySourceType() {
        return entrySourceType;
    }

    public Hints getHints() {
        return hints;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setData(ArrayList<Datum> data) {
        this.data = data;
    }

    public void setEntrySourceCode(String entrySourceCode) {
        this.entrySourceCode = entrySourceCode;
    }

    public void setEntrySourceType(String entrySourceType) {
        this.entrySourceType = entrySourceType;
    }

    public void setHints(Hints hints) {
        this.hints = hints;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(entrySourceCode);
        dest.writeString(entrySourceType);
        // Parcel has no write for a null Long, so a flag byte comes first. For null only 0x00 is
        // written, and for a timestamp of 42 the bytes are 0x01 followed by the long 42.
        if (timestamp == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeLong(timestamp);
        }
        dest.writeTypedList(data);
        dest.writeParcelable(hints, flags);
    }


    public JourneyApiRequest(Parcel in) {
        entrySourceCode = in.readString();
        entrySourceType = in.readString();
        // Mirrors the flag in writeToParcel. A 0x00 byte means no long follows and timestamp stays
        // null, and any other byte means the next eight bytes are the long.
        if (in.readByte() == 0x00) {
            timestamp = null;
        } else {
            timestamp = in.readLong();
        }
        // Reads the list and then the hints in the order they were written after the timestamp. A
        // null list or null hints comes back as null.
        data = in.createTypedArrayList(Datum.CREATOR);
        hints = in.readParcelable(Hints.class.getClassLoader());
    }

    public int describeContents() {
        return 0;
    }

}
