package com.v3d.equalcore.external.manager.result.data;

import androidx.annotation.Nullable;

import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.external.EQServiceMode;
import com.v3d.equalcore.external.manager.result.data.common.EQBattery;
import com.v3d.equalcore.external.manager.result.data.common.EQGateway;
import com.v3d.equalcore.external.manager.result.data.common.EQLocation;
import com.v3d.equalcore.external.manager.result.data.common.EQRadio;
import com.v3d.equalcore.external.manager.result.data.common.EQSim;
import com.v3d.equalcore.external.manager.result.data.common.EQWiFi;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkGeneration;

import java.util.Date;

/**
 * This data is part of ALL EQData breakdowns.
 * Each breakdown has their specifics informations.
 */
@SuppressWarnings("unused")
public interface EQCommonData extends EQData {

    /**
     * Get data id.
     * @return int data id
     */
    int getId();

    /**
     * Get date.
     * @return  Date
     */
    Date getDate();

    /**
     * Get scenario id.
     * @return  long scenario id
     */
    long getScenarioId();

    /**
     * Get iteration index.
     * @return  Integer iteration index
     */
    Integer getIterationIndex();

    /**
     * Get data duration.
     * @return  long data duration
     */
    long getDuration();

    /**
     * Get user's location details.
     * @return  EQLocation location data
     */
    @Nullable
    EQLocation getLocation();

    /**
     * Get network generation at the beginning of the data collect.
     * @return  EQNetworkGeneration network generation
     */
    @Nullable
    EQNetworkGeneration getAggregatedTechnologyBegin();

    /**
     * Get network generation at the end of the data collect.
     * @return  EQNetworkGeneration network generation
     */
    @Nullable
    EQNetworkGeneration getAggregatedTechnologyEnd();

    /**
     * Get user's battery data at the beginning.
     * @return  EQBattery battery data
     */
    EQBattery getBatteryBegin();

    /**
     * Get user's battery data.
     * @return  EQBattery battery data at the end
     */
    EQBattery getBatteryEnd();

    /**
     * Get Gateway information
     * @return EQGateway gateway data
     */
    EQGateway getGateway();

    /**
     * Get user's sim data.
     * @return  EQSim sim data
     */
    EQSim getSim();

    /**
     * Get radio information
     * @return EQRadio radio data at the beginning
     */
    EQRadio getRadioBegin();

    /**
     * Get radio information
     * @return EQRadio radio data at the end
     */
    EQRadio getRadioEnd();

    /**
     * Get wifi information
     * @return EQWiFi wifi data at the beginning
     */
    EQWiFi getWiFiBegin();

    /**
     * Get wifi information
     * @return EQWiFi wifi data at the end
     */
    EQWiFi getWiFiEnd();

    /**
     * Get user's service data.
     * @return  EQService service data
     */
    EQService getService();

    /**
     * Get service mode.
     * @return  EQServiceMode service mode
     */
    EQServiceMode getMode();

    /**
     * Get user's custom data.
     * @return  EQCustomData
     */
    EQCustomData getCustom();
}
