package com.v3d.equalcore.external.bootstrap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.orange.Backend;
import com.orange.Start;
import com.v3d.equalcore.AbstractKpiProvider;
import com.v3d.equalcore.ConfigInitializer;
import com.v3d.equalcore.ConfigurationUpdateManager;
import com.v3d.equalcore.KernelApi;
import com.v3d.equalcore.ManagerRegistry;
import com.v3d.equalcore.RoamingScenarioSettings;
import com.v3d.equalcore.external.EQCoreStatus;
import com.v3d.equalcore.external.exception.EQError;
import com.v3d.equalcore.external.manager.EQAgentInformationManager;
import com.v3d.equalcore.external.manager.EQCellularNetworkManager;
import com.v3d.equalcore.external.manager.EQDebugManager;
import com.v3d.equalcore.external.manager.EQInstantDataManager;
import com.v3d.equalcore.external.manager.EQMessageManager;
import com.v3d.equalcore.external.manager.EQOnClickManager;
import com.v3d.equalcore.external.manager.EQPermissionsManager;
import com.v3d.equalcore.external.manager.EQUserPreferencesManager;
import com.v3d.equalcore.external.manager.InformationManager;
import com.v3d.equalcore.external.manager.agentinformation.EQConfigurationListener;
import com.v3d.equalcore.external.manager.message.EQMessage;
import com.v3d.equalcore.external.manager.message.EQMessageListener;
import com.v3d.equalcore.inpc.client.manager.CellularNetworkUserInterfaceManagerProxy;
import com.v3d.equalcore.internal.configuration.server.model.ServerConfiguration;
import com.v3d.equalcore.internal.database.cubes.ui.cellularnetwork.CellularNetworkCube;
import com.v3d.equalcore.internal.database.cubes.ui.cellularnetwork.CellularNetworkCubeReader;
import com.v3d.equalcore.internal.kernel.KernelMode;
import com.v3d.equalcore.internal.task.Task;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.PortalServer;
import unnamed.ServerConfigurationParser;

