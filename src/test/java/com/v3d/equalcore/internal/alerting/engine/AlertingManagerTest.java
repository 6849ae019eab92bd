/*
 * Uses the client that the test application connected, and the servers Backend starts once for the
 * class, to create a battery alert and then remove it. Each step completes asynchronously, so the
 * test polls with Backend.await until the alert list has the expected size.
 */
package com.v3d.equalcore.internal.alerting.engine;

import com.orange.Backend;
import com.orange.Start;
import com.v3d.equalcore.external.bootstrap.EQualOneApiClient;
import com.v3d.equalcore.external.manager.EQAlertingManager;
import com.v3d.equalcore.external.manager.alerting.alert.EQBatteryAlert;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Alerts set through the SDK's client API reach the kernel's alerting engine. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Start.Host.class)
public class AlertingManagerTest {

    @BeforeClass
    public static void startServers() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stopServers() {
        Backend.stop();
    }

    /** A battery alert the user sets is kept by the alerting engine until it is removed. */
    @Test
    public void batteryAlertIsKeptUntilRemoved() throws Exception {
        EQualOneApiClient client = ((Start.Host) RuntimeEnvironment.getApplication()).client();
        // getManager is called only after the client reports that it is connected.
        Backend.await(client::isConnected);
        EQAlertingManager alerting = (EQAlertingManager) client.getManager(1200);
        EQBatteryAlert alert = alerting.prepareBatteryAlert();
        alerting.createOrUpdateAlert(alert);
        // The created alert is not visible at once, so the list is polled until it holds exactly
        // one.
        Backend.await(() -> alerting.getBatteryAlerts().size() == 1);
        // The alert removed is the one read back from the engine, not the prepared object.
        alerting.removeAlert(alerting.getBatteryAlerts().get(0));
        Backend.await(() -> alerting.getBatteryAlerts().isEmpty());
    }
}
