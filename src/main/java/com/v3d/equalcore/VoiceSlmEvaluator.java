package com.v3d.equalcore;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkGeneration;
import com.v3d.equalcore.internal.kpi.base.EQVoiceKpi;
import com.v3d.equalcore.internal.kpi.enums.EQDirection;
import com.v3d.equalcore.internal.kpi.enums.EQNetworkType;
import com.v3d.equalcore.internal.kpi.part.EQRadioKpiPart;
import com.v3d.equalcore.internal.provider.impl.voice.VoicePinger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

/**
 * Applies one SLM ruleset, chosen by its id, to a voice call KPI and returns a status code. The
 * code is 1 when the rule does not apply, and 2 or 3 when it does.
 */
public class VoiceSlmEvaluator {

    /**
     * Ruleset id.
     */
    public final int rulesetId;

    /**
     * Ruleset configuration values.
     */
    public final HashMap checker;

    /**
     * Classifier used to compute the call statuses.
     */
    public final VoiceKpiClassifier analyser;

    /**
     * Default constructor.
     *
     * @param id     The ID to set.
     * @param config The configuration to set.
     */
    public VoiceSlmEvaluator(final int id, final HashMap config, final VoiceKpiClassifier analyser) {
        this.rulesetId = id;
        this.checker = config;
        this.analyser = analyser;
    }

    /**
     * Getter
     *
     * @return
     */
    public int getRulesetId() {
        return this.rulesetId;
    }

