/*
 * Runs a local Anite server on its own thread as a managed component. start builds an AniteServer
 * from the probe configuration, KPI registry, provider host, anonymous filter, KPI list and
 * looper, wraps it in a LocalServerThread and starts it, while stop and release interrupt that
 * thread. The server gets restartAfterFailure as its callback, which shares the serverThread field
 * and the restartCount counter with start, so a failed server can bring up a new thread a bounded
 * number of times.
 */
package com.v3d.equalcore;

import android.content.Context;
import android.os.Looper;

import com.v3d.android.library.core.anonymous.KpiAnonymousFilter;
import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.provider.EQKpiEvents;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.AniteServer;
import unnamed.LocalServerThread;
import unnamed.Releasable;

public class AniteClientService extends AbstractManager implements ManagedComponent, Releasable {

    private static final String TAG_MANAGERS = "V3D-EQ-MANAGER";

    public final ManagerRegistry kpiSource;
    public final KpiProviderHost locationProvider;
    public final KpiAnonymousFilter anonymousFilter;

    public final List kpiList;
    public final Looper looper;

    /**
     * Current server thread; start replaces it only when it is null or no longer alive, and the
     * failure callback sets it back to null.
     */
    public LocalServerThread serverThread;

    /**
     * Only ever incremented in this class, so the limit of five restarts covers the whole life of
     * this instance.
     */
    public final AtomicInteger restartCount = new AtomicInteger(0);

    public AniteClientService(Context context,
                              ProbeConfiguration config,
                              ManagerRegistry kpiSource,
                              KpiProviderHost locationProvider,
                              KpiAnonymousFilter anonymousFilter,
                              List kpiList,
                              Looper looper) {
        super(context, config);

        this.kpiSource = kpiSource;
        this.locationProvider = locationProvider;
        this.anonymousFilter = anonymousFilter;
        this.kpiList = kpiList;
        this.looper = looper;
    }

    @Override
    public void release() {
        stop(EQKpiEvents.DQA_STOPPED_OR_KILLED);
    }

    @Override
    public String getName() {
        return "ANITE CLIENT";
    }

    @Override
    public void start() {
        // With an invalid probe configuration start does nothing and logs nothing.
        if (((ProbeConfiguration) getConfig()).isValid()) {
            // Prevents a second server while the previous thread is still alive.
            if (serverThread == null || !serverThread.isAlive()) {
                try {
                    serverThread = new LocalServerThread(new AniteServer(getContext(),
                            (ProbeConfiguration) getConfig(),
                            kpiSource,
                            locationProvider,
                            anonymousFilter,
                            kpiList,
                            looper, this::restartAfterFailure));

                    if (!serverThread.isAlive()) {
                        serverThread.start();
                    }
                } catch (Exception e) {
                    // A failure to build the server or start the thread is only logged; it is
                    // neither rethrown nor retried.
                    EQLog.e(TAG_MANAGERS, "Failed to init local server : " + e);
                }
            }
        }
    }

    @Override
    public void stop(EQKpiEvents reason) {
        if (serverThread != null) {
            // Interrupting only asks the thread to end and the field is not cleared, so a later
            // start relies on isAlive to decide whether to build a new thread.
            serverThread.interrupt();
        }
        EQLog.i(TAG_MANAGERS, "Service stopped");
    }

    /**
     * Failure callback handed to the server: each failure increments the counter and drops the
     * thread, but start is called again only while no more than five failures have been counted.
     * The server also calls it after a normal stop, which has cleared its running flag and is not
     * restarted.
     */
    private void restartAfterFailure() {
        int runs = restartCount.incrementAndGet();
        // The running flag is read before the interrupt; if it is still set, the call is treated
        // as a failure rather than a normal stop.
        boolean failed = serverThread != null && serverThread.server.running.get();
        if (serverThread != null) {
            serverThread.interrupt();
        }
        serverThread = null;

        // runs counts from 1, so failures one to five restart the server and the sixth leaves
        // serverThread null; a normal stop also increments the counter and so uses up one of the
        // five.
        if (failed && runs <= 5) {
            start();
        }
    }
}
