/*
 * Copies one shooter test result, read key by key from ShooterResultValues, into the fields of a
 * ShooterKpiPart. Most keys go straight to one setter through a typed getter (string, integer,
 * long, double or float). A few values are derived on the way: throughput is widened to double,
 * the retransmission percentage and the opinion score are rounded, and the chart URL and custom
 * strings are built with the test parameters. The source address and GeoIP fields are copied only
 * when the anonymity filter and the boolean flag allow it.
 */
package com.v3d.equalcore;

import com.v3d.android.library.core.anonymous.AnonymousFilter;
import com.v3d.android.library.core.anonymous.KpiAnonymousFilter;
import com.v3d.equalcore.internal.kpi.part.ShooterKpiPart;
import com.v3d.equalcore.internal.scenario.step.shooter.results.parser.abstracts.ShooterResultMapper;

/**
 * The helpers called without a receiver below (buildChartUrl, roundDouble, roundFloat,
 * rescaleScore, resolveCustomField) are not defined here, so they come from the supertypes; their
 * rounding and null handling decide the stored values.
 */
public class ShooterKpiMapper extends ShooterResultMapper implements KpiColumns {
    @Override
    public void fillKpiPart(ShooterKpiPart shooterKpiPart, ShooterResultValues shooterResultValues, TestParameters serverConfig, KpiAnonymousFilter kpiAnonymousFilter, boolean z) {
        // SID and TEST are read into locals because each is used twice, stored on the part and
        // passed to buildChartUrl further down.
        String sid = shooterResultValues.getString("SID");
        String typeTest = shooterResultValues.getString("TEST");
        // The date is stored as the raw string from the result, with no parsing here.
        shooterKpiPart.setDateMscore(shooterResultValues.getString("DATE"));
        shooterKpiPart.setSid(sid);
        shooterKpiPart.setTypeTest(typeTest);
        shooterKpiPart.setVolume(shooterResultValues.getLong("VOLUME_B"));
        // Destination address and port travel as one combined string, and unlike the source
        // address they are copied whatever the anonymity filter says.
        shooterKpiPart.setIpPortDestination(shooterResultValues.getString("IP_DST:PORT_DST"));
        shooterKpiPart.setTcpCongestion(shooterResultValues.getString("TCP_CONG"));
        shooterKpiPart.setTimeElapsed(shooterResultValues.getLong("TIME_ELAPSED_MS"));
        // Throughput arrives as an Integer and is widened to double, e.g. 1500 becomes 1500.0;
        // when it is null the setter is not called at all, unlike the other fields, which are
        // handed whatever the getter returns.
        Integer num = shooterResultValues.getInteger("THROUGHPUT_KBPS");
        if (num != null) {
            shooterKpiPart.setThroughput(num.doubleValue());
        }
        // Keys starting with '#' are counts read as Integer and passed on unchanged.
        shooterKpiPart.setSegmentsOut(shooterResultValues.getInteger("#SEG_OUT"));
        shooterKpiPart.setAcknowledgementsIn(shooterResultValues.getInteger("#ACK_IN"));
        shooterKpiPart.setRetransmitted(shooterResultValues.getInteger("#RETRANS"));
        shooterKpiPart.setRetransmittedSack(shooterResultValues.getInteger("#RETRANS_SACK"));
        shooterKpiPart.setRetransmittedRto(shooterResultValues.getInteger("#RETRANS_RTO"));
        shooterKpiPart.setUserAgent(shooterResultValues.getString("USER_AGENT"));
        // The chart URL is derived from the SID and test type read at the top plus the test
        // parameters, rather than taken from the result.
        shooterKpiPart.setUrlResult(buildChartUrl(sid, typeTest, serverConfig));
        shooterKpiPart.setTcpOptions(shooterResultValues.getString("TCP_OPTIONS"));
        shooterKpiPart.setInitialReceiverWindowSize(shooterResultValues.getLong("INIT_RWIN_B"));
        shooterKpiPart.setMaximumReceiverWindowSize(shooterResultValues.getLong("MAX_RWIN_B"));
        shooterKpiPart.setNumberRtt(shooterResultValues.getInteger("NB_RTT"));
        shooterKpiPart.setRttMinimum(shooterResultValues.getLong("RTT_MIN_MS"));
        shooterKpiPart.setRttAverage(shooterResultValues.getLong("RTT_AVG_MS"));
        shooterKpiPart.setRttMaximum(shooterResultValues.getLong("RTT_MAX_MS"));
        shooterKpiPart.setJitterMinimum(shooterResultValues.getLong("JITTER_MIN_MS"));
        shooterKpiPart.setJitterAverage(shooterResultValues.getLong("JITTER_AVG_MS"));
        shooterKpiPart.setJitterMaximum(shooterResultValues.getLong("JITTER_MAX_MS"));
        shooterKpiPart.setNumberSyn(shooterResultValues.getInteger("NB_SYN"));
        shooterKpiPart.setNumberSynAck(shooterResultValues.getInteger("NB_SYNACK"));
        // The five RCA_*_PERCENT values are stored as read, with no rounding, unlike
        // RETRANS_PERCENT below.
        shooterKpiPart.setRootCauseAnalysisRwinPercent(shooterResultValues.getDouble("RCA_RWIN_PERCENT"));
        shooterKpiPart.setRootCauseAnalysisCongestionPercent(shooterResultValues.getDouble("RCA_CONGESTION_PERCENT"));
        shooterKpiPart.setRootCauseAnalysisStallPercent(shooterResultValues.getDouble("RCA_STALL_PERCENT"));
        shooterKpiPart.setRootCauseAnalysisRetransPercent(shooterResultValues.getDouble("RCA_RETRANS_PERCENT"));
        shooterKpiPart.setRootCauseAnalysisCwndPercent(shooterResultValues.getDouble("RCA_CWND_PERCENT"));
        shooterKpiPart.setTargetRtt(shooterResultValues.getLong("TARGET_RTT_MS"));
        shooterKpiPart.setAchievableThroughput(shooterResultValues.getDouble("ACHIEVABLE_THROUGHPUT_KBPS"));
        shooterKpiPart.setPercentile10Throughput(shooterResultValues.getDouble("PERCENTILE10_THROUGHPUT_KBPS"));
        shooterKpiPart.setPercentile50Throughput(shooterResultValues.getDouble("PERCENTILE50_THROUGHPUT_KBPS"));
        shooterKpiPart.setPercentile90Throughput(shooterResultValues.getDouble("PERCENTILE90_THROUGHPUT_KBPS"));
        shooterKpiPart.setPercentile10Rtt(shooterResultValues.getLong("PERCENTILE10_RTT_MS"));
        shooterKpiPart.setPercentile50Rtt(shooterResultValues.getLong("PERCENTILE50_RTT_MS"));
        shooterKpiPart.setPercentile90Rtt(shooterResultValues.getLong("PERCENTILE90_RTT_MS"));
        // The *_RWIN_B and *_BIF_B percentiles are read as Long, while the *_BURST*_B percentiles
        // further down are read as Integer.
        shooterKpiPart.setPercentile10Rwin(shooterResultValues.getLong("PERCENTILE10_RWIN_B"));
        shooterKpiPart.setPercentile50Rwin(shooterResultValues.getLong("PERCENTILE50_RWIN_B"));
        shooterKpiPart.setPercentile90Rwin(shooterResultValues.getLong("PERCENTILE90_RWIN_B"));
        shooterKpiPart.setPercentile10Bif(shooterResultValues.getLong("PERCENTILE10_BIF_B"));
        shooterKpiPart.setPercentile50Bif(shooterResultValues.getLong("PERCENTILE50_BIF_B"));
        shooterKpiPart.setPercentile90Bif(shooterResultValues.getLong("PERCENTILE90_BIF_B"));
        shooterKpiPart.setPercentile10Interack(shooterResultValues.getLong("PERCENTILE10_INTERACK_MS"));
        shooterKpiPart.setPercentile50Interack(shooterResultValues.getLong("PERCENTILE50_INTERACK_MS"));
        shooterKpiPart.setPercentile90Interack(shooterResultValues.getLong("PERCENTILE90_INTERACK_MS"));
        shooterKpiPart.setThreadsNumber(shooterResultValues.getInteger("#THREADS"));
        shooterKpiPart.setThreadId(shooterResultValues.getLong("TID"));
        shooterKpiPart.setMemoryLoadPercent(shooterResultValues.getDouble("MEM_PERCENT"));
        shooterKpiPart.setCpuLoadPercent(shooterResultValues.getDouble("CPU_PERCENT"));
        shooterKpiPart.setNetThroughputRx(shooterResultValues.getDouble("NET_THROUGHPUT_RX_KBPS"));
        shooterKpiPart.setNetThroughputTx(shooterResultValues.getDouble("NET_THROUGHPUT_TX_KBPS"));
        shooterKpiPart.setNumberTests(shooterResultValues.getInteger("#TESTS"));
        shooterKpiPart.setWorkingDirectory(shooterResultValues.getDouble("WD_PERCENT"));
        shooterKpiPart.setVarDirectory(shooterResultValues.getDouble("VAR_PERCENT"));
        shooterKpiPart.setMscoreVersion(shooterResultValues.getInteger("MSCORE_VERSION"));
        shooterKpiPart.setTcpState(shooterResultValues.getInteger("TCP_STATE"));
        shooterKpiPart.setTcpCaState(shooterResultValues.getInteger("TCP_CA_STATE"));
        shooterKpiPart.setRcaCause1(shooterResultValues.getString("RCA_CAUSE_1"));
        shooterKpiPart.setRcaCause2(shooterResultValues.getString("RCA_CAUSE_2"));
        shooterKpiPart.setRcaCause3(shooterResultValues.getString("RCA_CAUSE_3"));
        // RETRANS_PERCENT is the only percentage passed through roundDouble, with 5 as the second
        // argument, before it is stored.
        shooterKpiPart.setRetransmittedPercent(roundDouble(shooterResultValues.getDouble("RETRANS_PERCENT"), 5));
        // Upload bursts have sent and received percentiles, download bursts only sent ones; all
        // nine are read as Integer.
        shooterKpiPart.setPercentile10BurstUploadSentBytes(shooterResultValues.getInteger("PERCENTILE10_BURSTUL_SNT_B"));
        shooterKpiPart.setPercentile50BurstUploadSentBytes(shooterResultValues.getInteger("PERCENTILE50_BURSTUL_SNT_B"));
        shooterKpiPart.setPercentile90BurstUploadSentBytes(shooterResultValues.getInteger("PERCENTILE90_BURSTUL_SNT_B"));
        shooterKpiPart.setPercentile10BurstUploadReceivedBytes(shooterResultValues.getInteger("PERCENTILE10_BURSTUL_RCV_B"));
        shooterKpiPart.setPercentile50BurstUploadReceivedBytes(shooterResultValues.getInteger("PERCENTILE50_BURSTUL_RCV_B"));
        shooterKpiPart.setPercentile90BurstUploadReceivedBytes(shooterResultValues.getInteger("PERCENTILE90_BURSTUL_RCV_B"));
        shooterKpiPart.setPercentile10BurstDownloadSentBytes(shooterResultValues.getInteger("PERCENTILE10_BURSTDL_SNT_B"));
        shooterKpiPart.setPercentile50BurstDownloadSentBytes(shooterResultValues.getInteger("PERCENTILE50_BURSTDL_SNT_B"));
        shooterKpiPart.setPercentile90BurstDownloadSentBytes(shooterResultValues.getInteger("PERCENTILE90_BURSTDL_SNT_B"));
        shooterKpiPart.setJitterBufferUnderun(shooterResultValues.getInteger("#JITTER_BUFFER_UNDERRUN"));
        shooterKpiPart.setJitterBufferOverflow(shooterResultValues.getInteger("#JITTER_BUFFER_OVERFLOW"));
        shooterKpiPart.setProcessIdentifier(shooterResultValues.getInteger("PID"));
        // The opinion score is the only Float value: null stays null, otherwise it goes through
        // rescaleScore first and roundFloat with 2 afterwards, so the rounding applies to the
        // rescaled figure, not the raw one.
        Float f = shooterResultValues.getFloat("MOS");
        shooterKpiPart.setMeanOpinionScore(f != null ? roundFloat(rescaleScore(f.floatValue()), 2) : null);
        // Each of the fifteen custom strings is resolved from its DA_CUSTOM_FIELD_n key together
        // with the result values and the test parameters, so it need not equal the raw value under
        // that key.
        shooterKpiPart.setMscoreCustomString1(resolveCustomField("DA_CUSTOM_FIELD_1", shooterResultValues, serverConfig));
        shooterKpiPart.setMscoreCustomString2(resolveCustomField("DA_CUSTOM_FIELD_2", shooterResultValues, serverConfig));
        shooterKpiPart.setMscoreCustomString3(resolveCustomField("DA_CUSTOM_FIELD_3", shooterResultValues, serverConfig));
        shooterKpiPart.setMscoreCustomString4(resolveCustomField("DA_CUSTOM_FIELD_4", shooterResultValues, serverConfig));
        shooterKpiPart.setMscoreCustomString5(resolveCustomField("DA_CUSTOM_FIELD_5", shooterResultValues, serverConfig));
        shooterKpiPart.setMscoreCustomString6(resolveCustomField("DA_CUSTOM_FIELD_6", shooterResultValues, serverConfig));
        shooterKpiPart.setMscoreCustomString7(resolveCustomField("DA_CUSTOM_FIELD_7", shooterResultValues, serverConfig));
        shooterKpiPart.setMscoreCustomString8(resolveCustomField("DA_CUSTOM_FIELD_8", shooterResultValues, serverConfig));
        shooterKpiPart.setMscoreCustomString9(resolveCustomField("DA_CUSTOM_FIELD_9", shooterResultValues, serverConfig));
        shooterKpiPart.setMscoreCustomString10(resolveCustomField("DA_CUSTOM_FIELD_10", shooterResultValues, serverConfig));
        shooterKpiPart.setMscoreCustomString11(resolveCustomField("DA_CUSTOM_FIELD_11", shooterResultValues, serverConfig));
        shooterKpiPart.setMscoreCustomString12(resolveCustomField("DA_CUSTOM_FIELD_12", shooterResultValues, serverConfig));
        shooterKpiPart.setMscoreCustomString13(resolveCustomField("DA_CUSTOM_FIELD_13", shooterResultValues, serverConfig));
        shooterKpiPart.setMscoreCustomString14(resolveCustomField("DA_CUSTOM_FIELD_14", shooterResultValues, serverConfig));
        shooterKpiPart.setMscoreCustomString15(resolveCustomField("DA_CUSTOM_FIELD_15", shooterResultValues, serverConfig));
        // The combined source address and port is copied only when the filter does not ask for
        // IP_PUBLIC to be anonymous; otherwise the part's existing value is left in place.
        if (!kpiAnonymousFilter.shouldBeAnonymous(AnonymousFilter.IP_PUBLIC)) {
            shooterKpiPart.setIpPortSource(shooterResultValues.getString("IP_SRC:PORT_SRC"));
        }
        // The three GeoIP strings are copied only when z is true; when false they keep the part's
        // existing values.
        if (z) {
            shooterKpiPart.setGeoIpAs(shooterResultValues.getString("GEOIP_AS"));
            shooterKpiPart.setGeoIpCountry(shooterResultValues.getString("GEOIP_COUNTRY"));
            shooterKpiPart.setGeoIpCity(shooterResultValues.getString("GEOIP_CITY"));
        }
    }
}
