/*
 * Describes one SIM card as a database row with a generated id and as an EQSim value that can
 * travel in a Parcel. It records status, MCC/MNC, operator label, IMSI, MSISDN, slot, subscription
 * id, and the data, voice and message preference flags. The EQSim getters replace some missing
 * values with defaults: 0 for MCC/MNC and a literal backslash-N string for MSISDN and operator
 * label. The Proto getters return the raw nullable fields and report an UNKNOWN status as null.
 * The status setters never store null, but the parcel path can, encoding a null status as ordinal
 * -1, and the Parcel constructor must read fields in the same order writeToParcel writes them.
 */
package com.v3d.equalcore.internal.kpi.part;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.v3d.equalcore.external.manager.result.data.common.EQSim;
import com.v3d.equalcore.external.manager.result.enums.EQSimStatus;
import com.v3d.equalcore.internal.kpi.naming.SimDatabaseNaming;

/** SIM Kpi Part. */
@DatabaseTable(tableName = "sim_kpipart")
public class EQSimKpiPart extends KpiPart implements EQSim, SimDatabaseNaming {

  private static final long serialVersionUID = 1L;

  /*
   * ID : Local database id
   */
  @DatabaseField(columnName = "sim_part_id", generatedId = true)
  private int mId;

  /**
   * Defaults to UNKNOWN so a freshly built part reports a status before any setter runs.
   */
  @DatabaseField(columnName = "sim_state")
  private EQSimStatus mStatus = EQSimStatus.UNKNOWN;

  /** Mobile Country Code. */
  @DatabaseField(columnName = "sim_mcc")
  private Integer mMcc = null;

  /** Mobile Network Code. */
  @DatabaseField(columnName = "sim_mnc")
  private Integer mMnc = null;

  /** Operator Name. */
  @DatabaseField(columnName = "sim_operator_label")
  private String mOperatorLabel = null;

  /** International Mobile Subscriber Identity. */
  @DatabaseField(columnName = "sim_imsi")
  private String mImsi = null;

  /** msisdn. */
  @DatabaseField(columnName = "sim_msisdn")
  private String mMsisdn = null;

  /** Slot number. */
  @DatabaseField(columnName = "sim_slot_number")
  private Integer mSlotNumber = null;

  /**
   * The subscription id is nullable both in its column and through the EQSim getter.
   */
  @DatabaseField(columnName = "sim_subscription_id")
  @Nullable
  private Integer mSubscriptionId = null;

  /**
   * The three preference fields are Boolean, so null (nothing recorded) stays distinct from false.
   */
  @DatabaseField(columnName = "sim_user_preference_data")
  private Boolean mUserPreferenceData = null;

  @DatabaseField(columnName = "sim_user_preference_voice")
  private Boolean mUserPreferenceVoice = null;

  @DatabaseField(columnName = "sim_user_preference_message")
  private Boolean mUserPreferenceMessage = null;

  /** Default constructor. */
  public EQSimKpiPart() {}

  /**
   * Constructor for Unserialization
   *
   * @param in : parcel from Serialization
   */
  public EQSimKpiPart(Parcel in) {

    // Field order here must match writeToParcel exactly: id, status ordinal, MCC, MNC, operator
    // label, IMSI, MSISDN, slot, subscription id, then the data, voice and message preferences.
    mId = in.readInt();

    // -1 stands for a null status
    int ordinal = in.readInt();
    // The ordinal indexes EQSimStatus.values(), so both sides of the parcel depend on the same
    // enum order. The value -1 restores null rather than UNKNOWN.
    this.mStatus = ordinal != -1 ? EQSimStatus.values()[ordinal] : null;

    // readValue gives back null for fields written as null, so MCC/MNC stay unset instead of
    // becoming 0.
    mMcc = (Integer) in.readValue(Integer.class.getClassLoader());
    mMnc = (Integer) in.readValue(Integer.class.getClassLoader());

    this.mOperatorLabel = in.readString();

    this.mImsi = in.readString();
    this.mMsisdn = in.readString();

    this.mSlotNumber = (Integer) in.readValue(Integer.class.getClassLoader());
    this.mSubscriptionId = (Integer) in.readValue(Integer.class.getClassLoader());

    this.mUserPreferenceData = (Boolean) in.readValue(Boolean.class.getClassLoader());
    this.mUserPreferenceVoice = (Boolean) in.readValue(Boolean.class.getClassLoader());
    this.mUserPreferenceMessage = (Boolean) in.readValue(Boolean.class.getClassLoader());
  }

