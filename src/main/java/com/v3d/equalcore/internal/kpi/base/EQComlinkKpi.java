/*
 * Stores a com-link message as a row of the "comlink_kpi" table and exposes it through the
 * EQMessage interface. The message data itself (id, title, content, dates, read status) lives in
 * an EQComlinkKpiPart linked by foreign key, and each EQMessage getter reads straight from that
 * part. Instances come from the service-mode constructor, from any EQMessage, from a deep copy, or
 * from the nested Builder, which carries every base-class field plus the part reference. Parceling
 * is delegated to EQMessageImp, so unparceling through CREATOR produces an EQMessageImp rather
 * than this class.
 */
package com.v3d.equalcore.internal.kpi.base;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.external.EQServiceMode;
import com.v3d.equalcore.external.manager.message.EQMessage;
import com.v3d.equalcore.external.manager.message.EQMessageImp;
import com.v3d.equalcore.external.manager.message.EQMessageStatus;
import com.v3d.equalcore.internal.kpi.DeviceInformationKpiPart;
import com.v3d.equalcore.internal.kpi.EQKpiBase;
import com.v3d.equalcore.internal.kpi.EQRawDataBase;
import com.v3d.equalcore.internal.kpi.part.EQActivityKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQBatteryKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQComlinkKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQCustomKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQGpsKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQRadioKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQSimKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQTechnologyKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQWiFiKpiPart;
import com.v3d.equalcore.internal.provider.EQKpiEvents;

import java.util.Collection;
import java.util.Date;

/**
 * This class represents message from com-link.
 */
@DatabaseTable(tableName = "comlink_kpi")
public class EQComlinkKpi extends EQKpiBase implements EQMessage, Parcelable , Cloneable{

    /**
     * Required for Serializable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Database row id, assigned by ORMLite on insert because of generatedId; it is separate from
     * the message id kept in the part.
     */
    @DatabaseField(columnName = "comlink_id", generatedId = true)
    private int mId;

    /**
     * The part must be non-null before insert (canBeNull = false). foreignAutoCreate inserts the
     * part along with this row, foreignAutoRefresh loads its fields on query, and deleting the
     * referenced part row cascades to delete this KPI row.
     */
    @DatabaseField(columnName = "comlink_kpipart", foreign = true, canBeNull = false, foreignAutoRefresh = true, foreignAutoCreate = true, columnDefinition = "integer references comlink_kpipart (comlink_part_id) on delete cascade")
    private EQComlinkKpiPart mComlinkKpiPart;

    /** {@link Parcelable} form message. */
    public static final Creator<EQMessageImp> CREATOR = EQMessageImp.CREATOR;

    /**
     * ORMLite needs a no-argument constructor to create rows on query; this one leaves the part
     * null, so the message getters fail until the part is loaded or set.
     */
    @Deprecated
    public EQComlinkKpi() {
        super();
    }

    /**
     * Creates an empty part up front so the message getters have something to read before any
     * field is filled.
     */
    public EQComlinkKpi(EQServiceMode pEQMode) {
        super(EQService.COMLINK, pEQMode);
        mComlinkKpiPart = new EQComlinkKpiPart();
    }

    /**
     * Constructor from an {@link EQMessage}.
     *
     * A missing status is stored as read status -1.
     */
    public EQComlinkKpi(EQMessage mMessageImp) {
        // Calls the base constructor without service or mode, and never touches mId, so the id
        // stays 0 until the row is inserted.
        super();
        mComlinkKpiPart = new EQComlinkKpiPart();
        mComlinkKpiPart.setMessageID(mMessageImp.getMessageId());
        mComlinkKpiPart.setTitle(mMessageImp.getTitle());
        mComlinkKpiPart.setContent(mMessageImp.getContent());
        mComlinkKpiPart.setReceptionDate(mMessageImp.getStartDate());
        mComlinkKpiPart.setExpirationDate(mMessageImp.getEndDate());
        // getStatus maps only the values 0 to 3 back to a status, so the stored -1 reads back as
        // null.
        if (mMessageImp.getStatus() == null) {
            mComlinkKpiPart.setReadStatus(-1);
        } else {
            mComlinkKpiPart.setReadStatus(mMessageImp.getStatus().ordinal());
        }

    }

    /**
     * Copy constructor (deep copy).
     */
    public EQComlinkKpi(EQComlinkKpi pkpi) {
        // The database id is kept so the copy maps to the same row, while the part is rebuilt
        // through its own copy constructor so that editing the copy's part leaves the source's
        // part unchanged.
        super(pkpi);
        this.mId = pkpi.mId;
        this.mComlinkKpiPart = new EQComlinkKpiPart(pkpi.mComlinkKpiPart);
    }

