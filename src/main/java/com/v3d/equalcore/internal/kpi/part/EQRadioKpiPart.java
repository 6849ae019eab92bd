package com.v3d.equalcore.internal.kpi.part;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.os.ParcelCompat;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.v3d.equalcore.EnumMappers;
import com.v3d.equalcore.IwlanNetworkTypeMapper;
import com.v3d.equalcore.external.manager.result.data.common.EQRadio;
import com.v3d.equalcore.external.manager.result.enums.EQDataStatus;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkDetailedGeneration;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkGeneration;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkStatus;
import com.v3d.equalcore.external.manager.result.enums.EQNrStatus;
import com.v3d.equalcore.external.manager.result.enums.EQRadioBearer;
import com.v3d.equalcore.internal.kpi.enums.EQNetworkType;
import com.v3d.equalcore.internal.kpi.naming.RadioDatabaseNaming;
import com.v3d.equalcore.internal.provider.impl.radio.monitoring.v2.RawRadio;

/**
 * Radio snapshot stored in table radio_kpipart, with extra signal fields kept in a linked
 * EQRadioKpiPartExtended row. Int getters give Integer.MAX_VALUE for unknown values, except LAC,
 * MCC, MNC, RSSI and timestamp, which give 0. The getProto* getters give null instead.
 */
@DatabaseTable(tableName = EQRadioKpiPart.TABLE_NAME)
public class EQRadioKpiPart extends KpiPart implements EQRadio, Cloneable, RadioDatabaseNaming {

    /**
     * Rebuilds instances through the Parcel constructor, so that constructor must read fields in
     * exactly the order writeToParcel writes them.
     */
    public static final Parcelable.Creator<EQRadioKpiPart> CREATOR = new Parcelable.Creator<EQRadioKpiPart>() {

        @Override
        public EQRadioKpiPart createFromParcel(Parcel in) {
            return new EQRadioKpiPart(in);
        }

        @Override
        public EQRadioKpiPart[] newArray(int size) {
            return new EQRadioKpiPart[size];
        }

    };
    public static final String FIELD_ID = "radio_part_id";
    public static final String TABLE_NAME = "radio_kpipart";
    private final static long serialVersionUID = 1L;
    @DatabaseField(columnName = "radio_timestamp")
    @Nullable
    private Long mTimestamp = null;
    @DatabaseField(columnName = "radio_netstate", dataType = DataType.ENUM_INTEGER)
    private EQNetworkStatus mNetState = EQNetworkStatus.UNKNOWN;
    @DatabaseField(columnName = "radio_datastate", dataType = DataType.ENUM_INTEGER)
    private EQDataStatus mDataState = EQDataStatus.UNKNOWN;
    @DatabaseField(columnName = "radio_mnc")
    @Nullable
    private Integer mMnc = null;
    @DatabaseField(columnName = "radio_mcc")
    @Nullable
    private Integer mMcc = null;
    @DatabaseField(columnName = "radio_cid")
    @Nullable
    private Integer mCid = null;
    @DatabaseField(columnName = "radio_lac")
    @Nullable
    private Integer mLac = null;
    @DatabaseField(columnName = "radio_technology", dataType = DataType.ENUM_INTEGER)
    private EQNetworkType mTechnology = EQNetworkType.UNKNOWN;
    @DatabaseField(columnName = "radio_rssi_dbm")
    @Nullable
    private Integer mRssiDbm = null;
    @DatabaseField(columnName = "radio_band")
    @Nullable
    private Integer mBand = null;
    @DatabaseField(columnName = "radio_band_label")
    @Nullable
    private String mBandLabel = null;
    @DatabaseField(columnName = "radio_rad_operator_name")
    @Nullable
    private String mRadioOperatorName = null;
    @DatabaseField(columnName = "radio_telephony_network")
    @Nullable
    private Integer mTelephonyNetworkType = null;
    @DatabaseField(columnName = "radio_source")
    @Nullable
    private Integer mSource = null;
    @DatabaseField(columnName = "radio_timing_advance")
    @Nullable
    private Double mTimingAdvance = null;
    @DatabaseField(columnName = "radio_earfcn")
    @Nullable
    private Integer mEarfcn = null;
    @DatabaseField(columnName = "radio_distance_from_cell")
    @Nullable
    private Integer mDistanceFromCell = null;
    @DatabaseField(columnName = "radio_api")
    @Nullable
    private Integer mApi = null;
    @DatabaseField(columnName = "radio_lte_band_width")
    @Nullable
    private Integer mLteBandWidth = null;
    @DatabaseField(columnName = "radio_nr_state")
    @Nullable
    private Integer mNrState = null;
    @DatabaseField(columnName = "radio_nr_ss_rsrp")
    @Nullable
    private Integer mNrSsRsrp = null;
    @DatabaseField(columnName = "radio_nr_ss_rsrq")
    @Nullable
    private Integer mNrSsRsrq = null;
    @DatabaseField(columnName = "radio_nr_ss_sinr")
    @Nullable
    private Integer mNrSsSinr = null;

