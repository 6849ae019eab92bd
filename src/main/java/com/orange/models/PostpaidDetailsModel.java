/*
 * Holds one postpaid balance row as a mutable bean that can be passed between Android components
 * inside a Parcel. Values arrive either through the setters after the no-argument constructor or
 * through the Parcel constructor, which CREATOR calls. writeToParcel is the mirror of that
 * constructor, and the two must handle the fields in one fixed order. Several fields have two
 * getter or setter names that read or write the same field, so a value set under one name is seen
 * under the other. mThrottledUsedAmount lives only in memory: it is neither parcelled nor compared
 * by equals.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

/**
 * The parcelled state mixes strings, floats, longs, an int, boolean flags and six string-to-string
 * maps. Every field starts at its Java default except shouldAnimate, which starts as true.
 */
public class PostpaidDetailsModel implements Parcelable {

    /**
     * Declared first but written near the end of the parcel, after mQuantityType and before
     * displayTopDate. The reader depends on that parcel position, not on the declaration order.
     */
    private int mRowType;
    private String mTitle;
    private String mBalanceUnit;
    private String mBalanceAmount;
    /**
     * Numeric counterpart of the string amounts. It is parcelled as a float and compared with !=
     * in equals.
     */
    private float mNumericAmount;
    /**
     * Stored as a float, but setmProgressDisplay can only supply whole numbers, while
     * setProgressDisplay accepts fractions.
     */
    private float mProgressDisplay;
    private String mLowerLimit;
    private String mUpperLimit;
    private String mLastStatus;
    private String mLastStatusShortFormat;
    private String mLastStatusDate;
    private String mTime;
    /**
     * Parcelled as a single byte, 1 or 0, like the other booleans here.
     */
    private boolean isLimited;
    private String displayTopDate;
    private String mBalanceInfo;
    private boolean showRightBox;
    /**
     * The first of three longs written back to back. Swapping any two of them in either parcel
     * method would silently exchange their values.
     */
    private long mPreviousInvoiceClosing;
    private long mNextInvoiceClosing;
    private long mLastConsumptionProcessed;
    private String mBalanceDefinitionId;
    private boolean mIsRootBalance;
    private String mName;
    private String mBalanceType;
    private String mDescription;
    private String mUnit;
    /**
     * The first of six maps sent with writeSerializable. Each travels as a serialized HashMap, and
     * a null map is written as a null marker and read back as null.
     */
    private HashMap<String, String> mConsumedAmount;
    private HashMap<String, String> mSubscriptionPrice;
    private HashMap<String, String> mRemainingAmount;
    private HashMap<String, String> mAmountOfForfeit;
    private HashMap<String, String> mRollOver;
    private HashMap<String, String> mAvailableAmount;
    private long mvalidUntil;
    private String mCategory;
    private String mZone;
    private boolean mUnlimited;
    private String mQuantityType;
    /**
     * The only field with a non-default initial value. An object from the no-argument constructor
     * starts with true; a copy rebuilt from a Parcel takes whatever the parcel holds.
     */
    private boolean shouldAnimate=true;
    /**
     * In-memory only: writeToParcel does not write it and the Parcel constructor does not read it,
     * so any rebuilt copy has null here.
     */
    private String mThrottledUsedAmount= null;

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them. A Parcel holds no field
     * names, so adding or moving one read without the matching write shifts every later value into
     * the wrong field.
     */
    public PostpaidDetailsModel(Parcel in) {
        this.mTitle = in.readString();
        this.mBalanceUnit = in.readString();
        this.mBalanceAmount = in.readString();
        this.mNumericAmount = in.readFloat();
        this.mProgressDisplay = in.readFloat();
        this.mLowerLimit = in.readString();
        this.mUpperLimit = in.readString();
        this.mLastStatus = in.readString();
        this.mLastStatusShortFormat = in.readString();
        this.mLastStatusDate = in.readString();
        this.mTime = in.readString();
        // Any nonzero byte reads as true, so the 1 written for true comes back as true and 0 as
        // false.
        this.isLimited = in.readByte() != 0;
        this.mBalanceInfo = in.readString();
        this.showRightBox = in.readByte() != 0;
        this.mPreviousInvoiceClosing = in.readLong();
        this.mNextInvoiceClosing = in.readLong();
        this.mLastConsumptionProcessed = in.readLong();
        this.mBalanceDefinitionId = in.readString();
        this.mIsRootBalance = in.readByte() != 0;
        this.mName = in.readString();
        this.mBalanceType = in.readString();
        this.mDescription = in.readString();
        this.mUnit = in.readString();
        // readSerializable returns Object, and because of generic erasure this cast checks only
        // for HashMap. Wrong entry types would surface only later, when the map is used.
        this.mConsumedAmount = (HashMap<String, String>) in.readSerializable();
        this.mSubscriptionPrice = (HashMap<String, String>) in.readSerializable();
        this.mRemainingAmount = (HashMap<String, String>) in.readSerializable();
        this.mAmountOfForfeit = (HashMap<String, String>) in.readSerializable();
        this.mRollOver = (HashMap<String, String>) in.readSerializable();
        this.mAvailableAmount = (HashMap<String, String>) in.readSerializable();
        this.mvalidUntil = in.readLong();
        this.mCategory = in.readString();
        this.mZone = in.readString();
        this.mUnlimited = in.readByte() != 0;
        this.mQuantityType = in.readString();
        // Read here, near the end, to match its write position right after mQuantityType.
        this.mRowType = in.readInt();
        this.displayTopDate = in.readString();
        this.shouldAnimate = in.readByte()!=0;
    }

