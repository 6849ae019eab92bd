package com.v3d.equalcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import com.v3d.equalcore.external.EQDqaIdListener;
import com.v3d.equalcore.external.bootstrap.EQConnectionCallbacks;
import com.v3d.equalcore.external.bootstrap.EQualOneApiClient;
import com.v3d.equalcore.external.exception.EQError;
import com.v3d.equalcore.external.manager.EQAgentInformationManager;

import fr.v3d.model.proto.Kpi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.BindException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.PortalServer;
import standin.Servers;

/**
 * KPI spooling and upload as the SDK runs them: the kernel started by the client, registered on
 * the portal stand-in; the user's opt-out and opt-in each give a boot KPI that the spooler writes
 * (proto), post-processes and uploads; the portal decodes them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KpiSpooler3Test {

    private Servers servers;

    @Before
    public void setUp() throws Exception {
        System.setProperty("robolectric.bindRealServices", "true");
        // other test runs of this machine may hold the portal's port for a while
        for (int i = 0; servers == null; i++) {
            try {
                servers = new Servers().start("portal");
            } catch (BindException e) {
                if (i > 300) {
                    throw e;
                }
                Thread.sleep(1000);
            }
        }
        OreoManager.instance = null;
    }

    @After
    public void tearDown() {
        servers.stop();
    }

    static boolean await(BooleanSupplier condition, long seconds) throws InterruptedException {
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

    /** The boot causes of the KPIs the portal holds for the device. */
    static List<String> bootCauses(PortalServer.Device device) {
        List<String> causes = new ArrayList<>();
        synchronized (device.kpis) {
            for (Kpi kpi : device.kpis) {
                if (kpi.boot != null && kpi.boot.boot_cause != null) {
                    causes.add(kpi.boot.boot_cause.value);
                }
            }
        }
        return causes;
    }

    @Test
    public void optOutAndInAreSpooledAndUploaded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // granted at install (INTERNET, WAKE_LOCK...) or by the user
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.WAKE_LOCK,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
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
        assertTrue("connected", await(() -> connected[0], 30));
        boolean[] accepted = new boolean[1];
        client.retryDqaIdRequest(new EQDqaIdListener() {
            @Override
            public void onDqaIdAccepted() {
                accepted[0] = true;
            }

            @Override
            public void onCouponSuccess() {
            }

            @Override
            public void onCouponFailed(EQError error) {
            }

            @Override
            public void onError(EQError error) {
            }
        }, false);
        assertTrue("registered", await(() -> accepted[0], 30));
        String dqaId = ((EQAgentInformationManager) client.getManager(100)).getDqaId();
        PortalServer.Device device = servers.portal.device(dqaId);
        assertNotNull("device " + dqaId + " registered on the portal", device);

        client.enable(false);
        assertTrue("opt-out KPI uploaded: " + bootCauses(device), await(() -> bootCauses(device).contains("D"), 30));
        client.enable(true);
        assertTrue("opt-in KPI uploaded: " + bootCauses(device), await(() -> bootCauses(device).contains("I"), 30));

        Kpi optIn = null;
        synchronized (device.kpis) {
            for (Kpi kpi : device.kpis) {
                if (kpi.boot != null && kpi.boot.boot_cause != null && "I".equals(kpi.boot.boot_cause.value)) {
                    optIn = kpi;
                }
            }
        }
        assertEquals(dqaId, optIn.v3d_id.value);
        assertEquals(1, (int) optIn.boot.opt_in.value);
        // the device part is read from Android's state
        assertEquals(android.os.Build.MODEL, optIn.boot.model.value);
        assertEquals(String.valueOf(android.os.Build.VERSION.SDK_INT), optIn.boot.os_sdk.value);
    }
}
