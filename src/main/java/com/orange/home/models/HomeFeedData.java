/*
 * Parcelable container that gathers everything the home feed shows: subscription, profile, OTY
 * data, invoices, promotions, postpaid and prepaid usage, an API error, a token, an incident
 * banner and available SMS data. Each constructor fills only a subset of these fields and leaves
 * the rest null, and the setters fill them in later. writeToParcel and the Parcel constructor must
 * handle the fields in exactly the same order, because Parcel data is read back by position rather
 * than by name.
 */
package com.orange.home.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.orange.general.enums.Subscription;
import com.orange.home.ApiError;
import com.orange.models.AvailableSmsModel;
import com.orange.models.BannerModel;
import com.orange.models.InvoiceModel;
import com.orange.models.OTYModel;
import com.orange.models.PrepaidDetailsModel;
import com.orange.models.PromotionsModel;
import com.orange.models.UserProfileModel;

import java.util.ArrayList;

public class HomeFeedData implements Parcelable {
    public Subscription subscription;
    public UserProfileModel profile;
    public OTYModel otyData;
    /**
     * The list fields are raw ArrayLists, and the getters return them as typed lists without a
     * check, so they should hold only the element type their getter names.
     */
    public ArrayList invoices;
    public ArrayList promotions;
    public PostPaidUsage postpaidDetails;
    public ArrayList prepaidDetails;
    public ApiError apiError;
    public String token;
    public BannerModel incidentBannerDetails;
    public AvailableSmsModel availableSmsModel;

    public HomeFeedData(Subscription subscription, UserProfileModel profile) {
        this.subscription = subscription;
        this.profile = profile;
    }

    /**
     * Sets only the token; every other field stays null, and subscription is parcelled as -1.
     */
    public HomeFeedData(String token) {
        this.token = token;
    }

    /**
     * Sets only usage fields, so otyData, invoices and promotions stay null.
     */
    public HomeFeedData(Subscription subscription, UserProfileModel profile, PostPaidUsage postpaidDetails, ArrayList<PrepaidDetailsModel> prepaidDetails, ApiError apiError) {
        this.subscription = subscription;
        this.profile = profile;
        this.postpaidDetails = postpaidDetails;
        this.prepaidDetails = prepaidDetails;
        this.apiError = apiError;
    }

    public HomeFeedData(Subscription subscription, UserProfileModel profile, OTYModel otyData, ArrayList<InvoiceModel> invoices, ArrayList<PromotionsModel> promotions, ApiError apiError) {
        this.subscription = subscription;
        this.profile = profile;
        this.otyData = otyData;
        this.invoices = invoices;
        this.promotions = promotions;
        this.apiError = apiError;
    }

    /**
     * The order of the parameters does not follow the order of the fields, so positional arguments
     * must match this signature.
     */
    public HomeFeedData(Subscription subscription, UserProfileModel profile, OTYModel otyData, ArrayList<InvoiceModel> invoices, PostPaidUsage postpaidDetails, ArrayList<PrepaidDetailsModel> prepaidDetails, ArrayList<PromotionsModel> promotions, ApiError apiError) {
        this.subscription = subscription;
        this.profile = profile;
        this.otyData = otyData;
        this.invoices = invoices;
        this.postpaidDetails = postpaidDetails;
        this.prepaidDetails = prepaidDetails;
        this.promotions = promotions;
        this.apiError = apiError;
    }

