/*
 * Represents one item of a quote: its id, @type, action, quantity, the offering and product it
 * concerns, and its prices. Gson maps it to and from JSON, and Parcelable lets Android components
 * pass it along. writeToParcel and the Parcel constructor must process the same fields in the same
 * order, since a Parcel is read back by position. The nested ProductOffering, Product and
 * QuoteItemPrice values travel inside the same Parcel.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuoteItem implements Parcelable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("@type")
    @Expose
    private String type;
    @SerializedName("action")
    @Expose
    private String action;
    /**
     * Boxed Integer so an absent quantity stays null instead of 0; parceling keeps that difference
     * with a marker byte.
     */
    @SerializedName("quantity")
    @Expose
    private Integer quantity;
    @SerializedName("productOffering")
    @Expose
    private ProductOffering productOffering;
    @SerializedName("product")
    @Expose
    private Product product = null;
    @SerializedName("quoteItemPrice")
    @Expose
    private List<QuoteItemPrice> quoteItemPrice = null;

    public QuoteItem() {
    }


    public String getAction() {
        return action;
    }

    public String getId() {
        return id;
    }

    public Product getProduct() {
        return product;
    }

    public ProductOffering getProductOffering() {
        return productOffering;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public List<QuoteItemPrice> getQuoteItemPrice() {
        return quoteItemPrice;
    }

    public String getType() {
        return type;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public void setProductOffering(ProductOffering productOffering) {
        this.productOffering = productOffering;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public void setQuoteItemPrice(List<QuoteItemPrice> quoteItemPrice) {
        this.quoteItemPrice = quoteItemPrice;
    }

    public void setType(String type) {
        this.type = type;
    }

    public static final Creator<QuoteItem> CREATOR = new Creator<QuoteItem>() {
        @Override
        public QuoteItem createFromParcel(Parcel source) {
            return new QuoteItem(source);
        }

        @Override
        public QuoteItem[] newArray(int size) {
            return new QuoteItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.type);
        dest.writeString(this.action);
        // A Parcel has no nullable int, so a flag byte comes first: quantity 3 is written as byte
        // 1 then int 3, and null as byte 0 alone.
        if (this.quantity == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.quantity);
        }
        dest.writeParcelable(this.productOffering, flags);
        dest.writeTypedList(this.quoteItemPrice);

        // product is written last, after the price list, and the constructor reads it last as
        // well.
        dest.writeParcelable(this.product,flags);
    }

    public QuoteItem(Parcel in) {
        this.id = in.readString();
        this.type = in.readString();
        this.action = in.readString();
        // Mirrors the marker: byte 0 means no int follows, so reading one here would shift every
        // later field.
        if (in.readByte() == 0) {
            this.quantity = null;
        } else {
            this.quantity = in.readInt();
        }
        this.productOffering = in.readParcelable(ProductOffering.class.getClassLoader());
        this.quoteItemPrice = in.createTypedArrayList(QuoteItemPrice.CREATOR);
        this.product=in.readParcelable(Product.class.getClassLoader());
    }
}