    /**
     * Leaves every field at null, 0 or false except shouldAnimate, which stays true. Callers fill
     * the object through the setters.
     */
    public PostpaidDetailsModel() {
    }


    /**
     * Android's Parcelable contract looks up this static field by name to rebuild objects from a
     * Parcel.
     */
    public static final Parcelable.Creator<PostpaidDetailsModel> CREATOR
            = new Parcelable.Creator<PostpaidDetailsModel>() {
        // Delegates to the Parcel constructor, so the read order lives in one place.
        public PostpaidDetailsModel createFromParcel(Parcel in) {
            return new PostpaidDetailsModel(in);
        }

        // Returns an array of nulls of the requested size, which Parcel uses for typed-array
        // reads.
        public PostpaidDetailsModel[] newArray(int size) {
            return new PostpaidDetailsModel[size];
        }
    };

    /**
     * Compares every parcelled field except mThrottledUsedAmount. A null reference field matches
     * only a null field on the other side, so the comparison gives the same result in both orders.
     */
    @Override
    public boolean equals(Object o) {

        // The same reference short-circuits before any field is read.
        if (this == o) return true;
        // Using getClass rather than instanceof means a subclass instance never matches a plain
        // instance, which keeps the check symmetric.
        if (o == null || getClass() != o.getClass()) return false;

        PostpaidDetailsModel iPostpaidDetailsModel = (PostpaidDetailsModel) o;

        // Every reference field follows this pattern: if this side is non-null, delegate to its
        // equals; otherwise the other side must also be null. For example, null and null pass, but
        // null and "Data" fail.
        if (mTitle != null ? !mTitle.equals(iPostpaidDetailsModel.getTitle()) : iPostpaidDetailsModel.getTitle() != null)
            return false;
        if (mBalanceUnit != null ? !mBalanceUnit.equals(iPostpaidDetailsModel.getBalanceUnit()) : iPostpaidDetailsModel.getBalanceUnit() != null)
            return false;
        if (mBalanceAmount != null ? !mBalanceAmount.equals(iPostpaidDetailsModel.getBalanceAmount()) : iPostpaidDetailsModel.getBalanceAmount() != null)
            return false;
        // Floats are compared with the primitive operator, so 0.0f and -0.0f count as equal here.
        if (mNumericAmount != iPostpaidDetailsModel.getmNumericAmount())
            return false;
        if (mProgressDisplay != iPostpaidDetailsModel.getProgressDisplay())
            return false;
        if (mLowerLimit != null ? !mLowerLimit.equals(iPostpaidDetailsModel.getLowerLimit()) : iPostpaidDetailsModel.getLowerLimit() != null)
            return false;
        if (mUpperLimit != null ? !mUpperLimit.equals(iPostpaidDetailsModel.getUpperLimit()) : iPostpaidDetailsModel.getUpperLimit() != null)
            return false;
        if (mLastStatus != null ? !mLastStatus.equals(iPostpaidDetailsModel.getLastStatus()) : iPostpaidDetailsModel.getLastStatus() != null)
            return false;
        if (mLastStatusShortFormat != null ? !mLastStatusShortFormat.equals(iPostpaidDetailsModel.getLastStatusShort()) : iPostpaidDetailsModel.getLastStatusShort() != null)
            return false;
        if (mLastStatusDate != null ? !mLastStatusDate.equals(iPostpaidDetailsModel.getLastStatusDate()) : iPostpaidDetailsModel.getLastStatusDate() != null)
            return false;
        // Booleans, longs and the int are compared directly, with no null handling needed.
        if (isLimited != iPostpaidDetailsModel.isLimited())
            return false;
        if (mTime != null ? !mTime.equals(iPostpaidDetailsModel.getTime()) : iPostpaidDetailsModel.getTime() != null)
            return false;
        if (mBalanceInfo != null ? !mBalanceInfo.equals(iPostpaidDetailsModel.getmBalanceInfo()) : iPostpaidDetailsModel.getmBalanceInfo() != null)
            return false;
        if (showRightBox != iPostpaidDetailsModel.isShowRightBox())
            return false;
        if (mPreviousInvoiceClosing != iPostpaidDetailsModel.getmPreviousInvoiceClosing())
            return false;
        if (mNextInvoiceClosing != iPostpaidDetailsModel.getmNextInvoiceClosing())
            return false;
        if (mLastConsumptionProcessed != iPostpaidDetailsModel.getmLastConsumptionProcessed())
            return false;
        if (mBalanceDefinitionId != null ? !mBalanceDefinitionId.equals(iPostpaidDetailsModel.getmBalanceDefinitionId()) : iPostpaidDetailsModel.getmBalanceDefinitionId() != null)
            return false;
        if (mIsRootBalance != iPostpaidDetailsModel.isRootBalance())
            return false;
        if (mName != null ? !mName.equals(iPostpaidDetailsModel.getmName()) : iPostpaidDetailsModel.getmName() != null)
            return false;
        if (mBalanceType != null ? !mBalanceType.equals(iPostpaidDetailsModel.getBalanceType()) : iPostpaidDetailsModel.getBalanceType() != null)
            return false;
        if (mDescription != null ? !mDescription.equals(iPostpaidDetailsModel.getmDescription()) : iPostpaidDetailsModel.getmDescription() != null)
            return false;
        if (mUnit != null ? !mUnit.equals(iPostpaidDetailsModel.getmUnit()) : iPostpaidDetailsModel.getmUnit() != null)
            return false;
        // HashMap.equals compares entries, so two distinct maps holding the same keys and values
        // match whatever their insertion order.
        if (mConsumedAmount != null ? !mConsumedAmount.equals(iPostpaidDetailsModel.getmConsumedAmount()) : iPostpaidDetailsModel.getmConsumedAmount() != null)
            return false;
        if (mSubscriptionPrice != null ? !mSubscriptionPrice.equals(iPostpaidDetailsModel.getSubscriptionPrice()) : iPostpaidDetailsModel.getSubscriptionPrice() != null)
            return false;
        if (mRemainingAmount != null ? !mRemainingAmount.equals(iPostpaidDetailsModel.getmRemainingAmount()) : iPostpaidDetailsModel.getmRemainingAmount() != null)
            return false;
        if (mAmountOfForfeit != null ? !mAmountOfForfeit.equals(iPostpaidDetailsModel.getmAmountOfForfeit()) : iPostpaidDetailsModel.getmAmountOfForfeit() != null)
            return false;
        if (mRollOver != null ? !mRollOver.equals(iPostpaidDetailsModel.getmRollOver()) : iPostpaidDetailsModel.getmRollOver() != null)
            return false;
        if (mAvailableAmount != null ? !mAvailableAmount.equals(iPostpaidDetailsModel.getmAvailableAmount()) : iPostpaidDetailsModel.getmAvailableAmount() != null)
            return false;
        if (mvalidUntil != iPostpaidDetailsModel.getMvalidUntil())
            return false;
        if (mCategory != null ? !mCategory.equals(iPostpaidDetailsModel.getmCategory()) : iPostpaidDetailsModel.getmCategory() != null)
            return false;
        if (mZone != null ? !mZone.equals(iPostpaidDetailsModel.getmZone()) : iPostpaidDetailsModel.getmZone() != null)
            return false;
        if (mUnlimited != iPostpaidDetailsModel.ismUnlimited())
            return false;
        if (mQuantityType != null ? !mQuantityType.equals(iPostpaidDetailsModel.getmQuantityType()) : iPostpaidDetailsModel.getmQuantityType() != null)
            return false;
        if (mRowType != iPostpaidDetailsModel.getRowType())
            return false;
        if (displayTopDate != null ? !displayTopDate.equals(iPostpaidDetailsModel.getDisplayTopDate()) : iPostpaidDetailsModel.getDisplayTopDate() != null)
            return false;
        // Two rows that differ only in whether they animate are unequal.
        if(shouldAnimate != iPostpaidDetailsModel.shouldAnimate())
            return false;
        // Reached only when every compared field matched.
        return true;
    }

