/*
 * Copies cell measurements from a RadioInformation snapshot into an extended radio KPI part and
 * returns that same part.
 */
package com.v3d.equalcore;

import com.v3d.android.library.radio.radio.model.CellInformation;
import com.v3d.android.library.radio.radio.model.RadioInformation;
import com.v3d.equalcore.internal.kpi.part.EQRadioKpiPartExtended;

public class RadioKpiFiller {
    public EQRadioKpiPartExtended fillCellInfo(EQRadioKpiPartExtended eQRadioKpiPartExtended, RadioInformation radioInformation) {
        CellInformation cellInformation;
        // A null snapshot, or one without cell information, leaves the part untouched.
        if (!(radioInformation == null || (cellInformation = radioInformation.getCellInformation()) == null)) {
            eQRadioKpiPartExtended.setPsc(cellInformation.getPsc());
            eQRadioKpiPartExtended.setRnc(cellInformation.getRnc());
            eQRadioKpiPartExtended.setCqi(cellInformation.getCqi());
            eQRadioKpiPartExtended.setPci(cellInformation.getPci());
            eQRadioKpiPartExtended.setEnodeB(cellInformation.getENodeB());
            eQRadioKpiPartExtended.setCI(cellInformation.getCid4G());
            // Signal, quality and SNR arrive as nullable integers; each is stored as a float only
            // when present, so a missing reading keeps whatever the part already held.
            Integer servedSignal = cellInformation.getServedSignal();
            if (servedSignal != null) {
                eQRadioKpiPartExtended.setServedSignal(servedSignal.floatValue());
            }
            Integer servedQuality = cellInformation.getServedQuality();
            if (servedQuality != null) {
                eQRadioKpiPartExtended.setServedQuality(servedQuality.floatValue());
            }
            Integer snr = cellInformation.getSnr();
            if (snr != null) {
                eQRadioKpiPartExtended.setSnr(snr.floatValue());
            }
        }
        return eQRadioKpiPartExtended;
    }
}
