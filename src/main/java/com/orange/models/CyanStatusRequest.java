/*
 * Holds the body of a status search request that Gson turns into JSON keyed by the SerializedName
 * values, and that can also pass between Android components as a Parcelable. The no-argument
 * constructor pre-fills the search type and the list of requested fields. Callers then set the
 * channel, billing accounts and service filters through the setters. writeToParcel and the Parcel
 * constructor must handle the five fields in the same order: channel, searchType,
 * customerBillingAccounts, fields, servicesFilter.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CyanStatusRequest implements Parcelable
{

    @SerializedName("channel")
    @Expose
    private Channel channel;
    @SerializedName("searchType")
    @Expose
    private String searchType;
    @SerializedName("customerBillingAccounts")
    @Expose
    private List<CustomerBillingAccount> customerBillingAccounts = null;
    @SerializedName("fields")
    @Expose
    private List<String> fields;
    @SerializedName("servicesFilter")
    @Expose
    private List<ServicesFilter> servicesFilter = null;
    /**
     * Android looks up this static field by name to rebuild instances from a Parcel; newArray only
     * allocates an array of nulls.
     */
    public final static Parcelable.Creator<CyanStatusRequest> CREATOR = new Creator<CyanStatusRequest>() {


        @SuppressWarnings({
                "unchecked"
        })
        public CyanStatusRequest createFromParcel(Parcel in) {
            return new CyanStatusRequest(in);
        }

        public CyanStatusRequest[] newArray(int size) {
            return (new CyanStatusRequest[size]);
        }

    }
            ;

    /**
     * Reads back exactly what writeToParcel wrote, in the same order; reading one field out of
     * turn would shift every later value. A list written as null comes back here as an empty list,
     * not as null.
     */
    public CyanStatusRequest(Parcel in) {
        this.channel = ((Channel) in.readValue((Channel.class.getClassLoader())));
        this.searchType = ((String) in.readValue((String.class.getClassLoader())));
        // readList fills an existing list, so the targets must not be null
        this.customerBillingAccounts = new ArrayList<>();
        in.readList(this.customerBillingAccounts, (CustomerBillingAccount.class.getClassLoader()));
        this.fields = new ArrayList<>();
        in.readList(this.fields, (String.class.getClassLoader()));
        this.servicesFilter = new ArrayList<>();
        in.readList(this.servicesFilter, (ServicesFilter.class.getClassLoader()));
    }

    public CyanStatusRequest() {
        searchType = "CustomerBillingAccounts";
        // Arrays.asList gives a fixed-size list, so adding to or removing from the result of
        // getFields throws; pass a new list to setFields to change the requested fields.
        fields = Arrays.asList("installedOfferTelNo", "installedProducts", "installedProducts.linkedBSCSProductCode", "installedProducts.linkedBSCSProductType", "installedProducts.atomicOfferID", "installedProducts.installedProductStatus");
    }

    /**
     * @return The channel
     */
    public Channel getChannel() {
        return channel;
    }

    /**
     * @param channel The channel
     */
    public void setChannel(Channel channel) {
        this.channel = channel;
    }

    /**
     * @return The searchType
     */
    public String getSearchType() {
        return searchType;
    }

    /**
     * @param searchType The searchType
     */
    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    /**
     * @return The customerBillingAccounts
     */
    public List<CustomerBillingAccount> getCustomerBillingAccounts() {
        return customerBillingAccounts;
    }

    /**
     * @param customerBillingAccounts The customerBillingAccounts
     */
    public void setCustomerBillingAccounts(List<CustomerBillingAccount> customerBillingAccounts) {
        this.customerBillingAccounts = customerBillingAccounts;
    }

    /**
     * @return The fields
     */
    public List<String> getFields() {
        return fields;
    }

    /**
     * @param fields The fields
     */
    public void setFields(List<String> fields) {
        this.fields = fields;
    }

    /**
     * @return The servicesFilter
     */
    public List<ServicesFilter> getServicesFilter() {
        return servicesFilter;
    }

    /**
     * @param servicesFilter The servicesFilter
     */
    public void setServicesFilter(List<ServicesFilter> servicesFilter) {
        this.servicesFilter = servicesFilter;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag before each value, which is what lets the Parcel
        // constructor read them back with readValue.
        dest.writeValue(channel);
        dest.writeValue(searchType);
        dest.writeList(customerBillingAccounts);
        dest.writeList(fields);
        dest.writeList(servicesFilter);
    }

    public int describeContents() {
        return 0;
    }
}