    public String getBalanceAmount() {
        return mBalanceAmount;
    }

    public String getBalanceType() {
        return mBalanceType;
    }

    /**
     * Returns mBalanceUnit, the same value getmBalance returns.
     */
    public String getBalanceUnit() {
        return mBalanceUnit;
    }

    public String getDisplayTopDate() {
        return displayTopDate;
    }

    public String getLastStatus() {
        return mLastStatus;
    }

    public String getLastStatusDate() {
        return mLastStatusDate;
    }

    public String getLastStatusShort() {
        return mLastStatusShortFormat;
    }

    public String getLowerLimit() {
        return mLowerLimit;
    }

    /**
     * Returns the long stored by setMvalidUntil or read from the parcel.
     */
    public long getMvalidUntil() {
        return mvalidUntil;
    }

    /**
     * Returns the same value as getmProgressDisplay.
     */
    public float getProgressDisplay() {
        return mProgressDisplay;
    }

    public int getRowType() {
        return mRowType;
    }

    /**
     * Returns the stored map itself, not a copy. Entries a caller adds or removes change this
     * object and what equals sees.
     */
    public HashMap<String, String> getSubscriptionPrice() {
        return mSubscriptionPrice;
    }

    /**
     * Returns null for new objects until setThrottledUsedAmount is called, and for every copy
     * rebuilt from a Parcel.
     */
    public String getThrottledUsedAmount() {
        return mThrottledUsedAmount;
    }