    /**
     * Getter
     *
     * @param key
     * @return
     */
    public Integer getConfigInt(String key) {
        try {

            // A missing key reaches Integer.valueOf(null), which throws NumberFormatException and
            // so returns null. Callers that compare the result with an int then unbox null and
            // throw.
            return Integer.valueOf((String) checker.get(key));

        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Sort the samples by timestamp in increasing order.
     *
     * @param unsorted The {@link ArrayList} object to sort.
     * @return The sorted {@link ArrayList} object.
     */
    public final ArrayList sortSamples(final ArrayList unsorted) {

        ArrayList sorted = new ArrayList(unsorted);

        Collections.sort(sorted, new Comparator<VoiceCallEventWrapper>() {
            @Override
            public int compare(final VoiceCallEventWrapper first,
                               final VoiceCallEventWrapper second) {
                // The difference of two timestamps is cast to int, so two samples more than about
                // 24.8 days apart can overflow and be ordered wrongly.
                return (int) (first.getTimestamp() - second.getTimestamp());
            }
        });

        return sorted;
    }

    /**
     * Sort samples given beforeHangup and afterHangup information.
     *
     * @param beforeHangup The {@link ArrayList} object that represent samples before the hangup.
     * @param afterHangup  The {@link ArrayList} object that represent samples after the hangup.
     * @return A sorted {@link ArrayList} object of samples
     */
    public final ArrayList mergeSamples(final ArrayList beforeHangup,
                                        final ArrayList afterHangup) {

        final ArrayList sorted = new ArrayList();

        // Either list may be null. A null list adds nothing, and the result is sorted by
        // timestamp.
        if (beforeHangup != null)
            sorted.addAll(beforeHangup);

        if (afterHangup != null)
            sorted.addAll(afterHangup);

        return sortSamples(sorted);
    }

    /**
     * Check if the radio KPI is weak 2G or not.
     *
     * @param kpi The {@link EQVoiceKpi} object to check.
     * @return True if KPI is weak 2G, false if not.
     */
    public boolean isWeak2g(EQVoiceKpi kpi) {
        // The result is true only when the call ended on 2G and either the RSSI at the end or the
        // first RSSI after hangup is at or below 2G_RSSI_LEVEL.
        return kpi.getTechnologyEnd().getTechnologyBearer().getGeneration() == EQNetworkGeneration.NORM_2G
                && (kpi.getRadioInfoEnd().getRssiDbm() <= getConfigInt("2G_RSSI_LEVEL")
                || kpi.getVoiceKpiPart().getFirstRadioAfterHangup() != null
                && kpi.getVoiceKpiPart().getFirstRadioAfterHangup().getRssiDbm() <= getConfigInt("2G_RSSI_LEVEL"));
    }

    /**
     * Check if the call ended on 3G with the end radio or the first radio after hangup below the 3G threshold.
     *
     * @param kpi The {@link EQVoiceKpi} object to check.
     * @return True if KPI is weak 3G, false if not.
     */
    public boolean isWeak3g(EQVoiceKpi kpi) {
        // As in isWeak2g, the call must have ended on 3G, whichever of the two radios is weak.
        return kpi.getTechnologyEnd().getTechnologyBearer().getGeneration() == EQNetworkGeneration.NORM_3G
                && (kpi.getRadioInfoEnd().getRssiDbm() <= getConfigInt("3G_RSSI_LEVEL")
                || kpi.getVoiceKpiPart().getFirstRadioAfterHangup() != null
                && kpi.getVoiceKpiPart().getFirstRadioAfterHangup().getRssiDbm() <= getConfigInt("3G_RSSI_LEVEL"));
    }

    /**
     * Check if the call ended on 4G with the end radio or the first radio after hangup below the 4G threshold.
     *
     * @param kpi The {@link EQVoiceKpi} object to check.
     * @return True if KPI is weak 4G, false if not.
     */
    public boolean isWeak4g(EQVoiceKpi kpi) {
        // The same grouping as isWeak3g applies here. getRssi falls back to the served signal, and
        // then to 0, when no RSSI is given.
        return kpi.getTechnologyEnd().getTechnologyBearer().getGeneration() == EQNetworkGeneration.NORM_4G
                && (getRssi(kpi.getRadioInfoEnd()) <= getConfigInt("4G_RSSI_LEVEL")
                || kpi.getVoiceKpiPart().getFirstRadioAfterHangup() != null
                && getRssi(kpi.getVoiceKpiPart().getFirstRadioAfterHangup()) <= getConfigInt("4G_RSSI_LEVEL"));
    }


    /**
     * Getter.
     *
     * @return
     */
    public String getConfigString(String key) {
        return (String) checker.get(key);
    }


    /***
     * Getter
     *
     * @param info
     * @return
     */
    public int getRssi(EQRadioKpiPart info) {

        Integer rssi = info.getProtoRssiDbm();
        Float rsrp = info.getProtoServedSignal();

        // check if rssi is not null
        if (rssi != null) {
            // RSSI is preferred. The served signal, truncated to an int, is used only when RSSI is
            // absent.
            return rssi;
        }

        // here, we can check if rsrp is supplied
        else if (rsrp != null) {

            // use rsrp instead of rssi
            return rsrp.intValue();
        }

        // here, we have to default value
        else {
            // With no signal value at all the result is 0, which is above every negative dBm
            // threshold, so the radio does not count as weak.
            return 0;
        }
    }


    /**
     * For ruleset 5, check whether an outgoing call had none of the expected netstates.
     *
     * @param callReport The {@link EQVoiceKpi} object to check.
     * @param states     The {@link List} of Netstate to check.
     * @param fullStates The {@link List} of Netstate to check per ms.
     * @return
     */
    public int checkOutgoingState(EQVoiceKpi callReport, ArrayList states, ArrayList fullStates) {

        // check if ruleset id is good
        int id = getRulesetId();
        // This rule applies only to ruleset 5 and outgoing calls. Every other case returns 1.
        if (id == 5 && callReport.getCallDirection() == EQDirection.OUTGOING.getKey()) {

            // track
            boolean hasNetstate2g = states.contains(3) || states.contains(2) || states.contains(1);
            boolean hasNetstateUnknown = fullStates.contains(2) || fullStates.contains(1);

            // check if still unknown
            if (!hasNetstate2g && !hasNetstateUnknown) {
                // Status 2 when neither list holds any of the netstate codes being checked.
                return 2;
            }
        }

        // else
        return 1;
    }

    /**
     * Evaluate the status of a call given it's radio technologies and SLM no voice rules.
     *
     * @param analyser      The {@link VoiceSlmEvaluator} object containing rulesets and configuration for a no voice event.
     * @param callKpi       The {@link EQVoiceKpi} object detected as a no voice case.
     * @param lastResults   The last voice pinger results
     * @param statuses      The list of netstate of the call
     * @param beforeHangup  The call Agent history before hangup event
     * @param afterHangup   The call Agent history after hangup event
     * @return An int value representing the status of the call
     */
    public int evaluate(final VoiceSlmEvaluator analyser, final EQVoiceKpi callKpi, final VoicePinger lastResults, final ArrayList statuses, boolean enablePingsCheck, final ArrayList beforeHangup, final ArrayList afterHangup) {

        // determine what rule to check
        switch (getRulesetId()) {

            // cdr rule
            case 1: {

                // set thresholds
                Integer caf = null;
                // The analyser parameter may be null, and then caf stays null. The this.analyser
                // field, a VoiceKpiClassifier, is a different object from this parameter.
                if (analyser != null) {
                    caf = analyser.getConfigInt("CAF_MAX_QUALIFY_TIME");
                }

                // check the netstate from the call Agent history
                int netstateStatus = this.analyser.getStartCoverageStatus(callKpi, caf);

                // check the final status of the call
                int radioStatus = this.analyser.getCallResultStatus(callKpi, analyser, enablePingsCheck);

                EQLog.v("V3D-EQ-VOICE-SLM", "Start Netstate status = " + netstateStatus + ", End coverage status = " + radioStatus);

                // A start coverage status of 2 takes priority over the end radio status.
                if (netstateStatus == 2) {
                    return 2;
                }

                // return the radio status
                return radioStatus;
            }
            // null Ping
            case 2: {

                // set rule
                if (lastResults != null) {

                    // check technology
                    if ((callKpi.getTechnologyEnd().getTechnologyBearer().getGeneration() == EQNetworkGeneration.NORM_3G
                            || callKpi.getTechnologyEnd().getTechnologyBearer().getGeneration() == EQNetworkGeneration.NORM_4G)
                            && lastResults.allPingsSucceeded() && lastResults.hasRecentFailures()) {

                        // A matching call with ping checks disabled returns 3 without a further
                        // check.
                        if (!enablePingsCheck) {
                            return 3;
                        }

                        // return the radio status
                        return this.analyser.getOutgoingCallStatus(callKpi, analyser);
                    }
                }

                // return no status since false rule
                return 1;

            }
            // 2G, 3G, 4G
            case 3: {

                // the checks stop at the first weak technology
                boolean weak = isWeak2g(callKpi) || isWeak3g(callKpi) || isWeak4g(callKpi);

                // final decision
                if (weak) {

                    // Only weak calls get a further status. With ping checks disabled, a weak call
                    // returns 3 directly.
                    if (enablePingsCheck) {
                        // return the radio status
                        return this.analyser.getOutgoingCallStatus(callKpi, analyser);
                    } else {
                        return 3;
                    }
                } else {

                    // return no status since false rule
                    return 1;
                }
            }

            // complexity rule
            case 4: {

                // The rule matches only when the first netstate is Integer.MAX_VALUE. A null or
                // empty list returns 1.
                if (callKpi != null && statuses != null && statuses.size() > 0 && ((Integer) statuses.get(0)) == Integer.MAX_VALUE) {

                    if (enablePingsCheck) {
                        // return the radio status
                        return this.analyser.getOutgoingCallStatus(callKpi, analyser);
                    } else {
                        return 3;
                    }
                }

                // return no status since false rule
                return 1;
            }

            // agent rule
            case 6: {

                // The rule matches an unconnected call that ended on 4G and whose outgoing
                // connected time is positive and below CALL_DURATION_MAX.
                if (callKpi != null) {

                    // check call duration & status
                    if (callKpi.getVoiceKpiPart().getConnectedTimeAgg() <= 0
                            && callKpi.getTechnologyEnd().getTechnologyBearer().getGeneration() == EQNetworkGeneration.NORM_4G
                            && callKpi.getVoiceKpiPart().getOutConnectedTime() > 0
                            && callKpi.getVoiceKpiPart().getOutConnectedTime() < getConfigInt("CALL_DURATION_MAX")) {

                        return 2;
                    }
                }

                // return no status since false rule
                return 1;
            }

            // This rule changes the call KPI in place and always returns 1.
            case 8: {

                // end technology unknown while under coverage: fall back to 2G
                if (callKpi.getRadioInfoEnd().isUnderCoverage() &&
                        callKpi.getTechnologyEnd().getTechnologyBearer().getGeneration() == EQNetworkGeneration.UNKNOWN &&
                        callKpi.getTechnologyStart().getTechnologyBearer().getGeneration() != EQNetworkGeneration.UNKNOWN) {

                    // A call that started on a known technology and ended under coverage but on an
                    // unknown one is rewritten as GPRS, both in the end technology and in the end
                    // radio.
                    EQLog.i("V3D-EQ-VOICE-SLM", "Force 2G network in radio end");

                    // update tech end
                    callKpi.getTechnologyEnd().setTechnologyBearer(EQNetworkType.GPRS);

                    // update radio
                    callKpi.getRadioInfoEnd().setTechnology(EQNetworkType.GPRS);
                }

                // return no status since false rule
                return 1;
            }

            case 9: {

                // Hangup samples before and after are merged into one list in time order before
                // the voice-over-data checks run on them.
                ArrayList samples = mergeSamples(beforeHangup, afterHangup);

                VoiceOverDataChecker checker = new VoiceOverDataChecker();

                if (checker.hasVoWifiToCircuitSwitch(samples)) {
                    return 3;
                }

                // default
                return 1;

            }
            // The condition is the same as rule 9, but the samples must also show VoLTE disabled.
            case 13: {

                ArrayList samples = mergeSamples(beforeHangup, afterHangup);

                VoiceOverDataChecker checker = new VoiceOverDataChecker();

                if (checker.hasVoWifiToCircuitSwitch(samples) && checker.hasVolteDisabled(samples)) {
                    return 3;
                }

                // default
                return 1;

            }

            // The condition is the same as rule 9, but the samples must also show an SSID change.
            case 10: {

                ArrayList samples = mergeSamples(beforeHangup, afterHangup);

                VoiceOverDataChecker checker = new VoiceOverDataChecker();

                if (checker.hasVoWifiToCircuitSwitch(samples) && checker.hasSsidChange(samples)) {
                    return 3;
                }

                // default
                return 1;

            }

            // default
            default: {
                // Unknown ruleset ids, 5 included, always return 1 here.
                return 1;
            }
        }
    }

    /**
     * Check if 2 SLM Evaluators have the same rulesetid and identical attributes value
     *
     * @param analyser the other analyser for comparison
     * @return true if they are the same else otherwise.
     */
    public boolean isSameRuleset(VoiceSlmEvaluator analyser) {
        // Rulesets compare equal by id and by map equality of the configuration. A null argument
        // throws.
        return this.getRulesetId() == analyser.getRulesetId()
                && this.checker.equals(analyser.checker);
    }

}
