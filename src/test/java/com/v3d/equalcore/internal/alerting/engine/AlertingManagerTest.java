package com.v3d.equalcore.internal.alerting.engine;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import com.v3d.equalcore.OreoManager;
import com.v3d.equalcore.external.bootstrap.EQConnectionCallbacks;
import com.v3d.equalcore.external.bootstrap.EQualOneApiClient;
import com.v3d.equalcore.external.manager.EQAlertingManager;
import com.v3d.equalcore.external.manager.alerting.alert.EQBatteryAlert;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.Servers;

/** Alerts set through the SDK's client API reach the kernel's alerting engine. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AlertingManagerTest {

    private Servers servers;

    @Before
    public void setUp() throws Exception {
        System.setProperty("robolectric.bindRealServices", "true");
        servers = new Servers().start("portal");
        OreoManager.instance = null;
    }

    @After
    public void tearDown() {
        servers.stop();
    }

    static boolean await(BooleanSupplier condition) throws InterruptedException {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    /** A battery alert the user sets is kept by the alerting engine until it is removed. */
    @Test
    public void batteryAlertIsKeptUntilRemoved() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.WAKE_LOCK,
                Manifest.permission.ACCESS_NETWORK_STATE);
        boolean[] connected = new boolean[1];
        EQualOneApiClient client = new EQualOneApiClient.Builder(app).addCallback(new EQConnectionCallbacks() {
            public void onConnected() { connected[0] = true; }
            public void onDisconnected(int cause) { }
        }).build();
        client.connect();
        assertTrue("connected", await(() -> connected[0]));
        EQAlertingManager alerting = (EQAlertingManager) client.getManager(1200);
        EQBatteryAlert alert = alerting.prepareBatteryAlert();
        alerting.createOrUpdateAlert(alert);
        assertTrue("created", await(() -> alerting.getBatteryAlerts().size() == 1));
        alerting.removeAlert(alerting.getBatteryAlerts().get(0));
        assertTrue("removed", await(() -> alerting.getBatteryAlerts().isEmpty()));
    }
}
