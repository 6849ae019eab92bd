package com.v3d.equalcore.internal.scenario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.orange.Backend;
import com.orange.Start;
import com.sun.net.httpserver.HttpServer;
import com.v3d.android.library.core.configuration.GpsConfiguration;
import com.v3d.android.library.core.configuration.RoamingMode;
import com.v3d.equalcore.KernelApi;
import com.v3d.equalcore.ManagerRegistry;
import com.v3d.equalcore.RoamingScenarioSettings;
import com.v3d.equalcore.ScanOptions;
import com.v3d.equalcore.ScenarioConfig;
import com.v3d.equalcore.ScenarioController;
import com.v3d.equalcore.ScriptDescriptor;
import com.v3d.equalcore.SsmStepEntity;
import com.v3d.equalcore.external.EQServiceMode;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkDetailedGeneration;
import com.v3d.equalcore.internal.configuration.model.scenario.StepConfig;
import com.v3d.equalcore.internal.configuration.model.scenario.step.FtpStepConfig;
import com.v3d.equalcore.internal.configuration.model.scenario.step.HttpStepConfig;
import com.v3d.equalcore.internal.configuration.model.scenario.step.PingStepConfig;
import com.v3d.equalcore.internal.configuration.model.scenario.step.ftp.FtpStepDetailConfig;
import com.v3d.equalcore.internal.configuration.model.scenario.step.http.HttpStepDetailConfig;
import com.v3d.equalcore.internal.kpi.EQKpiInterface;
import com.v3d.equalcore.internal.kpi.base.EQFtpKpi;
import com.v3d.equalcore.internal.kpi.base.EQHttpKpi;
import com.v3d.equalcore.internal.kpi.base.EQPingKpi;
import com.v3d.equalcore.internal.kpi.enums.EQDirection;
import com.v3d.equalcore.internal.kpi.part.EQFtpKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQHttpKpiPart;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * On-demand tests: an on-click scenario of an HTTP download, an FTP download and a ping, run by the SDK's scenario
 * manager with the kernel's own registry and providers, against servers on this machine.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Start.Host.class)
public class ScenarioManagerTest {

    private HttpServer http;
    private ServerSocket ftp;

    @Before
    public void setUp() throws Exception {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/file", exchange -> {
            byte[] body = new byte[200_000];
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        http.start();
        ftp = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        Thread ftpServer = new Thread(() -> {
            try {
                while (true) {
                    Socket control = ftp.accept();
                    new Thread(() -> serveFtp(control)).start();
                }
            } catch (IOException closed) {
            }
        });
        ftpServer.start();
    }

