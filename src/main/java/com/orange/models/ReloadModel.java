/*
 * Reload option filled by Gson and Serializable, so it can be passed whole through Java
 * serialization. Seven fields come from the JSON keys named in the annotations. The two-argument
 * constructor fills only the amount and its label, and the rest stay null until their setters run.
 */
package com.orange.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReloadModel implements Serializable {

  @SerializedName("reloadAmount") private String mAmount;
  @SerializedName("reloadAmountLabel") private String mAmountLabel;
  @SerializedName("reloadAmountType") private String mAmountType;
  @SerializedName("reloadAmountValue") private String mAmountValue;
  @SerializedName("bonusLine") private String mBonusLine;
  @SerializedName("dataTopup") private String mDataTopup;
  @SerializedName("extraLine") private String mExtraLine;
  /**
   * No annotation, so Gson fills this only from a key spelled exactly "mReloadeeNumber"; otherwise
   * it stays null until setReloadeeNumber is called.
   */
  private String mReloadeeNumber;

  /**
   * Leaves every field null so that Gson or the setters can fill them.
   */
  public ReloadModel() {
  }

  /**
   * Builds an option from an amount and its display label only; type, value, bonus, data and extra
   * lines stay null.
   */
  public ReloadModel(String amount, String amountLabel) {

    mAmount = amount;
    mAmountLabel = amountLabel;
  }

  public String getAmount() {
    return mAmount;
  }

  public String getAmountLabel() {
    return mAmountLabel;
  }

  public String getAmountType() {
    return mAmountType;
  }

  public String getAmountValue() {
    return mAmountValue;
  }

  public String getBonusLine() {
    return mBonusLine;
  }

  public String getDataTopup() {
    return mDataTopup;
  }

  public String getExtraLine() {
    return mExtraLine;
  }

  public String getReloadeeNumber() {
    return mReloadeeNumber;
  }

  public void setAmount(String amount) {
    mAmount = amount;
  }

  public void setAmountLabel(String amountLabel) {
    mAmountLabel = amountLabel;
  }

  public void setAmountType(String amountType) {
    mAmountType = amountType;
  }

  public void setAmountValue(String amountValue) {
    mAmountValue = amountValue;
  }

  public void setBonusLine(String bonusLine) {
    mBonusLine = bonusLine;
  }

  public void setDataTopup(String dataTopup) {
    mDataTopup = dataTopup;
  }

  public void setExtraLine(String extraLine) {
    mExtraLine = extraLine;
  }

  public void setReloadeeNumber(String reloadeeNumber) {
    mReloadeeNumber = reloadeeNumber;
  }
}
