/*
 * Groups a product offering, a list of characteristics and a list of product prices as mapped from
 * JSON, and passes the offering and characteristics between Android components as a parcel.
 * writeToParcel writes the offering and then the characteristic list, and the Parcel constructor
 * reads them in that same order. productPrice is not written, so it is null on an instance rebuilt
 * from a parcel.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Product implements Parcelable {

    @SerializedName("productCharacteristic")
    @Expose
    private List<ProductCharacteristic> productCharacteristic = null;
    @SerializedName("productPrice")
    @Expose
    private List<ProductPrice> productPrice = null;
    @SerializedName("productOffering")
    @Expose
    private ProductOffering productOffering;

    public Product(Parcel in) {
        productOffering = in.readParcelable(ProductOffering.class.getClassLoader());
        // createTypedArrayList rebuilds each element with ProductCharacteristic.CREATOR, and it
        // returns null when writeTypedList was given a null list.
        productCharacteristic = in.createTypedArrayList(ProductCharacteristic.CREATOR);
    }

    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel in) {
            return new Product(in);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };

    public List<ProductCharacteristic> getProductCharacteristic() {
        return productCharacteristic;
    }

    public ProductOffering getProductOffering() {
        return productOffering;
    }

    public List<ProductPrice> getProductPrice() {
        return productPrice;
    }

    public void setProductCharacteristic(List<ProductCharacteristic> productCharacteristic) {
        this.productCharacteristic = productCharacteristic;
    }

    public void setProductOffering(ProductOffering productOffering) {
        this.productOffering = productOffering;
    }

    public void setProductPrice(List<ProductPrice> productPrice) {
        this.productPrice = productPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(productOffering, flags);
        dest.writeTypedList(productCharacteristic);
    }
}
