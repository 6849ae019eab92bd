/*
 * Measures reachability of a URL by pinging it at a fixed interval on a scheduled thread pool. One
 * PingValue per attempt is kept in a shared list. start stores the target and schedules the first
 * PingTask, which reschedules itself before each ping until stop clears running and shuts the pool
 * down. An attempt is marked cancelled unless the host's parts show data connected on a 3G or 4G
 * bearer. The counting methods read the list under its own lock, so they can run while pings are
 * still being added.
 */
package com.v3d.equalcore.internal.provider.impl.voice;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.HttpUtils;
import com.v3d.equalcore.KpiProviderHost;
import com.v3d.equalcore.external.manager.result.enums.EQDataStatus;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkGeneration;
import com.v3d.equalcore.internal.kpi.part.EQRadioKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQTechnologyKpiPart;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Voice ping manager
 *
 */
public class VoicePinger {

    private static final String TAG = "V3D-EQ-VOICE-SLM";

    /**
     * KPI Collector interface used to retrieve technology and network informations
     */
    public final KpiProviderHost kpiCollector;

    /**
     * Voice tasks
     */
    public ScheduledExecutorService executor;
    /**
     * One entry per attempt, appended by PingTask and never cleared here; every access
     * synchronizes on this list.
     */
    public List<PingValue> pings;
    /**
     * Cleared by stop; PingTask checks it before rescheduling.
     */
    public boolean running;

    /**
     * Used both as the delay before the first ping and as the gap between ping starts.
     */
    public int pingIntervalMs;
    public int pingTimeoutMs;
    public URL pingUrl;

    /**
     * Class constructor using interface to pass provider informations
     */
    public VoicePinger(final KpiProviderHost kpiCollector) {
        this.pings = new ArrayList<PingValue>();
        this.running = false;
        this.kpiCollector = kpiCollector;

    }



    /**
     * Start the Ping task
     */
    public void start(URL pingUrl, int pingIntervalMs, int pingTimeoutMs) {

        // Save target
        this.pingUrl = pingUrl;
        this.pingIntervalMs = pingIntervalMs;
        this.pingTimeoutMs = pingTimeoutMs;

        // Create executor
        this.running = true;
        // Twenty core threads, so a ping that outlasts the interval can overlap the next one.
        this.executor = new ScheduledThreadPoolExecutor(20, new RejectedExecutionHandler() {

            @Override
            public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
                EQLog.d(TAG, "Thread Execution rejected, try to queue the runnable...");
                // A rejected task is put straight into the pool's queue, blocking while the queue
                // is full. If the wait is interrupted, the task is dropped and the failure is only
                // logged.
                try {
                    // this will block if the queue is full
                    executor.getQueue().put(r);
                } catch (InterruptedException e) {
                    EQLog.v(TAG, "Failed to queue runnable from executor");
                }
            }

        });

