/*
 * Holds one snapshot of extended radio measurements: scrambling code, controller id, served signal
 * and quality, APN, CQI, SNR, PCI, eNodeB and cell id. Each is a nullable boxed value, where null
 * means it was not set. ORMLite maps the annotated fields to a table row with a generated id, and
 * the Parcelable methods carry the same values plus the id through a Parcel. formatKpi returns
 * toString, which emits the ten measurements in a fixed semicolon-separated order. The plain
 * getters and the Proto getters return the same fields, and reset clears every measurement but not
 * the id.
 */
package com.v3d.equalcore.internal.kpi.part;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.v3d.equalcore.StringUtils;

/**
 * Stores a extended KPI related to the RADIO Kpi part. It should be used as a {@link
 * com.v3d.equalcore.internal.kpi.part.KpiPart}.
 */
@DatabaseTable(tableName = EQRadioKpiPartExtended.TABLE_NAME)
public class EQRadioKpiPartExtended extends KpiPart implements Parcelable {

  private static final long serialVersionUID = 1L;

  public static final String TABLE_NAME = "new_radio_kpipart";

  /**
   * The mId column annotation uses this constant, so the id column takes exactly this name.
   */
  public static final String FIELD_ID = "new_radio_part_id";

  /*
   * ID : Local database id
   */
  @DatabaseField(columnName = FIELD_ID, generatedId = true)
  private int mId;

  /*
   * PSC : Primary Scrambling Code
   */
  @DatabaseField(columnName = "new_radio_psc")
  private Integer mPsc = null;

  /*
   * RNC : Radio Network Controller id
   */
  @DatabaseField(columnName = "new_radio_rnc")
  private Integer mRnc = null;

  /*
   * Signal Strength
   */
  @DatabaseField(columnName = "new_radio_served_signal")
  private Float mServedSignal = null;

  /*
   * Signal Quality
   */
  @DatabaseField(columnName = "new_radio_served_quality")
  private Float mServedQuality = null;

  /*
   * APN
   */
  @DatabaseField(columnName = "new_radio_apn")
  private String mApn = null;

  /*
   * Channel quality indicator
   */
  private Integer mCqi = null;

  /*
   * Signal Noise ratio
   */
  @DatabaseField(columnName = "new_radio_snr")
  private Float mSnr = null;
  /*
   * PCI of the cell.
   */
  @DatabaseField(columnName = "new_radio_pci")
  private Integer mPci = null;
  /*
   * enodeB of the cell.
   */
  @DatabaseField(columnName = "new_radio_enodeb")
  private Integer mEnodeB = null;
  /*
   * CI of the cell.
   */
  @DatabaseField(columnName = "new_radio_ltecid")
  private Integer mCI = null;

  /** Default constructor. */
  public EQRadioKpiPartExtended() {}

  /**
   * Constructor
   *
   * @param in this parcel
   */
  private EQRadioKpiPartExtended(Parcel in) {
    // Reads must follow exactly the order writeToParcel writes: id first, then the ten
    // measurements. Any reordering in one method must be mirrored in the other, or values land in
    // the wrong fields.
    mId = in.readInt();

    // readValue restores boxed values including null, which readInt or readFloat could not. Each
    // cast must match the type written at the same position.
    mPsc = (Integer) in.readValue(Integer.class.getClassLoader());
    mRnc = (Integer) in.readValue(Integer.class.getClassLoader());
    mServedSignal = (Float) in.readValue(Float.class.getClassLoader());
    mServedQuality = (Float) in.readValue(Float.class.getClassLoader());
    // The APN uses the writeString/readString pair, which also carries null.
    mApn = in.readString();
    // mCqi has no database column annotation, so a CQI survives a parcel round trip and the copy
    // constructor but is not among the ORMLite-mapped columns.
    mCqi = (Integer) in.readValue(Integer.class.getClassLoader());
    mSnr = (Float) in.readValue(Float.class.getClassLoader());
    mPci = (Integer) in.readValue(Integer.class.getClassLoader());
    mEnodeB = (Integer) in.readValue(Integer.class.getClassLoader());
    mCI = (Integer) in.readValue(Integer.class.getClassLoader());
  }

  /**
   * Copy constructor
   *
   * @param src source of fields to copy.
   */
  public EQRadioKpiPartExtended(EQRadioKpiPartExtended src) {
    // Copies the ten measurements as the same immutable boxed values. mId is not copied and stays
    // 0 in the copy.
    mPsc = src.mPsc;
    mRnc = src.mRnc;
    mServedSignal = src.mServedSignal;
    mServedQuality = src.mServedQuality;
    mApn = src.mApn;
    mCqi = src.mCqi;
    mSnr = src.mSnr;
    mPci = src.mPci;
    mEnodeB = src.mEnodeB;
    mCI = src.mCI;
  }

  @Override
  public String formatKpi() {
    // formatKpi and toString share the same output, so changing the field order in toString
    // changes the formatted KPI too.
    return toString();
  }

  public String getApn() {
    return this.mApn;
  }

  public Integer getCI() {
    return this.mCI;
  }

  public Integer getCqi() {
    return this.mCqi;
  }

  public Integer getEnodeB() {
    return this.mEnodeB;
  }

