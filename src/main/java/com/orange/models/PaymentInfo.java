/*
 * Carries a payment's amount, currency code, invoice, item list, reload type and bill number. It
 * can be built by one of two value constructors, by Gson, or from a Parcel. The JSON key
 * "currencyCode" maps to the field spelled currencCode, and its accessors keep that spelling. The
 * Parcel constructor reads the six fields in the order writeToParcel writes them, starting with
 * the double amount.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PaymentInfo implements Parcelable {

    /**
     * Leaves invoice, items, reloadType and billInternalNo null. The three-argument form sets only
     * the invoice in addition.
     */
    public PaymentInfo(double totalAmount, String currencCode){
        this.totalAmount = totalAmount;
        this.currencCode = currencCode;
    }

    public PaymentInfo(double totalAmount, String currencCode, String invoice){
        this.totalAmount = totalAmount;
        this.currencCode = currencCode;
        this.invoice = invoice;
    }

    public PaymentInfo(Parcel in) {
        totalAmount = in.readDouble();
        currencCode = in.readString();
        invoice = in.readString();
        items = in.createStringArrayList();
        reloadType = in.readString();
        billInternalNo = in.readString();
    }

    public static final Creator<PaymentInfo> CREATOR = new Creator<PaymentInfo>() {
        @Override
        public PaymentInfo createFromParcel(Parcel in) {
            return new PaymentInfo(in);
        }

        @Override
        public PaymentInfo[] newArray(int size) {
            return new PaymentInfo[size];
        }
    };

    @SerializedName("currencyCode")
    @Expose
    private String currencCode;
    @SerializedName("invoice")
    @Expose
    private String invoice;
    @SerializedName("totalAmount")
    @Expose
    private double totalAmount;
    @SerializedName("items")
    @Expose
    private ArrayList<String> items;
    @SerializedName("reloadType")
    @Expose
    private String reloadType;
    @SerializedName("billInternalNo")
    @Expose
    private String billInternalNo;

    public String getCurrencCode() {
        return currencCode;
    }

    public void setCurrencCode(String currencCode) {
        this.currencCode = currencCode;
    }

    public String getInvoice() {
        return invoice;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }

    /**
     * Returns the stored double narrowed to float. For example, 12.345678901 comes back as about
     * 12.345679, because a float keeps roughly seven significant digits.
     */
    public float getTotalAmount() {
        return (float) totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public ArrayList<String> getItems() {
        return items;
    }

    public void setItems(ArrayList<String> items) {
        this.items = items;
    }

    public String getReloadType() {
        return reloadType;
    }

    public void setReloadType(String reloadType) {
        this.reloadType = reloadType;
    }

    public String getBillInternalNo() {
        return billInternalNo;
    }

    public void setBillInternalNo(String billInternalNo) {
        this.billInternalNo = billInternalNo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // The double is written first and read first by the Parcel constructor. items uses
        // writeStringList, which the constructor reads with createStringArrayList, so a null list
        // stays null.
        dest.writeDouble(totalAmount);
        dest.writeString(currencCode);
        dest.writeString(invoice);
        dest.writeStringList(items);
        dest.writeString(reloadType);
        dest.writeString(billInternalNo);
    }
}
