package com.v3d.equalcore.external.manager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.external.manager.instantdata.EQInstantDataListener;
import com.v3d.equalcore.external.manager.result.data.full.EQHandsFreeData;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkGeneration;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkStatus;
import com.v3d.equalcore.external.manager.result.enums.EQWiFiStatus;
import com.v3d.equalcore.external.manager.result.enums.HandsFreeType;
import com.v3d.equalcore.external.manager.result.enums.HandsFreeVoiceStatus;
import com.v3d.equalcore.external.manager.result.enums.ProximityType;

import java.util.List;
import java.util.Map;

/**
 * This interface represents the Hands Free Manager. It provides methods to retrieve the hands free data. <br /> <br />
 */
public interface EQHandsFreeManager extends EQManagerInterface {

    /**
     * This method allows to retrieve the duration of hands free per proximity.
     *
     * @param startTimeScope The start value of the time scope.
     * @param endTimeScope the end value of the time scope.
     * @return A map that groups the duration of hands free for each proximity, {code Map<ProximityType, Long>}, Can be empty not null.
     */
    @NonNull
    public Map<ProximityType, Long> getDurationByProximityType(@Nullable Long startTimeScope, @Nullable Long endTimeScope);

    /**
     * This method allows to retrieve the duration of hands free per proximity.
     *
     * @param startTimeScope The start value of the time scope.
     * @param endTimeScope the end value of the time scope.
     * @param scopeConditions optional argument, a bitmask that represents a set of operations that will aggregate the results as long as their could be satisfied.
     * @return A map that groups the duration of hands free for each proximity, {code Map<ProximityType, Long>}, Can be empty not null.
     */
    @NonNull
    public Map<ProximityType, Long> getDurationByProximityType(@Nullable Long startTimeScope, @Nullable Long endTimeScope,int scopeConditions);

    /**
     * This method allows to retrieve the duration of hands free per voice call status.
     *
     * @param startTimeScope The start value of the time scope.
     * @param endTimeScope the end value of the time scope.
     * @return A map that groups the duration of hands free for each voice call status, {code Map<HandsFreeVoiceStatus, Long>}, Can be empty not null.
     */
    @NonNull
    public Map<HandsFreeVoiceStatus, Long> getDurationByVoiceCallStatus(@Nullable Long startTimeScope, @Nullable Long endTimeScope);

    /**
     * This method allows to retrieve the duration of hands free per voice call status.
     *
     * @param startTimeScope The start value of the time scope.
     * @param endTimeScope the end value of the time scope.
     * @param scopeConditions optional argument, a bitmask that represents a set of operations that will aggregate the results as long as their could be satisfied.
     * @return A map that groups the duration of hands free for each voice call status, {code Map<HandsFreeVoiceStatus, Long>}, Can be empty not null.
     */
    @NonNull
    public Map<HandsFreeVoiceStatus, Long> getDurationByVoiceCallStatus(@Nullable Long startTimeScope, @Nullable Long endTimeScope,int scopeConditions);

    /**
     * This method allows to retrieve the duration of hands free per network status.
     *
     * @param startTimeScope The start value of the time scope.
     * @param endTimeScope the end value of the time scope.
     * @return A map that groups the duration of hands free for each network status, {code Map<EQNetworkStatus, Long>}, Can be empty not null.
     */
    @NonNull
    public Map<EQNetworkStatus, Long> getDurationByNetstate(@Nullable Long startTimeScope, @Nullable Long endTimeScope);

    /**
     * This method allows to retrieve the duration of hands free per network status.
     *
     * @param startTimeScope The start value of the time scope.
     * @param endTimeScope the end value of the time scope.
     * @param scopeConditions optional argument, a bitmask that represents a set of operations that will aggregate the results as long as their could be satisfied.
     * @return A map that groups the duration of hands free for each network status, {code Map<EQNetworkStatus, Long>}, Can be empty not null.
     */
    @NonNull
    public Map<EQNetworkStatus, Long> getDurationByNetstate(@Nullable Long startTimeScope, @Nullable Long endTimeScope,int scopeConditions);

    /**
     * This method allows to retrieve the duration of hands free per user location.
     *
     * @param startTimeScope The start value of the time scope.
     * @param endTimeScope the end value of the time scope.
     * @return A map that groups the duration of hands free for each category of user location, {code Map<EQNetworkStatus, Long>}, Can be empty not null.
     */
    @NonNull
    public Map<EQNetworkStatus, Long> getDurationByUserLocation(@Nullable Long startTimeScope, @Nullable Long endTimeScope);

    /**
     * This method allows to retrieve the duration of hands free per user location.
     *
     * @param startTimeScope The start value of the time scope.
     * @param endTimeScope the end value of the time scope.
     * @param scopeConditions optional argument, a bitmask that represents a set of operations that will aggregate the results as long as their could be satisfied.
     * @return A map that groups the duration of hands free for each category of user location, {code Map<EQNetworkStatus, Long>}, Can be empty not null.
     */
    @NonNull
    public Map<EQNetworkStatus, Long> getDurationByUserLocation(@Nullable Long startTimeScope, @Nullable Long endTimeScope,int scopeConditions);

    /**
     * This method allows to retrieve the duration of hands free per WiFi status.
     *
     * @param startTimeScope The start value of the time scope.
     * @param endTimeScope the end value of the time scope.
     * @return A map that groups the duration of hands free for each WiFi status, {code Map<EQWiFiStatus, Long>}, Can be empty not null.
     */
    @NonNull
    public Map<EQWiFiStatus, Long> getDurationByWifiStatus(@Nullable Long startTimeScope, @Nullable Long endTimeScope);

