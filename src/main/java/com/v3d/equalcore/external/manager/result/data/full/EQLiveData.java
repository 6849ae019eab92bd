package com.v3d.equalcore.external.manager.result.data.full;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.external.manager.result.data.common.EQBattery;
import com.v3d.equalcore.external.manager.result.data.common.EQBeacon;
import com.v3d.equalcore.external.manager.result.data.common.EQGateway;
import com.v3d.equalcore.external.manager.result.data.common.EQLocation;
import com.v3d.equalcore.external.manager.result.data.common.EQNetworkInformation;
import com.v3d.equalcore.external.manager.result.data.common.EQRadio;
import com.v3d.equalcore.external.manager.result.data.common.EQSim;
import com.v3d.equalcore.external.manager.result.data.common.EQWiFi;
import com.v3d.equalcore.external.manager.result.data.common.EQWifiAccessPoints;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkGeneration;
import com.v3d.equalcore.internal.agent.EQLiveDataImpl;

import java.io.Serializable;
import java.util.List;

/**
 * This class represents the live data which includes the following information :
 *
 * <ul>
 * <li> {@link EQGateway} </li>
 * <li> {@link EQLocation} </li>
 * <li> {@link EQBattery} </li>
 * <li> {@link EQRadio} </li>
 * <li> {@link EQWifiAccessPoints} </li>
 * <li> {@link EQWiFi}</li>
 * <li> {@link EQNetworkInformation}</li>
 * <li> {@link EQSim}</li>
 * <li> {@link EQNetworkGeneration} </li>
 * </ul>
 */
public interface EQLiveData extends Serializable, Parcelable {

    /**
     * Declared in an interface, so this is an implicit public static final constant and not a
     * private field. Java serialization looks up serialVersionUID on the implementing class, so
     * implementations such as EQLiveDataImpl need their own declaration for it to apply.
     */
    long serialVersionUID = 1L;
    /**
     * Instance of EQLiveData.
     */
    Parcelable.Creator<EQLiveData> CREATOR = new Parcelable.Creator() {

        // Every parcel is rebuilt as EQLiveDataImpl whatever implementation wrote it. The
        // implementation's writeToParcel must therefore write fields in exactly the order this
        // constructor reads them.
        @Override
        public EQLiveData createFromParcel(Parcel source) {
            // Reading starts at the current parcel position, so nothing may be read from the
            // parcel before this call.
            return new EQLiveDataImpl(source);
        }

        @Override
        public EQLiveData[] newArray(int size) {
            // Returns an array of the interface type, so the framework can fill it with any
            // implementation. It is called with the size of the array being unparcelled, and a
            // size of 0 yields an empty array.
            return new EQLiveData[size];
        }
    };


    /**
     * Get EQGateway info
     *
     * @return Gateway information (composed of gateway counts, total throughput and last gateway)
     */
    @Nullable
    EQGateway getGateway();

    /**
     * Get EQLocation info
     *
     * @return Location information (localisation, localisation source, etc)
     */
    @Nullable
    EQLocation getLocation();

    /**
     * Get EQBattery info
     *
     * @return Battery information (level, temperature, health, etc)
     */
    @Nullable
    EQBattery getBattery();

    /**
     * Get EQWiFi info
     *
     * @return WiFi information (ssid, backbone ssid, SSIS State, etc)
     */
    @Nullable
    EQWiFi getWiFi();

    /**
     * Get EQRadio info
     *
     * @return Radio information (radio, signal level, etc)
     */
    @Nullable
    EQRadio getRadio();

    /**
     * Get {@link EQWifiAccessPoints}
     * represents the information related to last access point used during current connection
     *
     * @return instance of {@link EQWifiAccessPoints}
     */
    @Nullable
    EQWifiAccessPoints getWifiAccessPoints();

    /**
     * Get {@link EQSim}
     * represents the information related to current subscription id
     *
     * @return instance of {@link EQSim}
     */
    @Nullable
    EQSim getSim();

    /**
     * Get a list of {@link EQSim}
     * represents the information related to sims
     *
     * @return List of {@link EQSim}
     */
    @NonNull
    List<EQSim> getSims();

    /**
     * Get {@link EQBeacon}
     * represents the information related to last beacon
     *
     * @return instance of {@link EQBeacon}
     */
    @Nullable
    EQBeacon getBeacon();

    /**
     * Get the detected network information
     *
     * @return instance of {@link EQNetworkInformation}
     */
    @Nullable
    EQNetworkInformation getNetworkInformation();

    /**
     * Get the detected network technology
     *
     * @return instance of {@link EQNetworkGeneration}
     */
    @Nullable
    EQNetworkGeneration getNetworkTechnology();
}
