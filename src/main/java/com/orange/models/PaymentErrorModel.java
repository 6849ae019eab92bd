/*
 * Describes one payment error: code, category, HTTP status, id, message, property name and whether
 * a retry is allowed. Gson fills it, and it can be passed through a Parcel. httpStatusCode and
 * retriable are boxed and may be null, which Parcel's primitive writes cannot hold. So each is
 * stored with a marker byte: a presence flag before the long, and a three-state byte for the
 * boolean. The Parcel constructor decodes these markers at the same positions where writeToParcel
 * writes them.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentErrorModel implements Parcelable {

    public PaymentErrorModel(Parcel in) {
        errorCode = in.readString();
        category = in.readString();
        // A zero byte means no status code was written, so the long is not read. Any other value
        // means the next value in the Parcel is the code.
        if (in.readByte() == 0) {
            httpStatusCode = null;
        } else {
            httpStatusCode = in.readLong();
        }
        id = in.readString();
        message = in.readString();
        propertyName = in.readString();
        byte tmpRetriable = in.readByte();
        // Decodes the three-state byte: 0 gives null, 1 gives true, and any other value gives
        // false (writeToParcel uses 2 for false).
        retriable = tmpRetriable == 0 ? null : tmpRetriable == 1;
    }

    public static final Creator<PaymentErrorModel> CREATOR = new Creator<PaymentErrorModel>() {
        @Override
        public PaymentErrorModel createFromParcel(Parcel in) {
            return new PaymentErrorModel(in);
        }

        @Override
        public PaymentErrorModel[] newArray(int size) {
            return new PaymentErrorModel[size];
        }
    };

    @SerializedName("errorCode")
    @Expose
    private String errorCode;
    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("httpStatusCode")
    @Expose
    private Long httpStatusCode;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("propertyName")
    @Expose
    private String propertyName;
    @SerializedName("retriable")
    @Expose
    private Boolean retriable;

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public Long getHttpStatusCode() {
        return httpStatusCode;
    }

    public void setHttpStatusCode(Long httpStatusCode) {
        this.httpStatusCode = httpStatusCode;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public Boolean getRetriable() {
        return retriable;
    }

    public void setRetriable(Boolean retriable) {
        this.retriable = retriable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(errorCode);
        dest.writeString(category);
        // For a status of 404 this writes 1 and then 404. When the code is null it writes only 0,
        // and the reader checks this byte before reading a long.
        if (httpStatusCode == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(httpStatusCode);
        }
        dest.writeString(id);
        dest.writeString(message);
        dest.writeString(propertyName);
        // Packs the nullable flag into one byte: null becomes 0, true becomes 1 and false becomes
        // 2. This keeps false distinct from absent.
        dest.writeByte((byte) (retriable == null ? 0 : retriable ? 1 : 2));
    }
}