/**
 * The SDK's start as the app makes it (MMApplication, NetworkConsentActivity): the client binds the
 * SDK service, the kernel initialises, the opt-in registers the device at the portal stand-in and
 * starts the kernel, a configuration is downloaded and parsed, and the licence the portal refuses
 * stays inactive, withholding what it covers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Start.Host.class)
public class EQualOneApiClientTest {

    @BeforeClass
    public static void startServers() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stopServers() {
        Backend.stop();
    }

    /** The client the application connected, opted in as the consent screen does: the kernel runs. */
    private static EQualOneApiClient startOptedIn() {
        EQualOneApiClient client = ((Start.Host) RuntimeEnvironment.getApplication()).client();
        Backend.await(client::isConnected);
        client.enable(true);
        Backend.await(() -> client.getStatus() == EQCoreStatus.RUNNING);
        assertTrue(client.isEnable());
        return client;
    }

    @Test
    public void connectOptInRegistersAndDownloadsConfiguration() throws Exception {
        EQualOneApiClient client = startOptedIn();
        EQAgentInformationManager info = (EQAgentInformationManager) client.getManager(100);
        PortalServer.Device device = Backend.servers.portal.device(info.getDqaId());
        assertNotNull("registered at the portal", device);
        assertEquals("android", device.registration.get("os"));

        // configuration download: the portal's XML is parsed; its licence is refused
        long[] updated = {-1};
        info.updateConfiguration(new EQConfigurationListener() {
            @Override
            public void onUptodate() {
                updated[0] = 0;
            }

            @Override
            public void onUpdated(long timestamp) {
                updated[0] = timestamp;
            }

            @Override
            public void onError(EQError error) {
                updated[0] = -2;
            }
        });
        Backend.await(() -> updated[0] != -1);
        assertEquals(1, device.configurationDownloads);
        assertTrue("configuration updated", updated[0] > 0);
        assertEquals("version of the configuration served", 1, info.getConfigurationTimestamp());
        assertFalse("licence refused", info.isLicenseActive());
        // the kernel takes the portal's log level, not the informations that the licence covers
        Backend.await(() -> ((EQDebugManager) client.getManager(200)).getLogsLevel() == 2);
        assertTrue("informations withheld",
                ((InformationManager) client.getManager(1400)).getInformations().isEmpty());
        // nor on-demand or scheduled scenarios, tickets (their questionnaire) or the portal's messages
        assertTrue("no on-demand scenario", ((EQOnClickManager) client.getManager(900)).getScenariosAvailable().isEmpty());
        assertEquals("no scenario task", List.of(), KernelApi.getKernel().getAgentManager().taskDatabase.getDao(Task.class)
                .queryForEq(Task.TASK_ENTITY_IDENTIFIER, 5));
        assertNull("no ticket manager", KernelApi.getKernel().getKernel().getTicketManager());
        // nor does the sampling kernel, which the scheduled job started, plan a scheduled scenario
        Backend.await(() -> ConfigInitializer.getInstance().getKernel(KernelMode.SAMPLING, false) != null
                && ConfigInitializer.getInstance().getKernel(KernelMode.SAMPLING, false).getManagerRegistry() != null);
        ManagerRegistry sampling = ConfigInitializer.getInstance().getKernel(KernelMode.SAMPLING, false).getManagerRegistry();
        RoamingScenarioSettings scenarios = (RoamingScenarioSettings) ConfigurationUpdateManager.getConfigurationStore(
                sampling.getUpdateConfigurationManager()).getCurrentConfiguration().getDescriptor("scenario_manager");
        assertTrue("no scheduled scenario on the sampling kernel", scenarios.entriesById.isEmpty());
        // the user allows the messages; the licence still withholds them
        assertTrue(((EQUserPreferencesManager) client.getManager(300)).setMessageEnable(true));
        Backend.servers.portal.fileMessage(info.getDqaId(), "Welcome", "Your first message", 7);
        List<Object> outcomes = Collections.synchronizedList(new ArrayList<>());
        ((EQMessageManager) client.getManager(500)).refresh(new EQMessageListener() {
            public void onMessagesReceived(List<EQMessage> messages) { outcomes.add(messages); }
            public void onNoNewMessages() { outcomes.add("none"); }
            public void onFailed(EQError error) { outcomes.add(error.getErrorCode()); }
        });
        Backend.await(() -> !outcomes.isEmpty());
        assertEquals("messages refused", List.of(EQError.COMLINK_DISABLED), outcomes);

        // permissions: the manager the consent screen uses
        ((EQPermissionsManager) client.getManager(1000)).onPermissionsChanged();
    }

    /** A configuration whose voice section has an empty slm element is still read whole. */
    @Test
    public void configurationWithEmptySlmIsParsed() throws Exception {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<response status=\"ok\"><configuration>"
                + "<version>3</version><voice><slm/></voice></configuration></response>";
        ServerConfiguration configuration = new ServerConfigurationParser().parseServerConfiguration(
                new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
        assertEquals(3, configuration.getConfiguration().getVersion());
        assertNotNull(configuration.getConfiguration().getVoice());
    }

    /**
     * An opted-in kernel in full mode runs time-based monitoring, connectivity and the probe client,
     * and builds the handover, coverage, application, voice and hands-free providers; under the
     * refused licence they are off. The device registers once.
     */
    @Test
    public void runningKernelHasMonitoringManagersAndProviders() {
        int before = Backend.servers.portal.devices();
        EQualOneApiClient client = startOptedIn();
        String dqaId = ((EQAgentInformationManager) client.getManager(100)).getDqaId();
        ManagerRegistry kernel = KernelApi.getKernel().getKernel();
        assertTrue(kernel.getManagers().keySet().containsAll(List.of("tbm_manager_rat", "tbm_manager_dat",
                "tbm_manager_battery", "network_connectivity_manager", "data_connection", "anite_client_manager")));
        for (String key : List.of("11_ISHO-PROVIDER", "12_COVERAGE-PROVIDER", "13_APPLICATION-PROVIDER", "17_VOICE-PROVIDER", "20_HANDSFREE-EVENTS-PROVIDER")) {
            AbstractKpiProvider provider = kernel.getProviderManager().getProviders().get(key);
            assertNotNull(key, provider);
            assertFalse(key, provider.getConfiguration().isEnabled());
        }
        assertEquals("one registration", dqaId, ((EQAgentInformationManager) client.getManager(100)).getDqaId());
        assertEquals(before + 1, Backend.servers.portal.devices());
    }

    /** Cellular results are asked up to now in milliseconds: a tile stored an hour ago comes back. */
    @Test
    public void cellularResultsUpToNow() {
        EQCellularNetworkManager cellular = ((EQInstantDataManager) startOptedIn().getManager(1100)).getCellularNetworkManager();
        CellularNetworkCubeReader cube = ((CellularNetworkUserInterfaceManagerProxy) cellular).cellularNetworkResultsProvider.getCellularNetworkCube();
        new CellularNetworkCube(cube.database).createTable();
        long now = System.currentTimeMillis();
        cube.database.execSQL("INSERT INTO CellularNetwork (DATE, QUADKEY, SUBSCRIPTION_ID, TECHNO, SNR_SUM, SNR_COUNT) VALUES ("
                + (now - 3600000L) + ", '1202102332221212', 1, 2, 20, 2)");
        assertEquals(1, cellular.getSNR(1, now - 7200000L, now).getCellularNetworkInformation().size());
    }
}
