/*
 * Copies named values from an mScore result map into a shooter KPI part, one key per setter. Each
 * value is read with getString, getLong, getInteger, getDouble or getFloat as the field needs.
 * Most values are copied as returned, while throughput, retransmission percentage and score are
 * converted first. The source IP:port is copied only when the anonymous filter allows public IP,
 * and the geo-IP fields only when includeGeoIp is set. The fifteen custom strings are resolved
 * through resolveCustomField together with the test parameters.
 */
package com.v3d.equalcore;

import com.v3d.android.library.core.anonymous.AnonymousFilter;
import com.v3d.android.library.core.anonymous.KpiAnonymousFilter;
import com.v3d.equalcore.internal.kpi.part.ShooterKpiPart;
import com.v3d.equalcore.internal.scenario.step.shooter.results.parser.abstracts.ShooterResultMapper;

public class MScoreResultMapper extends ShooterResultMapper implements StatsColumns {
    @Override
    public void fillKpiPart(ShooterKpiPart kpiPart, ShooterResultValues kpiValues, TestParameters testParameters, KpiAnonymousFilter anonymousFilter, boolean includeGeoIp) {
        // sid and test are kept in locals because they also feed the chart URL built below.
        String sid = kpiValues.getString("DA_SID");
        String test = kpiValues.getString("TEST");
        kpiPart.setDateMscore(kpiValues.getString("DATE"));
        kpiPart.setSid(sid);
        kpiPart.setTypeTest(test);

        // Key suffixes such as _B, _MS and _KBPS name the stored units. No value is converted
        // here, so each setter receives the value exactly as stored under its key.
        kpiPart.setVolume(kpiValues.getLong("VOLUME_B"));
        // The key joins destination IP and port, and the value is stored as one string.
        kpiPart.setIpPortDestination(kpiValues.getString("IP_DST:PORT_DST"));
        kpiPart.setTcpCongestion(kpiValues.getString("TCP_CONG"));

        kpiPart.setTimeElapsed(kpiValues.getLong("TIME_ELAPSED_MS"));
        // Throughput is set only when present, widened to double; for example, 8500 becomes
        // 8500.0. When the key is absent, the setter is not called and the part keeps its prior
        // value.
        Integer throughput = kpiValues.getInteger("THROUGHPUT_KBPS");
        if(throughput != null){
            kpiPart.setThroughput(throughput.doubleValue());
        }
        kpiPart.setSegmentsOut(kpiValues.getInteger("#SEG"));

        kpiPart.setAcknowledgementsIn(kpiValues.getInteger("#ACK"));
        kpiPart.setRetransmitted(kpiValues.getInteger("#RETRANS"));
        kpiPart.setRetransmittedSack(kpiValues.getInteger("#RETRANS_SACK"));
        kpiPart.setRetransmittedRto(kpiValues.getInteger("#RETRANS_RTO"));

        kpiPart.setUserAgent(kpiValues.getString("USER_AGENT"));
        // The result URL is built by the parent's buildChartUrl from sid, test type and test
        // parameters, not read from the map.
        String resultUri = buildChartUrl(sid, test, testParameters);
        kpiPart.setUrlResult(resultUri);
        kpiPart.setTcpOptions(kpiValues.getString("TCP_OPTIONS"));

        kpiPart.setInitialReceiverWindowSize(kpiValues.getLong("INIT_RWIN_B"));
        kpiPart.setMaximumReceiverWindowSize(kpiValues.getLong("MAX_RWIN_B"));

        kpiPart.setNumberRtt(kpiValues.getInteger("NB_RTT"));
        kpiPart.setRttMinimum(kpiValues.getLong("RTT_MIN_MS"));
        kpiPart.setRttAverage(kpiValues.getLong("RTT_AVG_MS"));
        kpiPart.setRttMaximum(kpiValues.getLong("RTT_MAX_MS"));

        kpiPart.setJitterMinimum(kpiValues.getLong("JITTER_MIN_MS"));
        kpiPart.setJitterAverage(kpiValues.getLong("JITTER_AVG_MS"));
        kpiPart.setJitterMaximum(kpiValues.getLong("JITTER_MAX_MS"));

        kpiPart.setNumberSyn(kpiValues.getInteger("NB_SYN"));
        kpiPart.setNumberSynAck(kpiValues.getInteger("NB_SYNACK"));

        // The RCA percentages are read as doubles and stored unrounded, unlike the retransmission
        // percentage below.
        kpiPart.setRootCauseAnalysisRwinPercent(kpiValues.getDouble("RCA_RWIN_PERCENT"));
        kpiPart.setRootCauseAnalysisCongestionPercent(kpiValues.getDouble("RCA_CONGESTION_PERCENT"));
        kpiPart.setRootCauseAnalysisStallPercent(kpiValues.getDouble("RCA_STALL_PERCENT"));
        kpiPart.setRootCauseAnalysisRetransPercent(kpiValues.getDouble("RCA_RETRANS_PERCENT"));
        kpiPart.setRootCauseAnalysisCwndPercent(kpiValues.getDouble("RCA_CWND_PERCENT"));

        kpiPart.setTargetRtt(kpiValues.getLong("TARGET_RTT_MS"));
        kpiPart.setAchievableThroughput(kpiValues.getDouble("ACHIEVABLE_THROUGHPUT_KBPS"));
        kpiPart.setPercentile10Throughput(kpiValues.getDouble("PERCENTILE10_THROUGHPUT_KBPS"));
        kpiPart.setPercentile50Throughput(kpiValues.getDouble("PERCENTILE50_THROUGHPUT_KBPS"));
        kpiPart.setPercentile90Throughput(kpiValues.getDouble("PERCENTILE90_THROUGHPUT_KBPS"));

        kpiPart.setPercentile10Rtt(kpiValues.getLong("PERCENTILE10_RTT_MS"));
        kpiPart.setPercentile50Rtt(kpiValues.getLong("PERCENTILE50_RTT_MS"));
        kpiPart.setPercentile90Rtt(kpiValues.getLong("PERCENTILE90_RTT_MS"));
        kpiPart.setPercentile10Rwin(kpiValues.getLong("PERCENTILE10_RWIN_B"));
        kpiPart.setPercentile50Rwin(kpiValues.getLong("PERCENTILE50_RWIN_B"));
        kpiPart.setPercentile90Rwin(kpiValues.getLong("PERCENTILE90_RWIN_B"));
        kpiPart.setPercentile10Bif(kpiValues.getLong("PERCENTILE10_BIF_B"));
        kpiPart.setPercentile50Bif(kpiValues.getLong("PERCENTILE50_BIF_B"));
        kpiPart.setPercentile90Bif(kpiValues.getLong("PERCENTILE90_BIF_B"));

        kpiPart.setPercentile10Interack(kpiValues.getLong("PERCENTILE10_INTERACK_MS"));
        kpiPart.setPercentile50Interack(kpiValues.getLong("PERCENTILE50_INTERACK_MS"));
        kpiPart.setPercentile90Interack(kpiValues.getLong("PERCENTILE90_INTERACK_MS"));

        kpiPart.setThreadsNumber(kpiValues.getInteger("#THREADS"));
        kpiPart.setThreadId(kpiValues.getLong("TID"));
        kpiPart.setMemoryLoadPercent(kpiValues.getDouble("MEM_PERCENT"));
        kpiPart.setCpuLoadPercent(kpiValues.getDouble("CPU_PERCENT"));

        kpiPart.setNetThroughputRx(kpiValues.getDouble("NET_THROUGHPUT_RX_KBPS"));
        kpiPart.setNetThroughputTx(kpiValues.getDouble("NET_THROUGHPUT_TX_KBPS"));
        kpiPart.setNumberTests(kpiValues.getInteger("#TESTS"));
        kpiPart.setWorkingDirectory(kpiValues.getDouble("WD_PERCENT"));
        kpiPart.setVarDirectory(kpiValues.getDouble("VAR_PERCENT"));


        kpiPart.setMscoreVersion(kpiValues.getInteger("MSCORE_VERSION"));

        kpiPart.setTcpState(kpiValues.getInteger("TCP_STATE"));
        kpiPart.setTcpCaState(kpiValues.getInteger("TCP_CA_STATE"));
        kpiPart.setRcaCause1(kpiValues.getString("RCA_CAUSE_1"));
        kpiPart.setRcaCause2(kpiValues.getString("RCA_CAUSE_2"));
        kpiPart.setRcaCause3(kpiValues.getString("RCA_CAUSE_3"));
        // The retransmission percentage is passed through roundDouble with 5 as its second
        // argument before it is stored.
        kpiPart.setRetransmittedPercent(roundDouble(kpiValues.getDouble("RETRANS_PERCENT"), 5));

        kpiPart.setPercentile10BurstUploadSentBytes(kpiValues.getInteger("PERCENTILE10_BURSTUL_SNT_B"));
        kpiPart.setPercentile50BurstUploadSentBytes(kpiValues.getInteger("PERCENTILE50_BURSTUL_SNT_B"));
        kpiPart.setPercentile90BurstUploadSentBytes(kpiValues.getInteger("PERCENTILE90_BURSTUL_SNT_B"));

        kpiPart.setPercentile10BurstUploadReceivedBytes(kpiValues.getInteger("PERCENTILE10_BURSTUL_RCV_B"));
        kpiPart.setPercentile50BurstUploadReceivedBytes(kpiValues.getInteger("PERCENTILE50_BURSTUL_RCV_B"));
        kpiPart.setPercentile90BurstUploadReceivedBytes(kpiValues.getInteger("PERCENTILE90_BURSTUL_RCV_B"));

        kpiPart.setPercentile10BurstDownloadSentBytes(kpiValues.getInteger("PERCENTILE10_BURSTDL_SNT_B"));
        kpiPart.setPercentile50BurstDownloadSentBytes(kpiValues.getInteger("PERCENTILE50_BURSTDL_SNT_B"));
        kpiPart.setPercentile90BurstDownloadSentBytes(kpiValues.getInteger("PERCENTILE90_BURSTDL_SNT_B"));

        kpiPart.setJitterBufferUnderun(kpiValues.getInteger("#JITTER_BUFFER_UNDERRUN"));
        kpiPart.setJitterBufferOverflow(kpiValues.getInteger("#JITTER_BUFFER_OVERFLOW"));
        kpiPart.setProcessIdentifier(kpiValues.getInteger("PID"));

        // The score is read as a Float so that a missing value can be detected.
        Float score = kpiValues.getFloat("SCORE");

        // A missing score sets the mean opinion score to null. Otherwise the score is rescaled by
        // rescaleScore and then passed to roundFloat with 2.
        kpiPart.setMeanOpinionScore(score != null ? roundFloat(rescaleScore(score), 2) : null);

        //Section IP
        if (!anonymousFilter.shouldBeAnonymous(AnonymousFilter.IP_PUBLIC)) {
            kpiPart.setIpPortSource(kpiValues.getString("IP_SRC:PORT_SRC"));
        }

        //Section GEOIP
        if(includeGeoIp){
            kpiPart.setGeoIpAs(kpiValues.getString("GEOIP_AS"));
            kpiPart.setGeoIpCountry(kpiValues.getString("GEOIP_COUNTRY"));
            kpiPart.setGeoIpCity(kpiValues.getString("GEOIP_CITY"));
        }

        //Section Referential
        kpiPart.setMscoreCustomString1(resolveCustomField("DA_CUSTOM_FIELD_1", kpiValues, testParameters));
        kpiPart.setMscoreCustomString2(resolveCustomField("DA_CUSTOM_FIELD_2", kpiValues, testParameters));
        kpiPart.setMscoreCustomString3(resolveCustomField("DA_CUSTOM_FIELD_3", kpiValues, testParameters));
        kpiPart.setMscoreCustomString4(resolveCustomField("DA_CUSTOM_FIELD_4", kpiValues, testParameters));
        kpiPart.setMscoreCustomString5(resolveCustomField("DA_CUSTOM_FIELD_5", kpiValues, testParameters));
        kpiPart.setMscoreCustomString6(resolveCustomField("DA_CUSTOM_FIELD_6", kpiValues, testParameters));
        kpiPart.setMscoreCustomString7(resolveCustomField("DA_CUSTOM_FIELD_7", kpiValues, testParameters));
        kpiPart.setMscoreCustomString8(resolveCustomField("DA_CUSTOM_FIELD_8", kpiValues, testParameters));
        kpiPart.setMscoreCustomString9(resolveCustomField("DA_CUSTOM_FIELD_9", kpiValues, testParameters));
        kpiPart.setMscoreCustomString10(resolveCustomField("DA_CUSTOM_FIELD_10", kpiValues, testParameters));
        kpiPart.setMscoreCustomString11(resolveCustomField("DA_CUSTOM_FIELD_11", kpiValues, testParameters));
        kpiPart.setMscoreCustomString12(resolveCustomField("DA_CUSTOM_FIELD_12", kpiValues, testParameters));
        kpiPart.setMscoreCustomString13(resolveCustomField("DA_CUSTOM_FIELD_13", kpiValues, testParameters));
        kpiPart.setMscoreCustomString14(resolveCustomField("DA_CUSTOM_FIELD_14", kpiValues, testParameters));
        kpiPart.setMscoreCustomString15(resolveCustomField("DA_CUSTOM_FIELD_15", kpiValues, testParameters));
    }
}
