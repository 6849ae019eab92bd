/*
 * Runs a mixed set of SDK jobs under Robolectric against local servers that Backend starts once
 * for the class and stops after it. Before each test, setUp builds a fresh configuration and agent
 * identity, waits until the application's client has registered the device at the portal, and only
 * then builds the entity processor registry that some jobs send through. The jobs covered are
 * coupon sending (directly and through the public client), storing messages, FTP protocol listener
 * events, survey timeouts, the follow-up questionnaire counter, and two voice SLM rulesets.
 * Answers arrive asynchronously, so tests poll with Backend.await instead of sleeping.
 */
package com.v3d.equalcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import com.orange.Backend;
import com.orange.Start;
import com.v3d.equalcore.external.EQCouponListener;
import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.external.EQServiceMode;
import com.v3d.equalcore.external.bootstrap.EQualOneApiClient;
import com.v3d.equalcore.external.exception.EQError;
import com.v3d.equalcore.external.manager.EQAgentInformationManager;
import com.v3d.equalcore.external.manager.message.EQMessage;
import com.v3d.equalcore.inpc.client.manager.MessageManagerProxy;
import com.v3d.equalcore.internal.exception.EQTechnicalException;
import com.v3d.equalcore.internal.scenario.step.ftp.utils.ProtocolCommandEvent;
import com.v3d.equalcore.internal.scenario.step.ftp.utils.ProtocolCommandListener;
import com.v3d.equalcore.internal.kpi.base.EQComlinkKpi;
import com.v3d.equalcore.internal.kpi.base.EQVoiceKpi;
import com.v3d.equalcore.internal.kpi.enums.EQNetworkType;
import com.v3d.equalcore.internal.kpi.part.EQRadioKpiPart;
import com.v3d.equalcore.internal.provider.impl.voice.VoicePinger;
import com.v3d.equalcore.internal.services.event.questionnaire.followup.FollowUpEventQuestionnaireWrapper;
import com.v3d.equalcore.internal.survey.service.EQSurveyImplManager;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import standin.PortalServer;

