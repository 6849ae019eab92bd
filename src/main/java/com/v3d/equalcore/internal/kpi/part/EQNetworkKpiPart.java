/*
 * Accumulates per-generation time and a count of changes between radio generations for a network
 * KPI, stored through ORMLite columns. Callers either set totals directly, through the setters or
 * the six-value constructor, or feed timestamped events with addEvent and then call
 * computeTimeValues. That method sorts the events and turns each gap between consecutive events
 * into time for the earlier event's generation. The priority chosen at construction decides
 * whether the radio or the technology norm of each event is read. The plain getters turn null into
 * 0 for formatting, while the Proto getters return the stored nullable values.
 */
package com.v3d.equalcore.internal.kpi.part;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.EnumMappers;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkGeneration;
import com.v3d.equalcore.internal.kpi.enums.EQNetworkType;
import com.v3d.equalcore.internal.kpi.enums.EQPriorirtyAggregate;
import com.v3d.equalcore.internal.kpi.naming.NetworkDatabaseNaming;
import com.v3d.equalcore.internal.provider.EQEventTimelineNetworkModel;

import java.util.ArrayList;
import java.util.Collections;

@DatabaseTable(tableName = EQNetworkKpiPart.TABLE_NAME)
public class EQNetworkKpiPart extends KpiPart implements NetworkDatabaseNaming {

    /**
     * The table name in the database.
     */
    public static final String TABLE_NAME = "network_kpipart";

    /**
     * Network part id.
     */
    public static final String FIELD_ID = "network_part_id";

    /**
     * Tag
     */
    private final String TAG = "V3D-EQ-NETWORK";

    /**
     * Defaults to 0, but the setter accepts null; computeTimeValues restarts it at 0 and adds one
     * for each counted change.
     */
    @DatabaseField(columnName = "network_number")
    @Nullable
    private Integer mIshoNumber = 0;

    /**
     * Every time column follows one rule: it defaults to 0, can become null through its setter,
     * and the plain getter reads null back as 0.
     */
    @DatabaseField(columnName = "network_2g_time_value")
    @Nullable
    private Long m2GTimeValue = 0l;

    @DatabaseField(columnName = "network_3g_time_value")
    @Nullable
    private Long m3GTimeValue = 0l;

    @DatabaseField(columnName = "network_4g_time_value")
    @Nullable
    private Long m4GTimeValue = 0l;

    @DatabaseField(columnName = "network_5g_time_value")
    @Nullable
    private Long m5GTimeValue = 0l;

    /**
     * The six-value constructor and computeTimeValues keep this equal to the 2G to 5G sum;
     * setCellularTimeValue stores any value without checking that sum.
     */
    @DatabaseField(columnName = "network_cellular_time_value")
    @Nullable
    private Long mCellularTimeValue = 0l;

    @DatabaseField(columnName = "network_wifi_time_value")
    @Nullable
    private Long mWifiTimeValue = 0l;

