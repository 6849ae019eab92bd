/*
 * Dispatches a voice KPI only after both its GPS and radio extras are marked collected; until
 * then, a call only logs which flags are missing.
 */
package com.v3d.equalcore;

import android.os.Bundle;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.kpi.base.EQVoiceKpi;

public class VoiceKpiSender {

    public void sendIfReady(EQVoiceKpi pKpi, ManagerRegistry pContext){
        if(pKpi.isExtraGpsCollected() && pKpi.isExtraRadioCollected()){
            sendKpi(pKpi, pContext);
        }else{
            EQLog.w("V3D-EQ-VOICE-SLM", "Wait for GPS collect ("+pKpi.isExtraGpsCollected()+") or radio collect ("+pKpi.isExtraRadioCollected()+")");
        }
    }

    /**
     * Send the KPI
     */
    public void sendKpi(EQVoiceKpi pKpi, ManagerRegistry pContext){
        EQLog.i("V3D-EQ-VOICE-SLM", "checkAndSendKpi("+pKpi+")");

        Bundle lData = new Bundle();
        // TRUE marks the message as a result, while the configuration-failure message elsewhere in
        // this package uses FALSE.
        lData.putSerializable("isResult", Boolean.TRUE);

        KpiMessage lKpiMessage = new KpiMessage(pKpi, lData);
        KpiEnvelopeHandler.dispatchEnvelope(lKpiMessage , pContext);
    }

}