    public String getTime() {
        return mTime;
    }

    /**
     * Returns the same field as getmTitle. This is also the title that toString prints.
     */
    public String getTitle() {
        return mTitle;
    }

    public String getUpperLimit() {
        return mUpperLimit;
    }

    public HashMap<String, String> getmAmountOfForfeit() {
        return mAmountOfForfeit;
    }

    public HashMap<String, String> getmAvailableAmount() {
        return mAvailableAmount;
    }

    /**
     * Returns mBalanceUnit, the same value as getBalanceUnit, not the amount.
     */
    public String getmBalance() {
        return mBalanceUnit;
    }

    /**
     * Returns the same field as getBalanceAmount.
     */
    public String getmBalanceAmount() {
        return mBalanceAmount;
    }

    public String getmBalanceDefinitionId() {
        return mBalanceDefinitionId;
    }

    public String getmBalanceInfo() {
        return mBalanceInfo;
    }

    public String getmCategory() {
        return mCategory;
    }

    /**
     * Returns the stored map reference, like the other map getters.
     */
    public HashMap<String, String> getmConsumedAmount() {
        return mConsumedAmount;
    }

    public String getmDescription() {
        return mDescription;
    }

    public long getmLastConsumptionProcessed() {
        return mLastConsumptionProcessed;
    }

