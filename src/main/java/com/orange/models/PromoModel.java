/*
 * Holds one promotion's name, amount, unit and recurrence type, all as strings set once in the
 * constructor; there are no setters and no JSON annotations, so instances are built directly in
 * code.
 */
package com.orange.models;

public class PromoModel {
    private String mPromoName;
    private String mPromoAmount;
    private String mPromoUnit;
    private String mRecurringType;

    public PromoModel(String promoName, String promoAmount, String mPromoUnit, String recurringType) {
        mPromoName = promoName;
        mPromoAmount = promoAmount;
        this.mPromoUnit = mPromoUnit;
        mRecurringType = recurringType;
    }

    public String getmPromoAmount() {
        return mPromoAmount;
    }

    public String getmPromoName() {
        return mPromoName;
    }

    public String getmPromoUnit() {
        return mPromoUnit;
    }

    public String getmRecurringType() {
        return mRecurringType;
    }

}
