/*
 * Describes one present record: dates, texts, status, type, sender and receiver numbers, and a
 * nested voucher, all parsed by Gson from the keys in the annotations. It travels between Android
 * components as a Parcelable. writeToParcel flattens the fields in a fixed order, and the Parcel
 * constructor reads them back in that same order, with the voucher carried as a nested Parcelable.
 * The no-argument constructor leaves every field null, for Gson or for code that fills the object
 * through the setters.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MyPresentsModel implements android.os.Parcelable {

    @SerializedName("accepteddate")
    private String mAccepteddate;

    @SerializedName("content")
    private String mContent;

    @SerializedName("description")
    private String mDescription;

    @SerializedName("enddate")
    private String mEnddate;

    @SerializedName("msisdn")
    private String mMsisdn;

    @SerializedName("name")
    private String mName;

    @SerializedName("offerId")
    private String mOfferId;

    @SerializedName("startdate")
    private String mStartdate;

    @SerializedName("status")
    private String mStatus;

    @SerializedName("tandc")
    private String mTAndC;

    @SerializedName("transferredByMsisdn")
    private String mTransferByMsisdn;

    @SerializedName("transferredToMsisdn")
    private String mTransferToMsisdn;

    @SerializedName("type")
    private String mType;

    /**
     * Nested object from the "voucher" key. It goes into the parcel through writeParcelable, so
     * VoucherModel must itself be Parcelable for that call to compile.
     */
    @SerializedName("voucher")
    private VoucherModel mVoucherModel;

    /**
     * Reads fields in exactly the order writeToParcel writes them, which is not declaration order:
     * the three number fields come last, after the voucher. Any field added to one method must go
     * at the same position in the other, or every later value is read into the wrong field.
     */
    public MyPresentsModel(Parcel in){
        mAccepteddate = in.readString();
        mContent = in.readString();
        mDescription = in.readString();
        mEnddate = in.readString();
        mName = in.readString();
        mOfferId = in.readString();
        mStartdate = in.readString();
        mStatus = in.readString();
        mTAndC = in.readString();
        mType = in.readString();
        // The VoucherModel class loader lets the parcel rebuild the voucher from the class name
        // written with it. A null voucher written on the other side comes back as null.
        mVoucherModel = in.readParcelable(VoucherModel.class.getClassLoader());
        mTransferToMsisdn = in.readString();
        mTransferByMsisdn = in.readString();
        mMsisdn = in.readString();
    }

    public static final Creator<MyPresentsModel> CREATOR = new Creator<MyPresentsModel>() {
        @Override
        public MyPresentsModel createFromParcel(Parcel in) {
            return new MyPresentsModel(in);
        }

        @Override
        public MyPresentsModel[] newArray(int size) {
            return new MyPresentsModel[size];
        }
    };

    public String getAccepteddate() {
        return mAccepteddate;
    }

    public String getContent() {
        return mContent;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getEnddate() {
        return mEnddate;
    }

    public String getMsisdn() {
        return mMsisdn;
    }

    public String getName() {
        return mName;
    }

    public String getOfferId() {
        return mOfferId;
    }

    public String getStartdate() {
        return mStartdate;
    }

    public String getStatus() {
        return mStatus;
    }

    public String getTAndC() {
        return mTAndC;
    }

    public String getTransferByMsisdn() {
        return mTransferByMsisdn;
    }

    public String getTransferToMsisdn() {
        return mTransferToMsisdn;
    }

    public String getType() {
        return mType;
    }

    public VoucherModel getVoucherModel() {
        return mVoucherModel;
    }

    public void setAccepteddate(String accepteddate) {
        this.mAccepteddate = accepteddate;
    }

    public void setContent(String content) {
        this.mContent = content;
    }

    public void setDescription(String description) {
        this.mDescription = description;
    }

    public void setEnddate(String enddate) {
        this.mEnddate = enddate;
    }

    public void setMsisdn(String msisdn) {
        this.mMsisdn = msisdn;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public void setOfferId(String offerId) {
        this.mOfferId = offerId;
    }

    public void setStartdate(String startdate) {
        this.mStartdate = startdate;
    }

    public void setStatus(String status) {
        this.mStatus = status;
    }

    public void setTAndC(String tAndC) {
        this.mTAndC = tAndC;
    }

    public void setTransferByMsisdn(String transferByMsisdn) {
        this.mTransferByMsisdn = transferByMsisdn;
    }

    public void setTransferToMsisdn(String transferToMsisdn) {
        this.mTransferToMsisdn = transferToMsisdn;
    }

    public void setType(String type) {
        this.mType = type;
    }

    public void setmVoucherModel(VoucherModel mVoucherModel) {
        this.mVoucherModel = mVoucherModel;
    }

    public MyPresentsModel() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(mAccepteddate);
        parcel.writeString(mContent);
        parcel.writeString(mDescription);
        parcel.writeString(mEnddate);
        parcel.writeString(mName);
        parcel.writeString(mOfferId);
        parcel.writeString(mStartdate);
        parcel.writeString(mStatus);
        parcel.writeString(mTAndC);
        parcel.writeString(mType);
        // Sits between mType and the transfer numbers; the Parcel constructor reads the voucher at
        // the same point.
        parcel.writeParcelable(mVoucherModel, i);
        parcel.writeString(mTransferToMsisdn);
        parcel.writeString(mTransferByMsisdn);
        parcel.writeString(mMsisdn);

    }
}
