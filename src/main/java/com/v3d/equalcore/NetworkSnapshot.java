/*
 * Records one network state: SIM, network, data and Wi-Fi statuses, screen state, a priority, and
 * the technology and radio KPI parts. Instances are usually made through Builder. Its apply
 * methods copy statuses out of KPI parts, while its set methods store the given object directly.
 * Every field is final except radioPart, which can be replaced after construction.
 */
package com.v3d.equalcore;

import android.net.NetworkInfo;

import com.v3d.equalcore.external.manager.result.enums.EQDataStatus;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkStatus;
import com.v3d.equalcore.external.manager.result.enums.EQSimStatus;
import com.v3d.equalcore.external.manager.result.enums.EQWiFiStatus;
import com.v3d.equalcore.internal.kpi.part.EQRadioKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQScreenKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQSimKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQTechnologyKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQWiFiKpiPart;

public final class NetworkSnapshot {

    public final Integer subscriptionId;
    public final EQSimStatus simStatus;
    public final EQNetworkStatus networkStatus;
    public final EQDataStatus dataStatus;
    public final boolean screenOn;
    public final NetworkInfo.DetailedState detailedState;
    public final EQWiFiStatus wifiStatus;
    public final int priority;
    public final EQTechnologyKpiPart technologyPart;
    /**
     * The only non-final field: a holder can swap the radio part while the other fields stay
     * fixed.
     */
    public EQRadioKpiPart radioPart;

    /**
     * Defaults are UNKNOWN statuses, null subscriptionId and detailedState, priority -1, screen
     * off and freshly created empty parts. As a result, build() with no calls still gives a
     * complete snapshot with no null statuses.
     */
    public static final class Builder {

        public Integer subscriptionId = null;
        public EQSimStatus simStatus = EQSimStatus.UNKNOWN;
        public EQNetworkStatus networkStatus = EQNetworkStatus.UNKNOWN;
        public EQTechnologyKpiPart technologyPart = new EQTechnologyKpiPart();
        public EQRadioKpiPart radioPart = new EQRadioKpiPart();
        public EQDataStatus dataStatus = EQDataStatus.UNKNOWN;
        public EQWiFiStatus wifiStatus = EQWiFiStatus.UNKNOWN;
        public NetworkInfo.DetailedState detailedState = null;
        public int priority = -1;
        public boolean screenOn = false;

        public Builder applyWiFiPart(EQWiFiKpiPart wiFiPart) {
            this.wifiStatus = wiFiPart.getStatus();
            return this;
        }

        /**
         * Copies only the network and data statuses; the part itself is not kept. To store it,
         * call setRadioPart as well; the two calls are independent and may be given different
         * parts.
         */
        public Builder applyRadioPart(EQRadioKpiPart radioPart) {
            this.networkStatus = radioPart.getNetworkStatus();
            this.dataStatus = radioPart.getDataStatus();
            return this;
        }

        /**
         * subscriptionId is copied as-is from the SIM part, so it stays null when the part has
         * none.
         */
        public Builder applySimPart(EQSimKpiPart simPart) {
            this.simStatus = simPart.getStatus();
            this.subscriptionId = simPart.getSubscriptionId();
            return this;
        }

        public Builder setTechnologyPart(EQTechnologyKpiPart technologyPart) {
            this.technologyPart = technologyPart;
            return this;
        }

        public Builder setRadioPart(EQRadioKpiPart radioPart) {
            this.radioPart = radioPart;
            return this;
        }

        public Builder setDetailedState(NetworkInfo.DetailedState detailedState) {
            this.detailedState = detailedState;
            return this;
        }

        public Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder applyScreenPart(EQScreenKpiPart screenKpiPart) {
            this.screenOn = screenKpiPart.isScreenOn();
            return this;
        }

        public NetworkSnapshot build() {
            // The argument order follows the constructor's parameter list, not the order of the
            // fields; for example, detailedState comes before wifiStatus, and screenOn comes after
            // priority.
            return new NetworkSnapshot(subscriptionId, simStatus, networkStatus, dataStatus, detailedState, wifiStatus, priority, screenOn, technologyPart, radioPart);
        }
    }

    public NetworkSnapshot(Integer subscriptionId, EQSimStatus simStatus, EQNetworkStatus networkStatus, EQDataStatus dataStatus, NetworkInfo.DetailedState detailedState, EQWiFiStatus wifiStatus, int priority, boolean screenOn, EQTechnologyKpiPart technologyPart, EQRadioKpiPart radioKpiPart) {
        this.subscriptionId = subscriptionId;
        this.simStatus = simStatus;
        this.networkStatus = networkStatus;
        this.dataStatus = dataStatus;
        this.detailedState = detailedState;
        this.wifiStatus = wifiStatus;
        this.priority = priority;
        this.screenOn = screenOn;
        this.technologyPart = technologyPart;
        this.radioPart = radioKpiPart;
    }

    public NetworkInfo.DetailedState getDetailedState() {
        return detailedState;
    }

    public EQDataStatus getDataStatus() {
        return dataStatus;
    }

    public EQTechnologyKpiPart getTechnologyPart() {
        return technologyPart;
    }

    public EQNetworkStatus getNetworkStatus() {
        return networkStatus;
    }

    public EQRadioKpiPart getRadioPart() {
        return radioPart;
    }

    public int getPriority() {
        return priority;
    }

    public EQSimStatus getSimStatus() {
        return simStatus;
    }

    public Integer getSubscriptionId() {
        return subscriptionId;
    }

    public EQWiFiStatus getWifiStatus() {
        return wifiStatus;
    }
    
    public boolean isScreenOn() {
        return screenOn;
    }
}