    /**
     * The implicit super() runs first, then every builder value overwrites the base fields through
     * setters or direct assignment. The part reference is stored as is, so it stays null if the
     * builder never set one.
     */
    private EQComlinkKpi(Builder builder) {
        setActivity(builder.mActivity);
        setRadioInfoStart(builder.mRadioInfoStart);
        setRadioInfoEnd(builder.mRadioInfoEnd);
        setWifiInfoStart(builder.mWifiInfoStart);
        setWifiInfoEnd(builder.mWifiInfoEnd);
        setTechnologyStart(builder.mTechnologyStart);
        setTechnologyEnd(builder.mTechnologyEnd);
        setSessionId(builder.mSessionId);
        setScenarioId(builder.mScenarioId);
        setBatteryInfoStart(builder.mBatteryInfoStart);
        setBatteryInfoEnd(builder.mBatteryInfoEnd);
        setSimInfos(builder.mSimInfos);
        setGpsInfos(builder.mGpsInfos);
        setCustomKpiPart(builder.mCustomKpiPart);
        mKpiVersion = builder.mKpiVersion;
        setService(builder.mService);
        mServiceName = builder.mServiceName;
        mTimezoneId = builder.mTimezoneId;
        setMode(builder.mMode);
        mConnectionId = builder.mConnectionId;
        setIteration(builder.mIteration);
        setCampaignId(builder.mCampaignId);
        setGroupId(builder.mGroupId);
        setEventId(builder.mEventId);
        mRawData = builder.mRawData;
        setSent(builder.mSent);
        setDeviceInformationKpiPart(builder.mDeviceInformationKpiPart);
        mId = builder.mId;
        setComlinkKpiPart(builder.mComlinkKpiPart);
    }

