package com.v3d.equalcore;

import com.v3d.equalcore.internal.kpi.base.EQVoiceKpi;
import com.v3d.equalcore.internal.kpi.enums.EQDirection;
import com.v3d.equalcore.internal.kpi.part.EQRadioKpiPart;

/**
 * Call statuses for the voice SLM rules: 1 when the check does not qualify the call, 2 for a call
 * access failure (the call never connected) and 3 for a dropped call (connected, then lost).
 */
public class VoiceKpiClassifier {

    /**
     * An outgoing call that started out of coverage and never connected is a call access failure,
     * unless the attempt lasted longer than the CAF qualify time, when one is given.
     */
    public int getStartCoverageStatus(EQVoiceKpi kpi, Integer cafMaxQualifyTime) {
        EQRadioKpiPart start = kpi.getRadioInfoStart();
        // Status is 1 for incoming calls, connected calls, missing start radio info, or a start
        // under coverage. Only an unconnected outgoing attempt begun out of coverage goes on.
        if (kpi.getCallDirection() != EQDirection.OUTGOING.getKey() || isConnected(kpi)
                || start == null || start.isUnderCoverage()) {
            return 1;
        }
        // With no qualify time, any such attempt is a failure. The limit is compared in the unit
        // of getOutSessionTime: with a limit of 10, a value of 12 gives 1.
        if (cafMaxQualifyTime != null && kpi.getVoiceKpiPart().getOutSessionTime() > cafMaxQualifyTime) {
            return 1;
        }
        return 2;
    }

    /**
     * A call that ended out of coverage failed: it is classified by getOutgoingCallStatus when the
     * ping checks are on, and counts as dropped otherwise.
     */
    public int getCallResultStatus(EQVoiceKpi kpi, VoiceSlmEvaluator parameters, boolean enablePingsCheck) {
        EQRadioKpiPart end = kpi.getRadioInfoEnd();
        // Missing end radio info or an end under coverage leaves the call unqualified.
        if (end == null || end.isUnderCoverage()) {
            return 1;
        }
        return enablePingsCheck ? getOutgoingCallStatus(kpi, parameters) : 3;
    }

    /**
     * Status of a failed call: dropped when it had been connected, access failure otherwise.
     */
    public int getOutgoingCallStatus(EQVoiceKpi kpi, VoiceSlmEvaluator parameters) {
        return isConnected(kpi) ? 3 : 2;
    }

    private boolean isConnected(EQVoiceKpi kpi) {
        // A connected time of zero counts as never connected.
        return kpi.getVoiceKpiPart().getConnectedTimeAgg() > 0;
    }
}
