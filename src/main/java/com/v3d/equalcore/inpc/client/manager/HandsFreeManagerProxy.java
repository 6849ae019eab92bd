/*
 * Serves hands-free usage statistics to EQHandsFreeManager callers purely by delegation, holding
 * no state beyond two collaborators. Clearing data and registering or unregistering instant-data
 * listeners go to the UserInterfaceDataClient. Every duration breakdown and the raw record list
 * come from the HandsFreeStatsCache. Each query has two overloads: the one without a slot passes
 * null as the cache's third argument, and the one with an int simSlot passes that slot to the same
 * cache method. Every method makes a single call, so results, nulls and exceptions are whatever
 * the collaborator yields.
 */
package com.v3d.equalcore.inpc.client.manager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.Availability;
import com.v3d.equalcore.HandsFreeStatsCache;
import com.v3d.equalcore.UserInterfaceDataClient;
import com.v3d.equalcore.external.manager.EQHandsFreeManager;
import com.v3d.equalcore.external.manager.instantdata.EQInstantDataListener;
import com.v3d.equalcore.external.manager.result.data.full.EQHandsFreeData;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkGeneration;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkStatus;
import com.v3d.equalcore.external.manager.result.enums.EQWiFiStatus;
import com.v3d.equalcore.external.manager.result.enums.HandsFreeType;
import com.v3d.equalcore.external.manager.result.enums.HandsFreeVoiceStatus;
import com.v3d.equalcore.external.manager.result.enums.ProximityType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HandsFreeManagerProxy implements EQHandsFreeManager, Availability {

    /**
     * Source of every duration map and record list below; it is final, so the cache each query
     * reads is fixed at construction.
     */
    public final HandsFreeStatsCache dataProvider;
    /**
     * Receives clearing and listener registration. It is not final, so it can be reassigned after
     * construction, and later calls then go to the new client.
     */
    public UserInterfaceDataClient handsFreeService;

    public HandsFreeManagerProxy(HandsFreeStatsCache dataProvider, UserInterfaceDataClient handsFreeService) {
        this.dataProvider = dataProvider;
        this.handsFreeService = handsFreeService;
    }

    @Override
    public boolean clearHandsFreeData(long timeMs) {
        // Returns the client's boolean as is; the time argument is passed on unchecked.
        return handsFreeService.clearHandsFreeData(timeMs);
    }

    @NonNull
    @Override
    public Map<Integer, Long> getDurationBySimSlotIdentifier(@Nullable Long beginTimestamp, @Nullable Long endTimestamp) {
        // Either timestamp may be null and is handed on as null; how an open bound is read is up
        // to the cache. The null third argument marks the no-slot form of cachedDaily.
        return dataProvider.cachedDaily(beginTimestamp, endTimestamp, null);
    }

    @Override
    public List<EQHandsFreeData> listHandsFreeData(Long beginTimestamp, Long endTimestamp) {
        return dataProvider.cachedList(beginTimestamp, endTimestamp, null);
    }

    @Override
    public void registerInstantDataListener(@NonNull EQInstantDataListener listener) {
        handsFreeService.registerHandsFreeListener(listener);
    }

    @Override
    public void unregisterInstantDataListener(@NonNull EQInstantDataListener listener) {
        handsFreeService.unregisterHandsFreeListener(listener);
    }

    /**
     * Each query is tied to one cache method: aggregate bearer to cachedTotals, hands-free type to
     * cachedMobile, netstate to cachedWifi, proximity to cachedRoaming, user location to
     * cachedWeekly, voice status to cachedMonthly and Wi-Fi status to cachedHourly. A change to
     * one overload must be matched in its slot twin.
     */
    @NonNull
    @Override
    public HashMap<EQNetworkGeneration, Long> getDurationByAggregateBearer(@Nullable Long beginTimestamp, @Nullable Long endTimestamp) {
        // This overload declares a HashMap return, so cachedTotals must yield a HashMap for it to
        // compile; the slot overload only promises a Map.
        return dataProvider.cachedTotals(beginTimestamp, endTimestamp, null);
    }

    @NonNull
    @Override
    public HashMap<HandsFreeType, Long> getDurationByHandsFreeType(@Nullable Long beginTimestamp, @Nullable Long endTimestamp) {
        return dataProvider.cachedMobile(beginTimestamp, endTimestamp, null);
    }

    @NonNull
    @Override
    public HashMap<EQNetworkStatus, Long> getDurationByNetstate(@Nullable Long beginTimestamp, @Nullable Long endTimestamp) {
        return dataProvider.cachedWifi(beginTimestamp, endTimestamp, null);
    }

    @NonNull
    @Override
    public HashMap<ProximityType, Long> getDurationByProximityType(@Nullable Long beginTimestamp, @Nullable Long endTimestamp) {
        return dataProvider.cachedRoaming(beginTimestamp, endTimestamp, null);
    }

    @NonNull
    @Override
    public Map<Integer, Long> getDurationBySimSlotIdentifier(@Nullable Long beginTimestamp, @Nullable Long endTimestamp, int simSlot) {
        // The int slot is autoboxed to Integer, so this reaches the same cachedDaily as the
        // two-argument form. For example, slot 1 arrives as Integer 1 instead of null.
        return dataProvider.cachedDaily(beginTimestamp, endTimestamp, simSlot);
    }

    @NonNull
    @Override
    public HashMap<EQNetworkStatus, Long> getDurationByUserLocation(@Nullable Long beginTimestamp, @Nullable Long endTimestamp) {
        return dataProvider.cachedWeekly(beginTimestamp, endTimestamp, null);
    }

    @NonNull
    @Override
    public HashMap<HandsFreeVoiceStatus, Long> getDurationByVoiceCallStatus(@Nullable Long beginTimestamp, @Nullable Long endTimestamp) {
        return dataProvider.cachedMonthly(beginTimestamp, endTimestamp, null);
    }

    @NonNull
    @Override
    public HashMap<EQWiFiStatus, Long> getDurationByWifiStatus(@Nullable Long beginTimestamp, @Nullable Long endTimestamp) {
        return dataProvider.cachedHourly(beginTimestamp, endTimestamp, null);
    }

    @Override
    public List<EQHandsFreeData> listHandsFreeData(Long beginTimestamp, Long endTimestamp, int simSlot) {
        // A slot of 0 is passed as Integer 0, which differs from the null that the no-slot form
        // sends.
        return dataProvider.cachedList(beginTimestamp, endTimestamp, simSlot);
    }

    @NonNull
    @Override
    public Map<EQNetworkGeneration, Long> getDurationByAggregateBearer(@Nullable Long beginTimestamp, @Nullable Long endTimestamp,
                                                                      int simSlot) {
        return dataProvider.cachedTotals(beginTimestamp, endTimestamp, simSlot);
    }

    @NonNull
    @Override
    public Map<HandsFreeType, Long> getDurationByHandsFreeType(@Nullable Long beginTimestamp,
                                                               @Nullable Long endTimestamp,
                                                               int simSlot) {
        return dataProvider.cachedMobile(beginTimestamp, endTimestamp, simSlot);
    }

    @NonNull
    @Override
    public Map<EQNetworkStatus, Long> getDurationByNetstate(@Nullable Long beginTimestamp, @Nullable Long endTimestamp,
                                                            int simSlot) {
        return dataProvider.cachedWifi(beginTimestamp, endTimestamp, simSlot);
    }

    @NonNull
    @Override
    public Map<ProximityType, Long> getDurationByProximityType(@Nullable Long beginTimestamp,
                                                               @Nullable Long endTimestamp,
                                                               int simSlot) {
        return dataProvider.cachedRoaming(beginTimestamp, endTimestamp, simSlot);
    }

    @NonNull
    @Override
    public Map<EQNetworkStatus, Long> getDurationByUserLocation(@Nullable Long beginTimestamp, @Nullable Long endTimestamp,
                                                                int simSlot) {
        return dataProvider.cachedWeekly(beginTimestamp, endTimestamp, simSlot);
    }

    @NonNull
    @Override
    public Map<HandsFreeVoiceStatus, Long> getDurationByVoiceCallStatus(@Nullable Long beginTimestamp,
                                                                        @Nullable Long endTimestamp,
                                                                        int simSlot) {
        return dataProvider.cachedMonthly(beginTimestamp, endTimestamp, simSlot);
    }

    @NonNull
    @Override
    public Map<EQWiFiStatus, Long> getDurationByWifiStatus(@Nullable Long beginTimestamp, @Nullable Long endTimestamp,
                                                           int simSlot) {
        return dataProvider.cachedHourly(beginTimestamp, endTimestamp, simSlot);
    }

    @Override
    public boolean isAvailable() {
        // Reports availability unconditionally, without consulting either collaborator.
        return true;
    }
}