/** The SDK's coupon and questionnaire-counter jobs against the portal stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Start.Host.class)
public class SdkMiscJobsTest {

    private Application app;
    private SdkConfig config;
    private AgentInfo agentInfo;
    private EntityProcessorRegistry processors;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        config = new SdkConfig(app);
        // AgentInfo is built from the config, so the config has to exist first, and its V3D id is
        // the key the portal's device lookup uses below.
        agentInfo = new AgentInfo(app, config);
        // the application's client registers the device once connected
        Backend.await(() -> Backend.servers.portal.device(agentInfo.getV3dId()) != null);
        // The log URL is the one the portal's configuration gives.
        processors = new EntityProcessorRegistry(new UrlPair(config.getBaseUrl(), new URL(config.getBaseUrl() + "/ws/6/trace")), config, agentInfo);
    }

    /**
     * The servers start once for the whole class, before any setUp waits for a device registration
     * on them.
     */
    @BeforeClass
    public static void startServers() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stopServers() {
        Backend.stop();
    }

    /**
     * The helper fails the test with an assertion instead of returning null when the portal holds
     * no device under this agent's id.
     */
    private PortalServer.Device device() {
        PortalServer.Device device = Backend.servers.portal.device(agentInfo.getV3dId());
        assertNotNull("device registered", device);
        return device;
    }

    /** A coupon is taken once; the same code again is refused with the portal's code. */
    @Test
    public void couponIsAcceptedOnce() throws Exception {
        // The spooler gets an always-allowing policy, the main looper and the registry built in
        // setUp.
        CouponSpooler spooler = new CouponSpooler(app, new AlwaysAllowedPolicy(), Looper.getMainLooper(), processors);
        // The list is synchronized because callbacks may add to it from a thread other than the
        // test thread that polls its size.
        List<Object> outcomes = Collections.synchronizedList(new ArrayList<>());
        TaskCallback callback = new TaskCallback() {
            public void onSuccess() { outcomes.add("ok"); }
            // A failure records the exception's numeric code, so the list ends up mixing a String
            // and an Integer.
            public void onFailure(EQTechnicalException e) { outcomes.add(e.getCodeError()); }
        };
        spooler.sendCoupon("WELCOME10", callback, false);
        // Waiting for the first answer before sending again fixes the order, so the second send
        // meets a code the portal has already taken.
        Backend.await(() -> outcomes.size() == 1);
        spooler.sendCoupon("WELCOME10", callback, false);
        Backend.await(() -> outcomes.size() == 2);
        // The list holds "ok" from the first send and then the code the failure callback recorded;
        // the device's coupon list holds the code once, not twice.
        assertEquals(List.of("ok", 6001), outcomes);
        assertEquals(List.of("WELCOME10"), device().coupons);
    }

    /** Two coupons sent one after the other through the client: each sender hears its own answer. */
    @Test
    public void eachCouponSenderHearsItsAnswer() {
        // This is the client the host application created; the test waits for it to connect before
        // it asks for a manager.
        EQualOneApiClient client = ((Start.Host) app).client();
        Backend.await(client::isConnected);
        EQAgentInformationManager info = (EQAgentInformationManager) client.getManager(100);
        List<Object> first = Collections.synchronizedList(new ArrayList<>());
        List<Object> second = Collections.synchronizedList(new ArrayList<>());
        // Both coupons go out before either answer comes back, and the wait succeeds only when
        // each list holds exactly one outcome; an answer routed to the wrong listener would leave
        // one list at 0 and the other at 2.
        info.submitCoupon("SPRING1", couponListener(first));
        info.submitCoupon("SPRING2", couponListener(second));
        Backend.await(() -> first.size() == 1 && second.size() == 1);
    }

    /**
     * This adapts an outcome list to the public listener: a success adds "ok" and an error adds
     * the EQError object itself.
     */
    private static EQCouponListener couponListener(List<Object> outcomes) {
        return new EQCouponListener() {
            public void onSuccess() { outcomes.add("ok"); }
            public void onError(EQError error) { outcomes.add(error); }
        };
    }

    /** A stored message read back for the app keeps its message identifier, which marking it read looks up. */
    @Test
    public void aStoredMessageKeepsItsIdentifier() throws Exception {
        MessageDatabase database = new MessageDatabase(app);
        EQComlinkKpi kpi = new EQComlinkKpi(EQServiceMode.SLM);
        // The id is set on the comlink part before insertion so it can be compared after the round
        // trip through the database cursor.
        kpi.getComlinkKpiPart().setMessageID(42);
        database.insertMessage(kpi);

        // The proxy is built with nulls and used only for its conversion from cursor to message
        // list.
        List<EQMessage> messages = new MessageManagerProxy(null, null).buildMessageListFromCursor(database.getAllMessages());

        assertEquals(42, messages.get(0).getMessageId());
    }

    /** An FTP client's protocol listener hears each command sent and each reply received. */
    @Test
    public void ftpProtocolListenerHearsCommandAndReply() {
        FtpCommandClient client = new FtpCommandClient();
        List<String> heard = new ArrayList<>();
        // The listener is added straight into the support's inner listener collection.
        client.getCommandSupport().listeners.listeners.add(new ProtocolCommandListener() {
            public void protocolCommandSent(ProtocolCommandEvent event) { heard.add(event.message); }
            public void protocolReplyReceived(ProtocolCommandEvent event) { heard.add(event.replyCode + " " + event.message); }
        });
        client.fireCommandSent("USER", "USER anonymous");
        // The reply text already starts with the code, and the listener prepends the code again,
        // so it hears "331 331 Password required".
        client.fireReplyReceived(331, "331 Password required");
        assertEquals(List.of("USER anonymous", "331 331 Password required"), heard);
    }

    /** A shown survey's timeout is filed under the survey's id, so cancelling the service's surveys stops it. */
    @Test
    public void cancellingAShownSurveyStopsItsTimeout() throws Exception {
        HashMap<Integer, Condition> items = new HashMap<>();
        // The survey item is keyed 7, the same id passed to showSurvey below.
        items.put(7, new Condition(7, "survey", "Survey", 0, 0, 0, new HashMap()));
        EQSurveyImplManager surveys = new EQSurveyImplManager(app, KernelApi.getKernel().getKernel(),
                new SurveyItemSet(items), new BroadcastSender(config), Looper.getMainLooper(), null);

        surveys.showSurvey(EQService.VOICE, EQServiceMode.SLM, 1L, 7, 1007, "test");
        // The cancel names the same service the survey was shown for; the timer map has to be
        // empty afterwards.
        surveys.cancelSurveyForService(EQService.VOICE);

        assertTrue(surveys.timers.isEmpty());
    }

    /** The event questionnaires' follow-up counter is kept in its own file and cleared with the resource. */
    @Test
    public void questionnaireCounterPersistsAndResets() {
        ResourceManager resources = new ResourceManager(app);
        // The resource name also names the file the counter writes,
        // event_questionnaire_manager.json in the files directory.
        FollowUpQuestionnaireCounter counter = ((WrappedTask) resources.getResource("event_questionnaire_manager")).getTask();
        FollowUpEventQuestionnaireWrapper wrapper = counter.getWrapper();
        wrapper.addFollowUpEventQuestionnaire(7);
        // Saving creates the file; releasing the resource must delete it and empty the counter's
        // follow-up list.
        counter.save(wrapper);
        File file = new File(app.getFilesDir(), "event_questionnaire_manager.json");
        assertTrue(file.exists());
        resources.releaseResource("event_questionnaire_manager");
        assertFalse(file.exists());
        assertTrue(counter.getWrapper().getFollowUpEventQuestionnaireList().isEmpty());
    }

    /** The weak-radio voice rule (ruleset 3) counts a weak 3G or 4G signal only on a call that ended on that technology. */
    @Test
    public void weakRadioRuleKeepsToTheEndTechnology() {
        // The thresholds are given per technology as strings of dBm values.
        HashMap<String, String> levels = new HashMap<>();
        levels.put("2G_RSSI_LEVEL", "-120");
        levels.put("3G_RSSI_LEVEL", "-90");
        levels.put("4G_RSSI_LEVEL", "-90");
        EQVoiceKpi call = new EQVoiceKpi(EQServiceMode.SLM);
        // The call ends on GPRS, a 2G bearer, and its end reading of -70 is above the 2G level of
        // -120. The after-hangup reading of -95 is below the 3G and 4G levels of -90, but it
        // belongs to a technology the call did not end on, and evaluate must return 1.
        call.getTechnologyEnd().setTechnologyBearer(EQNetworkType.GPRS);
        call.getRadioInfoEnd().setRssiDbm(-70);
        EQRadioKpiPart afterHangup = new EQRadioKpiPart();
        afterHangup.setRssiDbm(-95);
        call.getVoiceKpiPart().setFirstRadioAfterHangup(afterHangup);
        assertEquals(1, new VoiceSlmEvaluator(3, levels, null).evaluate(null, call, null, null, false, null, null));
    }

    /** The ping voice rule (ruleset 2) flags a call that ended on 3G only when the pings show failures. */
    @Test
    public void pingRuleNeedsFailedPingsOn3g() {
        EQVoiceKpi call = new EQVoiceKpi(EQServiceMode.SLM);
        call.getTechnologyEnd().setTechnologyBearer(EQNetworkType.UMTS);
        // UMTS is a 3G bearer; the pinger is built on null and the level map is empty, and
        // evaluate must return 1.
        assertEquals(1, new VoiceSlmEvaluator(2, new HashMap(), null).evaluate(null, call, new VoicePinger(null), null, false, null, null));
    }
}
