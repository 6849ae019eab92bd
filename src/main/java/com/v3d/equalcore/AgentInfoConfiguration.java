/*
 * Builds, for each service mode, the set of services that a server configuration switches on. The
 * no-argument constructor puts an empty set into activeServices for every mode. The Configuration
 * constructor then fills the SLM set from each passive section's Slm flag and the ticket flag, the
 * SSM set from enabled scheduled chained-test scenarios, and the OCM set from enabled on-click
 * chained-test and field-test scenarios. serviceOf maps each step to a service by its class, and
 * isServiceActive answers lookups against these sets.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.external.EQServiceMode;
import com.v3d.equalcore.internal.configuration.server.model.ChainedTests;
import com.v3d.equalcore.internal.configuration.server.model.Configuration;
import com.v3d.equalcore.internal.configuration.server.model.OcmChainedtestScenario;
import com.v3d.equalcore.internal.configuration.server.model.OcmFieldtestScenario;
import com.v3d.equalcore.internal.configuration.server.model.SsmChainedtestScenario;
import com.v3d.equalcore.internal.configuration.server.model.Steps;
import com.v3d.equalcore.internal.configuration.server.model.slm.Slm;
import com.v3d.equalcore.internal.configuration.server.model.steps.Coveragetest;
import com.v3d.equalcore.internal.configuration.server.model.steps.Ftptest;
import com.v3d.equalcore.internal.configuration.server.model.steps.Mmstest;
import com.v3d.equalcore.internal.configuration.server.model.steps.Mscoretest;
import com.v3d.equalcore.internal.configuration.server.model.steps.Pingtest;
import com.v3d.equalcore.internal.configuration.server.model.steps.ScoringTest;
import com.v3d.equalcore.internal.configuration.server.model.steps.ShooterUdpTest;
import com.v3d.equalcore.internal.configuration.server.model.steps.Smstest;
import com.v3d.equalcore.internal.configuration.server.model.steps.Step;
import com.v3d.equalcore.internal.configuration.server.model.steps.Throughputtest;
import com.v3d.equalcore.internal.configuration.server.model.steps.Videotest;
import com.v3d.equalcore.internal.configuration.server.model.steps.Voicetest;
import com.v3d.equalcore.internal.configuration.server.model.steps.Webtest;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;

/**
 * The services the server configuration runs in each mode: the passive (SLM) services it enables,
 * and the services of the steps of its scheduled (SSM) and on-click (OCM) tests. Without a
 * configuration no service is active.
 */
public class AgentInfoConfiguration {

    /**
     * The constructor puts a set under every mode, and isServiceActive relies on one being there.
     */
    public final EnumMap<EQServiceMode, EnumSet<EQService>> activeServices = new EnumMap<>(EQServiceMode.class);

    public AgentInfoConfiguration() {
        for (EQServiceMode mode : EQServiceMode.values()) {
            activeServices.put(mode, EnumSet.noneOf(EQService.class));
        }
    }

