package com.v3d.equalcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import com.orange.Backend;
import com.orange.Start;
import com.v3d.android.library.core.client.ApiResult;
import com.v3d.android.library.core.client.Client;
import com.v3d.android.library.core.configuration.GpsConfiguration;
import com.v3d.android.library.ticket.TicketManager;
import com.v3d.android.library.ticket.configuration.Answer;
import com.v3d.android.library.ticket.configuration.Question;
import com.v3d.android.library.ticket.configuration.Questionnaire;
import com.v3d.android.library.ticket.configuration.TicketConfiguration;
import com.v3d.android.library.ticket.model.Attachment;
import com.v3d.android.library.ticket.model.QuestionAnswer;
import com.v3d.android.library.ticket.model.Ticket;
import com.v3d.equalcore.external.exception.EQError;
import com.v3d.equalcore.external.manager.information.Information;
import com.v3d.equalcore.external.manager.information.InformationCompletionCallback;
import com.v3d.equalcore.internal.exception.EQTechnicalException;
import com.v3d.equalcore.internal.services.event.questionnaire.followup.FollowUpEventQuestionnaireWrapper;
import com.v3d.equalcore.internal.services.information.InformationManager;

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
import java.util.Date;
import java.util.List;

import kotlin.Unit;
import okhttp3.OkHttpClient;
import standin.PortalServer;

/** The SDK's coupon, agent information and questionnaire jobs against the portal stand-in. */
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
        agentInfo = new AgentInfo(app, config);
        // the application's client registers the device once connected
        Backend.await(() -> Backend.servers.portal.device(agentInfo.getV3dId()) != null);
        // The log URL is the one the portal's configuration gives.
        processors = new EntityProcessorRegistry(new UrlPair(config.getBaseUrl(), new URL(config.getBaseUrl() + "/ws/6/trace")), config, agentInfo);
    }

    @BeforeClass
    public static void startServers() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stopServers() {
        Backend.stop();
    }

    private PortalServer.Device device() {
        PortalServer.Device device = Backend.servers.portal.device(agentInfo.getV3dId());
        assertNotNull("device registered", device);
        return device;
    }

    /** A coupon is taken once; the same code again is refused with the portal's code. */
    @Test
    public void couponIsAcceptedOnce() throws Exception {
        CouponSpooler spooler = new CouponSpooler(app, new AlwaysAllowedPolicy(), Looper.getMainLooper(), processors);
        List<Object> outcomes = Collections.synchronizedList(new ArrayList<>());
        TaskCallback callback = new TaskCallback() {
            public void onSuccess() { outcomes.add("ok"); }
            public void onFailure(EQTechnicalException e) { outcomes.add(e.getCodeError()); }
        };
        spooler.sendCoupon2("WELCOME10", callback, false);
        Backend.await(() -> outcomes.size() == 1);
        spooler.sendCoupon2("WELCOME10", callback, false);
        Backend.await(() -> outcomes.size() == 2);
        assertEquals(List.of("ok", 6001), outcomes);
        assertEquals(List.of("WELCOME10"), device().coupons);
    }

    /** The values the user enters are sent to the portal and kept once it has taken them. */
    @Test
    public void agentInformationIsUploaded() throws Exception {
        Information age = new Information("3", "Age", Information.Type.INTEGER, null);
        InformationManager manager = new InformationManager(app, new InformationConfig(true, agentInfo.getV3dId(), List.of(age)),
                new Client("http", config.getBaseUrl().getAuthority(), new OkHttpClient()));
        manager.setValue(age, "42");
        List<Object> outcomes = Collections.synchronizedList(new ArrayList<>());
        manager.updateInformation(new InformationCompletionCallback() {
            public void onSuccess() { outcomes.add("ok"); }
            public void onFailure(EQError error) { outcomes.add(error); }
        });
        Backend.await(() -> !outcomes.isEmpty());
        assertEquals("ok", outcomes.get(0));
        assertEquals(42, device().information.get(3));
        assertEquals(42, app.getSharedPreferences("personal_details", 0).getInt(age.getKey(), 0));
    }

    /** The event questionnaires' follow-up counter is kept in its own file and cleared with the resource. */
    @Test
    public void questionnaireCounterPersistsAndResets() {
        ResourceManager resources = new ResourceManager(app);
        FollowUpQuestionnaireCounter counter = ((WrappedTask) resources.getResource("event_questionnaire_manager")).getTask();
        FollowUpEventQuestionnaireWrapper wrapper = counter.getWrapper();
        wrapper.addFollowUpEventQuestionnaire(7);
        counter.save(wrapper);
        File file = new File(app.getFilesDir(), "event_questionnaire_manager.json");
        assertTrue(file.exists());
        resources.releaseResource("event_questionnaire_manager");
        assertFalse(file.exists());
        assertTrue(counter.getWrapper().getFollowUpEventQuestionnaireList().isEmpty());
    }

    /** A ticket the user files reaches the portal, which opens it; the ticket is kept locally too. */
    @Test
    public void ticketIsFiledWithThePortal() throws Exception {
        Question question = new Question(1, "Where?", List.of(new Answer(2, "Indoor", false, "", null)));
        Questionnaire questionnaire = new Questionnaire(3, question);
        TicketManager tickets = new TicketManager(app, new TicketConfiguration(questionnaire, false, false, null,
                new GpsConfiguration(), 7, 1, agentInfo.getV3dId()),
                new Client("http", config.getBaseUrl().getAuthority(), new OkHttpClient()), new File(app.getFilesDir(), "ticket"));
        List<Object> results = Collections.synchronizedList(new ArrayList<>());
        tickets.createTicket(new Ticket(new Date(), questionnaire, List.of(new QuestionAnswer(question, question.getAnswers().get(0))),
                null, List.<Attachment>of()), null, result -> {
            results.add(result);
            return Unit.INSTANCE;
        });
        Backend.await(() -> !results.isEmpty());
        assertTrue(String.valueOf(results.get(0)), results.get(0) instanceof ApiResult.Success);
        assertEquals(1, device().tickets.size());
        assertEquals(1, tickets.getTickets().size());
    }
}