    /**
     * Returns the same field as getLastStatus.
     */
    public String getmLastStatus() {
        return mLastStatus;
    }

    public String getmLastStatusDate() {
        return mLastStatusDate;
    }

    /**
     * Returns the same field as getLowerLimit.
     */
    public String getmLowerLimit() {
        return mLowerLimit;
    }

    public String getmName() {
        return mName;
    }

    public long getmNextInvoiceClosing() {
        return mNextInvoiceClosing;
    }

    /**
     * This is the getter equals uses for the numeric amount.
     */
    public float getmNumericAmount() {
        return mNumericAmount;
    }

    public long getmPreviousInvoiceClosing() {
        return mPreviousInvoiceClosing;
    }

    /**
     * Returns the same field as getProgressDisplay.
     */
    public float getmProgressDisplay() {
        return mProgressDisplay;
    }

    public String getmQuantityType() {
        return mQuantityType;
    }

    public HashMap<String, String> getmRemainingAmount() {
        return mRemainingAmount;
    }

    public HashMap<String, String> getmRollOver() {
        return mRollOver;
    }

    /**
     * Returns the same field as getTime.
     */
    public String getmTime() {
        return mTime;
    }

    public String getmTitle() {
        return mTitle;
    }

    public String getmUnit() {
        return mUnit;
    }

    /**
     * Returns the same field as getUpperLimit.
     */
    public String getmUpperLimit() {
        return mUpperLimit;
    }

    public String getmZone() {
        return mZone;
    }

    public boolean isLimited() {
        return isLimited;
    }

    public boolean isRootBalance() {
        return mIsRootBalance;
    }

    public boolean isShowRightBox() {
        return showRightBox;
    }

    /**
     * Reads mUnlimited, a separate flag from isLimited; neither setter changes the other.
     */
    public boolean ismUnlimited() {
        return mUnlimited;
    }

    public boolean shouldAnimate() {
        return shouldAnimate;
    }

    /**
     * Writes the same field as setmBalanceAmount, so whichever of the two is called last wins.
     */
    public void setBalanceAmount(String balanceAmount) {
        this.mBalanceAmount = balanceAmount;
    }

    public void setBalanceType(String balanceType) {
        this.mBalanceType = balanceType;
    }

    /**
     * Writes mBalanceUnit, the field setmBalance also writes.
     */
    public void setBalanceUnit(String balanceUnit) {
        this.mBalanceUnit = balanceUnit;
    }

    public void setDisplayTopDate(String displayTopDate) {
        this.displayTopDate = displayTopDate;
    }

    public void setIsRootBalance(boolean rootBalance) {
        this.mIsRootBalance = rootBalance;
    }

    /**
     * Writes the same field as setmLastStatus.
     */
    public void setLastStatus(String lastStatus) {
        this.mLastStatus = lastStatus;
    }

    public void setLastStatusDate(String lastStatusDate) {
        this.mLastStatusDate = lastStatusDate;
    }

