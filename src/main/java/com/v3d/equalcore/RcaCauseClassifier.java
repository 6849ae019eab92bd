/*
 * Recomputes root-cause codes for a test result from its per-sample KPIs. applyRcaCause is the
 * entry point: only a result whose RCA_CAUSE_1 is "1900" reaches withRcaCause, which calls
 * computeRcaCause and writes the returned pair into a copy of the result's values. computeRcaCause
 * folds the samples into lists of throughputs, jitter and latency counters and RSSI values,
 * reduces them to deltas, maxima and minima, then walks an ordered chain of threshold checks where
 * the first match picks the cause code. Rate and RSSI limits come from the TestParameters held in
 * settings.
 */
package com.v3d.equalcore;

import android.util.Pair;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.external.manager.result.enums.LineType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RcaCauseClassifier {
    
    public RcaCauseClassifier(TestParameters settings) {
        this.settings = settings;
    }

    /**
     * Returns the input unchanged when it is null, when kpis is null or empty, or when RCA_CAUSE_1
     * is missing or differs from "1900" (compared case-insensitively); otherwise returns a new
     * result object.
     */
    public ShooterResultValues applyRcaCause(ShooterResultValues result, List<KpiSample> kpis) {
        if(result != null) {
            if(kpis != null && kpis.size() > 0) {
                String score = result.getString("RCA_CAUSE_1");
                if (score != null && score.equalsIgnoreCase("1900")) {
                    result = withRcaCause(result, kpis);
                }
            }
        }
        return result;
    }

    public final ShooterResultValues withRcaCause(ShooterResultValues result, List<KpiSample> kpis) {
        // Works on a copy so the original result's map is left as it was; the new
        // ShooterResultValues reuses the same mapper.
        Map<String, String> values = new HashMap<String, String>(result.getValues());
        Pair<String, String> rcaCauses = computeRcaCause(result, kpis);
        if(rcaCauses.first != null) {
            values.put("RCA_CAUSE_1", rcaCauses.first);
        } else {
            // A null first cause means data was incomplete, so the "1900" entry that triggered
            // reclassification is removed rather than kept.
            values.remove("RCA_CAUSE_1");
        }
        String cause2 = result.getString("RCA_CAUSE_2");
        // An existing second cause is only overwritten when it is absent or "0"; e.g. a stored "3"
        // with a computed "606" keeps "3".
        if(rcaCauses.second != null && (cause2 == null || cause2.equals("0"))) {
            values.put("RCA_CAUSE_2", rcaCauses.second);
        }
        return new ShooterResultValues(values, result.getMapper());
    }
    public final TestParameters settings;

    /**
     * Null-tolerant comparisons: a null value never passes, so missing percentages fall through to
     * later branches.
     */
    public boolean isAtLeast(Double value, double threshold) {
        return value != null && value >= threshold;
    }

    public boolean exceeds(Double value, double threshold) {
        return value != null && value > threshold;
    }

    public boolean exceedsThreshold(Double value, double threshold) {
        return value != null && value > threshold;
    }

    /**
     * Used on the counter deltas: a null, zero or negative delta counts as no growth.
     */
    public boolean isPositive(Long number) {
        return number != null && number > 0;
    }

    /**
     * FTTH and FTTLA lines ignore the measured value and use the fixed ftthSum; any other or null
     * line type returns defaultSum, which may itself be null.
     */
    public final Long chooseByLineType(LineType lineType, Long defaultSum, long ftthSum) {
        if(lineType != null) {
            switch (lineType) {
                case FTTH:
                case FTTLA:
                    return ftthSum;
            }
        }
        return defaultSum;
    }

    /**
     * channel is unboxed, so computeRcaCause checks it is non-null before calling; e.g. 5180 picks
     * the first setting and 2437 the second.
     */
    public final long getMaxRateForChannel(Integer channel) {
        if(channel >= 5180) { // 5Ghz channel
            return settings.get5GhzPhyRateThreshold();
        } else {
            return settings.get24GhzPhyRateThreshold();
        }
    }

    /**
     * Same channel split as getMaxRateForChannel, but returning the RSSI thresholds, which
     * computeRcaCause passes as speedLimit.
     */
    public final long getSpeedLimit(Integer channel) {
        if(channel >= 5180) { // 5Ghz channel
            return settings.getWifi5GhzRssiThreshold();
        } else {
            return settings.getWifi24GhzRssiThreshold();
        }
    }

    /**
     * Both conditions must hold: one of the two RSSI minima is above speedLimit, and a throughput
     * test passes. That test accepts either minimum at or below maxRate, or the direction's own
     * minimum scaled by toMillis within twice throughput90th; e.g. downlink with minTput 3 and
     * throughput90th 1600 gives 3000 <= 3200.
     */
    public boolean isHighThroughputLimited(Long minTput, Long minTput0, long maxRate,
                                                   Long minThreads, Long minThreads0, long speedLimit,
                                                   boolean downlink, Double throughput90th) {
        boolean speedReached = (minThreads != null && minThreads > speedLimit) ||
                (minThreads0 != null && minThreads0 > speedLimit);

        boolean throughputReached = (minTput != null && minTput <= maxRate) ||
                (minTput0 != null && minTput0 <= maxRate) ||
                (downlink && minTput != null && throughput90th != null && toMillis(minTput) <= throughput90th * 2D) ||
                (!downlink && minTput0 != null && throughput90th != null && toMillis(minTput0) <= throughput90th * 2D);

        return speedReached && throughputReached;
    }

    /**
     * Same throughput test as isHighThroughputLimited with the RSSI side inverted to at or below
     * speedLimit; when one RSSI minimum is above the limit and the other at or below, both methods
     * can hold and the earlier check in computeRcaCause wins.
     */
    public boolean isLowThroughputLimited(Long minTput, Long minTput0, long maxRate,
                                                  Long minThreads, Long minThreads0, long speedLimit,
                                                  boolean downlink, Double throughput90th) {
        boolean speedReached = (minThreads != null && minThreads <= speedLimit) ||
                (minThreads0 != null && minThreads0 <= speedLimit);

        boolean throughputReached = (minTput != null && minTput <= maxRate) ||
                (minTput0 != null && minTput0 <= maxRate) ||
                (downlink && minTput != null && throughput90th != null && toMillis(minTput) <= throughput90th * 2D) ||
                (!downlink && minTput0 != null && throughput90th != null && toMillis(minTput0) <= throughput90th * 2D);

        return speedReached && throughputReached;
    }

    /**
     * Plain long multiplication, e.g. 3 becomes 3000.
     */
    public final long toMillis(long number) {
        return number * 1000;
    }

    /**
     * True when either maximum reaches 85% of its rate, e.g. maxRate 500000000 needs maxTput of at
     * least 425000000, or when any of the eight counter deltas is above zero.
     */
    public boolean isNearTarget(Long maxTput, Long maxTput0, Long maxRate, Long maxRate0,
                                 Long deltaH, Long deltaJ, Long deltaI, Long deltaK, Long deltaQ, Long deltaB, Long deltaP, Long deltaA) {
        return (maxTput != null && maxRate != null && maxTput >= maxRate * 0.85) ||
                (maxTput0 != null && maxRate0 != null && maxTput0 >= maxRate0 * 0.85) ||
                isPositive(deltaH) || isPositive(deltaJ) || isPositive(deltaI) || isPositive(deltaK) ||
                isPositive(deltaQ) || isPositive(deltaB) || isPositive(deltaP) || isPositive(deltaA);
    }

    /**
     * Returns the first and second cause; the first is null unless every readiness flag holds, and
     * the second is "606" only when some sample reported the jitter max flag, else null.
     */
    public Pair<String, String> computeRcaCause(ShooterResultValues shooterResult, List<KpiSample> kpis) {

        List<Long> sumFreqT = new ArrayList<>();
        List<Long> sumFreqT1 = new ArrayList<>();
        List<Long> sumFreqT0 = new ArrayList<>();
        List<Long> sumFreqT10 = new ArrayList<>();
        List<Long> sumH = new ArrayList<>();
        List<Long> sumJ = new ArrayList<>();
        List<Long> sumI = new ArrayList<>();
        List<Long> sumK = new ArrayList<>();
        List<Long> sumQ = new ArrayList<>();
        List<Long> sumB = new ArrayList<>();
        List<Long> sumP = new ArrayList<>();
        List<Long> sumA = new ArrayList<>();
        List<Long> rssis = new ArrayList<>();
        List<Long> rssis0 = new ArrayList<>();
        List<Long> freqsT = new ArrayList<>();
        List<Long> freqsT0 = new ArrayList<>();

        boolean isJitterMaxValue = false;

        LineType lineType = null;
        Integer channel = null;

        for (KpiSample kpi : kpis) {
            // channel comes from the first sample that has one; lineType keeps being replaced
            // while it is null or UNKNOWN, so the first known type wins.
            if(channel == null) {
                channel = kpi.getChannel();
            }
            if(lineType == null || lineType == LineType.UNKNOWN) {
                lineType = kpi.getLineType();
            }

            // Sticky across samples: one flagged sample is enough.
            isJitterMaxValue |= kpi.isJitterMaxValue();

            Long mintcpthroughput = kpi.getTcpThroughput();
            Long mintcpthroughputT1 = kpi.getTcpThroughputT1();
            Long mintcpthroughput0 = kpi.getTcpThroughput0();
            Long mintcpthroughputT10 = kpi.getTcpThroughputT10();

            // Values go in pairs so sumFreqT and sumFreqT1 (and the two 0 lists) stay the same
            // length; a sample missing either half adds neither.
            if (mintcpthroughput != null && mintcpthroughputT1 != null) {
                sumFreqT.add(mintcpthroughput);
                sumFreqT1.add(mintcpthroughputT1);
            }

            if (mintcpthroughput0 != null && mintcpthroughputT10 != null) {
                sumFreqT0.add(mintcpthroughput0);
                sumFreqT10.add(mintcpthroughputT10);
            }

            Long sumHv = kpi.getJitterCount();
            if (sumHv != null) {
                sumH.add(sumHv);
            }

            Long sumJv = kpi.getJitterCountT1();
            if (sumJv != null) {
                sumJ.add(sumJv);
            }

            Long sumIv = kpi.getJitterCount0();
            if (sumIv != null) {
                sumI.add(sumIv);
            }

            Long sumKv = kpi.getJitterCountT10();
            if (sumKv != null) {
                sumK.add(sumKv);
            }

            Long sumQv = kpi.getLatencyCount();
            if (sumQv != null) {
                sumQ.add(sumQv);
            }

            Long sumBv = kpi.getLatencyCountT1();
            if (sumBv != null) {
                sumB.add(sumBv);
            }

            Long sumPv = kpi.getLatencyCount0();
            if (sumPv != null) {
                sumP.add(sumPv);
            }

            Long sumAv = kpi.getLatencyCountT10();
            if (sumAv != null) {
                sumA.add(sumAv);
            }

            Integer rssiv = kpi.getRssi();
            if (rssiv != null) {
                rssis.add(Long.valueOf(rssiv));
            }

            Integer rssiv0 = kpi.getRssi0();
            if (rssiv0 != null) {
                rssis0.add(Long.valueOf(rssiv0));
            }

            long jitterv = kpi.getJitter();

            // Throughput values are only collected from samples whose jitter is 2000 or more;
            // samples below that add nothing to freqsT or freqsT0.
            if (jitterv >= 2000) {
                Integer freq0 = kpi.getThroughput0();
                if (freq0 != null) {
                    freqsT0.add(Long.valueOf(freq0));
                }
                Integer freq = kpi.getThroughput();
                if (freq != null) {
                    freqsT.add(Long.valueOf(freq));
                }
            }
        }

        // deltas

        // Set delta H if both value exist
        Long deltaH = null;
        // Each delta is the last value minus the first value as ListStatistics returns them, and
        // stays null unless both exist; e.g. first 4 and last 9 give 5.
        Long sumHFirst = ListStatistics.first(sumH);
        Long sumHLast = ListStatistics.last(sumH);
        if(sumHLast != null && sumHFirst != null) {
            deltaH = sumHLast - sumHFirst;
        }

        // Set delta J if both value exist
        Long deltaJ = null;
        Long sumJFirst = ListStatistics.first(sumJ);
        Long sumJLast = ListStatistics.last(sumJ);
        if(sumJLast != null && sumJFirst != null) {
            deltaJ = sumJLast - sumJFirst;
        }

        // Set delta I if both value exist
        Long deltaI = null;
        Long sumIFirst = ListStatistics.first(sumI);
        Long sumILast = ListStatistics.last(sumI);
        if(sumILast != null && sumIFirst != null) {
            deltaI = sumILast - sumIFirst;
        }

        // Set delta K if both value exist
        Long deltaK = null;
        Long sumKFirst = ListStatistics.first(sumK);
        Long sumKLast = ListStatistics.last(sumK);
        if(sumKLast != null && sumKFirst != null) {
            deltaK = sumKLast - sumKFirst;
        }

        // Set delta Q if both value exist
        Long deltaQ = null;
        Long sumQFirst = ListStatistics.first(sumQ);
        Long sumQLast = ListStatistics.last(sumQ);
        if(sumQLast != null && sumQFirst != null) {
            deltaQ = sumQLast - sumQFirst;
        }

        // Set delta B if both value exist
        Long deltaB = null;
        Long sumBFirst = ListStatistics.first(sumB);
        Long sumBLast = ListStatistics.last(sumB);
        if(sumBLast != null && sumBFirst != null) {
            deltaB = sumBLast - sumBFirst;
        }

        // Set delta P if both value exist
        Long deltaP = null;
        Long sumPFirst = ListStatistics.first(sumP);
        Long sumPLast = ListStatistics.last(sumP);
        if(sumPLast != null && sumPFirst != null) {
            deltaP = sumPLast - sumPFirst;
        }

        // Set delta A if both value exist
        Long deltaA = null;
        Long sumAFirst = ListStatistics.first(sumA);
        Long sumALast = ListStatistics.last(sumA);
        if(sumALast != null && sumAFirst != null) {
            deltaA = sumALast - sumAFirst;
        }

        Long maxTcpCounter = ListStatistics.max(sumFreqT1);
        Long maxThroughput = ListStatistics.max(sumFreqT);
        Long maxThroughput0 = ListStatistics.max(sumFreqT0);
        Long maxTcpCounter0 = ListStatistics.max(sumFreqT10);
        
        Long minRSSI = ListStatistics.min(rssis);
        Long minFreqT = ListStatistics.min(freqsT);
        Long minFreqT0 = ListStatistics.min(freqsT0);
        Long minRSSI0 = ListStatistics.min(rssis0);

        // Percentages and the 90th percentile throughput are read from the shooter result; any of
        // them missing makes baseDataReady false.
        Double throughput90th = shooterResult.getDouble("PERCENTILE90_THROUGHPUT_KBPS");
        Double zWinRatioPercent = shooterResult.getDouble("RCA_CWND_PERCENT");
        Double zRWinRatioPercent = shooterResult.getDouble("RCA_RWIN_PERCENT");
        Double zReductionRatioPercent = shooterResult.getDouble("RCA_STALL_PERCENT");


        // downlink selects which minimum, minFreqT or minFreqT0, is compared with throughput90th
        // in the limited checks.
        boolean downlink = settings.isDownlink();

        // For FTTH or FTTLA lines the rates are the fixed 500000000 and 250000000; otherwise
        // maxRate is maxThroughput0 and maxRate0 is maxTcpCounter0, so both can be null.
        Long maxRate = chooseByLineType(lineType, maxThroughput0, 500000000);
        Long maxRate0 = chooseByLineType(lineType, maxTcpCounter0, 250000000);

        boolean baseDataReady = zWinRatioPercent != null && zRWinRatioPercent != null && zReductionRatioPercent != null && throughput90th != null;
        boolean jitter1Ready = deltaH != null && deltaJ != null;
        boolean jitter0Ready = deltaI != null && deltaK != null;
        boolean latency1Ready = deltaQ != null && deltaB != null;
        boolean latency0Ready = deltaP != null && deltaA != null;
        boolean tcpCounter1Ready = maxTcpCounter != null && maxThroughput != null;
        boolean tcpCounter0Ready = maxTcpCounter0 != null && maxThroughput0 != null;
        boolean local1Ready = minFreqT != null && minFreqT0 != null;
        boolean local0Ready = minRSSI != null && minRSSI0 != null;

        String totalCause = null;
        // Set apart from the readiness checks, so "606" is returned as the second cause even when
        // the first is null.
        if(isJitterMaxValue) {
            totalCause = "606"; 
        }

        // All nine flags must hold; otherwise nothing is classified and only the log line records
        // which were false.
        if (baseDataReady &&
                jitter1Ready && jitter0Ready && latency1Ready && latency0Ready &&
                tcpCounter1Ready && tcpCounter0Ready && local1Ready && local0Ready) {
            // Branches are tried in order and the first true one decides, e.g. zRWinRatioPercent
            // 60 yields "100" whatever the other values; only when none match is "605" returned.
            if (isAtLeast(zRWinRatioPercent, 50)) { // zRWinRatioPercent >= 50)
                return new Pair<>("100", totalCause);
            } else if (isNearTarget(maxThroughput, maxTcpCounter, maxRate, maxRate0,
                    deltaH, deltaJ, deltaI, deltaK, deltaQ, deltaB, deltaP, deltaA)) {
                return new Pair<>("601", totalCause);
            } else if (channel != null && isLowThroughputLimited(minFreqT, minFreqT0, getMaxRateForChannel(channel), minRSSI, minRSSI0, getSpeedLimit(channel), downlink, throughput90th)) {
                return new Pair<>("602", totalCause);
            } else if (channel != null && isHighThroughputLimited(minFreqT, minFreqT0, getMaxRateForChannel(channel), minRSSI, minRSSI0, getSpeedLimit(channel), downlink, throughput90th)) {
                return new Pair<>("603", totalCause);
            } else if (exceedsThreshold(zReductionRatioPercent, 10)) { // zReductionRatioPercent > 10
                return new Pair<>("604", totalCause);
            } else if (exceeds(zWinRatioPercent, 80)) { // zWinRatioPercent > 80
                return new Pair<>("500", totalCause);
            } else {
                return new Pair<>("605", totalCause);
            }
        } else {
            EQLog.v("MScoreRCAComputation", "Won't compute RCA because it's missing a data (" +
                    baseDataReady + ", " + jitter1Ready + ", " + jitter0Ready + ", " + latency1Ready + ", " + latency0Ready +
                    ", " + tcpCounter1Ready + ", " + tcpCounter0Ready + ", " + local1Ready + ", " +
                    local0Ready + ")");
        }

        // Reached only when data was missing, since every classified branch returns earlier.
        return new Pair<>(null, totalCause);
    }

}
