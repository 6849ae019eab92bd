/*
 * Carries one checkout's ids and purchase details between screens as a Parcelable, and into stored
 * JSON through PaymentUtils. The ids come from the constructor; the line, bill number and amount
 * are set afterwards when they are known.
 */
package com.orange.payment.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What is known of one hosted checkout: its ids from the return deep link or from storage, and
 * the line, invoice and amount it was started for (amount -1 when unknown).
 */
public class PaymentDeepLinkInfo implements Parcelable {
    /**
     * Field names are the keys of the JSON that PaymentUtils stores with Gson, so renaming one
     * stops older stored entries from filling it.
     */
    private String checkoutId;
    private String merchantId;
    private String msisdn;
    private String internalBillno;
    /**
     * -1 stands for an unknown amount and is written and read like any other value.
     */
    private float amount = -1;

    public PaymentDeepLinkInfo(String checkoutId, String merchantId) {
        this.checkoutId = checkoutId;
        this.merchantId = merchantId;
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them; adding or reordering a field
     * must change both together.
     */
    protected PaymentDeepLinkInfo(Parcel in) {
        checkoutId = in.readString();
        merchantId = in.readString();
        msisdn = in.readString();
        internalBillno = in.readString();
        amount = in.readFloat();
    }

    public static final Creator<PaymentDeepLinkInfo> CREATOR = new Creator<PaymentDeepLinkInfo>() {
        @Override
        public PaymentDeepLinkInfo createFromParcel(Parcel in) {
            return new PaymentDeepLinkInfo(in);
        }

        @Override
        public PaymentDeepLinkInfo[] newArray(int size) {
            return new PaymentDeepLinkInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(checkoutId);
        dest.writeString(merchantId);
        dest.writeString(msisdn);
        dest.writeString(internalBillno);
        dest.writeFloat(amount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCheckoutId() {
        return checkoutId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public String getInternalBillno() {
        return internalBillno;
    }

    public void setInternalBillno(String internalBillno) {
        this.internalBillno = internalBillno;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }
}
