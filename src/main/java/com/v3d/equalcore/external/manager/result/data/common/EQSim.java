package com.v3d.equalcore.external.manager.result.data.common;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.v3d.equalcore.external.manager.result.enums.EQSimStatus;
import com.v3d.equalcore.internal.kpi.part.EQSimKpiPart;

import java.io.Serializable;

/**
 * Sim data
 *
 */
public interface EQSim extends Serializable, Parcelable {

    /**
     * Get operator label.
     *
     * @return String Operator label
     */
    String getOperatorLabel();

    /**
     * Get sim mcc.
     *
     * @return int Mcc
     */
    int getMcc();

    /**
     * Get sim mnc.
     *
     * @return int Mnc
     */
    int getMnc();

    /**
     * Get msisdn.
     *
     * @return String Msisdn
     */
    String getMsisdn();

    /**
     * Get international mobile subscriber identity.
     *
     * @return String Imsi
     */
    String getImsi();

    /**
     * Get sim status.
     *
     * @return EQSimStatus Sim status
     */
    EQSimStatus getStatus();

    /**
     * Get sim slot number, if available
     *
     * @return Sim slot number
     */
    @Nullable
    Integer getSlotNumber();

    /**
     * Get sim subscription id, if available.
     *
     * @return sim subscription id
     */
    @Nullable
    Integer getSubscriptionId();

    /**
     * Typed as EQSim but always creates EQSimKpiPart instances; newArray returns an EQSimKpiPart
     * array, which is accepted because Java arrays are covariant.
     */
    Parcelable.Creator<EQSim> CREATOR = new Parcelable.Creator<EQSim>() {

        @Override
        public EQSimKpiPart createFromParcel(Parcel source) {
            return new EQSimKpiPart(source);
        }

        @Override
        public EQSimKpiPart[] newArray(int size) {
            return new EQSimKpiPart[size];
        }
    };

}