    public AgentInfoConfiguration(Configuration configuration) {
        // Starting from an empty set per mode means a mode that the configuration leaves off stays
        // empty instead of missing.
        this();
        EnumSet<EQService> slm = activeServices.get(EQServiceMode.SLM);
        // A missing section yields a null Slm, which addIfEnabled treats the same as a disabled
        // one.
        addIfEnabled(slm, EQService.VOICE, configuration.getVoice() != null ? configuration.getVoice().getSlmVoice() : null);
        addIfEnabled(slm, EQService.SMS, configuration.getSms() != null ? configuration.getSms().getSlm() : null);
        addIfEnabled(slm, EQService.MMS, configuration.getMms() != null ? configuration.getMms().getSlm() : null);
        addIfEnabled(slm, EQService.COVERAGE, configuration.getCoverage() != null ? configuration.getCoverage().getSlm() : null);
        addIfEnabled(slm, EQService.ISHO, configuration.getIsho() != null ? configuration.getIsho().getSlm() : null);
        addIfEnabled(slm, EQService.NETSTAT, configuration.getNetstat() != null ? configuration.getNetstat().getSlm() : null);
        addIfEnabled(slm, EQService.CONNECTION, configuration.getPdp() != null ? configuration.getPdp().getSlm() : null);
        addIfEnabled(slm, EQService.APPLICATION, configuration.getApplication() != null ? configuration.getApplication().getSlm() : null);
        addIfEnabled(slm, EQService.APPLICATIONS_STATISTICS, configuration.getApplicationStatistics() != null ? configuration.getApplicationStatistics().getSlm() : null);
        addIfEnabled(slm, EQService.HANDSFREE_DETECTION, configuration.getHandsFree() != null ? configuration.getHandsFree().getSlm() : null);
        // getTicket() is used without a null check, so this constructor needs the configuration to
        // have a ticket section.
        if (configuration.getTicket().isEnable()) {
            slm.add(EQService.TICKET);
        }

        ChainedTests chainedTests = configuration.getChainedTests();
        // SSM services are added only when chained tests exist, the ssm part is enabled and its
        // scenario list is non-null. If the list is null, nothing is added, not even CHAINED_TEST.
        if (chainedTests != null && chainedTests.getSsm().isEnable() && chainedTests.getSsm().getSsmChainedtestScenarios() != null) {
            EnumSet<EQService> ssm = activeServices.get(EQServiceMode.SSM);
            ssm.add(EQService.CHAINED_TEST);
            for (SsmChainedtestScenario scenario : chainedTests.getSsm().getSsmChainedtestScenarios()) {
                addSteps(ssm, scenario.getSteps());
            }
        }
        EnumSet<EQService> ocm = activeServices.get(EQServiceMode.OCM);
        // Here the scenario list is iterated directly, so an enabled OCM part needs a non-null
        // list.
        if (chainedTests != null && chainedTests.getOcm().isEnabled()) {
            ocm.add(EQService.CHAINED_TEST);
            for (OcmChainedtestScenario scenario : chainedTests.getOcm().getOcmChainedtestScenario()) {
                addSteps(ocm, scenario.getSteps());
            }
        }
        // Field tests add only their step services to OCM, not CHAINED_TEST. OCM can therefore
        // hold services from both chained tests and field tests.
        if (configuration.getFieldTests() != null && configuration.getFieldTests().getOcm().isEnabled()) {
            for (OcmFieldtestScenario scenario : configuration.getFieldTests().getOcm().getOcmFieldtestScenario()) {
                addSteps(ocm, scenario.getSteps());
            }
        }
    }

    public boolean isServiceActive(EQServiceMode mode, EQService service) {
        // Example: a configuration with only the ticket flag on gives true for (SLM, TICKET) and
        // false for every other mode and service pair.
        return activeServices.get(mode).contains(service);
    }

    private static void addIfEnabled(EnumSet<EQService> services, EQService service, Slm slm) {
        // A null Slm and a disabled one are treated alike.
        if (slm != null && slm.isEnable()) {
            services.add(service);
        }
    }

    private static void addSteps(EnumSet<EQService> services, Steps steps) {
        // A null Steps object and a null step list both add nothing.
        List<Step> list = steps != null ? steps.getSteps() : null;
        if (list == null) {
            return;
        }
        for (Step step : list) {
            EQService service = serviceOf(step);
            // Steps of classes that serviceOf does not map are skipped.
            if (service != null) {
                services.add(service);
            }
        }
    }

    private static EQService serviceOf(Step step) {
        // instanceof also matches subclasses, so a subclass of Pingtest maps to PING. The order of
        // the checks matters only if one listed class extends another.
        if (step instanceof Ftptest) return EQService.FTP;
        if (step instanceof Throughputtest) return EQService.HTTP;
        if (step instanceof Pingtest) return EQService.PING;
        if (step instanceof Webtest) return EQService.WEB;
        if (step instanceof Videotest) return EQService.VIDEO_STREAMING;
        // Voice, SMS, MMS and coverage steps map to the same services as the SLM sections, so one
        // service can be active in several modes at once.
        if (step instanceof Voicetest) return EQService.VOICE;
        if (step instanceof Smstest) return EQService.SMS;
        if (step instanceof Mmstest) return EQService.MMS;
        if (step instanceof Coveragetest) return EQService.COVERAGE;
        if (step instanceof Mscoretest) return EQService.SHOOTER;
        if (step instanceof ScoringTest) return EQService.SCORING;
        if (step instanceof ShooterUdpTest) return EQService.UDP_SHOOTER;
        return null;
    }
}