  /**
   * Copies every field except mId, which stays 0 in the copy. A null status in src stays null,
   * because the field is assigned directly rather than through setStatus.
   */
  public EQSimKpiPart(EQSimKpiPart src) {
    this.mStatus = src.mStatus;
    this.mMcc = src.mMcc;
    this.mMnc = src.mMnc;
    this.mOperatorLabel = src.mOperatorLabel;
    this.mImsi = src.mImsi;
    this.mMsisdn = src.mMsisdn;
    this.mSubscriptionId = src.mSubscriptionId;
    this.mSlotNumber = src.mSlotNumber;
    this.mUserPreferenceData = src.mUserPreferenceData;
    this.mUserPreferenceVoice = src.mUserPreferenceVoice;
    this.mUserPreferenceMessage = src.mUserPreferenceMessage;
  }

  @Override
  public String formatKpi() {
    return toString();
  }

  @Override
  public int getId() {
    return mId;
  }

  @Override
  public String getImsi() {
    return mImsi;
  }

  @Override
  public int getMcc() {
    // A missing MCC is reported as 0, so callers of this int getter cannot tell 0 from unset;
    // getProtoMcc keeps the null.
    return mMcc != null ? mMcc : 0;
  }

  @Override
  public int getMnc() {
    return mMnc != null ? mMnc : 0;
  }

  @Override
  public String getMsisdn() {
    // A null MSISDN comes back as the literal backslash-N string rather than null, while
    // getProtoMsisdn returns the raw null.
    return mMsisdn != null ? mMsisdn : "\\N";
  }

  @Override
  public String getOperatorLabel() {
    // Uses the same fallback as getMsisdn: null becomes the literal backslash-N string, and
    // getProtoOperatorLabel keeps null.
    return mOperatorLabel != null ? mOperatorLabel : "\\N";
  }

  @Nullable
  public String getProtoImsi() {
    return mImsi;
  }

  @Nullable
  public Integer getProtoMcc() {
    return mMcc;
  }

  @Nullable
  public Integer getProtoMnc() {
    return mMnc;
  }

  @Nullable
  public String getProtoMsisdn() {
    return mMsisdn;
  }

  @Nullable
  public String getProtoOperatorLabel() {
    return mOperatorLabel;
  }

  @Nullable
  public EQSimStatus getProtoStatus() {
    // Both null and UNKNOWN map to null, so only a concrete status is reported. For example,
    // UNKNOWN gives null, and any other status is returned as is.
    return mStatus != null && !mStatus.equals(EQSimStatus.UNKNOWN) ? mStatus : null;
  }

  @Nullable
  public Boolean getProtoUserPreferenceData() {
    return mUserPreferenceData;
  }

  @Nullable
  public Boolean getProtoUserPreferenceMessage() {
    return mUserPreferenceMessage;
  }

  @Nullable
  public Boolean getProtoUserPreferenceVoice() {
    return mUserPreferenceVoice;
  }

  @Nullable
  @Override
  public Integer getSlotNumber() {
    return mSlotNumber;
  }

  @Override
  public EQSimStatus getStatus() {
    // Unlike getProtoStatus, this returns UNKNOWN as is and can return null, for example after a
    // parcel carried ordinal -1.
    return mStatus;
  }

  @Nullable
  @Override
  public Integer getSubscriptionId() {
    return mSubscriptionId;
  }

  public void setImsi(String imsi) {
    mImsi = imsi;
  }

