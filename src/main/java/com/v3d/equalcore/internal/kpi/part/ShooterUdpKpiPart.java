/*
 * Stores the result of a UDP throughput test as one row of shooter_udp_kpipart: server counts,
 * measured and theoretical throughput, a server list held as one string, and a flag. Every field
 * is a nullable box with a plain getter and setter and no default, so an unset value reads back as
 * null. formatKpi yields null instead of a text line. toString lists the id and each measure
 * except the flag.
 */
package com.v3d.equalcore.internal.kpi.part;

import androidx.annotation.Nullable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Shooter UDP KPIs
 * Max throughput analysis
 */
@DatabaseTable(tableName = ShooterUdpKpiPart.TABLE_NAME)
public class ShooterUdpKpiPart extends KpiPart {

    public static final String TABLE_NAME = "shooter_udp_kpipart";
    public static final String FIELD_ID = "shooter_udp_part_id";

    /**
     * ORMLite fills this generated id on insert, so an unsaved instance reports 0 from getId.
     */
    @DatabaseField(generatedId = true, columnName = FIELD_ID)
    private int mId;

    /*NUMBER OF SERVERS*/
    @DatabaseField(columnName = "shooter_udp_number_of_servers")
    private Integer mNumberOfServers = null;

    /*NUMBER OF SELECTED SERVERS*/
    @DatabaseField(columnName = "shooter_udp_number_of_selected_servers")
    private Integer mNumberOfSelectedServers = null;

    /* NUMBER OF USED SERVERS */
    @DatabaseField(columnName = "shooter_udp_number_of_used_servers")
    private Integer mNumberOfUsedServers = null;

    @DatabaseField(columnName = "shooter_udp_throughput_max")
    private Float mThroughputMax = null;

    /**
     * Stored next to mThroughputMax; the class computes no relation between the two.
     */
    @DatabaseField(columnName = "shooter_udp_max_theoretical_throughput")
    private Float mMaxTheoreticalThroughput = null;

    /* MULTI SERVER LIST */
    @DatabaseField(columnName = "shooter_udp_multi_server_list")
    private String mMultiServerList = null;

    /* MAX THROUGHPUT REACHED BOOLEAN */
    @DatabaseField(columnName = "shooter_udp_max_throughput_reached")
    private Boolean mMaxThroughputReached = null;

    @Override
    public int getId() {
        return mId;
    }

    /**
     * Unlike the web part's getters, the count getters here return null when unset, so callers
     * must check before unboxing.
     */
    @Nullable
    public Integer getNumberOfServers() {
        return mNumberOfServers;
    }

    public void setNumberOfServers(Integer pNumberOfServers) {
        mNumberOfServers = pNumberOfServers;
    }

    @Nullable
    public Integer getNumberOfSelectedServers() {
        return mNumberOfSelectedServers;
    }

    public void setNumberOfSelectedServers(Integer pNumberOfSelectedServers) {
        mNumberOfSelectedServers = pNumberOfSelectedServers;
    }

    @Nullable
    public Integer getNumberOfUsedServers() {
        return mNumberOfUsedServers;
    }

    public void setNumberOfUsedServers(Integer pNumberOfUsedServers) {
        mNumberOfUsedServers = pNumberOfUsedServers;
    }

    @Nullable
    public Float getThroughputMax() {
        return mThroughputMax;
    }

    public void setThroughputMax(Float pThroughputMax) {
        mThroughputMax = pThroughputMax;
    }

    @Nullable
    public Float getMaxTheoreticalThroughput() {
        return mMaxTheoreticalThroughput;
    }

    public void setMaxTheoreticalThroughput(Float pMaxTheoreticalThroughput) {
        mMaxTheoreticalThroughput = pMaxTheoreticalThroughput;
    }

    @Nullable
    public String getMultiServerList() {
        return mMultiServerList;
    }

    public void setMultiServerList(String pMultiServerList) {
        mMultiServerList = pMultiServerList;
    }

    /**
     * Returns a Boolean that is null until set, so assigning it straight to a boolean throws
     * NullPointerException for a part that was never given a value.
     */
    @Nullable
    public Boolean isMaxThroughputReached() {
        return mMaxThroughputReached;
    }

    public void setMaxThroughputReached(@Nullable Boolean pMaxThroughputReached) {
        mMaxThroughputReached = pMaxThroughputReached;
    }

    /**
     * Gives callers of formatKpi null rather than text for this part.
     */
    @Override
    public String formatKpi() {
        return null;
    }

    @Override
    public String toString() {
        // The server list is wrapped in single quotes, so an unset list prints as 'null' with the
        // quotes, while the other null fields print as bare null.
        return "ShooterUdpKpiPart{" +
                "mId=" + mId +
                ", mNumberOfServers=" + mNumberOfServers +
                ", mNumberOfSelectedServers=" + mNumberOfSelectedServers +
                ", mNumberOfUsedServers=" + mNumberOfUsedServers +
                ", mThroughputMax=" + mThroughputMax +
                ", mMaxTheoreticalThroughput=" + mMaxTheoreticalThroughput +
                ", mMultiServerList='" + mMultiServerList + '\'' +
                '}';
    }


}
