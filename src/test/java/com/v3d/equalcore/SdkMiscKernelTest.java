package com.v3d.equalcore;

import static org.junit.Assert.assertEquals;

import com.orange.Backend;
import com.orange.Start;
import com.v3d.android.library.core.configuration.RoamingMode;
import com.v3d.equalcore.external.bootstrap.EQualOneApiClient;
import com.v3d.equalcore.external.manager.EQAgentInformationManager;
import com.v3d.equalcore.internal.exception.EQFunctionalException;
import com.v3d.equalcore.internal.exception.EQTechnicalException;
import com.v3d.equalcore.internal.kpi.base.EQComlinkKpi;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The SDK's in-app messages, through its started kernel, against the portal stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Start.Host.class)
public class SdkMiscKernelTest {

    @BeforeClass
    public static void startServers() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stopServers() {
        Backend.stop();
    }

    /** A message filed at the portal is fetched once, stored, and not handed over again. */
    @Test
    public void messagesAreFetchedOnce() throws Exception {
        EQualOneApiClient client = ((Start.Host) RuntimeEnvironment.getApplication()).client();
        Backend.await(client::isConnected);
        client.enable(true);
        EQAgentInformationManager info = (EQAgentInformationManager) client.getManager(100);
        Backend.await(() -> Backend.servers.portal.device(info.getDqaId()) != null);
        MessageProbe probe = KernelApi.getKernel().getKernel().getComlinkManager();
        // The kernel's message parts, with the settings of a user who allows the messages.
        ComlinkMessageManager comlink = new ComlinkMessageManager(probe.getContext(),
                new RoamingConfig(true, true, 3600, false, RoamingMode.OFF), probe.dispatcher.dataSource,
                probe.dispatcher.serviceConfig, KernelApi.getKernel().getKernel(), probe.dispatcher.taskExecutor,
                probe.dispatcher.looper, probe.dispatcher.broadcaster);
        Backend.servers.portal.fileMessage(info.getDqaId(), "Welcome", "Your first message", 7);

        List<Object> outcomes = Collections.synchronizedList(new ArrayList<>());
        MessageListener listener = new MessageListener() {
            public void onMessagesReceived(List messages) { outcomes.add(messages); }
            public void onNoNewMessages() { outcomes.add("none"); }
            public void onTechnicalError(EQTechnicalException e) { outcomes.add(e); }
            public void onFunctionalError(EQFunctionalException e) { outcomes.add(e); }
        };
        comlink.fetchMessages(true, listener);
        Backend.await(() -> outcomes.size() == 1);
        List<?> received = (List<?>) outcomes.get(0);
        assertEquals(1, received.size());
        assertEquals("Welcome", ((EQComlinkKpi) received.get(0)).getComlinkKpiPart().getTitle());
        assertEquals(List.of("1"), comlink.messageStore.getAllComlinkKpis());
        comlink.fetchMessages(true, listener);
        Backend.await(() -> outcomes.size() == 2);
        assertEquals("none", outcomes.get(1));
    }
}
