package com.v3d.equalcore.external.manager.result.data.common;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.external.manager.result.enums.EQDataStatus;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkGeneration;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkStatus;
import com.v3d.equalcore.external.manager.result.enums.EQNrStatus;
import com.v3d.equalcore.external.manager.result.enums.EQRadioBearer;

import java.io.Serializable;

/**
 * Radio data.
 *
 */
public interface EQRadio extends Serializable, Parcelable {

    /**
     * Get network status.
     *
     * @return EQNetworkStatus Network status
     */
    EQNetworkStatus getNetworkStatus();

    /**
     * Get data status.
     *
     * @return EQDataStatus Data status
     */
    EQDataStatus getDataStatus();

    /**
     * Get radio bearer.
     *
     * @return EQRadioBearer Radio bearer
     */
    EQRadioBearer getRadioBearer();

    /**
     * Get network technology
     *
     * @return EQNetworkGeneration Network technology
     */
    EQNetworkGeneration getNetworkTechnology();

    /**
     * Get apn of the sim card.
     *
     * @return String APN
     */
    String getApn();

    /**
     * Get mcc of the sim card.
     *
     * @return int MCC
     */
    int getMcc();

    /**
     * Get mnc of the sim card.
     *
     * @return int MNC
     */
    int getMnc();

    /**
     * Get rnc.
     *
     * @return int RNC
     */
    int getRnc();

    /**
     * Get lac.
     *
     * @return int LAC
     */
    int getLac();

    /**
     * Get tac (lte).
     *
     * @return int TAC
     */
    int getTac();

    /**
     * Get psc.
     *
     * @return int PSC
     */
    int getPsc();

    /**
     * Get cellId.
     *
     * @return int Cell id
     */
    int getCellId();

    /**
     * Get ci (lte).
     *
     * @return int CI
     */
    int getCi();

    /**
     * Get pci.
     *
     * @return int PCI
     */
    int getPci();

    /**
     * Get eNodeB.
     *
     * @return int eNodeB
     */
    int getENodeB();

    /**
     * Get distance between eNodeb and the user.
     *
     * @return int Distance
     */
    int getDistanceFromCell();

    /**
     * Get timing advance
     *
     * @return int Timing advance
     */
    int getTimingAdvance();

    /**
     * Get cqi.
     *
     * @return int CQI
     */
    int getCqi();

    /**
     * Get band.
     *
     * @return int BAND
     */
    int getBand();

    /**
     * Get band label.
     *
     * @return String BAND LABEL
     */
    @NonNull
    String getBandLabel();

    /**
     * Get bandwidth (lte).
     *
     * @return int Bandwidth
     */
    int getBandwidth();

    /**
     * Get rssi.
     *
     * @return int RSSI
     */
    int getRssi();

    /**
     * Get earfcn.
     *
     * @return int Earfcn
     */
    int getEarfcn();

    /**
     * Get serving cell signal strength as a normalized value
     *
     * @return normalized signal
     */
    int getServedSignal();

    /**
     * Get serving cell signal quality as a normalized value
     *
     * @return normalized quality
     */
    int getServedQuality();

    /**
     * Get operator name
     *
     * @return operator name
     */
    String getOperatorName();

    /**
     * Unlike the nullable NR values below, this is a primitive double and always has a value, so
     * an absent reading cannot be told apart by null.
     */
    double getSnr();

    /**
     * Get physical cell identifier (nr) when available.
     *
     * @return NR physical cell identifier
     */
    @Nullable
    Integer getNrPci();

    /**
     * Get nr cell identifier when available.
     *
     * @return NR cell identifier
     */
    @Nullable
    Long getNrCi();

    /**
     * Get nr tac when available.
     *
     * @return NR tac
     */
    @Nullable
    Integer getNrTac();

    /**
     * Get NR ARFCN
     *
     * @return Channel number
     */
    @Nullable
    Integer getNrArfcn();

    /**
     * Get NR Status (Radio connection state)
     *
     * @return NR RRC state
     */
    @Nullable
    EQNrStatus getNrStatus();

    /**
     * Get SS Reference Signal Received Quality
     *
     * @return SS rsrq
     */
    @Nullable
    Integer getNrSsRsrq();

    /**
     * Get SS Reference Signal Received Power
     *
     * @return SS rsrp
     */
    @Nullable
    Integer getNrSsRsrp();

    /**
     * Get SS Signal-to-Noise and Interference Ratio
     *
     * @return SS sinr
     */
    @Nullable
    Integer getNrSsSinr();

    /**
     * Get channel status Received Quality
     *
     * @return Channel status rsrq
     */
    @Nullable
    Integer getNrCsiRsrq();

    /**
     * Get channel status Received Power
     *
     * @return Channel status rsrp
     */
    @Nullable
    Integer getNrCsiRsrp();

    /**
     * Get channel status Signal-to-Noise and Interference Ratio
     *
     * @return Channel status sinr
     */
    @Nullable
    Integer getNrCsiSinr();
}
