/*
 * Wraps the list of offer categories from the JSON key "offerCategory" and parcels it as a typed
 * list of Category objects.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Categories implements Parcelable {

    @SerializedName("offerCategory")
    @Expose
    private List<Category> offerCategory;


    public Categories(Parcel in) {
        // Uses Category.CREATOR directly, so no class name is stored per element; a list written
        // as null comes back null.
        offerCategory = in.createTypedArrayList(Category.CREATOR);
    }

    public List<Category> getOfferCategory() {
        return offerCategory;
    }

    public void setOfferCategory(List<Category> offerCategory) {
        this.offerCategory = offerCategory;
    }

    public static final Creator<Categories> CREATOR = new Creator<Categories>() {
        @Override
        public Categories createFromParcel(Parcel in) {
            return new Categories(in);
        }

        @Override
        public Categories[] newArray(int size) {
            return new Categories[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes the element count and then each Category's own fields, as the counterpart of
        // createTypedArrayList.
        parcel.writeTypedList(offerCategory);
    }
}