    /** A small FTP server: anonymous login, passive mode, and a 100 kB file to retrieve. */
    private static void serveFtp(Socket control) {
        try (Socket socket = control;
             BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "US-ASCII"));
             Writer out = new OutputStreamWriter(socket.getOutputStream(), "US-ASCII")) {
            ServerSocket passive = null;
            out.write("220 ready\r\n");
            out.flush();
            for (String line; (line = in.readLine()) != null; ) {
                String command = line.split(" ")[0].toUpperCase();
                if (command.equals("PASV")) {
                    passive = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
                    int port = passive.getLocalPort();
                    out.write("227 Entering Passive Mode (127,0,0,1," + (port >> 8) + "," + (port & 255) + ")\r\n");
                } else if (command.equals("RETR") && passive != null) {
                    out.write("150 sending\r\n");
                    out.flush();
                    try (ServerSocket listener = passive; Socket data = listener.accept()) {
                        data.getOutputStream().write(new byte[100_000]);
                    }
                    out.write("226 done\r\n");
                } else {
                    out.write(command.equals("USER") ? "331 password\r\n" : command.equals("SIZE") ? "213 100000\r\n"
                            : command.equals("QUIT") ? "221 bye\r\n" : command.equals("PASS") ? "230 logged in\r\n" : "200 ok\r\n");
                }
                out.flush();
            }
        } catch (IOException closed) {
        }
    }

    @After
    public void tearDown() {
        http.stop(0);
        try {
            ftp.close();
        } catch (IOException ignored) {
        }
    }

    @BeforeClass
    public static void startServers() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stopServers() {
        Backend.stop();
    }

    /** The kernel the application's client started as the application did, with its managers. */
    public static ManagerRegistry startKernel() {
        Backend.await(((Start.Host) RuntimeEnvironment.getApplication()).client()::isConnected);
        return KernelApi.getKernel().getKernel();
    }

    @Test
    public void onClickScenarioRunsHttpFtpAndPingSteps() throws Exception {
        ManagerRegistry registry = startKernel();
        ScenarioManager kernelScenarios = registry.getScenarioManager();

        HashMap<EQNetworkDetailedGeneration, HttpStepDetailConfig> details = new HashMap<>();
        for (EQNetworkDetailedGeneration generation : EQNetworkDetailedGeneration.values()) {
            details.put(generation, new HttpStepDetailConfig(generation, 200, 20, 1, 1, EQDirection.INCOMING,
                    "http://127.0.0.1:" + http.getAddress().getPort() + "/file"));
        }
        HashMap<EQNetworkDetailedGeneration, FtpStepDetailConfig> ftpDetails = new HashMap<>();
        for (EQNetworkDetailedGeneration generation : EQNetworkDetailedGeneration.values()) {
            ftpDetails.put(generation, new FtpStepDetailConfig(generation, 100, 20, "anonymous", "test", EQDirection.INCOMING,
                    "ftp://127.0.0.1:" + ftp.getLocalPort() + "/file.bin"));
        }
        ArrayList<StepConfig> steps = new ArrayList<>();
        steps.add(new HttpStepConfig(true, false, new ArrayList<>(), new ArrayList<>(), new GpsConfiguration(),
                EQDirection.INCOMING, false, details, RoamingMode.ON));
        steps.add(new FtpStepConfig(true, false, new ArrayList<>(), new ArrayList<>(), new GpsConfiguration(),
                EQDirection.INCOMING, false, ftpDetails, RoamingMode.ON));
        steps.add(new PingStepConfig(true, false, new ArrayList<>(), new ArrayList<>(), new GpsConfiguration(),
                "127.0.0.1", 5000, RoamingMode.ON));
        LinkedHashMap<Integer, ScenarioConfig> onClick = new LinkedHashMap<>();
        onClick.put(0, new ScenarioConfig(0, true, 1, true, 60, false, null, steps, new SsmStepEntity(), new ScanOptions(),
                new ArrayList<>(), "local", 0));
        ScenarioManager manager = new ScenarioManager(RuntimeEnvironment.getApplication(),
                new RoamingScenarioSettings(true, true, RoamingMode.ON, new LinkedHashMap<>(), onClick),
                kernelScenarios.kpiFactory, kernelScenarios.eventListener, kernelScenarios.anonymousFilter, registry,
                registry.getProviderManager(), kernelScenarios.permissionConfigs, kernelScenarios.looper);

        // What the on-click API shows of the scenario
        ScriptDescriptor descriptor = manager.getScenario(0);
        assertNotNull(descriptor);
        assertEquals("local", descriptor.getLabel());
        assertEquals(1, descriptor.getSequence());
        assertEquals(60, descriptor.getType());
        assertEquals(3, descriptor.getSteps().size());

        List<EQKpiInterface> kpis = new CopyOnWriteArrayList<>();
        boolean[] finished = new boolean[1];
        manager.startScenario(0, EQServiceMode.OCM, new Controller() {
            @Override
            public void schedule(int i, int i2, EQBaseStepExecutor executor, EQKpiInterface kpi) {
                kpis.add(kpi);
            }

            @Override
            public void stop() {
                finished[0] = true;
            }
        });
        assertTrue("scenario finished", Backend.run(() -> finished[0], 90000));

        assertEquals(3, kpis.size());
        EQHttpKpiPart download = ((EQHttpKpi) kpis.get(0)).getHttpKpiPart();
        assertEquals(EQHttpKpiPart.END_ID_SUCCESS, (int) download.getEndId());
        assertTrue("bytes received: " + download.getVolume(), download.getVolume() >= 200_000);
        EQFtpKpiPart ftpDownload = ((EQFtpKpi) kpis.get(1)).getFtpKpiPart();
        assertEquals("FTP transfer succeeded", 1, (int) ftpDownload.getEndId());
        assertEquals(100_000L, (long) ftpDownload.getVolume());
        EQPingKpi ping = (EQPingKpi) kpis.get(2);
        assertNotNull(ping.getPingKpiPart().getPingTime());
    }

    /** A scenario controller that ignores the events a test does not look at. */
    abstract static class Controller implements ScenarioController {
        public void cancel(int i) { }
        public void configure(int i, StepConfig stepConfig) { }
        public boolean isEnabled(int i, String str) { return true; }
        public void release() { }
        public void release(int i) { }
        public void reset() { }
        public void schedule(int i, int i2, EQBaseStepExecutor executor) { }
        public void schedule(int i, int i2, EQBaseStepExecutor executor, int i3, int i4, EQKpiInterface kpi, int i5, int i6) { }
        public void schedule(int i, int i2, EQBaseStepExecutor executor, EQKpiInterface kpi) { }
        public void start() { }
        public void stop() { }
    }
}
