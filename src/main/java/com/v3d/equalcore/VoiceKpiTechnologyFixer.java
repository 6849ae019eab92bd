/*
 * Corrects a voice KPI's start and end technology bearers from the first and last eligible call
 * events. It mutates the KPI passed in and returns that same instance.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.internal.kpi.base.EQVoiceKpi;
import com.v3d.equalcore.internal.provider.impl.voice.voiceoverdata.VoiceOverDataType;

import java.util.ArrayList;

public class VoiceKpiTechnologyFixer {

    public VoiceKpiTechnologyFixer() {

    }

    public EQVoiceKpi fixTechnologyBearers(EQVoiceKpi voiceKpi, ArrayList<VoiceCallEventWrapper> voiceEligibleEvents) {
        // The check amounts to two or more events; with zero or one event the KPI comes back
        // unchanged.
        if (!voiceEligibleEvents.isEmpty() && voiceEligibleEvents.size() > 1) {

            //Get first and last events
            VoiceCallEventWrapper firstTechnoEvent = voiceEligibleEvents.get(0);
            VoiceCallEventWrapper lastTechnoEvent = voiceEligibleEvents.get(voiceEligibleEvents.size() - 1);

            // A VOWIFI first event keeps the start bearer as is; otherwise the bearer is derived
            // from the start radio generation.
            if (!firstTechnoEvent.getOverDataType().equals(VoiceOverDataType.VOWIFI))
                voiceKpi.getTechnologyStart().setTechnologyBearer(EnumMappers.NetworkGenerationMapper.generationToNetworkType(voiceKpi.getRadioInfoStart().getNetworkTechnology()));

            // Same rule for the end: unless the last event is VOWIFI, the end bearer is mapped
            // from the end radio generation.
            if (!lastTechnoEvent.getOverDataType().equals(VoiceOverDataType.VOWIFI))
                voiceKpi.getTechnologyEnd().setTechnologyBearer(EnumMappers.NetworkGenerationMapper.generationToNetworkType(voiceKpi.getRadioInfoEnd().getNetworkTechnology()));
        }

        return voiceKpi;
    }

}
