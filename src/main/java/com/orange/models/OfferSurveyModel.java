/*
 * Holds a survey description string and a Categories object, parsed by Gson and passed between
 * Android components as a Parcelable. The description is written first and the Categories object
 * second as a nested Parcelable, and the Parcel constructor reads them in that order.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OfferSurveyModel implements Parcelable {

    @SerializedName("surveyDescription")
    private String surveyDescription;

    @SerializedName("categories")
    private Categories categories;

    public Categories getCategories() {
        return categories;
    }

    public String getSurveyDescription() {
        return surveyDescription;
    }

    public void setCategories(Categories categories) {
        this.categories = categories;
    }

    public void setSurveyDescription(String surveyDescription) {
        this.surveyDescription = surveyDescription;
    }

    public OfferSurveyModel(Parcel in) {
        surveyDescription = in.readString();
        // The Categories class loader lets the parcel rebuild the nested object from the class
        // name stored with it. A null categories value written on the other side comes back null.
        categories = in.readParcelable(Categories.class.getClassLoader());
    }

    public static final Creator<OfferSurveyModel> CREATOR = new Creator<OfferSurveyModel>() {
        @Override
        public OfferSurveyModel createFromParcel(Parcel in) {
            return new OfferSurveyModel(in);
        }

        @Override
        public OfferSurveyModel[] newArray(int size) {
            return new OfferSurveyModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(surveyDescription);
        parcel.writeParcelable(categories, i);
    }
}
