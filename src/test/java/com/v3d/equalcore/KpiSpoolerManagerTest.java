package com.v3d.equalcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;

import com.orange.Backend;
import com.orange.Start;
import com.v3d.android.library.location.LocationInformation;
import com.v3d.equalcore.external.bootstrap.EQualOneApiClient;
import com.v3d.equalcore.external.manager.EQAgentInformationManager;
import com.v3d.equalcore.internal.kpi.part.EQGpsKpiPart;
import com.v3d.equalcore.internal.kpi.postprocessing.KpiPostProcessingTrackerFile;
import com.v3d.equalcore.internal.kpi.postprocessing.KpiPostProcessor;
import com.v3d.equalcore.internal.kpi.postprocessing.KpiPostProcessorCallback;
import com.v3d.equalcore.internal.kpi.postprocessing.KpiPostProcessorConfiguration;
import com.v3d.equalcore.internal.kpi.postprocessing.KpiPostProcessorEngine;
import com.v3d.equalcore.internal.kpi.postprocessing.KpiPostProcessorResult;
import com.v3d.postprocessingkpi.proto.model.MScoreConfiguration;
import com.v3d.postprocessingkpi.proto.model.PostProcessingTracker;
import com.v3d.postprocessingkpi.proto.model.ReverseGeocodingConfiguration;

import fr.v3d.model.proto.Kpi;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import standin.PortalServer;