        // Launch ping
        executor.schedule(new PingTask(), this.pingIntervalMs, TimeUnit.MILLISECONDS);

    }

    /**
     * Check if ping failed two times in a row
     */
    public boolean hasRecentFailures() {

        synchronized (pings) {

            // With zero or one recorded attempt there are not two attempts to compare, so the
            // result is false.
            if (pings.size() <= 1) {
                // Not enough pings to know
                return false;
            }

            // Sorts the shared list in place, oldest first. Cancelled attempts keep timestamp 0,
            // so they sort to the front and the last two are normally measured pings.
            Collections.sort(pings, new PingComparator());

            int i = 0;
            for (PingValue p : pings) {
                EQLog.i(TAG, "Ping[" + i++ + "] " + p);
            }

            // check if last two pings failed
            PingValue last = pings.get(pings.size() - 1);
            PingValue beforeLast = pings.get(pings.size() - 2);

            // Either kind of failure counts. A timeout followed by an IOException failure returns
            // true; a failure followed by a success returns false.
            if ( (last.hasFailed || last.timeout) &&
                 (beforeLast.hasFailed || beforeLast.timeout) ) {
                return true;
            }

        }

        return false;
    }

    /**
     * Ping cancelled till now
     */
    public int countCancelled() {

        int pingCancelled = 0;

        synchronized (pings) {

            for (PingValue p : this.pings) {
                if (p.cancel) {
                    pingCancelled++;
                }
            }

        }



        return pingCancelled;
    }

    /**
     * Count failed pings
     */
    public int countFailed() {

        int pingFailed = 0;

        synchronized (pings) {
            for (PingValue p : this.pings) {
                if (p.hasFailed) {
                    pingFailed++;
                }
            }

        }

        return pingFailed;
    }

    /**
     * Ping done till now
     */
    public int getPingCount() {
        synchronized (pings) {
            // Includes cancelled attempts as well as pings actually sent.
            return this.pings.size();
        }
    }

    /**
     * Timeouts count
     */
    public int countTimeouts() {

        int pingTimeout = 0;

        synchronized (pings) {

            for (PingValue p : this.pings) {
                if (p.timeout) {
                    pingTimeout++;
                }
            }

        }

        return pingTimeout;
    }

    /**
     * Stop
     */
    public void stop() {

        // Does nothing before start, because the executor is only created there.
        if (this.executor != null) {
            EQLog.i(TAG, "stop (" + this.running + ", " + this.executor.isShutdown() + ")");
            this.running = false;
            // shutdownNow interrupts running pings and drops queued ones. PingTask also checks
            // running and isShutdown before doing anything.
            this.executor.shutdownNow();
            EQLog.i(TAG, "stop (" + this.running + ", " + this.executor.isShutdown() + ")");
        }

    }

    /**
     * Return true if at least one ping succeeded
     */
    public boolean allPingsSucceeded() {
        // Returns true as soon as any recorded attempt has success set, and false for an empty
        // list.
        synchronized (pings) {
            for (PingValue p : pings) {
                if (p.success) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * The outcome of one attempt, on which PingTask sets at most one of cancel, success, timeout
     * or hasFailed. value stays -1 unless pingUrl returns.
     */
    public class PingValue {
        public long timestamp;
        public long value = -1;
        public boolean cancel = false;
        public boolean success = false;
        public boolean hasFailed = false;
        public boolean timeout = false;

        @Override
        public String toString() {
            return "PingValue [timestamp=" + timestamp + ", value=" + value + ", cancel=" + cancel
                    + ", success=" + success + ", hasFailed=" + hasFailed + ", timeout="
                    + timeout + "]";
        }

    }


    /**
     * Orders by timestamp, oldest first. Equal timestamps compare as 0, so the stable
     * Collections.sort keeps their insertion order.
     */
    public class PingComparator implements Comparator<PingValue> {
        @Override
        public int compare(PingValue o1, PingValue o2) {
            if (o1.timestamp < o2.timestamp) {
                return -1;
            } else if (o1.timestamp > o2.timestamp) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    public class PingTask implements Runnable {

        @Override
        public void run() {
            Thread.currentThread().setName("SCHEDULER_VoicePingTask_" + System.currentTimeMillis());

            EQLog.i(TAG, "Start ping (" + running + ", " + executor.isShutdown() + ")");

            // Once stop has run, no next ping is scheduled and nothing is recorded. Otherwise the
            // next ping is scheduled first, so pings start every pingIntervalMs however long this
            // one takes.
            if ((running) && !(executor.isShutdown())) {
                // Fire next ping
                executor.schedule(new PingTask(), pingIntervalMs, TimeUnit.MILLISECONDS);

                EQLog.i(TAG, "Start ping : " + pingUrl + System.currentTimeMillis());

                // Fresh parts filled by the host give the bearer and data state at the moment of
                // this ping.
                EQTechnologyKpiPart tech = new EQTechnologyKpiPart();
                EQRadioKpiPart radio = new EQRadioKpiPart();

                // fill technology and network infos in kpi part to send
                kpiCollector.fillKpi(tech);
                kpiCollector.fillKpi(radio);

                //Create a new ping value
                PingValue newPingValue = new PingValue();


                //If we are connected on 3G or 4G
                if(radio.getDataState() == EQDataStatus.CONNECTED && (tech.getTechnologyBearer().getGeneration() == EQNetworkGeneration.NORM_3G
                        || tech.getTechnologyBearer().getGeneration() == EQNetworkGeneration.NORM_4G) ){
                    // Measure the ping time
                    newPingValue.timestamp = System.currentTimeMillis();
                    try {
                        // The returned time is stored as value, and success is set only if no
                        // exception is thrown.
                        newPingValue.value = HttpUtils.pingUrl(pingUrl, pingTimeoutMs);
                        newPingValue.success = true;
                    } catch (IOException e) {
                        // A SocketTimeoutException counts as a timeout and any other IOException
                        // as a failure, so countTimeouts and countFailed never count the same
                        // attempt.
                        if (e instanceof SocketTimeoutException) {
                            EQLog.w(TAG, "Error during the ping process (SocketTimeoutException) " + e);
                            // fill the timeout
                            newPingValue.timeout = true;
                        } else {
                            EQLog.w(TAG, "Error during the ping process (IOException) " + e);
                            newPingValue.hasFailed = true;
                        }
                    }
                    EQLog.d(TAG, ""+ newPingValue);
                }else{
                    EQLog.d(TAG, "ping cancelled DataState: " + radio.getDataState() + ", Current techno: " + tech.getTechnologyBearer().getNorm());
                    // A cancelled attempt gets no timestamp, so its timestamp stays 0.
                    newPingValue.cancel = true;
                }

                // Adding under the list lock keeps overlapping pings and the counting methods from
                // changing and reading the list at the same time.
                synchronized (pings) {
                    pings.add(newPingValue);
                }

            }

        }

    }

}
