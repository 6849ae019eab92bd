/*
 * Holds five independent failure flags (prepaid, postpaid, invoice, loyalty, promotions) and
 * carries them between Android components as a Parcelable. The partial constructors set only their
 * own flags and leave the rest at Java's default false. Reading from a Parcel must follow the
 * exact byte order that writeToParcel writes.
 */
package com.orange.home;

import android.os.Parcel;
import android.os.Parcelable;

public class ApiError implements Parcelable {
    public boolean errorInPrepaid;
    public boolean errorInPostpaid;
    public boolean errorInInvoice;
    public boolean errorInLoyalty;

    public boolean errorInPromotions;

    /**
     * Sets every flag to false, the same as the field defaults, so a new instance reports no
     * failure anywhere.
     */
    public ApiError() {
        errorInPrepaid = false;
        errorInPostpaid = false;
        errorInInvoice = false;
        errorInLoyalty = false;
        errorInPromotions = false;
    }

     /**
      * Sets only prepaid and postpaid; invoice, loyalty and promotions keep their default false.
      */
     public ApiError(boolean errorInPrepaid, boolean errorInPostpaid) {
        this.errorInPrepaid = errorInPrepaid;
        this.errorInPostpaid = errorInPostpaid;

    }

    /**
     * Sets only invoice, loyalty and promotions; prepaid and postpaid keep their default false.
     */
    public ApiError(boolean errorInInvoice, boolean errorInLoyalty, boolean errorInPromotions) {
        this.errorInInvoice = errorInInvoice;
        this.errorInLoyalty = errorInLoyalty;
        this.errorInPromotions = errorInPromotions;
    }

    public ApiError(boolean errorInPrepaid, boolean errorInPostpaid, boolean errorInInvoice, boolean errorInLoyalty, boolean errorInPromotions) {
        this.errorInPrepaid = errorInPrepaid;
        this.errorInPostpaid = errorInPostpaid;
        this.errorInInvoice = errorInInvoice;
        this.errorInLoyalty = errorInLoyalty;
        this.errorInPromotions = errorInPromotions;
    }

    public boolean isErrorInInvoice() {
        return errorInInvoice;
    }

    public boolean isErrorInLoyalty() {
        return errorInLoyalty;
    }

    public boolean isErrorInPostpaid() {
        return errorInPostpaid;
    }

    public boolean isErrorInPrepaid() {
        return errorInPrepaid;
    }

    public boolean isErrorInPromotions() {
        return errorInPromotions;
    }

    public void setErrorInInvoice(boolean errorInInvoice) {
        this.errorInInvoice = errorInInvoice;
    }

    public void setErrorInLoyalty(boolean errorInLoyalty) {
        this.errorInLoyalty = errorInLoyalty;
    }

    public void setErrorInPostpaid(boolean errorInPostpaid) {
        this.errorInPostpaid = errorInPostpaid;
    }

    public void setErrorInPrepaid(boolean errorInPrepaid) {
        this.errorInPrepaid = errorInPrepaid;
    }

    public void setErrorInPromotions(boolean errorInPromotions) {
        this.errorInPromotions = errorInPromotions;
    }

    //<editor-fold desc="Parcelable implementation">

   public ApiError(Parcel in) {
        // Reads one byte per flag, with any non-zero byte meaning true, in the same order
        // writeToParcel writes them; changing either order alone would hand each value to the
        // wrong flag.
        errorInPrepaid = in.readByte() != 0;
        errorInPostpaid = in.readByte() != 0;
        errorInInvoice = in.readByte() != 0;
        errorInLoyalty = in.readByte() != 0;
        errorInPromotions = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only primitive bytes and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes each flag as a byte, 1 for true and 0 for false, because the parcel read path
        // rebuilds booleans by comparing each byte with 0.
        dest.writeByte((byte) (errorInPrepaid ? 1 : 0));
        dest.writeByte((byte) (errorInPostpaid ? 1 : 0));
        dest.writeByte((byte) (errorInInvoice ? 1 : 0));
        dest.writeByte((byte) (errorInLoyalty ? 1 : 0));
        dest.writeByte((byte) (errorInPromotions ? 1 : 0));
    }

    /**
     * Android uses this static CREATOR to rebuild instances from a Parcel via the Parcel
     * constructor, and to allocate typed arrays of a requested size.
     */
    public static final Creator<ApiError> CREATOR = new Creator<ApiError>() {
        @Override
        public ApiError createFromParcel(Parcel in) {
            return new ApiError(in);
        }

        @Override
        public ApiError[] newArray(int size) {
            return new ApiError[size];
        }
    };

    //</editor-fold>



    //<editor-fold desc="Debug">
    @Override
    public String toString() {
        // Lists invoice first, which differs from the parcel order, so this text shows flag values
        // only and cannot be used to infer the serialized layout.
        return "invoice : "+isErrorInInvoice()+" , loyalty :"+isErrorInLoyalty()+", prepaid :"+isErrorInPrepaid()+", postpaid : "+isErrorInPostpaid()+", promotions :"+isErrorInPromotions();
    }
    //</editor-fold>

}