    /**
     * Stores into mLastStatusShortFormat, which getLastStatusShort returns.
     */
    public void setLastStatusShort(String lastStatusShort) {
        this.mLastStatusShortFormat = lastStatusShort;
    }

    public void setLimited(boolean limited) {
        this.isLimited = limited;
    }

    public void setLowerLimit(String lowerLimit) {
        this.mLowerLimit = lowerLimit;
    }

    public void setMvalidUntil(long mvalidUntil) {
        this.mvalidUntil = mvalidUntil;
    }

    /**
     * Accepts fractional values, unlike setmProgressDisplay.
     */
    public void setProgressDisplay(float progressDisplay) {
        this.mProgressDisplay = progressDisplay;
    }

    public void setRowType(int rowType) {
        this.mRowType = rowType;
    }

    /**
     * The only way to override the true default on an object from the no-argument constructor.
     */
    public void setShouldAnimate(boolean shouldAnimate) {
        this.shouldAnimate = shouldAnimate;
    }

    public void setShowRightBox(boolean showRightBox) {
        this.showRightBox = showRightBox;
    }

    /**
     * Keeps the caller's map reference, so later changes to that map show through this object.
     */
    public void setSubscriptionPrice(HashMap<String, String> subscriptionPrice) {
        this.mSubscriptionPrice = subscriptionPrice;
    }

    /**
     * The value set here is dropped whenever the object is parcelled and rebuilt.
     */
    public void setThrottledUsedAmount(String throttledUsedAmount) {
        this.mThrottledUsedAmount = throttledUsedAmount;
    }