    /**
     * This method allows to retrieve the duration of hands free per WiFi status.
     *
     * @param startTimeScope The start value of the time scope.
     * @param endTimeScope the end value of the time scope.
     * @param scopeConditions optional argument, a bitmask that represents a set of operations that will aggregate the results as long as their could be satisfied.
     * @return A map that groups the duration of hands free for each WiFi status, {code Map<EQWiFiStatus, Long>}, Can be empty not null.
     */
    @NonNull
    public Map<EQWiFiStatus, Long> getDurationByWifiStatus(@Nullable Long startTimeScope, @Nullable Long endTimeScope,int scopeConditions);

    /**
     * This method allows to retrieve the duration of hands free per Network type.
     *
     * @param startTimeScope The start value of the time scope.
     * @param endTimeScope the end value of the time scope.
     * @return A map that groups the duration of hands free for each Network type, {code Map<EQNetworkGeneration, Long>}, Can be empty not null.
     */
    @NonNull
    public Map<EQNetworkGeneration, Long> getDurationByAggregateBearer(@Nullable Long startTimeScope, @Nullable Long endTimeScope);

    /**
     * This method allows to retrieve the duration of hands free per Network type.
     *
     * @param startTimeScope The start value of the time scope.
     * @param endTimeScope the end value of the time scope.
     * @param scopeConditions optional argument, a bitmask that represents a set of operations that will aggregate the results as long as their could be satisfied.
     * @return A map that groups the duration of hands free for each Network type, {code Map<EQNetworkGeneration, Long>}, Can be empty not null.
     */
    @NonNull
    public Map<EQNetworkGeneration, Long> getDurationByAggregateBearer(@Nullable Long startTimeScope, @Nullable Long endTimeScope,int scopeConditions);

    /**
     * This method allows to retrieve the duration of hands free per configuration type.
     *
     * @param startTimeScope The start value of the time scope.
     * @param endTimeScope the end value of the time scope.
     * @return A map that groups the duration of hands free for each configuration type, {code Map<HandsFreeType, Long>}, Can be empty not null.
     */
    @NonNull
    public Map<HandsFreeType, Long> getDurationByHandsFreeType(@Nullable Long startTimeScope, @Nullable Long endTimeScope);

    /**
     * This method allows to retrieve the duration of hands free per configuration type.
     *
     * @param startTimeScope The start value of the time scope.
     * @param endTimeScope the end value of the time scope.
     * @param scopeConditions optional argument, a bitmask that represents a set of operations that will aggregate the results as long as their could be satisfied.
     * @return A map that groups the duration of hands free for each configuration type, {code Map<HandsFreeType, Long>}, Can be empty not null.
     */
    @NonNull
    public Map<HandsFreeType, Long> getDurationByHandsFreeType(@Nullable Long startTimeScope, @Nullable Long endTimeScope,int scopeConditions);

    /**
     * This method allows to retrieve the duration of hands free per subscription identifier.
     *
     * @param startTimeScope The start value of the time scope.
     * @param endTimeScope the end value of the time scope.
     * @return A map that groups the duration of hands free for each subscription identifier, {code Map<Integer, Long>}, Can be empty not null.
     */
    @NonNull
    public Map<Integer, Long> getDurationBySimSlotIdentifier(@Nullable Long startTimeScope, @Nullable Long endTimeScope);

    /**
     * This method allows to retrieve the duration of hands free per subscription identifier.
     *
     * @param startTimeScope The start value of the time scope.
     * @param endTimeScope the end value of the time scope.
     * @param scopeConditions optional argument, a bitmask that represents a set of operations that will aggregate the results as long as their could be satisfied.
     * @return A map that groups the duration of hands free for each subscription identifier, {code Map<Integer, Long>}, Can be empty not null.
     */
    @NonNull
    public Map<Integer, Long> getDurationBySimSlotIdentifier(@Nullable Long startTimeScope, @Nullable Long endTimeScope,int scopeConditions);

    /**
     *This method list the list of {@link EQHandsFreeData} between two periods
     * @param timeBegin the begin timestamp
     * @param timeEnd the end timestamp
     * @param options the list options
     * @return list of {@link EQHandsFreeData}.
     */
    public List<EQHandsFreeData> listHandsFreeData(Long timeBegin,Long timeEnd,int options);

    /**
     *This method list the list of {@link EQHandsFreeData} between two periods
     * @param timeBegin the begin timestamp
     * @param timeEnd the end timestamp.
     * @return list of {@link EQHandsFreeData}.
     */
    public List<EQHandsFreeData> listHandsFreeData(Long timeBegin,Long timeEnd);




    /**
     * Removes the data before date time stored in cube.
     *
     * @param period date time.
     * @return true if data is cleared.
     */
    public boolean clearHandsFreeData(long period);

    /**
     * This method allow to register an instant data listener.
     *
     * @param instantDataListener a listener.
     */
    public void registerInstantDataListener(@NonNull EQInstantDataListener instantDataListener);

    /**
     * This method allow to unregister a previously registered listener.
     *
     * @param instantDataListener a listener.
     */
    public void unregisterInstantDataListener(@NonNull EQInstantDataListener instantDataListener);

}
