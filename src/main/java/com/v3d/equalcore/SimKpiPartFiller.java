/*
 * Copies SIM details from a SimInformationExtended into a KPI SIM part in place and returns that
 * same part; the MSISDN can be replaced by an overloaded value from the module parameters.
 */
package com.v3d.equalcore;

import android.text.TextUtils;

import com.v3d.android.library.radio.sim.SimInformationExtended;
import com.v3d.equalcore.internal.kpi.part.EQSimKpiPart;

/**
 * Helper to fill SIM part for KPI.
 */
public class SimKpiPartFiller {
    /**
     * Modules parameters.
     */
    public final OverloadSettings parameters;

    /**
     * @param pParameters Module's parameters.
     */
    public SimKpiPartFiller(OverloadSettings pParameters) {
        parameters = pParameters;
    }

    /**
     * Populate the SIM part of a KPI.
     *
     * @param pPart       SIM incomplete part.
     * @param pExtendInfo SIM infos.
     * @return SIM part completed.
     */
    public EQSimKpiPart fill(EQSimKpiPart pPart, SimInformationExtended pExtendInfo) {
        // A null info leaves the part unchanged and still returns it.
        if (pExtendInfo != null) {
            pPart.setStatus(EQSimStatusConverter.toEqSimStatus(pExtendInfo.getSimStatus()));

            pPart.setSubscriptionId(pExtendInfo.getSubscriptionIdentifier());
            pPart.setSlotNumber(pExtendInfo.getSlotIndex());
            pPart.setOperatorLabel(pExtendInfo.getOperatorLabel());
            pPart.setImsi(pExtendInfo.getImsi());

            // A non-null overload for key SIM006 wins over the SIM's own MSISDN.
            String overload = parameters.getOverloadedKpi("SIM006");
            pPart.setMsisdn(overload == null ? pExtendInfo.getMsisdn() : overload);

            pPart.setUserPreferenceData(pExtendInfo.isDataEnabled());
            pPart.setUserPreferenceVoice(pExtendInfo.isVoiceEnabled());
            pPart.setUserPreferenceMessage(pExtendInfo.isMessageEnabled());

            String mcc = pExtendInfo.getMcc();
            // MCC and MNC are set only for non-empty all-digit strings: "208" becomes 208, "01"
            // becomes 1 and loses its leading zero, "" or "2A" leaves the field unset, and a digit
            // string beyond int range makes Integer.valueOf throw.
            if (!TextUtils.isEmpty(mcc) && TextUtils.isDigitsOnly(mcc)) {
                pPart.setMcc(Integer.valueOf(mcc));
            }
            String mnc = pExtendInfo.getMnc();
            if (!TextUtils.isEmpty(mnc) && TextUtils.isDigitsOnly(mnc)) {
                pPart.setMnc(Integer.valueOf(mnc));
            }
        }
        return pPart;
    }
}
