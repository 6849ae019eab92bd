package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Starts the three server stand-ins on 127.0.0.1: the SDK portal (standin.portal.port, default 8089),
 * the forms server (standin.forms.port, default 8089, under /lorrovia) and the app backend
 * (standin.backend.port, default 8080, under /myorange/; data file standin.backend.data). Stand-ins
 * whose ports are equal share one HTTP server. Arguments (portal, forms, backend) start only those.
 */
public class Servers {

    public final PortalServer portal;
    public final FormsServer forms;
    public final BackendServer backend;
    private final Map<Integer, HttpServer> running = new LinkedHashMap<>();

    public Servers() throws IOException {
        this(new PortalServer(), new FormsServer(), new BackendServer());
    }

    public Servers(PortalServer portal, FormsServer forms, BackendServer backend) {
        this.portal = portal;
        this.forms = forms;
        this.backend = backend;
    }

    public Servers start() throws IOException {
        return start(new String[0]);
    }

    /** Starts the stand-ins named (portal, forms, backend), or all of them when none is named. */
    public synchronized Servers start(String... names) throws IOException {
        List<String> wanted = java.util.Arrays.asList(names);
        List<StandIn> all = new ArrayList<>();
        if (wanted.isEmpty() || wanted.contains("portal")) {
            all.add(portal);
        }
        if (wanted.isEmpty() || wanted.contains("forms")) {
            all.add(forms);
        }
        if (wanted.isEmpty() || wanted.contains("backend")) {
            all.add(backend);
        }
        for (StandIn standIn : all) {
            HttpServer server = running.get(standIn.port);
            if (server == null) {
                server = StandIn.create(standIn.port);
                running.put(standIn.port, server);
            }
            standIn.mount(server);
        }
        for (HttpServer server : running.values()) {
            server.start();
        }
        return this;
    }

    public synchronized void stop() {
        for (HttpServer server : running.values()) {
            server.stop(0);
        }
        running.clear();
    }

    public static void main(String[] args) throws IOException {
        Servers servers = new Servers().start(args);
        Runtime.getRuntime().addShutdownHook(new Thread(servers::stop));
        List<String> wanted = java.util.Arrays.asList(args);
        if (wanted.isEmpty() || wanted.contains("portal")) {
            System.out.println("portal  http://127.0.0.1:" + servers.portal.port + "/ws/6/");
        }
        if (wanted.isEmpty() || wanted.contains("forms")) {
            System.out.println("forms   http://127.0.0.1:" + servers.forms.port + FormsServer.BASE);
        }
        if (wanted.isEmpty() || wanted.contains("backend")) {
            System.out.println("backend http://127.0.0.1:" + servers.backend.port + BackendServer.BASE);
        }
    }
}
