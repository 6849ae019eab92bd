/*
 * Fills ShooterKpiPart records from test parameters, socket summaries and result codes. buildKpi
 * creates a new part from the configuration and the measured totals, while completeKpi updates an
 * existing part. Both pass any non-empty result values to applyPostProcessing, where the values'
 * own mapper fills the remaining fields using the configured anonymization settings.
 */
package com.v3d.equalcore;

import com.v3d.android.library.core.anonymous.KpiAnonymousFilter;
import com.v3d.equalcore.internal.kpi.part.ShooterKpiPart;
import com.v3d.equalcore.internal.scenario.step.shooter.results.parser.abstracts.ShooterResultMapper;
import com.v3d.equalcore.internal.scenario.step.shooter.socket.ShooterSocketSummary;

public final class ShooterKpiBuilder implements KpiColumns {
    public final KpiAnonymousFilter anonymousFilter;
    public final boolean anonymizeKpi;
    public final String sessionId;
    public final TestParameters testConfig;
    public final String testType;
    public ShooterKpiMapper accumulator;

    /**
     * This form leaves testType null, which buildKpi copies into the part, and it does not create
     * the accumulator.
     */
    public ShooterKpiBuilder(TestParameters config, KpiAnonymousFilter anonymousFilter, boolean anonymizeKpi) {
        this.sessionId = "";
        this.testConfig = config;
        this.anonymousFilter = anonymousFilter;
        this.testType = null;
        this.anonymizeKpi = false;
    }

    public ShooterKpiBuilder(TestParameters config, String agentSessionId, String type, KpiAnonymousFilter anonymousFilter, boolean anonymizeKpi) {
        this.testConfig = config;
        this.sessionId = agentSessionId;
        this.testType = type;
        this.anonymousFilter = anonymousFilter;
        this.anonymizeKpi = anonymizeKpi;
        this.accumulator = new ShooterKpiMapper();
    }

    /**
     * errorCode and values are each optional; a null skips that step, and the same part is
     * returned either way.
     */
    public ShooterKpiPart completeKpi(ShooterKpiPart kpi, ShooterResultValues values, ResultCodeMessage errorCode) {
        if (errorCode != null) {
            kpi.setEndId(errorCode.getCode());
            kpi.setTerminaisonCode(errorCode.getMessage());
        }
        if (values != null) {
            applyPostProcessing(kpi, values);
            return kpi;
        }
        return kpi;
    }

    public ShooterKpiPart buildKpi(long dqaIdStartTime, long sessionTime, ShooterSocketSummary summary, ResultCodeMessage errorCode, ShooterResultValues values) {
        ShooterKpiPart kpi = new ShooterKpiPart();
        kpi.setTypeTest(this.testType);
        kpi.setUrl(this.testConfig.getName());
        kpi.setPort(this.testConfig.getPort());
        kpi.setNumberSocketsConfiguration(this.testConfig.getSocketCount());
        kpi.setDirection(this.testConfig.getDirection().getDataKey());
        kpi.setSize(this.testConfig.getVolume());
        kpi.setSid(this.sessionId);
        kpi.setSessionTime(sessionTime);
        kpi.setScoreModule(this.testConfig.getSessionId());
        // Throughput is computed from total bytes over duration; when the helper returns null, the
        // stored average is null too.
        Float throughput = NumericUtils.bitsPerSecondFloat(summary.getTotalBytes(), summary.getDuration());
        kpi.setAgentAverageThroughput(throughput != null ? Double.valueOf(throughput.doubleValue()) : null);
        // Service access time is set only when the summary has a positive start time; for example,
        // start 1500 with dqaIdStartTime 1000 gives 500.
        if (summary.getStartTime() > 0) {
            kpi.setServiceAccess(summary.getStartTime() - dqaIdStartTime);
        }
        kpi.setThroughputTypeId(this.testConfig.getDirection().getDataKey());
        // Without result values, volume is total bytes divided by 1000, so 250000 bytes gives 250.
        // With values, this fallback is skipped and the mapper fills the part instead.
        if (values != null) {
            applyPostProcessing(kpi, values);
        } else {
            kpi.setVolume(summary.getTotalBytes() / 1000);
        }
        // Unlike in completeKpi, errorCode is required here and is dereferenced without a null
        // check.
        kpi.setEndId(errorCode.getCode());
        kpi.setTerminaisonCode(errorCode.getMessage());
        return kpi;
    }

    public final void applyPostProcessing(ShooterKpiPart kpi, ShooterResultValues results) {
        // Empty results leave the part untouched.
        if (results.isEmpty()) {
            return;
        }
        ShooterResultMapper mapper = results.getMapper();
        mapper.fillKpiPart(kpi, results, this.testConfig, this.anonymousFilter, this.anonymizeKpi);
    }
}