/**
 * KPI spooling and upload as the SDK runs them: the kernel started by the client, registered on
 * the portal stand-in; the user's opt-out and opt-in each give a boot KPI that the spooler writes
 * (proto), post-processes and uploads; the portal decodes them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Start.Host.class)
public class KpiSpoolerManagerTest {

    @BeforeClass
    public static void startServers() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stopServers() {
        Backend.stop();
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
        // granted by the user
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // the application's client registers the device once connected
        EQualOneApiClient client = ((Start.Host) app).client();
        Backend.await(client::isConnected);
        // The manager returned for this id is cast to the agent-information manager; its DQA id is
        // the key the portal's device is looked up by.
        EQAgentInformationManager info = (EQAgentInformationManager) client.getManager(100);
        // Backend.run polls the condition for up to 30000 ms and returns whether it became true,
        // so a timeout fails the assertion with its message instead of hanging.
        assertTrue("registered", Backend.run(() -> info.getDqaId() != null && Backend.servers.portal.device(info.getDqaId()) != null, 30000));
        String dqaId = info.getDqaId();
        PortalServer.Device device = Backend.servers.portal.device(dqaId);

        // Turning the client off is the user's opt-out; the boot KPI it produces carries cause D
        // once the portal has decoded it.
        client.enable(false);
        assertTrue("opt-out KPI uploaded: " + bootCauses(device), Backend.run(() -> bootCauses(device).contains("D"), 30000));
        client.enable(true);
        assertTrue("opt-in KPI uploaded: " + bootCauses(device), Backend.run(() -> bootCauses(device).contains("I"), 30000));

        // The loop keeps the last matching KPI in list order, so if several opt-in KPIs arrived
        // the one appended last is checked.
        Kpi optIn = null;
        synchronized (device.kpis) {
            for (Kpi kpi : device.kpis) {
                if (kpi.boot != null && kpi.boot.boot_cause != null && "I".equals(kpi.boot.boot_cause.value)) {
                    optIn = kpi;
                }
            }
        }
        assertEquals(dqaId, optIn.v3d_id.value);
        // The opt-in flag is 1 on the KPI produced by enable(true).
        assertEquals(1, (int) optIn.boot.opt_in.value);
        // the device part is read from Android's state
        assertEquals(android.os.Build.MODEL, optIn.boot.model.value);
        assertEquals(String.valueOf(android.os.Build.VERSION.SDK_INT), optIn.boot.os_sdk.value);
        assertEquals("the phone's SIM slots", 1, (int) optIn.boot.number_of_sim_slot.value);
    }

    /** A location fix copied into a KPI's GPS part keeps its altitude accuracy. */
    @Test
    public void aFixKeepsItsAltitudeAccuracy() {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setBearing(90f);
        // The vertical accuracy in metres is what the GPS part is expected to report as altitude
        // accuracy.
        location.setVerticalAccuracyMeters(4f);

        EQGpsKpiPart gps = new GpsKpiPartFiller().fillGpsPart(new EQGpsKpiPart(), new LocationInformation(location, null));

        assertEquals(4.0, gps.getAltitudeAccuracy(), 0.0);
    }

    /** A spooled KPI whose outbox bundle cannot be written stays in the spool, and the move ends. */
    @Test
    public void failedOutboxWriteEndsTheMove() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EQualOneApiClient client = ((Start.Host) app).client();
        Backend.await(client::isConnected);
        EQAgentInformationManager info = (EQAgentInformationManager) client.getManager(100);
        assertTrue("registered", Backend.run(() -> info.getDqaId() != null, 30000));
        // The folders come from the running kernel's spooler manager, so the outbox and spool are
        // the ones the SDK itself uses.
        KpiSpooler folders = KernelApi.getKernel().getManagerRegistry().getSpoolerManager().folders;
        // a file where the outbox directory should be: every bundle write fails
        File outbox = folders.getOutboxDir();
        File[] bundles = outbox.listFiles();
        // listFiles returns null for a missing or unreadable directory, so that case is treated as
        // having no bundles.
        for (File bundle : bundles == null ? new File[0] : bundles) {
            bundle.delete();
        }
        // A directory can be deleted only once empty, which is why its bundles go first; a plain
        // file of the same name then takes its place.
        assertTrue(outbox.delete() && outbox.createNewFile());
        File kpi = new File(folders.getSpoolDir(), "1.kpi");
        // An empty encoded KPI is appended to a file in the spool for the move to pick up.
        FileUtils.appendBytes(kpi, new Kpi.Builder().build().encode());
        // The move runs on a daemon thread so a move that never ended would not keep the JVM
        // alive; join waits at most 10 seconds.
        Thread move = new Thread(folders::moveSpoolToOutbox);
        move.setDaemon(true);
        move.start();
        move.join(10000);
        assertFalse("move ended", move.isAlive());
        // The KPI file is still in the spool after the failed bundle write.
        assertTrue(kpi.exists());
        // Deletes the plain file that took the outbox directory's place.
        outbox.delete();
    }

    /** A tracker file whose two post processings have both used their attempts hands its KPI on once. */
    @Test
    public void usedUpTrackerIsHandedOnOnce() throws Exception {
        // Both post processings have retry equal to max_retries, 5 of 5, so neither has an attempt
        // left.
        PostProcessingTracker tracker = new PostProcessingTracker.Builder()
                .kpi(new Kpi.Builder().kpi_type("SHOOTER").build())
                .mscore_configuration(new MScoreConfiguration.Builder().retry(5).max_retries(5).build())
                .reverse_geocoding_configuration(new ReverseGeocodingConfiguration.Builder().retry(5).max_retries(5).build())
                .build();
        List<KpiPostProcessingTrackerFile> handedOn = new ArrayList<>();
        // Only the max-attempts callback records anything; calls to the other two have no effect.
        KpiPostProcessorCallback callback = new KpiPostProcessorCallback() {
            public void onPostProcessStepCompleted(KpiPostProcessingTrackerFile file, KpiPostProcessorConfiguration configuration, KpiPostProcessor processor) { }
            public void onPostProcessSucceeded(List<KpiPostProcessorResult> results) { }
            public void onPostProcessMaxAttemptsExceeded(KpiPostProcessingTrackerFile file) { handedOn.add(file); }
        };
        // A pool of one thread with an unbounded queue runs the engine's work.
        KpiPostProcessorEngine engine = new KpiPostProcessorEngine(new ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, new LinkedBlockingQueue<>()),
                RuntimeEnvironment.getApplication(), null, callback, null);

        // The tracker file is backed by a new empty temporary file.
        engine.run(new KpiPostProcessingTrackerFile(File.createTempFile("tracker", ".pp"), tracker));

        // Exactly one call: two used-up post processings must not each hand the same file on.
        assertEquals(1, handedOn.size());
    }
}
