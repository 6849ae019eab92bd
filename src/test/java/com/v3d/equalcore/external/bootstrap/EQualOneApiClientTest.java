package com.v3d.equalcore.external.bootstrap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import com.v3d.equalcore.AbstractKpiProvider;
import com.v3d.equalcore.ConfigInitializer;
import com.v3d.equalcore.KernelApi;
import com.v3d.equalcore.ManagerRegistry;
import com.v3d.equalcore.OreoManager;
import com.v3d.equalcore.ProxyBinderFactory;
import com.v3d.equalcore.external.EQCoreStatus;
import com.v3d.equalcore.external.exception.EQError;
import com.v3d.equalcore.external.manager.EQAgentInformationManager;
import com.v3d.equalcore.external.manager.EQPermissionsManager;
import com.v3d.equalcore.external.manager.agentinformation.EQConfigurationListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.PortalServer;
import standin.Servers;

/**
 * The SDK's start as the app makes it (MMApplication, NetworkConsentActivity): the client binds the
 * SDK service, the kernel initialises, the opt-in registers the device at the portal stand-in and
 * starts the kernel, a configuration is downloaded and parsed, and the licence the portal refuses
 * stays inactive.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EQualOneApiClientTest {

    private Servers servers;

    @Before
    public void setUp() throws Exception {
        System.setProperty("robolectric.bindRealServices", "true");
        servers = new Servers().start("portal");
        resetSdk();
    }

    @After
    public void tearDown() {
        servers.stop();
        resetSdk();
    }

    /** The process-wide SDK state belongs to one test's application: each test starts afresh. */
    private static void resetSdk() {
        OreoManager.instance = null;
        ProxyBinderFactory.resetInstance();
        ConfigInitializer.instance = null;
    }

    /** Runs the main looper until the condition holds or the time is up. */
    private static boolean await(BooleanSupplier condition, long seconds) throws InterruptedException {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(seconds);
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    /** Connects as the app does and opts in: the device registers and the kernel runs. */
    private static EQualOneApiClient startOptedIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // normal permissions, granted at install
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.WAKE_LOCK,
                Manifest.permission.ACCESS_NETWORK_STATE);
        boolean[] connected = new boolean[1];
        EQualOneApiClient client = new EQualOneApiClient.Builder(app).addCallback(new EQConnectionCallbacks() {
            @Override
            public void onConnected() {
                connected[0] = true;
            }

            @Override
            public void onDisconnected(int cause) {
            }
        }).build();
        client.connect();
        assertTrue("connected", await(() -> connected[0], 20));

        // opt-in: the device registers and the kernel starts
        client.enable(true);
        assertTrue("running", await(() -> client.getStatus() == EQCoreStatus.RUNNING, 20));
        assertTrue(client.isEnable());
        return client;
    }

    @Test
    public void connectOptInRegistersAndDownloadsConfiguration() throws Exception {
        EQualOneApiClient client = startOptedIn();
        EQAgentInformationManager info = (EQAgentInformationManager) client.getManager(100);
        PortalServer.Device device = servers.portal.device(info.getDqaId());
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
        assertTrue("configuration answered", await(() -> updated[0] != -1, 20));
        assertEquals(1, device.configurationDownloads);
        assertTrue("configuration updated", updated[0] > 0);
        assertEquals("version of the configuration served", 1, info.getConfigurationTimestamp());
        assertFalse("licence refused", info.isLicenseActive());

        // permissions: the manager the consent screen uses
        ((EQPermissionsManager) client.getManager(1000)).onPermissionsChanged();
    }

    /**
     * An opted-in kernel in full mode runs time-based monitoring, connectivity and the probe client,
     * and builds the handover, coverage, application, voice and hands-free providers; under the
     * refused licence they are off, and the ticket manager, whose questionnaire the licence
     * withholds, is not built. The device registers once.
     */
    @Test
    public void runningKernelHasMonitoringManagersAndProviders() throws Exception {
        EQualOneApiClient client = startOptedIn();
        String dqaId = ((EQAgentInformationManager) client.getManager(100)).getDqaId();
        ManagerRegistry kernel = KernelApi.getKernel().getKernel();
        assertTrue(kernel.getManagers().keySet().containsAll(List.of("tbm_manager_rat", "tbm_manager_dat",
                "tbm_manager_battery", "network_connectivity_manager", "data_connection", "anite_client_manager")));
        assertNull(kernel.getTicketManager());
        for (String key : List.of("11_ISHO-PROVIDER", "12_COVERAGE-PROVIDER", "13_APPLICATION-PROVIDER", "17_VOICE-PROVIDER", "20_HANDSFREE-EVENTS-PROVIDER")) {
            AbstractKpiProvider provider = kernel.getProviderManager().getProviders().get(key);
            assertNotNull(key, provider);
            assertFalse(key, provider.getConfiguration().isEnabled());
        }
        assertEquals("one registration", dqaId, ((EQAgentInformationManager) client.getManager(100)).getDqaId());
        assertEquals(1, servers.portal.devices());
    }
}
