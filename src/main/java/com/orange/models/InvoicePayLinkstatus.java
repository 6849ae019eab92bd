/*
 * Holds a payment-link status record that Gson fills from JSON, with each field bound to a key by
 * @SerializedName, including keys that start with @. The class is also Parcelable, so an instance
 * can be passed between Android components. writeToParcel flattens fields in a fixed order, and
 * the Parcel constructor, reached through CREATOR, reads them back in that same order. Nested
 * lists and the payment object are handed to their own Parcelable creators.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InvoicePayLinkstatus implements Parcelable {
    @SerializedName("@type")
    @Expose
    private String type;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("statusChangeHistory")
    @Expose
    private List<StatusChangeHistory> statusChangeHistory = null;
    @SerializedName("link")
    @Expose
    private String link;
    @SerializedName("redirectionURL")
    @Expose
    private String redirectionURL;
    @SerializedName("validFor")
    @Expose
    private ValidFor validFor;
    @SerializedName("externalId")
    @Expose
    private List<ExternalId> externalId = null;
    @SerializedName("payment")
    @Expose
    private Payment payment;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("statusDate")
    @Expose
    private String statusDate;
    @SerializedName("@baseType")
    @Expose
    private String baseType;
    @SerializedName("@referredType")
    @Expose
    private String referredType;
    @SerializedName("@schemaLocation")
    @Expose
    private String schemaLocation;

    /**
     * Android uses this creator to rebuild instances from a Parcel and to size arrays of them. It
     * must stay public static and be named CREATOR for the framework to find it.
     */
    public static final Creator<InvoicePayLinkstatus> CREATOR = new Creator<InvoicePayLinkstatus>() {
        @Override
        public InvoicePayLinkstatus createFromParcel(Parcel in) {
            return new InvoicePayLinkstatus(in);
        }

        @Override
        public InvoicePayLinkstatus[] newArray(int size) {
            return new InvoicePayLinkstatus[size];
        }
    };

    /**
     * Reads in exactly the order writeToParcel writes: four strings, the history list, link and
     * redirectionURL, the external-id list, payment, then the five trailing strings. Adding or
     * moving a field on one side only shifts every later read onto the wrong bytes.
     */
    public InvoicePayLinkstatus(Parcel in) {
        type = in.readString();
        id = in.readString();
        name = in.readString();
        description = in.readString();
        // writeTypedList stores a null list as a length marker, and this call turns that marker
        // back into null, so the null-versus-empty distinction survives the parcel.
        statusChangeHistory = in.createTypedArrayList(StatusChangeHistory.CREATOR);
        link = in.readString();
        redirectionURL = in.readString();
        externalId = in.createTypedArrayList(ExternalId.CREATOR);
        // The class loader lets the parcel resolve the Payment class name stored by
        // writeParcelable. A null payment comes back as null.
        payment = in.readParcelable(Payment.class.getClassLoader());
        status = in.readString();
        statusDate = in.readString();
        baseType = in.readString();
        referredType = in.readString();
        schemaLocation = in.readString();
    }

    public String getBaseType() {
        return baseType;
    }

    public String getDescription() {
        return description;
    }

    public List<ExternalId> getExternalId() {
        return externalId;
    }

    public String getId() {
        return id;
    }

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }

    public Payment getPayment() {
        return payment;
    }

    public String getRedirectionURL() {
        return redirectionURL;
    }

    public String getReferredType() {
        return referredType;
    }

    public String getSchemaLocation() {
        return schemaLocation;
    }

    public String getStatus() {
        return status;
    }

    public List<StatusChangeHistory> getStatusChangeHistory() {
        return statusChangeHistory;
    }

    public String getStatusDate() {
        return statusDate;
    }

    public String getType() {
        return type;
    }

    public ValidFor getValidFor() {
        return validFor;
    }

    public void setBaseType(String baseType) {
        this.baseType = baseType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExternalId(List<ExternalId> externalId) {
        this.externalId = externalId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPayment(Payment payment) {
        this.payment = payment;
    }

    public void setRedirectionURL(String redirectionURL) {
        this.redirectionURL = redirectionURL;
    }

    public void setReferredType(String referredType) {
        this.referredType = referredType;
    }

    public void setSchemaLocation(String schemaLocation) {
        this.schemaLocation = schemaLocation;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusChangeHistory(List<StatusChangeHistory> statusChangeHistory) {
        this.statusChangeHistory = statusChangeHistory;
    }

    public void setStatusDate(String statusDate) {
        this.statusDate = statusDate;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValidFor(ValidFor validFor) {
        this.validFor = validFor;
    }

    @Override
    public int describeContents() {
        // Zero means the flattened data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeTypedList(statusChangeHistory);
        dest.writeString(link);
        dest.writeString(redirectionURL);
        dest.writeTypedList(externalId);
        dest.writeParcelable(payment, flags);
        dest.writeString(status);
        dest.writeString(statusDate);
        dest.writeString(baseType);
        dest.writeString(referredType);
        dest.writeString(schemaLocation);
    }

}
