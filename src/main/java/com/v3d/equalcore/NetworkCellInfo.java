/*
 * Immutable record of the network a test step runs on, plus the agent and campaign ids. It is
 * built either directly or through the fluent Builder.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.internal.kpi.enums.EQNetworkType;

/**
 * The network a test step is attached to (bearer, cell or Wi-Fi BSSID) with the agent and campaign
 * ids, as put into the best server check URLs.
 */
public class NetworkCellInfo {

    public final EQNetworkType networkType;
    /**
     * The cell id is a boxed Integer and may be null, for example on Wi-Fi where only the BSSID
     * applies.
     */
    public final Integer cellId;
    public final String bssid;
    public final String dqaId;
    public final int campaignId;

    public NetworkCellInfo(EQNetworkType networkType, Integer cellId, String bssid, String dqaId, int campaignId) {
        this.networkType = networkType;
        this.cellId = cellId;
        this.bssid = bssid;
        this.dqaId = dqaId;
        this.campaignId = campaignId;
    }

    public static Builder builder() {
        return new Builder();
    }

    public EQNetworkType getNetworkType() {
        return networkType;
    }

    public Integer getCellId() {
        return cellId;
    }

    public String getBssid() {
        return bssid;
    }

    public String getDqaId() {
        return dqaId;
    }

    public int getCampaignId() {
        return campaignId;
    }

    public static class Builder {
        private EQNetworkType networkType;
        private Integer cellId;
        private String bssid;
        private String dqaId;
        /**
         * If it is never set, the campaign id defaults to 0.
         */
        private int campaignId;

        public Builder networkType(EQNetworkType networkType) {
            this.networkType = networkType;
            return this;
        }

        public Builder cellId(Integer cellId) {
            this.cellId = cellId;
            return this;
        }

        public Builder bssid(String bssid) {
            this.bssid = bssid;
            return this;
        }

        public Builder dqaId(String dqaId) {
            this.dqaId = dqaId;
            return this;
        }

        public Builder campaignId(int campaignId) {
            this.campaignId = campaignId;
            return this;
        }

        /**
         * Each call creates a new instance from the current values, so one builder can produce
         * several objects. Fields never set are null, or 0 for the campaign id.
         */
        public NetworkCellInfo build() {
            return new NetworkCellInfo(networkType, cellId, bssid, dqaId, campaignId);
        }
    }
}