    public void setTime(String time) {
        this.mTime = time;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public void setUpperLimit(String upperLimit) {
        this.mUpperLimit = upperLimit;
    }

    public void setmAmountOfForfeit(HashMap<String, String> amountOfForfeit) {
        this.mAmountOfForfeit = amountOfForfeit;
    }

    public void setmAvailableAmount(HashMap<String, String> availableAmount) {
        this.mAvailableAmount = availableAmount;
    }

    /**
     * Writes mBalanceUnit, not the amount, so it and setBalanceUnit overwrite each other.
     */
    public void setmBalance(String balance) {
        this.mBalanceUnit = balance;
    }

    /**
     * Writes the same field as setBalanceAmount.
     */
    public void setmBalanceAmount(String balanceAmount) {
        this.mBalanceAmount = balanceAmount;
    }

    public void setmBalanceDefinitionId(String balanceDefinitionId) {
        this.mBalanceDefinitionId = balanceDefinitionId;
    }

    public void setmBalanceInfo(String balanceInfo) {
        this.mBalanceInfo = balanceInfo;
    }

    public void setmCategory(String category) {
        this.mCategory = category;
    }

    public void setmConsumedAmount(HashMap<String, String> consumedAmount) {
        this.mConsumedAmount = consumedAmount;
    }

    public void setmDescription(String description) {
        this.mDescription = description;
    }

    public void setmLastConsumptionProcessed(long lastConsumptionProcessed) {
        this.mLastConsumptionProcessed = lastConsumptionProcessed;
    }

    public void setmLastStatus(String lastStatus) {
        this.mLastStatus = lastStatus;
    }

    public void setmLastStatusDate(String lastStatusDate) {
        this.mLastStatusDate = lastStatusDate;
    }

    public void setmLowerLimit(String lowerLimit) {
        this.mLowerLimit = lowerLimit;
    }

    public void setmName(String name) {
        this.mName = name;
    }

    public void setmNextInvoiceClosing(long nextInvoiceClosing) {
        this.mNextInvoiceClosing = nextInvoiceClosing;
    }

    public void setmNumericAmount(float numericAmount) {
        this.mNumericAmount = numericAmount;
    }

    public void setmPreviousInvoiceClosing(long previousInvoiceClosing) {
        this.mPreviousInvoiceClosing = previousInvoiceClosing;
    }

    /**
     * Takes an int that is widened to float, so only whole numbers can be set here; for example,
     * 75 is stored as 75.0f.
     */
    public void setmProgressDisplay(int progressDisplay) {
        this.mProgressDisplay = progressDisplay;
    }

    public void setmQuantityType(String quantityType) {
        this.mQuantityType = quantityType;
    }

    public void setmRemainingAmount(HashMap<String, String> remainingAmount) {
        this.mRemainingAmount = remainingAmount;
    }

    public void setmRollOver(HashMap<String, String> rollOver) {
        this.mRollOver = rollOver;
    }

    public void setmTime(String time) {
        this.mTime = time;
    }

    /**
     * Writes the same field as setTitle.
     */
    public void setmTitle(String title) {
        this.mTitle = title;
    }

    public void setmUnit(String unit) {
        this.mUnit = unit;
    }

    public void setmUnlimited(boolean unlimited) {
        this.mUnlimited = unlimited;
    }

    public void setmUpperLimit(String upperLimit) {
        this.mUpperLimit = upperLimit;
    }

    public void setmZone(String zone) {
        this.mZone = zone;
    }

    @Override
    public String toString() {
        // Shows only title and progress. For example, title "Data" with progress 42.5 gives
        // "Name:- Data Progress :- 42.5", and a null title prints as null.
        return "Name:- " + mTitle + " Progress :- " + mProgressDisplay;
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are among the parcelled contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write sequence is the parcel format: the Parcel constructor must read the same
        // fields in the same order, and mThrottledUsedAmount is left out.
        dest.writeString(this.mTitle);
        dest.writeString(this.mBalanceUnit);
        dest.writeString(this.mBalanceAmount);
        dest.writeFloat(this.mNumericAmount);
        dest.writeFloat(this.mProgressDisplay);
        dest.writeString(this.mLowerLimit);
        dest.writeString(this.mUpperLimit);
        dest.writeString(this.mLastStatus);
        dest.writeString(this.mLastStatusShortFormat);
        dest.writeString(this.mLastStatusDate);
        dest.writeString(this.mTime);
        // Each boolean becomes one byte, 1 for true and 0 for false.
        dest.writeByte(this.isLimited ? (byte) 1 : (byte) 0);
        dest.writeString(this.mBalanceInfo);
        dest.writeByte(this.showRightBox ? (byte) 1 : (byte) 0);
        dest.writeLong(this.mPreviousInvoiceClosing);
        dest.writeLong(this.mNextInvoiceClosing);
        dest.writeLong(this.mLastConsumptionProcessed);
        dest.writeString(this.mBalanceDefinitionId);
        dest.writeByte(this.mIsRootBalance ? (byte) 1 : (byte) 0);
        dest.writeString(this.mName);
        dest.writeString(this.mBalanceType);
        dest.writeString(this.mDescription);
        dest.writeString(this.mUnit);
        // The six maps go out in this order, which the constructor's six reads repeat.
        dest.writeSerializable(this.mConsumedAmount);
        dest.writeSerializable(this.mSubscriptionPrice);
        dest.writeSerializable(this.mRemainingAmount);
        dest.writeSerializable(this.mAmountOfForfeit);
        dest.writeSerializable(this.mRollOver);
        dest.writeSerializable(this.mAvailableAmount);
        dest.writeLong(this.mvalidUntil);
        dest.writeString(this.mCategory);
        dest.writeString(this.mZone);
        dest.writeByte(this.mUnlimited ? (byte) 1 : (byte) 0);
        dest.writeString(this.mQuantityType);
        // mRowType is written here, near the end, even though it is declared first.
        dest.writeInt(this.mRowType);
        dest.writeString(this.displayTopDate);
        dest.writeInt(this.shouldAnimate ? 1 : 0);
    }

}