  @Override
  public int getId() {
    return this.mId;
  }

  public Integer getPci() {
    return this.mPci;
  }

  @Nullable
  public String getProtoApn() {
    return mApn;
  }

  @Nullable
  public Integer getProtoCI() {
    return mCI;
  }

  @Nullable
  public Integer getProtoCqi() {
    return mCqi;
  }

  @Nullable
  public Integer getProtoEnodeB() {
    return mEnodeB;
  }

  @Nullable
  public Integer getProtoPci() {
    return mPci;
  }

  @Nullable
  public Integer getProtoPsc() {
    return mPsc;
  }

  @Nullable
  public Integer getProtoRnc() {
    return mRnc;
  }

  @Nullable
  public Float getProtoServedQuality() {
    return mServedQuality;
  }

  @Nullable
  public Float getProtoServedSignal() {
    return mServedSignal;
  }

  @Nullable
  public Float getProtoSnr() {
    return mSnr;
  }

  public Integer getPsc() {
    return this.mPsc;
  }

  public Integer getRnc() {
    return this.mRnc;
  }

  public Float getServedQuality() {
    return this.mServedQuality;
  }

  public Float getServedSignal() {
    return this.mServedSignal;
  }

  public Float getSnr() {
    return this.mSnr;
  }

  /**
   * Clears all ten measurements back to null but keeps mId, so the object still refers to the same
   * database row if it had one.
   */
  public void reset() {
    mPsc = null;
    mRnc = null;
    mServedQuality = null;
    mServedSignal = null;
    mCqi = null;
    mApn = null;
    mSnr = null;
    mPci = null;
    mEnodeB = null;
    mCI = null;
  }

  public void setApn(String apn) {
    this.mApn = apn;
  }

  public void setCI(Integer cI) {
    this.mCI = cI;
  }

  public void setCqi(Integer cqi) {
    this.mCqi = cqi;
  }

  public void setEnodeB(Integer enodeB) {
    this.mEnodeB = enodeB;
  }

  public void setPci(Integer pci) {
    this.mPci = pci;
  }

  public void setPsc(Integer psc) {
    this.mPsc = psc;
  }

  public void setRnc(Integer rnc) {
    this.mRnc = rnc;
  }

  public void setServedQuality(Float servedQuality) {
    this.mServedQuality = servedQuality;
  }

  public void setServedSignal(Float servedSignal) {
    this.mServedSignal = servedSignal;
  }

  public void setSnr(Float snr) {
    this.mSnr = snr;
  }

  @Override
  public String toString() {
    // Appends the ten fields in the order PSC, RNC, served signal, served quality, APN, CQI, SNR,
    // PCI, eNodeB, CI, rendering each through StringUtils.nullSafeString. The nine ';' separators
    // are appended whether or not a field is null, so every field keeps its position; for example,
    // PSC 12 followed by RNC 300 starts the line with "12;300;".
    StringBuilder sb = new StringBuilder();
    sb.append(StringUtils.nullSafeString(getPsc()));
    sb.append(";");
    sb.append(StringUtils.nullSafeString(getRnc()));
    sb.append(";");
    sb.append(StringUtils.nullSafeString(getServedSignal()));
    sb.append(";");
    sb.append(StringUtils.nullSafeString(getServedQuality()));
    sb.append(";");
    sb.append(StringUtils.nullSafeString(mApn));
    sb.append(";");
    sb.append(StringUtils.nullSafeString(getCqi()));
    sb.append(";");
    sb.append(StringUtils.nullSafeString(getSnr()));
    sb.append(";");
    sb.append(StringUtils.nullSafeString(getPci()));
    sb.append(";");
    sb.append(StringUtils.nullSafeString(getEnodeB()));
    sb.append(";");
    sb.append(StringUtils.nullSafeString(getCI()));

    return sb.toString();
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no special content flags are reported.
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

    // This write order defines the parcel layout read back by the private Parcel constructor: id,
    // PSC, RNC, signal, quality, APN, CQI, SNR, PCI, eNodeB, CI.
    out.writeInt(mId);

    // writeValue tags each value with its type, so null and boxed numbers survive the round trip,
    // and readValue in the constructor relies on this.
    out.writeValue(mPsc);
    out.writeValue(mRnc);
    out.writeValue(mServedSignal);
    out.writeValue(mServedQuality);
    out.writeString(mApn);
    out.writeValue(mCqi);
    out.writeValue(mSnr);
    out.writeValue(mPci);
    out.writeValue(mEnodeB);
    out.writeValue(mCI);
  }

  /** Object used during Parcel de-serialization. */
  public static final Parcelable.Creator<EQRadioKpiPartExtended> CREATOR =
      new Parcelable.Creator<EQRadioKpiPartExtended>() {
        @Override
        public EQRadioKpiPartExtended createFromParcel(Parcel in) {
          // Delegates to the private Parcel constructor, which outside code cannot call directly.
          return new EQRadioKpiPartExtended(in);
        }

        @Override
        public EQRadioKpiPartExtended[] newArray(int size) {
          // Only allocates an array of the requested size, with every slot null.
          return new EQRadioKpiPartExtended[size];
        }
      };
}