  public void setMcc(Integer mcc) {
    mMcc = mcc;
  }

  public void setMnc(Integer mnc) {
    mMnc = mnc;
  }

  public void setMsisdn(String msisdn) {
    mMsisdn = msisdn;
  }

  public void setOperatorLabel(String operatorLabel) {
    mOperatorLabel = operatorLabel;
  }

  /**
   * Set the status of the SIM card given its ordinal. An ordinal beyond the known statuses gives
   * UNKNOWN.
   *
   * @param ordinal Ordinal of the status
   */
  public void setSimStatusFromOrdinal(int ordinal) {
    // Only the upper bound is checked: with N statuses, an ordinal of N or more gives UNKNOWN.
    if (ordinal < EQSimStatus.values().length) {
      this.mStatus = EQSimStatus.values()[ordinal];
    } else {
      this.mStatus = EQSimStatus.UNKNOWN;
    }
  }

  /**
   * Set the slot number.
   *
   * @param mSlotNumber new value of slot number.
   */
  public void setSlotNumber(@Nullable Integer mSlotNumber) {
    this.mSlotNumber = mSlotNumber;
  }

  public void setStatus(EQSimStatus status) {
    // null is turned into UNKNOWN, so a status set through this method is never null.
    if (status != null) {
      this.mStatus = status;
    } else {
      this.mStatus = EQSimStatus.UNKNOWN;
    }
  }

  public void setSubscriptionId(@Nullable Integer subscriptionId) {
    mSubscriptionId = subscriptionId;
  }

  public void setUserPreferenceData(@Nullable Boolean userPreferenceData) {
    mUserPreferenceData = userPreferenceData;
  }

  public void setUserPreferenceMessage(@Nullable Boolean userPreferenceMessage) {
    mUserPreferenceMessage = userPreferenceMessage;
  }

  public void setUserPreferenceVoice(@Nullable Boolean userPreferenceVoice) {
    mUserPreferenceVoice = userPreferenceVoice;
  }

  @Override
  public String toString() {
    // Lists every field by name, and formatKpi returns this same text, so it is also the formatted
    // KPI.
    return "EQSimKpiPart{"
        + "mId="
        + mId
        + ", mStatus="
        + mStatus
        + ", mMcc="
        + mMcc
        + ", mMnc="
        + mMnc
        + ", mOperatorLabel='"
        + mOperatorLabel
        + '\''
        + ", mImsi='"
        + mImsi
        + '\''
        + ", mMsisdn='"
        + mMsisdn
        + '\''
        + ", mSlotNumber="
        + mSlotNumber
        + ", mSubscriptionId="
        + mSubscriptionId
        + ", mUserPreferenceData="
        + mUserPreferenceData
        + ", mUserPreferenceVoice="
        + mUserPreferenceVoice
        + ", mUserPreferenceMessage="
        + mUserPreferenceMessage
        + '}';
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Writes the fields to the parcel.
   *
   * @param out parcel
   * @param flags flags
   */
  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeInt(mId);

    // A null status is written as -1, which the Parcel constructor maps back to null; otherwise
    // the enum ordinal is written.
    out.writeInt(mStatus == null ? -1 : mStatus.ordinal());

    // writeValue carries boxed values with a type tag so null survives, and the constructor reads
    // these same positions with readValue.
    out.writeValue(mMcc);
    out.writeValue(mMnc);

    // Strings go through writeString/readString, which also carry null.
    out.writeString(mOperatorLabel);

    out.writeString(mImsi);
    out.writeString(mMsisdn);

    out.writeValue(mSlotNumber);

    out.writeValue(mSubscriptionId);

    out.writeValue(mUserPreferenceData);
    out.writeValue(mUserPreferenceVoice);
    out.writeValue(mUserPreferenceMessage);
  }

  /** Object used during Parcel de-serialization. */
  public static final Parcelable.Creator<EQSim> CREATOR = EQSim.CREATOR;
}
