/*
 * Holds one invoice as read by Gson: string dates, a float amount, bill numbers, VCS values,
 * outstanding amounts, a status and a limited flag. Three more flags (e-invoice, activated,
 * no-data) carry no SerializedName, so Gson matches them only by field name; callers normally set
 * them through setters. Parcelable copies every field in one fixed order and turns status into its
 * ordinal and back. @Keep marks the class to be kept by code shrinking.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.orange.utils.MobistarConstants;

import java.util.LinkedList;

@Keep
public class InvoiceModel implements Parcelable {

    private static final long serialVersionUID = -4692175972597816742L;

    /**
     * Date patterns kept for callers that format the string dates. This class never parses its own
     * dates with them.
     */
    public static final String DOMICILATION_DATE_FORMAT = "dd/MM/yyyy";
    public static final String SDATE_FORMAT = "dd MMMM yyyy";
    public static final String SDATE_SHORT_FORMAT = "dd.MM.yy";
    public static final String SDATE_GRAPH_FORMAT = "dd/MM";

    @SerializedName("billDate")
    private String mBillDate;
    /**
     * A float, so amounts carry binary rounding; it is 0 when the key is absent.
     */
    @SerializedName("billAmount")
    private float mBillAmount;
    @SerializedName("billInternalNo")
    private String mBillInternalNo;
    @SerializedName("vcs")
    private String mVCS;
    @SerializedName("paymentDueDate")
    private String mPaymentDueDate;
    @SerializedName("billNo")
    private String mBillNo;
    /**
     * Has no getter or setter. It is only filled by Gson and carried through the parcel.
     */
    @SerializedName("isLimited")
    private boolean isLimited;

    /**
     * Starts as an empty list, so callers need not null-check after normal construction. Gson
     * replaces it when the key is present, and setOutstandingAmount(null) can still make it null.
     */
    @SerializedName("outstandingAmount")
    private LinkedList<Float> mOutstandingAmount = new LinkedList<>();

    /**
     * Defaults to PAID when the JSON has no status. A status value that matches no constant makes
     * Gson's enum mapping produce null.
     */
    @SerializedName("status")
    private MobistarConstants.InvoiceStatus status = MobistarConstants.InvoiceStatus.PAID;

    @SerializedName("vcsReference")
    private String mVcsReference;

    /**
     * Unlike the other keys, this one keeps the field's m prefix in its spelling.
     */
    @SerializedName("mGraphBillDate")
    private String mGraphBillDate;

    /**
     * Plain local flags that start as false.
     */
    private boolean isEinvoice = false;
    private boolean isActivated = false;
    private boolean isNoData = false;

    public static final Creator<InvoiceModel> CREATOR = new Creator<InvoiceModel>() {
        @Override
        public InvoiceModel createFromParcel(Parcel parcel) {
            return new InvoiceModel(parcel);
        }

        @Override
        public InvoiceModel[] newArray(int i) {
            return new InvoiceModel[i];
        }
    };

    /**
     * Gson calls this no-argument constructor, so the field initializers run and give the empty
     * list and PAID status.
     */
    public InvoiceModel() {
    }

    public float getBillAmount() {
        return this.mBillAmount;
    }

    public String getBillDate() {
        return this.mBillDate;
    }

    public String getBillInternalNo() {
        return mBillInternalNo;
    }

    public String getBillNo() {
        return this.mBillNo;
    }

    /**
     * Returns the stored list itself, so adding to it changes this invoice.
     */
    public LinkedList<Float> getOutstandingAmount() {
        return mOutstandingAmount;
    }

    public String getPaymentDueDate() {
        return this.mPaymentDueDate;
    }

    public MobistarConstants.InvoiceStatus getStatus() {
        return status;
    }

    public String getVCS() {
        return mVCS;
    }

    public String getVcsReference() {
        return mVcsReference;
    }

    public String getmGraphBillDate() {
        return mGraphBillDate;
    }

    public boolean isActivated() {
        return this.isActivated;
    }

    public boolean isEinvoice() {
        return this.isEinvoice;
    }

    public boolean isNoData() {
        return this.isNoData;
    }

    public void setActivated(boolean activated) {
        this.isActivated = activated;
    }

    public void setBillAmount(float billAmount) {
        this.mBillAmount = billAmount;
    }

    public void setBillDate(String billDate) {
        this.mBillDate = billDate;
    }

    public void setBillInternalNo(String billInternalNo) {
        this.mBillInternalNo = billInternalNo;
    }

    public void setBillNo(String billNo) {
        this.mBillNo = billNo;
    }

    public void setEinvoice(boolean einvoice) {
        this.isEinvoice = einvoice;
    }

    public void setNoData(boolean noData) {
        this.isNoData = noData;
    }

    public void setOutstandingAmount(LinkedList<Float> outstandingAmount) {
        this.mOutstandingAmount = outstandingAmount;
    }

    public void setPaymentDueDate(String paymentDueDate) {
        this.mPaymentDueDate = paymentDueDate;
    }

    public void setStatus(MobistarConstants.InvoiceStatus status) {
        this.status = status;
    }

    public void setVCS(String VCS) {
        this.mVCS = VCS;
    }

    public void setVcsReference(String vcsReference) {
        this.mVcsReference = vcsReference;
    }

    public void setmGraphBillDate(String mGraphBillDate) {
        this.mGraphBillDate = mGraphBillDate;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order must mirror the Parcel constructor field for field; a new field goes at
        // the same position in both.
        parcel.writeString(mVcsReference);
        parcel.writeString(mBillDate);
        parcel.writeFloat(mBillAmount);
        parcel.writeString(mBillInternalNo);
        parcel.writeString(mBillNo);
        parcel.writeString(mPaymentDueDate);
        parcel.writeString(mVCS);
        // Each Float is written as a boxed value, and readList below restores it using Float's
        // class loader.
        parcel.writeList(mOutstandingAmount);
        // Each boolean goes out as one byte, 1 or 0, and is read back as byte != 0.
        parcel.writeByte((byte) (isLimited ? 1 : 0));
        parcel.writeString(mGraphBillDate);
        // Status travels as its ordinal, or -1 for null; for example, the third constant is
        // written as 2. This ties the parcel to the declaration order of InvoiceStatus.
        parcel.writeInt(status == null ? -1 : status.ordinal());
        parcel.writeByte((byte) (isEinvoice ? 1 : 0));
        parcel.writeByte((byte) (isActivated ? 1 : 0));
        parcel.writeByte((byte) (isNoData ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public InvoiceModel(Parcel parcel) {
        mVcsReference = parcel.readString();
        mBillDate = parcel.readString();
        mBillAmount = parcel.readFloat();
        mBillInternalNo = parcel.readString();
        mBillNo = parcel.readString();
        mPaymentDueDate = parcel.readString();
        mVCS = parcel.readString();
        // readList appends into an existing list, so a list must be in place before the call.
        mOutstandingAmount = new LinkedList<>();
        parcel.readList(mOutstandingAmount, Float.class.getClassLoader());
        isLimited = parcel.readByte() != 0;
        mGraphBillDate = parcel.readString();
        int tmpStatus = parcel.readInt();
        // values()[tmpStatus] turns the ordinal back into a constant: 2 gives the third constant,
        // and -1 restores null.
        status = tmpStatus == -1 ? null : MobistarConstants.InvoiceStatus.values()[tmpStatus];
        isEinvoice = parcel.readByte() != 0;
        isActivated = parcel.readByte() != 0;
        isNoData = parcel.readByte() != 0;
    }

}
