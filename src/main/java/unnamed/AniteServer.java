/*
 * Runs a TCP accept loop that hands each connection to a new ClientHandler and keeps it in clients
 * until that handler reports back through onResult. run() blocks on its own thread; stop() ends it
 * by clearing running and closing the socket, which makes the pending accept throw. An
 * IOException, including that SocketException, leads to shutdownHandler.release(), and the socket
 * is closed on every exit from the loop.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.v3d.android.library.core.anonymous.KpiAnonymousFilter;
import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.KpiProviderHost;
import com.v3d.equalcore.ManagerRegistry;
import com.v3d.equalcore.ProbeConfiguration;
import com.v3d.equalcore.ResultItemListener;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class AniteServer implements Runnable, ResultItemListener<ClientHandler> {

    public final Context context;
    public final ProbeConfiguration settings;

    public final ServerSocket serverSocket;
    public final ManagerRegistry reporter;
    public final KpiProviderHost dataCollector;
    public final KpiAnonymousFilter anonymousFilter;

    public final List handlers;
    public final Looper looper;

    public final Releasable shutdownHandler;

    public final AtomicBoolean running = new AtomicBoolean(false);

    // Connected clients, removed again when they report back.
    public final ArrayList<ClientHandler> clients = new ArrayList<>();


    public AniteServer(Context context,
                       ProbeConfiguration configuration,
                       ManagerRegistry reporter,
                       KpiProviderHost dataCollector,
                       KpiAnonymousFilter anonymousFilter,
                       List handlers,
                       Looper looper,
                       Releasable shutdownHandler) throws IOException {

        this.context = context;
        this.settings = configuration;

        // A positive getTimeoutMs() value is passed to ServerSocket as the port to bind; zero or
        // less leaves serverSocket null, and run() then returns at once.
        if (settings.getTimeoutMs() > 0) {
            serverSocket = new ServerSocket(settings.getTimeoutMs());
        } else {
            serverSocket = null;
        }

        this.reporter = reporter;
        this.dataCollector = dataCollector;
        this.anonymousFilter = anonymousFilter;
        this.handlers = handlers;
        this.looper = looper;
        this.shutdownHandler = shutdownHandler;
    }

    public void stop() {
        EQLog.i("ANITE-SERVER", "Server::Interrupt()");
        // running is cleared before the close so that run() sees it false when accept throws and
        // logs a normal stop.
        this.running.set(false);
        try {
            if (serverSocket != null) {
                serverSocket.close();
            }
        } catch (IOException ignore) {
            // ignored
        }
    }

    @Override
    public void run() {

        if (serverSocket == null) {
            EQLog.i("ANITE-SERVER", "Failed to init anite server");
            return;
        }

        EQLog.i("ANITE-SERVER", "Server::TCP server is running on " + serverSocket.getLocalPort());
        this.running.set(true);

        try {
            // The flag is rechecked only after accept returns, so a blocked accept is ended by
            // closing the socket, not by the flag alone.
            while (this.running.get()) {

                Socket clientSocket = serverSocket.accept();

                ClientHandler client = new ClientHandler(this.context,
                        this.reporter,
                        this.dataCollector,
                        this.anonymousFilter,
                        this.handlers,
                        this.looper,
                        clientSocket,
                        this.settings,
                        this);

                // The client is added before start so an onResult from a quick client finds it to
                // remove; both sides lock on clients.
                synchronized (clients) {
                    clients.add(client);
                }

                client.start(clientSocket);
            }
        } catch (SocketException se) {
            // Closing the socket in stop() lands here too; running tells that apart from a socket
            // failure.
            if (!running.get()) {
                EQLog.d("ANITE-SERVER", "Server::stopped normally");
            } else {
                EQLog.e("ANITE-SERVER", "Server::stopped abnormally " + se);
            }
            shutdownHandler.release();
        } catch (IOException e) {
            EQLog.e("ANITE-SERVER", "Server::Error " + e.getMessage());
            shutdownHandler.release();
        } finally {
            try {
                // Runs on every exit path; a second close after stop() has no effect.
                serverSocket.close();
            } catch (IOException e) {
                // ignored
            }
        }

    }

    @Override
    public void onResult(ClientHandler result) {
        synchronized (clients) {
            // remove drops the first matching entry and does nothing if the handler is not in the
            // list.
            clients.remove(result);
        }
    }
}
