/*
 * Describes an offer with an id, a pid, a name, a Price and a list of price alteration entries,
 * filled from JSON by Gson. writeToParcel writes id, pid, name and price, and the Parcel
 * constructor reads them back in that order. The parcel form holds only those four fields, and
 * priceAlterationData is set through Gson or its setter.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BOffer implements Parcelable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("pid")
    @Expose
    private String pid;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("price")
    @Expose
    private Price price;
    @SerializedName("priceAlterationData")
    @Expose
    private List<PriceAlterationDatum> priceAlterationData;

    public BOffer(Parcel in) {
        id = in.readString();
        pid = in.readString();
        name = in.readString();
        // The Price class loader lets the parcel rebuild the nested Price from the class name that
        // writeParcelable recorded; a null price comes back null.
        price = in.readParcelable(Price.class.getClassLoader());
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPid() {
        return pid;
    }

    public Price getPrice() {
        return price;
    }

    public List<PriceAlterationDatum> getPriceAlterationData() {
        return priceAlterationData;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPrice(Price price) {
        this.price = price;
    }

    public void setPriceAlterationData(List<PriceAlterationDatum> priceAlterationData) {
        this.priceAlterationData = priceAlterationData;
    }

    public static final Creator<BOffer> CREATOR = new Creator<BOffer>() {
        @Override
        public BOffer createFromParcel(Parcel in) {
            return new BOffer(in);
        }

        @Override
        public BOffer[] newArray(int size) {
            return new BOffer[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(pid);
        parcel.writeString(name);
        // Passes the flags on so that Price writes itself with them; this write must stay last to
        // match the constructor's read order.
        parcel.writeParcelable(price,i);
    }
}