    public EQComlinkKpiPart getComlinkKpiPart() {
        return mComlinkKpiPart;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String formatKpi() {
        return toString();
    }

    /**
     * The KPI end date is the message's expiration date, not a measured end time.
     */
    @Override
    public Date getEndDate() {
        return mComlinkKpiPart.getExpirationDate();
    }

    /**
     * A com-link message reports a duration of 0 regardless of its reception and expiration dates.
     */
    @Override
    public long getDuration() {
        return 0;
    }

    /**
     * Returns the database row id; the message's own id comes from getMessageId.
     */
    @Override
    public int getId() {
        return mId;
    }

    @Override
    public int getMessageId() {
        return mComlinkKpiPart.getMessageID();
    }

    /**
     * Returns null, whereas formatKpi returns the toString text, so callers that need text should
     * use formatKpi.
     */
    @Override
    public String getFormattedKpi() {
        return null;
    }

    @Override
    public String getContent() {
        return mComlinkKpiPart.getContent();
    }

    @Override
    public Date getStartDate() {
        return mComlinkKpiPart.getReceptionDate();
    }

    @Override
    public EQMessageStatus getStatus() {
        // Turns the stored read-status number back into a status: for example 2 gives
        // MESSAGE_READ_STATUS, while -1 or any value outside 0 to 3 falls through to null.
        switch(mComlinkKpiPart.getReadStatus()){
            case 0:
                return EQMessageStatus.MESSAGE_NEW_STATUS;
            case 1:
                return EQMessageStatus.MESSAGE_NOT_READ_STATUS;
            case 2:
                return EQMessageStatus.MESSAGE_READ_STATUS;
            case 3:
                return EQMessageStatus.MESSAGE_DELETED_STATUS;
        }
        return null;
    }

    @Override
    public String getTitle() {
        return mComlinkKpiPart.getTitle();
    }

    /**
     * Replaces the reference without copying; setting null here makes an insert fail the non-null
     * column rule.
     */
    public void setComlinkKpiPart(EQComlinkKpiPart pComlinkKpiPart) {
        this.mComlinkKpiPart = pComlinkKpiPart;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Wraps this object in an EQMessageImp and lets it write the parcel, so only what
        // EQMessageImp writes is sent, and reading it back with CREATOR yields an EQMessageImp.
        new EQMessageImp(this).writeToParcel(parcel, flags);
    }

    @Override
    public String toString() {
        // Semicolon-separated line whose first field is the session id divided by 1000 with long
        // division, e.g. session 1234567 prints 1234; a null session prints "null". The part's own
        // text comes last.
        return ((getSessionId() != null) ? (getSessionId()/1000) : null) + ";" + getKpiVersion() + ";" + getServiceName() + ";" + getTimezone() + ";"
        + getComlinkKpiPart();
    }

    /**
* Will create a Builder for EQComlinkKpi
*
* @return builder instance
*/
public static Builder newBuilder()
{
    return new Builder();
}

/**
* Will create a Builder for EQComlinkKpi with initial values
*
* @return builder instance
*/
public static Builder newBuilder(EQComlinkKpi pEqComlinkKpi)
{
    // Copies field references only: the builder, and every KPI it builds, share the same part,
    // raw-data collection and other part objects with the source. The int mId is boxed for setId,
    // so it is never null here and the source id is always carried over.
    return new Builder()
            .setActivity(pEqComlinkKpi.mActivity)
            .setRadioInfoStart(pEqComlinkKpi.mRadioInfoStart)
            .setRadioInfoEnd(pEqComlinkKpi.mRadioInfoEnd)
            .setWifiInfoStart(pEqComlinkKpi.mWifiInfoStart)
            .setWifiInfoEnd(pEqComlinkKpi.mWifiInfoEnd)
            .setTechnologyStart(pEqComlinkKpi.mTechnologyStart)
            .setTechnologyEnd(pEqComlinkKpi.mTechnologyEnd)
            .setSessionId(pEqComlinkKpi.mSessionId)
            .setScenarioId(pEqComlinkKpi.mScenarioId)
            .setBatteryInfoStart(pEqComlinkKpi.mBatteryInfoStart)
            .setBatteryInfoEnd(pEqComlinkKpi.mBatteryInfoEnd)
            .setSimInfos(pEqComlinkKpi.mSimInfos)
            .setGpsInfos(pEqComlinkKpi.mGpsInfos)
            .setCustomKpiPart(pEqComlinkKpi.mCustomKpiPart)
            .setKpiVersion(pEqComlinkKpi.mKpiVersion)
            .setService(pEqComlinkKpi.mService)
            .setServiceName(pEqComlinkKpi.mServiceName)
            .setTimezoneId(pEqComlinkKpi.mTimezoneId)
            .setMode(pEqComlinkKpi.mMode)
            .setConnectionId(pEqComlinkKpi.mConnectionId)
            .setIteration(pEqComlinkKpi.mIteration)
            .setCampaignId(pEqComlinkKpi.mCampaignId)
            .setGroupId(pEqComlinkKpi.mGroupId)
            .setEventId(pEqComlinkKpi.mEventId)
            .setRawData(pEqComlinkKpi.mRawData)
            .setSent(pEqComlinkKpi.mSent)
            .setDeviceInformationKpiPart(pEqComlinkKpi.mDeviceInformationKpiPart)
            .setId(pEqComlinkKpi.mId)
            .setComlinkKpiPart(pEqComlinkKpi.mComlinkKpiPart);
}

/**
* Clone the current object
*
* @return a clone
*/
@Override
public EQComlinkKpi clone()
{
    // Uses the copy constructor instead of Object.clone, so the part is deep-copied and no
    // CloneNotSupportedException can arise.
    return new EQComlinkKpi(this);
}

/**
 * Holds one field per KPI value; anything never set stays at its Java default, so references are
 * null, mId and mGroupId are 0 and mSent is false when build is called.
 */
public static final class Builder
{
    private int mId;
    private Long mSessionId;
    private Long mScenarioId;
    private EQService mService;
    private String mServiceName;
    private String mTimezoneId;
    private int mGroupId;
    private String mKpiVersion;
    private EQServiceMode mMode;
    private EQKpiEvents mEventId;
    private Integer mCampaignId;
    private Integer mIteration;
    private Integer mConnectionId;
    private EQActivityKpiPart mActivity;
    private EQRadioKpiPart mRadioInfoStart;
    private EQRadioKpiPart mRadioInfoEnd;
    private EQWiFiKpiPart mWifiInfoStart;
    private EQWiFiKpiPart mWifiInfoEnd;
    private EQTechnologyKpiPart mTechnologyStart;
    private EQTechnologyKpiPart mTechnologyEnd;
    private EQBatteryKpiPart mBatteryInfoStart;
    private EQBatteryKpiPart mBatteryInfoEnd;
    private EQCustomKpiPart mCustomKpiPart;
    private EQSimKpiPart mSimInfos;
    private EQGpsKpiPart mGpsInfos;
    private DeviceInformationKpiPart mDeviceInformationKpiPart;
    private Collection<EQRawDataBase> mRawData;
    private EQComlinkKpiPart mComlinkKpiPart;
    private boolean mSent;

    /**
    * Final build method (Builder)
    *
    * @return a new instance of EQComlinkKpi with current builder values
    */
    public EQComlinkKpi build()
    {
        // May be called more than once; each call makes a new KPI, but all of them share the part
        // and raw-data objects the builder holds.
        return new EQComlinkKpi(this);
    }

    public Builder setActivity(EQActivityKpiPart pActivity)
    {
        mActivity = pActivity;
        return this;
        }

    public Builder setBatteryInfoEnd(EQBatteryKpiPart pBatteryInfoEnd)
    {
        mBatteryInfoEnd = pBatteryInfoEnd;
        return this;
        }

    public Builder setBatteryInfoStart(EQBatteryKpiPart pBatteryInfoStart)
    {
        mBatteryInfoStart = pBatteryInfoStart;
        return this;
        }

    public Builder setCampaignId(Integer pCampaignId)
    {
        mCampaignId = pCampaignId;
        return this;
        }

    public Builder setComlinkKpiPart(EQComlinkKpiPart pComlinkKpiPart)
    {
        // The reference is handed on unchanged to each built KPI, so changes made later to this
        // part are seen by every KPI built from it.
        mComlinkKpiPart = pComlinkKpiPart;
        return this;
        }

    public Builder setConnectionId(Integer pConnectionId)
    {
        mConnectionId = pConnectionId;
        return this;
        }

    public Builder setCustomKpiPart(EQCustomKpiPart pCustomKpiPart)
    {
        mCustomKpiPart = pCustomKpiPart;
        return this;
        }

    public Builder setDeviceInformationKpiPart(DeviceInformationKpiPart pDeviceInformationKpiPart)
    {
        mDeviceInformationKpiPart = pDeviceInformationKpiPart;
        return this;
        }

    public Builder setEventId(EQKpiEvents pEventId)
    {
        mEventId = pEventId;
        return this;
        }

    public Builder setGpsInfos(EQGpsKpiPart pGpsInfos)
    {
        mGpsInfos = pGpsInfos;
        return this;
        }

    public Builder setGroupId(int pGroupId)
    {
        mGroupId = pGroupId;
        return this;
        }

    /**
* ID may be set or not; a null value leaves the current ID unchanged
*/
public Builder setId(@Nullable Integer pId)
    {
        // Starting from newBuilder(), a null id leaves mId at 0.
        if (pId != null) {
        mId = pId;
        }
        return this;
        }

    public Builder setIteration(Integer pIteration)
    {
        mIteration = pIteration;
        return this;
        }

    public Builder setKpiVersion(String pKpiVersion)
    {
        mKpiVersion = pKpiVersion;
        return this;
        }

    public Builder setMode(EQServiceMode pMode)
    {
        mMode = pMode;
        return this;
        }

    public Builder setRadioInfoEnd(EQRadioKpiPart pRadioInfoEnd)
    {
        mRadioInfoEnd = pRadioInfoEnd;
        return this;
        }

    public Builder setRadioInfoStart(EQRadioKpiPart pRadioInfoStart)
    {
        mRadioInfoStart = pRadioInfoStart;
        return this;
        }

    public Builder setRawData(Collection<EQRawDataBase> pRawData)
    {
        // The collection is stored by reference and later assigned directly to the built KPI's
        // mRawData field, without going through a setter.
        mRawData = pRawData;
        return this;
        }

    public Builder setScenarioId(Long pScenarioId)
    {
        mScenarioId = pScenarioId;
        return this;
        }

    public Builder setSent(boolean pSent)
    {
        mSent = pSent;
        return this;
        }

    public Builder setService(EQService pService)
    {
        mService = pService;
        return this;
        }

    public Builder setServiceName(String pServiceName)
    {
        mServiceName = pServiceName;
        return this;
        }

    public Builder setSessionId(Long pSessionId)
    {
        // A null session id is allowed; it makes toString print "null" as its first field.
        mSessionId = pSessionId;
        return this;
        }

    public Builder setSimInfos(EQSimKpiPart pSimInfos)
    {
        mSimInfos = pSimInfos;
        return this;
        }

    public Builder setTechnologyEnd(EQTechnologyKpiPart pTechnologyEnd)
    {
        mTechnologyEnd = pTechnologyEnd;
        return this;
        }

    public Builder setTechnologyStart(EQTechnologyKpiPart pTechnologyStart)
    {
        mTechnologyStart = pTechnologyStart;
        return this;
        }

    public Builder setTimezoneId(String pTimezoneId)
    {
        mTimezoneId = pTimezoneId;
        return this;
        }

    public Builder setWifiInfoEnd(EQWiFiKpiPart pWifiInfoEnd)
    {
        mWifiInfoEnd = pWifiInfoEnd;
        return this;
        }

    public Builder setWifiInfoStart(EQWiFiKpiPart pWifiInfoStart)
    {
        mWifiInfoStart = pWifiInfoStart;
        return this;
        }
    }

}