    /**
     * Constructor.
     */
    public EQNetworkKpiPart() {
        // Only the events list is created here; the numeric fields keep their 0 defaults.
        mEventsList = new ArrayList<>();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getId() {
        return mId;
    }

    public Integer getIshoNumber() {
        // The fallback 0 keeps formatKpi and toString from printing "null"; getProtoIshoNumber is
        // the variant that keeps null.
        return mIshoNumber != null ? mIshoNumber : 0;
    }

    public Long get2GTimeValue() {

        return m2GTimeValue != null ? m2GTimeValue : 0;
    }

    public Long get3GTimeValue() {
        return m3GTimeValue != null ? m3GTimeValue : 0;
    }

    public Long get4GTimeValue() {
        return m4GTimeValue != null ? m4GTimeValue : 0;
    }

    public Long get5GTimeValue() {
        return m5GTimeValue != null ? m5GTimeValue : 0;
    }


    public Long getCellularTimeValue() {
        return mCellularTimeValue != null ? mCellularTimeValue : 0;
    }

    public Long getWifiTimeValue() {
        return mWifiTimeValue != null ? mWifiTimeValue : 0;
    }

    public void setIshoNumber(@Nullable Integer pIshoNumber) {
        mIshoNumber = pIshoNumber;
    }

    public void set2GTimeValue(@Nullable Long p2GTime) {
        m2GTimeValue = p2GTime;
    }

    public void set3GTimeValue(@Nullable Long p3GTime) {
        m3GTimeValue = p3GTime;
    }

    public void set4GTimeValue(@Nullable Long p4GTime) {
        m4GTimeValue = p4GTime;
    }


    public void set5GTimeValue(@Nullable Long p5GTime) {
        m5GTimeValue = p5GTime;
    }

    /**
     * Overwrites the total directly; a later computeTimeValues replaces it with the recomputed
     * sum.
     */
    public void setCellularTimeValue(@Nullable Long pTotalNetworkTime) {
        mCellularTimeValue = pTotalNetworkTime;
    }

    public void setWifiTimeValue(@Nullable Long pWifiTime) {
        mWifiTimeValue = pWifiTime;
    }

    @Override
    public String formatKpi() {
        // Produces the same semicolon text as toString.
        return toString();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public String toString() {

        // The field order is change count, 2G, 3G, 4G, 5G, cellular, WiFi. For example, one change
        // with 3G 500, 4G 1000 and WiFi 500 prints 1;0;500;1000;0;1500;500.
        StringBuilder sb = new StringBuilder(128);

        sb.append(getIshoNumber());
        sb.append(";");
        sb.append(get2GTimeValue());
        sb.append(";");
        sb.append(get3GTimeValue());
        sb.append(";");
        sb.append(get4GTimeValue());
        sb.append(";");
        sb.append(get5GTimeValue());
        sb.append(";");
        sb.append(getCellularTimeValue());
        sb.append(";");
        sb.append(getWifiTimeValue());

        return sb.toString();
    }

    @Nullable
    public Integer getProtoIshoNumber() {
        // Returns the raw field, so a null stored through setIshoNumber reaches the caller
        // unchanged, unlike getIshoNumber.
        return mIshoNumber;
    }

    @Nullable
    public Long getProto2GTimeValue() {
        return m2GTimeValue;
    }

    @Nullable
    public Long getProto3GTimeValue() {
        return m3GTimeValue;
    }

    @Nullable
    public Long getProto4GTimeValue() {
        return m4GTimeValue;
    }

    @Nullable
    public Long getProto5GTimeValue() {
        return m5GTimeValue;
    }

    @Nullable
    public Long getProtoCellularTimeValue() {
        return mCellularTimeValue;
    }

    @Nullable
    public Long getProtoWifiTimeValue() {
        return mWifiTimeValue;
    }

    /**
     * The primary key.
     */
    @DatabaseField(generatedId = true, columnName = FIELD_ID)
    private int mId;

    /**
     * The serial version UID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Events list reference.
     */
    private ArrayList<EQEventTimelineNetworkModel> mEventsList;

    /**
     * Kpi priority.
     */
    private EQPriorirtyAggregate mPriority;


    public EQNetworkKpiPart(EQPriorirtyAggregate pPriority) {
        super();
        mEventsList = new ArrayList<>();
        // Only the priority and an empty events list are set; the numeric fields stay 0 until the
        // setters or computeTimeValues change them.
        mPriority = pPriority;


    }

    /**
     * Creates a part from precomputed values; the cellular time is the sum of the 2G to 5G times.
     */
    public EQNetworkKpiPart(int pIshoNumber, long p2GTime, long p3GTime, long p4GTime, long p5GTime, long pWifiTime) {
        super();
        mIshoNumber = pIshoNumber;
        m2GTimeValue = p2GTime;
        m3GTimeValue = p3GTime;
        m4GTimeValue = p4GTime;
        m5GTimeValue = p5GTime;
        // Uses long addition: with 3G at 500, 4G at 1000 and the rest at 0, the cellular time is
        // 1500.
        mCellularTimeValue = p2GTime + p3GTime + p4GTime + p5GTime;
        mWifiTimeValue = pWifiTime;
        mEventsList = new ArrayList<>();
        // Fixed to BEARER, so a later computeTimeValues on this part reads each event's radio
        // norm.
        mPriority = EQPriorirtyAggregate.BEARER;
    }

    /**
     * Recover generation for an item event, based on priority.
     *
     * @param pEventTimelineModel the event
     * @return the radio norm for a bearer priority, the technology norm otherwise
     */
    private EQNetworkGeneration normForEvent(EQEventTimelineNetworkModel pEventTimelineModel) {
        // A part built with the no-argument constructor has no priority, so it uses the technology
        // norm if events are computed on it.
        return EQPriorirtyAggregate.BEARER.equals(mPriority) ? pEventTimelineModel.getRadioNorm() : pEventTimelineModel.getTechnologyNorm();
    }

    /**
     * Add an event to the corresponding events list.
     *
     * @param pRadioNet   Radio network
     * @param pMobileData Mobile data network
     */
    public synchronized void addEvent(@NonNull final EQNetworkType pRadioNet, @NonNull final EQNetworkType pMobileData) {
        // Stamps the event with the current wall-clock time in milliseconds. Because
        // computeTimeValues sorts by time, events with explicit times may be added out of order.
        addEvent(pRadioNet, pMobileData, System.currentTimeMillis());
    }


    /**
     * Add an event to the events list.
     *
     * @param pRadioNet   Radio network
     * @param pMobileData Mobile data network
     * @param pTime       Time
     */
    public synchronized void addEvent(@NonNull final EQNetworkType pRadioNet, @NonNull final EQNetworkType pMobileData, final long pTime) {

        EQLog.i(TAG, "update(Norm=" + pRadioNet.getNorm() + ", Techno=" + pMobileData.getNorm() + ", Time=" + pTime + ")");

        // Both network types go through EnumMappers before storage, so the list holds generations
        // rather than raw types. No method here removes entries.
        mEventsList.add(new EQEventTimelineNetworkModel(
                EnumMappers.RadioBearerMapper.networkTypeToGeneration(pRadioNet),
                EnumMappers.RadioBearerMapper.networkTypeToGeneration(pMobileData),
                pTime)
        );
    }


    /**
     * Compute all values using events.
     */
    public synchronized void computeTimeValues() {

        // Init values
        mIshoNumber = 0;
        // Totals restart from zero, so repeated calls recompute from the whole list instead of
        // adding to earlier results.
        m2GTimeValue = 0l;
        m3GTimeValue = 0l;
        m4GTimeValue = 0l;
        m5GTimeValue = 0l;
        mCellularTimeValue = 0l;
        mWifiTimeValue = 0l;

        //sort list
        Collections.sort(mEventsList, (pEventTimelineNetworkModel, pT1) -> Long.compare(pEventTimelineNetworkModel.getTime(), pT1.getTime()));

        //previous event
        EQEventTimelineNetworkModel previousEvent = null;

        //browse list
        for (final EQEventTimelineNetworkModel item : mEventsList) {
            // The first event has no predecessor and only becomes previousEvent. Each later event
            // closes the interval opened by the one before it, so the last event adds no time.
            if (previousEvent != null) {

                // The interval belongs to the earlier event's generation, because that state held
                // until the later event's time.
                EQNetworkGeneration previousState = normForEvent(previousEvent);

                //Time
                switch (previousState) {
                    // Generations without a case here add no time, since there is no default
                    // branch. Trace: events 4G at 0, 3G at 1000, WIFI at 1500 and 4G at 2000 give
                    // 4G 1000, 3G 500 and WiFi 500.
                    case NORM_2G:
                        m2GTimeValue += (item.getTime() - previousEvent.getTime());
                        break;
                    case NORM_3G:
                        m3GTimeValue += (item.getTime() - previousEvent.getTime());
                        break;
                    case NORM_4G:
                        m4GTimeValue += (item.getTime() - previousEvent.getTime());
                        break;
                    case NORM_5G:
                        m5GTimeValue += (item.getTime() - previousEvent.getTime());
                        break;
                    case WIFI:
                        mWifiTimeValue += item.getTime() - previousEvent.getTime();
                        break;
                }

                //Count :(iSHO = 1+1 if we switch between 2 RAT different and no wifi!)
                if (previousState != EQNetworkGeneration.WIFI
                        && normForEvent(item) != EQNetworkGeneration.WIFI
                        && previousState != normForEvent(item)) {
                    // In the trace above only 4G to 3G counts, so the count is 1. Changes into or
                    // out of WIFI, and repeats of the same generation, are not counted.
                    mIshoNumber += 1;
                }

            }
            previousEvent = item;
        }

        // In the same trace, cellular time is 1000 + 500 = 1500, which leaves out the WiFi time.
        mCellularTimeValue = m2GTimeValue + m3GTimeValue + m4GTimeValue + m5GTimeValue;
    }

}
