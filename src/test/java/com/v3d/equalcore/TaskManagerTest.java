package com.v3d.equalcore;

import static org.junit.Assert.assertTrue;

import com.orange.Backend;
import com.orange.Start;
import com.sun.net.httpserver.HttpServer;
import com.v3d.android.library.core.configuration.GpsConfiguration;
import com.v3d.android.library.core.configuration.RoamingMode;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkDetailedGeneration;
import com.v3d.equalcore.internal.configuration.model.scenario.StepConfig;
import com.v3d.equalcore.internal.configuration.model.scenario.step.HttpStepConfig;
import com.v3d.equalcore.internal.configuration.model.scenario.step.http.HttpStepDetailConfig;
import com.v3d.equalcore.internal.kpi.enums.EQDirection;
import com.v3d.equalcore.internal.scenario.ScenarioManagerTest;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Scheduled tests: a scheduled (SSM) scenario of the configuration becomes a stored task with a
 * system job; when the job fires, the task runner has the task factory build its task, which runs
 * the scenario's HTTP step against a server on this machine.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Start.Host.class)
public class TaskManagerTest {

    private HttpServer http;
    private final AtomicInteger downloads = new AtomicInteger();

    @BeforeClass
    public static void startServers() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stopServers() {
        Backend.stop();
    }

    @Before
    public void setUp() throws Exception {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/file", exchange -> {
            downloads.incrementAndGet();
            byte[] body = new byte[100_000];
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        http.start();
    }

    @After
    public void tearDown() {
        http.stop(0);
    }

    @Test
    public void scheduledScenarioRunsWhenItsJobFires() throws Exception {
        ScenarioManagerTest.startKernel();
        TaskManager tasks = KernelApi.getKernel().getAgentManager();

        HashMap<EQNetworkDetailedGeneration, HttpStepDetailConfig> details = new HashMap<>();
        for (EQNetworkDetailedGeneration generation : EQNetworkDetailedGeneration.values()) {
            details.put(generation, new HttpStepDetailConfig(generation, 100, 20, 1, 1, EQDirection.INCOMING,
                    "http://127.0.0.1:" + http.getAddress().getPort() + "/file"));
        }
        ArrayList<StepConfig> steps = new ArrayList<>();
        steps.add(new HttpStepConfig(true, false, new ArrayList<>(), new ArrayList<>(), new GpsConfiguration(),
                EQDirection.INCOMING, false, details, RoamingMode.ON));
        LinkedHashMap<Integer, ScenarioConfig> scheduled = new LinkedHashMap<>();
        scheduled.put(0, new ScenarioConfig(0, true, 1, true, 60, false, null, steps, new SsmStepEntity(), new ScanOptions(),
                new ArrayList<>(), "scheduled", 0));
        HashMap<String, Object> descriptors = new HashMap<>();
        descriptors.put("scenario_manager", new RoamingScenarioSettings(true, true, RoamingMode.ON, scheduled, new LinkedHashMap<>()));
        tasks.scheduleTask(new ExecutionConfig(true, null, 0, 0, 0, null, new GpsConfiguration(), null, descriptors, null, null, 0));

        // The host's job scheduler starts the job the task got on the SDK's job service once it is due
        assertTrue("the scheduled HTTP step downloaded", Backend.run(() -> downloads.get() > 0, 60000));
    }
}