    @DatabaseField(columnName = "radio_nr_ci")
    @Nullable
    private Long mNrCi;
    @DatabaseField(columnName = "radio_nr_tac")
    @Nullable
    private Integer mNrTac;
    @DatabaseField(columnName = "radio_nr_csi_rsrp")
    @Nullable
    private Integer mNrCsiRsrp;
    @DatabaseField(columnName = "radio_nr_csi_rsrq")
    @Nullable
    private Integer mNrCsiRsrq;
    @DatabaseField(columnName = "radio_nr_csi_sinr")
    @Nullable
    private Integer mNrCsiSinr;
    @DatabaseField(columnName = "radio_nr_pci")
    @Nullable
    private Integer mNrPci;
    @DatabaseField(columnName = "radio_nr_arfcn")
    @Nullable
    private Integer mNrArfcn;

    @DatabaseField(columnName = "radio_part_id", generatedId = true)
    private int mId;
    /**
     * The row cannot be saved without an extended part. ORMLite creates the extended row with this
     * one and reloads it on read. The column definition makes the database drop this row when the
     * referenced extended row is deleted.
     */
    @DatabaseField(canBeNull = false, columnDefinition = "integer references new_radio_kpipart (new_radio_part_id) on delete cascade", columnName = "kpibase_full_radio_extend", foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    private EQRadioKpiPartExtended mRadioKpiPartExtended;

    public EQRadioKpiPart() {
        // Starts with an empty extended part so the non-null foreign column and the getters that
        // read it directly always have an object.
        mRadioKpiPartExtended = new EQRadioKpiPartExtended();
    }

    /**
     * Copy constructor
     */
    public EQRadioKpiPart(EQRadioKpiPart kpiRadio) {
        // Copies every field except mId, so the copy keeps id 0 and is treated as a new row by the
        // generated-id column.
        mTimestamp = kpiRadio.mTimestamp;
        mNetState = kpiRadio.mNetState;
        mDataState = kpiRadio.mDataState;
        mMnc = kpiRadio.mMnc;
        mMcc = kpiRadio.mMcc;
        mCid = kpiRadio.mCid;
        mLac = kpiRadio.mLac;
        mTechnology = kpiRadio.mTechnology;
        mRssiDbm = kpiRadio.mRssiDbm;
        mBand = kpiRadio.mBand;
        mBandLabel = kpiRadio.mBandLabel;
        mRadioOperatorName = kpiRadio.mRadioOperatorName;
        mTelephonyNetworkType = kpiRadio.mTelephonyNetworkType;
        mSource = kpiRadio.mSource;
        mTimingAdvance = kpiRadio.mTimingAdvance;

        // Copies the extended part instead of sharing it, so changing or resetting the copy leaves
        // the source untouched.
        mRadioKpiPartExtended = new EQRadioKpiPartExtended(kpiRadio.mRadioKpiPartExtended);

        mEarfcn = kpiRadio.mEarfcn;
        mDistanceFromCell = kpiRadio.mDistanceFromCell;

        mApi = kpiRadio.mApi;
        mLteBandWidth = kpiRadio.mLteBandWidth;
        mNrState = kpiRadio.mNrState;
        mNrSsRsrq = kpiRadio.mNrSsRsrq;
        mNrSsRsrp = kpiRadio.mNrSsRsrp;
        mNrSsSinr = kpiRadio.mNrSsSinr;
        mNrCi = kpiRadio.mNrCi;
        mNrTac = kpiRadio.mNrTac;
        mNrCsiRsrp = kpiRadio.mNrCsiRsrp;
        mNrCsiRsrq = kpiRadio.mNrCsiRsrq;
        mNrCsiSinr = kpiRadio.mNrCsiSinr;
        mNrPci = kpiRadio.mNrPci;
        mNrArfcn = kpiRadio.mNrArfcn;
    }

    public EQRadioKpiPart(Parcel in) {
        // Read order must match writeToParcel field by field. Adding a field means adding it at
        // the same position in both methods.
        mId = in.readInt();
        mTimestamp = (Long) in.readValue(Long.class.getClassLoader());
        int tmpMNetState = in.readInt();
        // -1 is the null marker written by writeToParcel.
        mNetState = tmpMNetState == -1 ? null : EQNetworkStatus.getValue(tmpMNetState);
        int tmpMDataState = in.readInt();
        mDataState = tmpMDataState == -1 ? null : EQDataStatus.getValue(tmpMDataState);
        mMnc = (Integer) in.readValue(Integer.class.getClassLoader());
        mMcc = (Integer) in.readValue(Integer.class.getClassLoader());
        mCid = (Integer) in.readValue(Integer.class.getClassLoader());
        mLac = (Integer) in.readValue(Integer.class.getClassLoader());
        int tmpMTechnology = in.readInt();
        // Indexes the enum by the written ordinal, so reordering EQNetworkType constants changes
        // what parcelled values decode to.
        mTechnology = tmpMTechnology == -1 ? null : EQNetworkType.values()[tmpMTechnology];
        mRssiDbm = (Integer) in.readValue(Integer.class.getClassLoader());
        mBand = (Integer) in.readValue(Integer.class.getClassLoader());
        mBandLabel = in.readString();
        mRadioOperatorName = in.readString();
        mTelephonyNetworkType = (Integer) in.readValue(Integer.class.getClassLoader());
        mSource = (Integer) in.readValue(Integer.class.getClassLoader());
        mTimingAdvance = (Double) in.readValue(Double.class.getClassLoader());
        mEarfcn = (Integer) in.readValue(Integer.class.getClassLoader());
        mDistanceFromCell = (Integer) in.readValue(Integer.class.getClassLoader());
        mApi = (Integer) in.readValue(Integer.class.getClassLoader());
        mLteBandWidth = (Integer) in.readValue(Integer.class.getClassLoader());
        // The extended part sits between LTE bandwidth and NR state in the stream, matching the
        // writeParcelable call.
        mRadioKpiPartExtended = ParcelCompat.readParcelable(in, EQRadioKpiPartExtended.class.getClassLoader(), EQRadioKpiPartExtended.class);
        mNrState = (Integer) in.readValue(Integer.class.getClassLoader());
        mNrSsRsrq = (Integer) in.readValue(Integer.class.getClassLoader());
        mNrSsRsrp = (Integer) in.readValue(Integer.class.getClassLoader());
        mNrSsSinr = (Integer) in.readValue(Integer.class.getClassLoader());
        mNrCi = (Long) in.readValue(Integer.class.getClassLoader());
        mNrTac = (Integer) in.readValue(Integer.class.getClassLoader());
        mNrCsiRsrp = (Integer) in.readValue(Integer.class.getClassLoader());
        mNrCsiRsrq = (Integer) in.readValue(Integer.class.getClassLoader());
        mNrCsiSinr = (Integer) in.readValue(Integer.class.getClassLoader());
        mNrPci = (Integer) in.readValue(Integer.class.getClassLoader());
        mNrArfcn = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public String formatKpi() {
        // The log form of the KPI is the same as toString.
        return toString();
    }

    /**
     * Get the android API value.
     *
     * @return the android API value.
     */
    @Nullable
    public Integer getApi() {
        return mApi;
    }

    /**
     * Specifies the APN used by the data session.
     *
     * @return APN
     */
    @Override
    public String getApn() {
        // Returns an empty string when the APN is missing, never null.
        return (mRadioKpiPartExtended.getApn() != null) ? mRadioKpiPartExtended.getApn() : "";
    }

    //region RawRadio gets Force not null

    /**
     * Specifies the band rank of the bearer where the device is registered.
     *
     * @return Band of the bearer, or {@link Integer#MAX_VALUE} if unknown
     */
    @Override
    public int getBand() {
        // Integer.MAX_VALUE marks an unknown band. getProtoBand returns the raw nullable value.
        return mBand != null ? mBand : Integer.MAX_VALUE;
    }

    /**
     * Get information about the frequency in which the device is currently registered.
     *
     * @return the kpi frequency label.
     */
    @Override
    @NonNull
    public String getBandLabel() {
        return mBandLabel == null ? "" : mBandLabel;
    }

    /**
     * Specifies the LTE bandwidth of the current data session.
     *
     * @return bandwidth
     */
    @Override
    public int getBandwidth() {
        return (mLteBandWidth != null) ? mLteBandWidth : Integer.MAX_VALUE;
    }

    @Override
    public int getCellId() {
        // Returns the CID. getCi reads the CI from the extended part instead.
        return getCid();
    }

    /**
     * Specifies the cell identification (CI) of the bearer where the device is registered.
     *
     * @return CI of the bearer, or {@link Integer#MAX_VALUE} if unknown
     */
    @Override
    public int getCi() {
        int ret = Integer.MAX_VALUE;
        if (mRadioKpiPartExtended.getCI() != null) {
            ret = mRadioKpiPartExtended.getCI().intValue();
        }
        return ret;
    }

    /**
     * Specifies the cell identification (CID) of the bearer where the device is registered.
     *
     * @return CID of the bearer, or {@link Integer#MAX_VALUE} if unknown
     */
    public int getCid() {
        return mCid != null ? mCid : Integer.MAX_VALUE;
    }

    /**
     * Specifies the Channel Quality Indicator of the current data session.
     *
     * @return cqi
     */
    @Override
    public int getCqi() {
        int ret = Integer.MAX_VALUE;
        if (mRadioKpiPartExtended.getCqi() != null) {
            ret = mRadioKpiPartExtended.getCqi().intValue();
        }
        return ret;
    }

    /**
     * Get state of the packet-based data connection.
     *
     * @return the state of the packet-based data connection
     */
    public EQDataStatus getDataState() {
        return mDataState;
    }

    @Override
    public EQDataStatus getDataStatus() {
        return getDataState();
    }

    @Override
    public int getDistanceFromCell() {
        return mDistanceFromCell != null ? mDistanceFromCell : Integer.MAX_VALUE;
    }

    /**
     * Specifies the eNode B id of the bearer where the device is registered.
     *
     * @return eNodeB of the bearer, or {@link Integer#MAX_VALUE} if unknown
     */
    @Override
    public int getENodeB() {
        int ret = Integer.MAX_VALUE;
        if (mRadioKpiPartExtended.getEnodeB() != null) {
            ret = mRadioKpiPartExtended.getEnodeB().intValue();
        }
        return ret;
    }

    @Override
    public int getEarfcn() {
        return mEarfcn != null ? mEarfcn : Integer.MAX_VALUE;
    }

    /**
     * Get the Raw KPI Id.
     *
     * @return The Raw KPI Id.
     */
    @Override
    public int getId() {
        return mId;
    }

    /**
     * Get the Location Area Code
     *
     * @return the Location Area Code, or 0 if unknown (NOT_AVAILABLE)
     */
    @Override
    public int getLac() {
        // An unknown LAC gives 0, not Integer.MAX_VALUE like the other int getters.
        return (mLac != null) ? mLac : 0;
    }

    /**
     * Get the Mobile Country Code
     *
     * @return a three digit integer : MCC, or 0 if unknown (NOT_AVAILABLE)
     */
    @Override
    public int getMcc() {
        return (mMcc != null) ? mMcc : 0;
    }

    /**
     * Get the 3- or 2-digit Mobile Network Code
     *
     * @return MNC, or 0 if unknown (NOT_AVAILABLE)
     */
    @Override
    public int getMnc() {
        return (mMnc != null) ? mMnc : 0;
    }
    //endregion

    /**
     * Get network status information.
     *
     * @return the network status information
     */
    public EQNetworkStatus getNetState() {
        return mNetState;
    }

    @Override
    public EQNetworkStatus getNetworkStatus() {
        return getNetState();
    }

    @Override
    public EQNetworkGeneration getNetworkTechnology() {
        // The generation comes from getTechnology, which turns a null technology into UNKNOWN
        // first.
        return EnumMappers.RadioBearerMapper.networkTypeToGeneration(getTechnology());
    }

    @Nullable
    @Override
    public Integer getNrArfcn() {
        return mNrArfcn;
    }

    @Nullable
    @Override
    public Long getNrCi() {
        return mNrCi;
    }

    @Nullable
    @Override
    public Integer getNrCsiRsrp() {
        return mNrCsiRsrp;
    }

    @Nullable
    @Override
    public Integer getNrCsiRsrq() {
        return mNrCsiRsrq;
    }

    @Nullable
    @Override
    public Integer getNrCsiSinr() {
        return mNrCsiSinr;
    }

    @Nullable
    @Override
    public Integer getNrPci() {
        return mNrPci;
    }

    @Nullable
    @Override
    public Integer getNrSsRsrp() {
        return mNrSsRsrp;
    }

    @Nullable
    @Override
    public Integer getNrSsRsrq() {
        return mNrSsRsrq;
    }

    @Nullable
    @Override
    public Integer getNrSsSinr() {
        return mNrSsSinr;
    }

    @Nullable
    public Integer getNrState() {
        return mNrState;
    }

    @Nullable
    @Override
    public EQNrStatus getNrStatus() {
        // Passes the raw stored NR state, which may be null, to the enum lookup.
        return EQNrStatus.getValue(getNrState());
    }

    @Nullable
    @Override
    public Integer getNrTac() {
        return mNrTac;
    }

    /**
     * Specifies the mobile Operator name
     *
     * @return operatorName
     */
    @Override
    public String getOperatorName() {
        return mRadioOperatorName;
    }

    /**
     * Specifies the physical cell id of the bearer where the device is registered. The PCI is
     * broadcasted by the cell and can be used to distinguish among neighboring LTE cells.
     *
     * @return PCI of the bearer, or {@link Integer#MAX_VALUE} if unknown
     */
    @Override
    public int getPci() {
        int ret = Integer.MAX_VALUE;
        if (mRadioKpiPartExtended.getPci() != null) {
            ret = mRadioKpiPartExtended.getPci().intValue();
        }
        return ret;
    }

    /**
     * Specifies the band rank of the bearer where the device is registered.
     *
     * @return Band of the bearer, or null if unknown
     */
    @Nullable
    public Integer getProtoBand() {
        return mBand;
    }

    @Nullable
    public String getProtoBandLabel() {
        return mBandLabel;
    }

    /**
     * Specifies the cell identification (CID) of the bearer where the device is registered.
     *
     * @return CID of the bearer, or null if unknown
     */
    @Nullable
    public Integer getProtoCid() {
        return mCid;
    }

    @Nullable
    public EQDataStatus getProtoDataState() {
        // UNKNOWN is reported the same as null, so only known data states are exported.
        if (mDataState == null || mDataState.equals(EQDataStatus.UNKNOWN)) {
            return null;
        }
        return mDataState;
    }

    @Nullable
    public Integer getProtoDistanceFromCell() {
        return mDistanceFromCell;
    }

    @Nullable
    public Integer getProtoEarfcn() {
        return mEarfcn;
    }

    @Nullable
    public Integer getProtoLac() {
        return mLac;
    }

    @Nullable
    public Integer getProtoLteBandWidth() {
        return mLteBandWidth;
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
    public EQNetworkStatus getProtoNetState() {
        // UNKNOWN is reported the same as null, so only known network states are exported.
        if (mNetState == null || mNetState.equals(EQNetworkStatus.UNKNOWN)) {
            return null;
        }
        return mNetState;
    }

    @Nullable
    public Long getProtoNrCi() {
        // The NR cell id wins. Without it, the legacy CID is widened to long, for example a CID of
        // 12345 gives 12345L. It is null only when both are missing.
        if (mNrCi != null) {
            return mNrCi;
        }
        return mCid != null ? mCid.longValue() : null;
    }

    @NonNull
    public EQRadioKpiPartExtended getProtoRadioKpiPartExtended() {
        return mRadioKpiPartExtended;
    }

    @Nullable
    public Integer getProtoRssiDbm() {
        return mRssiDbm;
    }

    @Nullable
    public Float getProtoServedSignal() {
        return mRadioKpiPartExtended.getServedSignal();
    }

    @Nullable
    public Integer getProtoSource() {
        Integer ret = null;
        RawRadio.Source source = getSource();
        // NOT_AVAILABLE counts as no source, so the exported value is the ordinal of a real source
        // or null.
        if (source != null && source != RawRadio.Source.NOT_AVAILABLE) {
            ret = source.ordinal();
        }
        return ret;
    }

    /**
     * Get the current telephony technology in which the device is registered.
     *
     * @return the telephony technology key
     */
    @Nullable
    public Integer getProtoTechnologyKey() {
        // Without a known technology no key is derived. Otherwise the key also depends on the raw
        // telephony network type, which may be null.
        if (mTechnology == null || mTechnology.equals(EQNetworkType.UNKNOWN)) {
            return null;
        } else {
            return IwlanNetworkTypeMapper.mapNetworkType(mTechnology, mTelephonyNetworkType);
        }
    }

    @Nullable
    public EQNetworkDetailedGeneration getProtoTechnologyNorm() {
        // Same rule as the technology key: null or UNKNOWN technology gives no norm.
        if (mTechnology == null || mTechnology.equals(EQNetworkType.UNKNOWN)) {
            return null;
        } else {
            return mTechnology.getNorm();
        }
    }

    /**
     * Specifies the TimingAdvance value for the current active connection.
     */
    @Nullable
    public Double getProtoTimingAdvance() {
        return mTimingAdvance;
    }

    /**
     * Specifies the primary scrambling code (PSC) of the bearer where the device is registered.
     *
     * @return PSC of the bearer, or {@link Integer#MAX_VALUE} if unknown
     */
    @Override
    public int getPsc() {
        int ret = Integer.MAX_VALUE;
        if (mRadioKpiPartExtended.getPsc() != null) {
            ret = mRadioKpiPartExtended.getPsc().intValue();
        }
        return ret;
    }

    /**
     * Specifies current radio bearer
     *
     * @return the radio bearer
     */
    @Override
    public EQRadioBearer getRadioBearer() {
        // getTechnology never returns null, so getKey is always called on a real constant.
        return EnumMappers.RadioBearerMapper.radioBearerFromCode(getTechnology().getKey());
    }

    /**
     * Get the information for radio technology / signal.
     *
     * @return the information for radio technology / signal
     */
    @NonNull
    public EQRadioKpiPartExtended getRadioKpiPartExtended() {
        // The fallback object is returned but not stored, so changes made to it are lost.
        return mRadioKpiPartExtended != null ? mRadioKpiPartExtended : new EQRadioKpiPartExtended();
    }

    /**
     * Specifies the RNC (Radio Network Controller) id of the bearer where the device is registered.
     *
     * @return RNC of the bearer, or {@link Integer#MAX_VALUE} if unknown
     */
    @Override
    public int getRnc() {
        int ret = Integer.MAX_VALUE;
        if (mRadioKpiPartExtended.getRnc() != null) {
            ret = mRadioKpiPartExtended.getRnc().intValue();
        }
        return ret;
    }

    /**
     * Received Signal Strength (RSSI)
     *
     * @return the received signal strength in dBm, or 0 if unknown (NOT_AVAILABLE)
     */
    @Override
    public int getRssi() {
        return getRssiDbm();
    }

    /**
     * RSSI (Received Signal Strength Indication) in dbM
     *
     * @return the rssi in dBm, or 0 if unknown
     */
    public int getRssiDbm() {
        // An unknown RSSI gives 0, matching getRssi.
        return (mRssiDbm != null) ? mRssiDbm : 0;
    }

    /**
     * Specifies the RSRQ in dB (dB for LTE and C/Io for 3G).
     *
     * @return served signal quality
     */
    @Override
    public int getServedQuality() {
        int ret = Integer.MAX_VALUE;
        if (mRadioKpiPartExtended.getServedQuality() != null) {
            ret = mRadioKpiPartExtended.getServedQuality().intValue();
        }
        return ret;
    }

    /**
     * Specifies the RSRP in dBm (dBm for LTE and RSCP for 3G)
     *
     * @return served signal
     */
    @Override
    public int getServedSignal() {
        int ret = Integer.MAX_VALUE;
        if (mRadioKpiPartExtended.getServedSignal() != null) {
            ret = mRadioKpiPartExtended.getServedSignal().intValue();
        }
        return ret;
    }

    /**
     * Specifies the SNR of the current data session.
     *
     * @return snr
     */
    @Override
    public double getSnr() {
        // Narrows the stored value to float before widening to double, and returns
        // Double.MAX_VALUE when unknown.
        return mRadioKpiPartExtended.getSnr() != null ? mRadioKpiPartExtended.getSnr().floatValue() : Double.MAX_VALUE;
    }

    @Nullable
    public RawRadio.Source getSource() {
        RawRadio.Source[] allSources = RawRadio.Source.values();
        // Turns the stored ordinal back into the enum. An ordinal past the end of the enum gives
        // null. Reordering RawRadio.Source constants changes what stored rows mean.
        if (mSource != null && mSource < allSources.length) {
            return allSources[mSource];
        }
        return null;
    }

    @Override
    public int getTac() {
        // The TAC is kept in the LAC field, so both getters return the same value.
        return getLac();
    }

    /**
     * Get the telephony technology in which the device is registered.
     *
     * @return the telephony network type
     */
    public EQNetworkType getTechnology() {
        // Replaces a null left by resetKpiPartWithoutCoverage or a parcel with UNKNOWN and keeps
        // it, so later reads and saves see UNKNOWN.
        if (mTechnology == null) {
            mTechnology = EQNetworkType.UNKNOWN;
        }
        return mTechnology;
    }

    @Nullable
    public Integer getTelephonyNetworkType() {
        return mTelephonyNetworkType;
    }

    /**
     * Get the timestamp.
     *
     * @return the timestamp, or 0 if unknown
     */
    public long getTimestamp() {
        return (mTimestamp != null) ? mTimestamp : 0;
    }

    /**
     * Specifies the TimingAdvance value for the current active connection.
     *
     * @return the timing advance, or {@link Integer#MAX_VALUE} if unknown
     */
    @Override
    public int getTimingAdvance() {
        // The timing advance is truncated toward zero, for example 3.7 gives 3. Integer.MAX_VALUE
        // marks unknown.
        return mTimingAdvance != null ? mTimingAdvance.intValue() : Integer.MAX_VALUE;
    }

    /**
     * Indicate if the device is registered in a cellular network
     *
     * @return true if the device is registered in a cellular network
     */
    public boolean isUnderCoverage() {
        // UNKNOWN counts as covered, so only explicit no-coverage states return false.
        switch (mNetState) {
            case HOME_NETWORK:
            case ROAMING:
            case ROAMING_INTERNATIONAL:
            case ROAMING_NATIONAL:
            case UNKNOWN:
                return true;
            default:
                return false;
        }
    }

    public void reset() {
        // Clears the coverage fields first, then source, time, states, operator and the extended
        // part. Band, EARFCN, API, bandwidth, timing advance, distance and all NR fields are kept.
        resetKpiPartWithoutCoverage();
        mSource = null;
        mTimestamp = null; //mTimestamp
        mNetState = EQNetworkStatus.UNKNOWN; //mNetState
        mDataState = EQDataStatus.UNKNOWN; //mDataState
        mRadioOperatorName = null; //mRadioOperatorName
        // Resets the existing extended object in place, so any object still holding it sees the
        // cleared values.
        mRadioKpiPartExtended.reset(); //EQRadioKpiPartExtended
    }

    /**
     * Clears network type, rssi, mcc, mnc, lac and cid
     */
    public void resetKpiPartWithoutCoverage() {
        // Sets null rather than UNKNOWN; getTechnology maps it back to UNKNOWN when read.
        mTechnology = null; //mTechnology
        mRssiDbm = null; //mRssiDbm
        mMcc = null; //mMcc
        mMnc = null; //mMnc
        mLac = null; //mLac
        mCid = null; //mCid
    }

    /**
     * Set the Mobile computer API version
     *
     * @param api the Mobile computer API version
     */
    public void setApi(@Nullable Integer api) {
        this.mApi = api;
    }

    /**
     * Set the operator active band
     *
     * @param band Coverage band
     */
    public void setBand(@Nullable Integer band) {
        mBand = band;
    }

    /**
     * Set the operator active band label
     *
     * @param bandLabel Coverage band label
     */
    public void setBandLabel(@Nullable String bandLabel) {
        this.mBandLabel = bandLabel;
    }

    /**
     * Set the id of the cell used by the operator; ignored unless positive
     *
     * @param cid Coverage cid band
     */
    public void setCid(@Nullable Integer cid) {
        // Null, zero or negative values are ignored and the previous CID is kept. Only reset can
        // clear it.
        if (cid != null && cid > 0) {
            mCid = cid;
        }
    }

    /**
     * Set the data state information.
     *
     * @param dataState a {@link EQDataStatus} information representing data given device's state.
     */
    public void setDataState(EQDataStatus dataState) {
        // Null is stored as UNKNOWN, so the field is never null after this setter.
        if (dataState != null) {
            mDataState = dataState;
        } else {
            mDataState = EQDataStatus.UNKNOWN;
        }
    }

    /**
     * Set the distance from cell
     *
     * @param distanceFromCell Distance from the cell
     */
    public void setDistanceFromCell(@Nullable Integer distanceFromCell) {
        this.mDistanceFromCell = distanceFromCell;
    }

    /**
     * Set the Absolute Radio-Frequency Channel Number
     *
     * @param earfcn Absolute Radio-Frequency Channel Number
     */
    public void setEarfcn(@Nullable Integer earfcn) {
        this.mEarfcn = earfcn;
    }

    /**
     * Set the Location Area Code
     *
     * @param lac Location Area Code
     */
    public void setLac(@Nullable Integer lac) {
        this.mLac = lac;
    }

    /**
     * Set the Lte Bandwidth value.
     *
     * @param lteBandWidth the Lte Bandwidth value.
     */
    public void setLteBandWidth(@Nullable Integer lteBandWidth) {
        this.mLteBandWidth = lteBandWidth;
    }

    /**
     * Set the Mobile Country Code for this KPI
     *
     * @param mcc a three digit integer : MCC Code
     */
    public void setMcc(@Nullable Integer mcc) {
        this.mMcc = mcc;
    }

    public void setMnc(@Nullable Integer mnc) {
        this.mMnc = mnc;
    }

    public void setNetState(EQNetworkStatus netState) {
        // Null is stored as UNKNOWN, keeping isUnderCoverage's switch on a real constant after
        // this setter.
        if (netState != null) {
            mNetState = netState;
        } else {
            mNetState = EQNetworkStatus.UNKNOWN;
        }
    }

    public void setNrArfcn(@Nullable Integer nrArfcn) {
        mNrArfcn = nrArfcn;
    }

    public void setNrCi(@Nullable Long nrCi) {
        mNrCi = nrCi;
    }

    public void setNrCsiRsrp(@Nullable Integer nrCsiRsrp) {
        mNrCsiRsrp = nrCsiRsrp;
    }

    public void setNrCsiRsrq(@Nullable Integer nrCsiRsrq) {
        mNrCsiRsrq = nrCsiRsrq;
    }

    public void setNrCsiSinr(@Nullable Integer nrCsiSinr) {
        mNrCsiSinr = nrCsiSinr;
    }

    public void setNrPci(@Nullable Integer nrPci) {
        mNrPci = nrPci;
    }

    public void setNrSsRsrp(@Nullable Integer nrSsRsrp) {
        this.mNrSsRsrp = nrSsRsrp;
    }

    public void setNrSsRsrq(@Nullable Integer nrSsRsrq) {
        this.mNrSsRsrq = nrSsRsrq;
    }

    public void setNrSsSinr(@Nullable Integer nrSsSinr) {
        this.mNrSsSinr = nrSsSinr;
    }

    public void setNrState(@Nullable Integer nrState) {
        this.mNrState = nrState;
    }

    public void setNrTac(@Nullable Integer nrTac) {
        this.mNrTac = nrTac;
    }

    public void setRadioKpiPartExtended(@NonNull EQRadioKpiPartExtended radioKpiPartExtended) {
        this.mRadioKpiPartExtended = radioKpiPartExtended;
    }

    /**
     * Set the mobile computer mobile operator name
     *
     * @param radioOperatorName the mobile computer mobile operator name
     */
    public void setRadioOperatorName(@Nullable String radioOperatorName) {
        this.mRadioOperatorName = radioOperatorName;
    }

    /**
     * Set the mobile computer device Signal In Dbm
     *
     * @param rssiDbm the mobile computer device Signal In Dbm
     */
    public void setRssiDbm(@Nullable Integer rssiDbm) {
        this.mRssiDbm = rssiDbm;
    }

    public void setSource(@NonNull RawRadio.Source source) {
        // Stored as the ordinal, so the database and parcels depend on the constant order of
        // RawRadio.Source.
        mSource = source.ordinal();
    }

    /**
     * Set the mobile computer device Technology (3G, 4G, ...)
     */
    public void setTechnology(EQNetworkType technology) {
        // Null is stored as UNKNOWN.
        if (technology != null) {
            mTechnology = technology;
        } else {
            mTechnology = EQNetworkType.UNKNOWN;
        }
    }

    /**
     * Set the mobile computer explicit network type
     */
    public void setTelephonyNetworkType(@Nullable Integer telephonyNetworkType) {
        this.mTelephonyNetworkType = telephonyNetworkType;
    }

    /**
     * Set timestamp
     *
     * @param timestampMs the current Timestamp
     */
    public void setTimestamp(@Nullable Long timestampMs) {
        this.mTimestamp = timestampMs;
    }

    /**
     * Set the mobile computer radio timing advance
     *
     * @param timingAdvance the mobile computer radio timing advance
     */
    public void setTimingAdvance(@Nullable Double timingAdvance) {
        this.mTimingAdvance = timingAdvance;
    }

    @Override
    public String toString() {
        return "EQRadioKpiPart{" +
                "mId=" + mId +
                ", mTimestamp=" + mTimestamp +
                ", mNetState=" + mNetState +
                ", mDataState=" + mDataState +
                ", mMnc=" + mMnc +
                ", mMcc=" + mMcc +
                ", mCid=" + mCid +
                ", mLac=" + mLac +
                ", mTechnology=" + mTechnology +
                ", mRssiDbm=" + mRssiDbm +
                ", mBand=" + mBand +
                ", mBandLabel='" + mBandLabel + '\'' +
                ", mRadioOperatorName='" + mRadioOperatorName + '\'' +
                ", mTelephonyNetworkType=" + mTelephonyNetworkType +
                ", mSource=" + mSource +
                ", mTimingAdvance=" + mTimingAdvance +
                ", mEarfcn=" + mEarfcn +
                ", mDistanceFromCell=" + mDistanceFromCell +
                ", mApi=" + mApi +
                ", mLteBandWidth=" + mLteBandWidth +
                ", mNrState=" + mNrState +
                ", mNrSsRsrp=" + mNrSsRsrp +
                ", mNrSsRsrq=" + mNrSsRsrq +
                ", mNrSsSinr=" + mNrSsSinr +
                ", mNrCi=" + mNrCi +
                ", mNrTac=" + mNrTac +
                ", mNrCsiRsrp=" + mNrCsiRsrp +
                ", mNrCsiRsrq=" + mNrCsiRsrq +
                ", mNrCsiSinr=" + mNrCsiSinr +
                ", mNrPci=" + mNrPci +
                ", mNrArfcn=" + mNrArfcn +
                ", mRadioKpiPartExtended=" + mRadioKpiPartExtended +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order defines the parcel layout and must stay aligned with the Parcel constructor.
        dest.writeInt(mId);
        dest.writeValue(mTimestamp);
        // Enums are written as ordinals with -1 for null, so the reader can restore null.
        dest.writeInt(mNetState == null ? -1 : mNetState.ordinal());
        dest.writeInt(mDataState == null ? -1 : mDataState.ordinal());
        dest.writeValue(mMnc);
        dest.writeValue(mMcc);
        dest.writeValue(mCid);
        dest.writeValue(mLac);
        // Same -1 null marker as the state fields. The reader indexes values() with this ordinal.
        dest.writeInt(mTechnology != null ? mTechnology.ordinal() : -1);
        dest.writeValue(mRssiDbm);
        dest.writeValue(mBand);
        dest.writeString(mBandLabel);
        dest.writeString(mRadioOperatorName);
        dest.writeValue(mTelephonyNetworkType);
        dest.writeValue(mSource);
        dest.writeValue(mTimingAdvance);
        dest.writeValue(mEarfcn);
        dest.writeValue(mDistanceFromCell);
        dest.writeValue(mApi);
        dest.writeValue(mLteBandWidth);
        // Written at this position so the reader finds it after LTE bandwidth and before NR state.
        dest.writeParcelable(mRadioKpiPartExtended, flags);
        dest.writeValue(mNrState);
        dest.writeValue(mNrSsRsrq);
        dest.writeValue(mNrSsRsrp);
        dest.writeValue(mNrSsSinr);
        dest.writeValue(mNrCi);
        dest.writeValue(mNrTac);
        dest.writeValue(mNrCsiRsrp);
        dest.writeValue(mNrCsiRsrq);
        dest.writeValue(mNrCsiSinr);
        dest.writeValue(mNrPci);
        dest.writeValue(mNrArfcn);
    }

    /**
     * @see Object#clone()
     */
    @SuppressWarnings("CloneDoesntCallSuperClone")
    @Override
    public EQRadioKpiPart clone() {
        // Goes through the copy constructor instead of Object.clone, so the extended part is
        // copied and mId is not.
        return new EQRadioKpiPart(this);
    }

}
