/*
 * Groups the values for one home row: text fields, a fragment reference and an int row type. There
 * is no logic beyond getters and setters.
 */
package com.orange.models;

import com.orange.general.ui.BaseFragment;

public class HomeDragViewModel {

    /**
     * Stores the fragment object itself, so that fragment stays reachable for as long as this
     * model is.
     */
    private BaseFragment fragment;
    private String planImage;
    private String tariffPlanText;
    private String lable1;
    private String lable2;
    private String loyaltyProgram;
    /**
     * Amount and status are plain Strings; no number or enum parsing happens here.
     */
    private String invoiceAmount;
    private String invoiceStatus;
    /**
     * Plain int with no fixed set of values in this class; it stays 0 until setRowType is called.
     */
    private int rowType;

    public BaseFragment getFragment() {
        return fragment;
    }

    public String getInvoiceAmount() {
        return invoiceAmount;
    }

    public String getInvoiceStatus() {
        return invoiceStatus;
    }

    public String getLable1() {
        return lable1;
    }

    public String getLable2() {
        return lable2;
    }

    public String getLoyaltyProgram() {
        return loyaltyProgram;
    }

    public String getPlanImage() {
        return planImage;
    }

    public int getRowType() {
        return rowType;
    }

    /**
     * The getter and setter for tariffPlanText are named getTariffPalnText and setTariffPalnText,
     * so search by those names.
     */
    public String getTariffPalnText() {
        return tariffPlanText;
    }

    public void setFragment(BaseFragment fragment) {
        this.fragment = fragment;
    }

    public void setInvoiceAmount(String invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public void setInvoiceStatus(String invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    public void setLable1(String lable1) {
        this.lable1 = lable1;
    }

    public void setLable2(String lable2) {
        this.lable2 = lable2;
    }

    public void setLoyaltyProgram(String loyaltyProgram) {
        this.loyaltyProgram = loyaltyProgram;
    }

    public void setPlanImage(String planImage) {
        this.planImage = planImage;
    }

    public void setRowType(int rowType) {
        this.rowType = rowType;
    }

    public void setTariffPalnText(String tariffPalnText) {
        this.tariffPlanText = tariffPalnText;
    }
}
