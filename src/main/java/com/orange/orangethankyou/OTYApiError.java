/*
 * Holds six failure flags of the loyalty feed and passes them between Android components as a
 * Parcelable, one byte per flag. writeToParcel and the Parcel constructor use the same order:
 * badges, advantages, Orange box, loyalty, archived gifts, family data. Any added flag has to go
 * at the same place in both.
 */
package com.orange.orangethankyou;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Per-section failure flags of the loyalty (Orange Thank You) feed; a true flag marks that section
 * as having failed.
 */
public class OTYApiError implements Parcelable {
    /**
     * Public and mutable, so callers can change a flag after construction as well as through the
     * constructor.
     */
    public boolean errorInBadges;
    public boolean errorInAdvantages;
    public boolean errorInOrangeBox;
    public boolean errorInLoyalty;
    public boolean errorInArchivedGifts;
    public boolean errorInFamilyData;

    /**
     * The rewards request feeds the advantages section.
     */
    public OTYApiError(boolean errorInBadges, boolean errorInAdvantages, boolean errorInOrangeBox, boolean errorInLoyalty,
                       boolean errorInArchivedGifts, boolean errorInFamilyData) {
        // Arguments are stored in field order. Swapping two booleans at a call site still
        // compiles, so the order must be checked by hand.
        this.errorInBadges = errorInBadges;
        this.errorInAdvantages = errorInAdvantages;
        this.errorInOrangeBox = errorInOrangeBox;
        this.errorInLoyalty = errorInLoyalty;
        this.errorInArchivedGifts = errorInArchivedGifts;
        this.errorInFamilyData = errorInFamilyData;
    }

    protected OTYApiError(Parcel in) {
        // Any non-zero byte reads as true; writeToParcel only ever writes 0 or 1.
        errorInBadges = in.readByte() != 0;
        errorInAdvantages = in.readByte() != 0;
        errorInOrangeBox = in.readByte() != 0;
        errorInLoyalty = in.readByte() != 0;
        errorInArchivedGifts = in.readByte() != 0;
        errorInFamilyData = in.readByte() != 0;
    }

    public static final Creator<OTYApiError> CREATOR = new Creator<OTYApiError>() {
        @Override
        public OTYApiError createFromParcel(Parcel in) {
            return new OTYApiError(in);
        }

        @Override
        public OTYApiError[] newArray(int size) {
            return new OTYApiError[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean becomes one byte, 1 for true and 0 for false. For example, a failure in
        // advantages alone writes 0,1,0,0,0,0.
        dest.writeByte((byte) (errorInBadges ? 1 : 0));
        dest.writeByte((byte) (errorInAdvantages ? 1 : 0));
        dest.writeByte((byte) (errorInOrangeBox ? 1 : 0));
        dest.writeByte((byte) (errorInLoyalty ? 1 : 0));
        dest.writeByte((byte) (errorInArchivedGifts ? 1 : 0));
        dest.writeByte((byte) (errorInFamilyData ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Nothing in the parcel needs special handling, such as file descriptors.
        return 0;
    }

    public boolean isErrorInBadges() {
        return errorInBadges;
    }

    public boolean isErrorInAdvantages() {
        return errorInAdvantages;
    }

    public boolean isErrorInOrangeBox() {
        return errorInOrangeBox;
    }

    public boolean isErrorInLoyalty() {
        return errorInLoyalty;
    }

    public boolean isErrorInArchivedGifts() {
        return errorInArchivedGifts;
    }

    public boolean isErrorInFamilyData() {
        return errorInFamilyData;
    }
}