    /**
     * Reads the fields in the same sequence that writeToParcel writes them; if a field is added or
     * moved, both methods must change together.
     */
    public HomeFeedData(Parcel in) {
        int tmpSubscription = in.readInt();
        // -1 stands for null; any other value is an enum ordinal. For example, 1 becomes
        // Subscription.values()[1], which breaks if the enum constants are reordered between
        // writing and reading.
        subscription = tmpSubscription == -1 ? null : Subscription.values()[tmpSubscription];
        profile = in.readParcelable(UserProfileModel.class.getClassLoader());
        otyData = in.readParcelable(OTYModel.class.getClassLoader());
        // readArrayList gives null when a null list was written, so invoices can still be null
        // after unparcelling.
        invoices = in.readArrayList(InvoiceModel.class.getClassLoader());
        // readList fills this new list, so when a null list was written, promotions comes back
        // empty rather than null; prepaidDetails behaves the same way.
        promotions = new ArrayList();
        in.readList(promotions, PromotionsModel.class.getClassLoader());
        postpaidDetails = in.readParcelable(PostPaidUsage.class.getClassLoader());
        prepaidDetails = new ArrayList();
        in.readList(prepaidDetails, PrepaidDetailsModel.class.getClassLoader());
        apiError = in.readParcelable(ApiError.class.getClassLoader());
        token = in.readString();
        incidentBannerDetails = in.readParcelable(BannerModel.class.getClassLoader());
        availableSmsModel = in.readParcelable(AvailableSmsModel.class.getClassLoader());
    }

    /**
     * Android uses this to rebuild instances from a Parcel through the Parcel constructor.
     */
    public static final Creator<HomeFeedData> CREATOR = new Creator<HomeFeedData>() {
        @Override
        public HomeFeedData createFromParcel(Parcel in) {
            return new HomeFeedData(in);
        }

        @Override
        public HomeFeedData[] newArray(int size) {
            return new HomeFeedData[size];
        }
    };

    public Subscription getSubscription() {
        return subscription;
    }

    public UserProfileModel getProfile() {
        return profile;
    }

    public OTYModel getOtyData() {
        return otyData;
    }

    public ArrayList<InvoiceModel> getInvoices() {
        return invoices;
    }

    public ArrayList<PromotionsModel> getPromotions() {
        return promotions;
    }

    public PostPaidUsage getPostpaidDetails() {
        return postpaidDetails;
    }

    public ArrayList<PrepaidDetailsModel> getPrepaidDetails() {
        return prepaidDetails;
    }

    public BannerModel getIncidentBannerDetails() {
        return incidentBannerDetails;
    }

    public AvailableSmsModel getAvailableSmsModel() {
        return availableSmsModel;
    }

    public void setIncidentBannerDetails(BannerModel incidentBannerDetails) {
        this.incidentBannerDetails = incidentBannerDetails;
    }

    public void setAvailableSmsModel(AvailableSmsModel availableSmsModel) {
        this.availableSmsModel = availableSmsModel;
    }

    public void setPostPaidUsage(PostPaidUsage postPaidUsage) {
        this.postpaidDetails = postPaidUsage;
    }

    public void setPrepaidDetails(ArrayList<PrepaidDetailsModel> prepaidDetails) {
        this.prepaidDetails = prepaidDetails;
    }

    public void setInvoices(ArrayList<InvoiceModel> invoices) {
        this.invoices = invoices;
    }

    public void setPromotions(ArrayList<PromotionsModel> promotions) {
        this.promotions = promotions;
    }

    public void setOtyData(OTYModel otyData) {
        this.otyData = otyData;
    }

    public ApiError getApiError() {
        return apiError;
    }

    public void setApiError(ApiError apiError) {
        this.apiError = apiError;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the ordinal of subscription, or -1 when it is null; for example, the first
        // constant is written as 0.
        dest.writeInt(subscription == null ? -1 : subscription.ordinal());
        dest.writeParcelable(profile, flags);
        dest.writeParcelable(otyData, flags);
        // writeList writes each element with writeValue, so every element must be a type that
        // Parcel can write, such as a Parcelable.
        dest.writeList(invoices);
        dest.writeList(promotions);
        dest.writeParcelable(postpaidDetails, flags);
        dest.writeList(prepaidDetails);
        dest.writeParcelable(apiError, flags);
        dest.writeString(token);
        dest.writeParcelable(incidentBannerDetails, flags);
        dest.writeParcelable(availableSmsModel, flags);
    }
}
