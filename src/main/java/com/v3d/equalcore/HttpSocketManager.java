/*
 * Runs one multi-socket HTTP transfer test on its own thread and turns the results of all sockets
 * into a single KPI part. run() resets per-test state and then startTest() builds one upload or
 * download task per socket, arms a timeout and starts each task on its own thread. The tasks
 * report back through one shared listener whose callbacks update atomic counters from the task
 * threads. When every socket has connected or failed, the tasks are resumed. The first
 * transferring socket starts 200 ms raw-data sampling and ping chains. When the finished count
 * reaches the connected count, doneTest() builds the final part and hands it to the handler, while
 * timeout, size reached or cancelTest() abort the tasks through stopTest().
 */
package com.v3d.equalcore;

import android.net.TrafficStats;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.configuration.model.scenario.step.http.HttpStepDetailConfig;
import com.v3d.equalcore.internal.kpi.base.EQHttpKpi;
import com.v3d.equalcore.internal.kpi.enums.EQDirection;
import com.v3d.equalcore.internal.kpi.part.EQHttpKpiPart;
import com.v3d.equalcore.internal.kpi.rawdata.EQHttpRawData;
import com.v3d.equalcore.internal.scenario.step.http.socket.EQSocketHttpTask;
import com.v3d.equalcore.internal.scenario.step.http.socket.HttpDownloadTask;
import com.v3d.equalcore.internal.scenario.step.http.socket.HttpUploadTask;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class HttpSocketManager extends Thread {
    public static final String LOG_TAG = "V3D-EQ-HTTP-SSM";
    private EQHttpKpiPart kpiPart;
    private HttpKpiHandler listener;
    /**
     * The end flags sizeReached, stopRequested and timeoutReached are only read by doneTest() to
     * choose the end id.
     */
    private boolean sizeReached = false;
    private boolean stopRequested = false;
    private boolean timeoutReached = false;
    /**
     * Holds the tasks of the current test and is also the monitor that startTest() and stopTest()
     * lock, so a stop cannot interleave with task creation.
     */
    private final ArrayList<EQSocketHttpTask> socketTasks = new ArrayList<>(1);
    /**
     * Updated from socket threads, raw-data threads and the timer thread; resetTest() replaces
     * these with fresh instances instead of zeroing them.
     */
    private AtomicInteger connectedSockets = new AtomicInteger(0), activeSockets = new AtomicInteger(0), transferredSockets = new AtomicInteger(0), finishedSockets = new AtomicInteger(0), failedSockets = new AtomicInteger(0), droppedSockets = new AtomicInteger(0);
    private ScheduledExecutorService rawDataScheduler;
    private final ScheduledExecutorService pingScheduler;
    private HttpStepDetailConfig config;
    private long testStartTime = -1, transferStartTime = -1, lastRawDataTime = -1, lastTotalBytes = -1, transferredBytes = 0;
    private boolean rawDataScheduled, testDone = false;
    /**
     * Static, so timer arming and cancelling are serialized across every instance of this class,
     * not just this one.
     */
    private static final Object timerLock = new Object();
    private Timer startTimeoutTimer;
    private final KpiProviderHost statsCollector;
    private boolean testStopped = false;
    private EQHttpKpi kpi;
    /**
     * A synchronized list, because sockets add their parts from their own threads while
     * RawDataTask iterates it under the list's own monitor.
     */
    private List<EQHttpKpiPart> finishedParts = Collections.synchronizedList(new ArrayList<EQHttpKpiPart>());
    private long connectStartTime = -1;
    /**
     * Latency and throughput samples are each guarded by their own list monitor, because they are
     * filled by the scheduler threads and read by doneTest().
     */
    private final ArrayList<Long> latencies = new ArrayList<>();
    private final ArrayList<Float> throughputs = new ArrayList<>();
    private boolean latencyEnabled = true;

    public HttpSocketManager(HttpKpiHandler listener, HttpStepDetailConfig stepDetails, EQHttpKpi kpi, KpiProviderHost collector) {
        this.statsCollector = collector;
        // The raw-data pool has 20 core threads. A rejected runnable is put straight into the
        // executor's work queue, and it is dropped with a log line if that blocking put is
        // interrupted.
        this.rawDataScheduler = new ScheduledThreadPoolExecutor(20, new java.util.concurrent.RejectedExecutionHandler() {
            @Override
            public void rejectedExecution(Runnable r, ThreadPoolExecutor e) {
                EQLog.d(LOG_TAG, "Thread Execution rejected, try to queue the runnable...");
                try {
                    e.getQueue().put(r);
                } catch (InterruptedException e2) {
                    EQLog.v(LOG_TAG, "Failed to queue runnable from executor");
                }
            }
        });
        // The single-thread ping scheduler uses the same rejection policy as the raw-data pool, so
        // only one ping runs at a time.
        this.pingScheduler = new ScheduledThreadPoolExecutor(1, new java.util.concurrent.RejectedExecutionHandler() {
            @Override
            public void rejectedExecution(final Runnable r, final ThreadPoolExecutor executor) {
                EQLog.d(LOG_TAG, "Thread Execution rejected ping, try to queue the runnable...");
                try {
                    executor.getQueue().put(r);
                } catch (InterruptedException e) {
                    EQLog.v(LOG_TAG, "Failed to requeue ping runnable from executor");
                }
            }
        });
        this.config = stepDetails;
        this.listener = listener;
        this.kpi = kpi;
    }

    /**
     * Clears per-test byte, part and counter state so run() starts from zero; testStopped,
     * stopRequested, sizeReached and timeoutReached are not touched here.
     */
    private void resetTest() {
        this.transferredBytes = 0;
        this.finishedParts.clear();
        this.kpiPart = new EQHttpKpiPart();
        this.connectedSockets = new AtomicInteger(0);
        this.activeSockets = new AtomicInteger(0);
        this.transferredSockets = new AtomicInteger(0);
        this.finishedSockets = new AtomicInteger(0);
        this.failedSockets = new AtomicInteger(0);
        this.droppedSockets = new AtomicInteger(0);
        this.rawDataScheduled = false;
        this.testDone = false;
    }

    /**
     * If testStopped is already set when the tasks are built, for example by a cancel before
     * start, only the still-empty kpiPart is delivered and no task thread is started. The timeout
     * timer is still armed first.
     */
    private void startTest() {
        synchronized (this.socketTasks) {
            this.testStartTime = System.currentTimeMillis();
            this.timeoutReached = false;

            EQLog.v(LOG_TAG, "startTest()");
            EQLog.i(LOG_TAG, "Latency enabled = " + latencyEnabled);
            int socketCount = this.config.getSocket();
            EQLog.i(LOG_TAG, "Init " + socketCount + " sockets");
            this.kpiPart.setDirection(this.config.getDirection().getDataKey());
            // The callbacks are wired by what each one forwards, not by its name. onStarted(int)
            // means connected and onFailed(int) means transferring. onSucceeded(int) means
            // transferred and onTimeout(int) marks a connect start. With a part, onTimeout means
            // finished, onFailed dropped, onStarted aborted and onSucceeded failed.
            HttpKpiListener socketListener = new HttpKpiListener() {
                @Override
                public void onSucceeded(int identifier) {
                    EQLog.v(HttpSocketManager.LOG_TAG, "Socket[" + identifier + "] transfered");
                    HttpSocketManager.this.alertSocketTransferred(identifier);
                }

                @Override
                public void onTimeout(int identifier) {
                    EQLog.v(HttpSocketManager.LOG_TAG, "Socket[" + identifier + "] connecting");
                    // Each connecting socket overwrites this time, so the service-access time
                    // later measures from the last socket that began connecting.
                    HttpSocketManager.this.connectStartTime = System.currentTimeMillis();
                }

                @Override
                public void onTimeout(int identifier, EQHttpKpiPart part) {
                    EQLog.v(HttpSocketManager.LOG_TAG, "Socket[" + identifier + "] finished");
                    HttpSocketManager.this.alertSocketFinished(identifier, part);
                }

                @Override
                public void onFailed(int identifier) {
                    EQLog.v(HttpSocketManager.LOG_TAG, "Socket[" + identifier + "] transfering");
                    HttpSocketManager.this.alertSocketTransfering(identifier);
                }

                @Override
                public void onFailed(int identifier, EQHttpKpiPart part) {
                    EQLog.v(HttpSocketManager.LOG_TAG, "Socket[" + identifier + "] dropped");
                    HttpSocketManager.this.alertSocketDropped(identifier, part);
                }

                @Override
                public void onStarted(int identifier) {
                    EQLog.v(HttpSocketManager.LOG_TAG, "Socket[" + identifier + "] connected");
                    HttpSocketManager.this.alertSocketConnected(identifier);
                }

                @Override
                public void onStarted(int identifier, EQHttpKpiPart part) {
                    EQLog.v(HttpSocketManager.LOG_TAG, "Socket[" + identifier + "] aborted");
                    HttpSocketManager.this.alertSocketAborted(identifier, part);
                }

                @Override
                public void onSucceeded(int identifier, EQHttpKpiPart part) {
                    EQLog.v(HttpSocketManager.LOG_TAG, "Socket[" + identifier + "] failed");
                    HttpSocketManager.this.alertSocketFailed(identifier, part);
                }
            };
            // Builds one task per configured socket, with the loop index as the socket identifier.
            // Only download tasks receive the KPI through setKpi(); upload tasks go straight into
            // the list.
            int socketIndex = 0;
            while (socketIndex < socketCount) {
                EQSocketHttpTask task = null;
                if (this.config.getDirection() == EQDirection.INCOMING) {
                    task = new HttpDownloadTask(socketIndex, this.config, false, this.config.getUrl(), socketListener, this.testStartTime, this.statsCollector);
                } else {
                    this.socketTasks.add(new HttpUploadTask(socketIndex, this.config, false, this.config.getUrl(), socketListener, this.testStartTime, this.statsCollector));
                }
                if (task != null) {
                    task.setKpi(this.kpi);
                    this.socketTasks.add(task);
                }
                socketIndex++;
            }
            // The timeout is in seconds and counts from test start here; alertSocketTransfering()
            // rearms it when data first flows.
            armTimeoutTimer(this.config.getTimeOut());
            EQLog.i(LOG_TAG, "start all sockets");
            if (this.testStopped) {
                this.listener.handleKpiPart(this.kpiPart);
                return;
            }
            for (EQSocketHttpTask t : this.socketTasks) {
                new Thread(t, "THREAD_HTTPStepExecutor_StartTask_" + System.currentTimeMillis()).start();
            }
        }
    }

    /**
     * Resumes every task once connected plus failed sockets reach the configured socket count.
     * Example: with 4 sockets of which 1 failed, the third connect gives 3 + 1 = 4, so the service
     * access time (now minus connectStartTime) is recorded and each task is resumed and notified
     * under its own monitor to wake it if it waits.
     */
    private void alertSocketConnected(int size) {
        EQLog.v(LOG_TAG, "alertSocketConnected(" + this.connectedSockets.get() + ")");
        if (this.connectedSockets.incrementAndGet() + this.failedSockets.get() >= this.config.getNbSockets()) {
            EQLog.i(LOG_TAG, "All sockets are connected, resume test");
            this.kpiPart.setIpServiceAccessA(System.currentTimeMillis() - this.connectStartTime);
            for (EQSocketHttpTask task : this.socketTasks) {
                task.resume();
                synchronized (task) {
                    task.notify();
                }
            }
        }
    }

    /**
     * An aborted socket counts like a finished one, and the test completes once finished sockets
     * reach the number that connected.
     */
    private void alertSocketAborted(int size, EQHttpKpiPart part) {
        EQLog.v(LOG_TAG, "alertSocketAborted(" + size + ", " + this.finishedSockets.get() + ", " + part + ")");
        this.finishedParts.add(part);
        if (this.finishedSockets.incrementAndGet() >= this.connectedSockets.get()) {
            EQLog.i(LOG_TAG, "All socket are finished, test is finished");
            doneTest();
        }
    }

    /**
     * Takes the time and byte baselines so that the first RawDataTask measures a delta from this
     * moment. The rawDataScheduled flag keeps a second sampling chain from starting, and the first
     * sample runs 200 ms later.
     */
    private void startRawDataCollect() {
        EQLog.v(LOG_TAG, "Start rawdata collect");
        this.lastRawDataTime = System.currentTimeMillis();
        this.lastTotalBytes = getTotalBytes();
        if (!this.rawDataScheduled) {
            this.rawDataScheduled = true;
            if (this.rawDataScheduler.isShutdown()) {
                EQLog.d(LOG_TAG, "rawDataScheduler was shutedDown when trying to reschedule rawData task");
            } else if (this.config.getSocket() > 1) {
                this.rawDataScheduler.schedule(new RawDataTask(System.currentTimeMillis()), 200, TimeUnit.MILLISECONDS);
            } else {
                this.rawDataScheduler.schedule(new RawDataTask(System.currentTimeMillis()), 200, TimeUnit.MILLISECONDS);
            }
        }
        // The ping chain starts here only when latency is enabled, and it then reschedules itself.
        if (this.latencyEnabled) {
            this.config.getNbSockets();
            schedulePing(200L);
        }
    }

    /**
     * Schedules nothing once stopRawDataCollect() has shut the ping scheduler down, which is what
     * ends the ping chain.
     */
    private void schedulePing(long size) {
        if (!this.pingScheduler.isShutdown()) {
            this.pingScheduler.schedule(new PingTask(), size, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Stops sampling on every call, but the testDone guard lets the rest run only once even if
     * several completion paths reach it.
     */
    private void doneTest() {
        EQLog.v(LOG_TAG, "doneTest()");
        stopRawDataCollect();
        if (this.testDone) {
            EQLog.i(LOG_TAG, "Test is already done");
            return;
        }
        this.testDone = true;
        // With exactly one finished part, the manager's sampled byte total and transfer time B are
        // not written before the merge. Otherwise the volume is the sampled transferredBytes, and
        // transfer time B runs from the first transfer to the last sample.
        if (this.finishedParts.size() == 1) {
            this.kpiPart.setSample(200);
        } else {
            this.kpiPart.setVolume(Long.valueOf(this.transferredBytes));
            this.kpiPart.setSample(200);
            this.kpiPart.setTransferTimeB(this.lastRawDataTime - this.transferStartTime);
        }
        this.kpiPart.setAbstractSize(this.config.getSize());
        this.kpiPart.merge(this.finishedParts);
        cancelTimeoutTimer();
        EQLog.i(LOG_TAG, "populateFromKpiPart: " + this.kpiPart);
        EQLog.i(LOG_TAG, "Socket finished: " + this.finishedSockets.get());
        EQLog.i(LOG_TAG, "Socket failed: " + this.failedSockets.get());
        EQLog.i(LOG_TAG, "Socket dropped: " + this.droppedSockets.get());
        EQLog.i(LOG_TAG, "Socket actives: " + this.activeSockets.get());
        // The end id is picked in priority order. A stop request gives 5, and a timeout on a type
        // 0 test with an active socket gives 4. Size reached gives 1, while all-failed, no active
        // socket or no volume gives 2. All dropped gives 3, and anything else gives 1. Example:
        // cancelTest() after the size was reached still yields 5.
        if (this.stopRequested) {
            this.kpiPart.setEndId(5);
        } else if (this.timeoutReached && this.config.getType() == 0 && this.activeSockets.get() > 0) {
            this.kpiPart.setEndId(4);
        } else if (this.sizeReached) {
            this.kpiPart.setEndId(1);
        } else if (this.failedSockets.get() == this.config.getNbSockets() || this.activeSockets.get() == 0 || this.kpiPart.getVolume() == null || this.kpiPart.getVolume().longValue() == 0) {
            this.kpiPart.setEndId(2);
        } else if (this.droppedSockets.get() == this.config.getNbSockets()) {
            this.kpiPart.setEndId(3);
        } else {
            this.kpiPart.setEndId(1);
        }
        this.kpiPart.setUrl(this.config.getUrl());
        this.kpiPart.setTimeout(this.config.getTimeOut());
        this.kpiPart.setDirection(this.config.getDirection().getDataKey());
        // A configured type of 1 is stored as 2, and every other value is stored as 1.
        if (this.config.getType() != 1) {
            this.kpiPart.setType(1);
        } else {
            this.kpiPart.setType(2);
        }
        this.kpiPart.setRttSize(null);
        this.kpiPart.setRttType(1);
        this.kpiPart.setNbSockets(Integer.valueOf(this.config.getNbSockets()));
        this.kpiPart.setNbActiveSockets(Integer.valueOf(this.activeSockets.get()));
        this.kpiPart.setNbDropSockets(Integer.valueOf(this.droppedSockets.get()));
        this.kpiPart.setNbFailSockets(Integer.valueOf(this.failedSockets.get()));
        this.kpiPart.setNbInactiveSockets(Integer.valueOf(this.config.getNbSockets() - this.activeSockets.get()));
        // Latency statistics need more than 3 samples, that is at least 4; with fewer, min, max
        // and average stay unset.
        synchronized (this.latencies) {
            if (this.latencies.size() > 3) {
                this.kpiPart.setMinLatency((Long) Collections.min(this.latencies));
                this.kpiPart.setMaxLatency((Long) Collections.max(this.latencies));
                this.kpiPart.setAvgLatency((long) ListStatistics.average(this.latencies));
            }
        }
        // Only the minimum and maximum throughput are stored, again only when there are at least 4
        // samples.
        synchronized (this.throughputs) {
            if (this.throughputs.size() > 3) {
                this.kpiPart.setMinTh((Float) Collections.min(this.throughputs));
                this.kpiPart.setMaxTh((Float) Collections.max(this.throughputs));
            }
        }
        // Throughput A uses the part's own transfer time when a single part finished, and transfer
        // time B otherwise; throughput B always uses transfer time B.
        if (this.finishedParts.size() == 1) {
            EQHttpKpiPart eQHttpKpiPart = this.kpiPart;
            eQHttpKpiPart.setAvgThA((float) NumericUtils.bitsPerSecondDouble(eQHttpKpiPart.getVolume(), this.kpiPart.getTransferTime()));
        } else {
            EQHttpKpiPart eQHttpKpiPart2 = this.kpiPart;
            eQHttpKpiPart2.setAvgThA((float) NumericUtils.bitsPerSecondDouble(eQHttpKpiPart2.getVolume(), this.kpiPart.getTransferTimeB()));
        }
        EQHttpKpiPart eQHttpKpiPart3 = this.kpiPart;
        eQHttpKpiPart3.setAvgThB((float) NumericUtils.bitsPerSecondDouble(eQHttpKpiPart3.getVolume(), this.kpiPart.getTransferTimeB()));
        // The session time measures from startTest(), not from the first transfer.
        this.kpiPart.setSessionTime(System.currentTimeMillis() - this.testStartTime);
        this.listener.handleKpiPart(this.kpiPart);
    }

    /**
     * Only the first socket to start transferring (the count moving from 0 to 1) rearms the
     * timeout, records the transfer start, posts progress 0 with code 200 and starts sampling;
     * later sockets only raise the active count.
     */
    private void alertSocketTransfering(int size) {
        if (this.activeSockets.incrementAndGet() == 1) {
            rearmTimeoutTimer();
            this.transferStartTime = System.currentTimeMillis();
            this.listener.postRawData(0, 200, null);
            startRawDataCollect();
        }
        EQLog.v(LOG_TAG, "alertSocketTransfering(" + this.activeSockets.get() + "), identifier:" + size);
    }

    /**
     * A dropped socket is counted both as dropped and as finished, so it can complete the test.
     */
    private void alertSocketDropped(int size, EQHttpKpiPart part) {
        this.droppedSockets.incrementAndGet();
        EQLog.v(LOG_TAG, "alertSocketDropped(" + size + ", " + this.finishedSockets.get() + ", " + part + ")");
        this.finishedParts.add(part);
        if (this.finishedSockets.incrementAndGet() >= this.connectedSockets.get()) {
            EQLog.i(LOG_TAG, "All socket are finished, test is finished");
            doneTest();
        }
    }

    /**
     * Guarded by testStopped under the socketTasks monitor, so only the first call acts. It
     * creates kpiPart if run() has not, and it stores the code only when that is non-empty. It
     * does not call doneTest(); the aborted tasks report back through the callbacks.
     */
    private void stopTest(String code) {
        synchronized (this.socketTasks) {
            EQLog.v(LOG_TAG, "stop(" + code + "), mTestStopped = " + this.testStopped);
            if (this.testStopped) {
                EQLog.i(LOG_TAG, "Test already stopping");
            } else {
                if (this.kpiPart == null) {
                    this.kpiPart = new EQHttpKpiPart();
                }
                if (!(code == null || code.equals(""))) {
                    this.kpiPart.setTerminaisonCode(code);
                }
                this.testStopped = true;
                stopRawDataCollect();
                cancelTimeoutTimer();
                for (EQSocketHttpTask t : this.socketTasks) {
                    EQLog.v(LOG_TAG, "Going to kill task");
                    // Notifying before abort wakes a task that is still waiting to be resumed, so
                    // it can see the abort.
                    synchronized (t) {
                        t.notify();
                        t.abort(code);
                    }
                }
            }
        }
    }

    /**
     * Once every connected socket has transferred, it posts progress 100 with code 350 and stops
     * sampling; the final result still waits for the finished callbacks.
     */
    private void alertSocketTransferred(int size) {
        EQLog.v(LOG_TAG, "alertSocketTransferred(" + this.transferredSockets.get() + "), identifier:" + size);
        if (this.transferredSockets.incrementAndGet() >= this.connectedSockets.get()) {
            EQLog.i(LOG_TAG, "All sockets are transferred, test is finished");
            this.listener.postRawData(100, 350, null);
            stopRawDataCollect();
        }
    }

    /**
     * After a stop, a failure counts as a finished socket and may complete the test. Before that,
     * it counts toward connection outcomes. Example: with 3 sockets, 2 connected and then 1 failed
     * gives 2 + 1 = 3, so the connected tasks resume; if all 3 fail, doneTest() runs at once.
     */
    private void alertSocketFailed(int size, EQHttpKpiPart part) {
        EQLog.v(LOG_TAG, "alertSocketFailed(" + size + ", " + this.failedSockets.get() + ", " + part + ")");
        if (this.testStopped) {
            EQLog.d(LOG_TAG, "Test is already done");
            this.finishedParts.add(part);
            if (this.finishedSockets.incrementAndGet() >= this.connectedSockets.get()) {
                EQLog.i(LOG_TAG, "All socket are finished, test is finished");
                doneTest();
                return;
            }
            return;
        }
        this.finishedParts.add(part);
        if (this.connectedSockets.get() + this.failedSockets.incrementAndGet() >= this.config.getNbSockets()) {
            EQLog.i(LOG_TAG, "All sockets are connected, resume test");
            if (this.failedSockets.get() == this.config.getNbSockets()) {
                doneTest();
                return;
            }
            for (EQSocketHttpTask task : this.socketTasks) {
                task.resume();
                synchronized (task) {
                    task.notify();
                }
            }
        }
    }

    /**
     * Replaces any running timer with a new Timer thread; on expiry, onTimeout() runs on that
     * timer thread.
     */
    private void armTimeoutTimer(int timeoutSeconds) {
        EQLog.v(LOG_TAG, "Start timeout timer");
        synchronized (timerLock) {
            if (this.startTimeoutTimer != null) {
                this.startTimeoutTimer.cancel();
                this.startTimeoutTimer = null;
            }
            this.startTimeoutTimer = new Timer("TIMER_SocketManager_StartTimeout_" + System.currentTimeMillis());
            this.startTimeoutTimer.schedule(new TimerTask() {
                public void run() {
                    EQLog.v(HttpSocketManager.LOG_TAG, "Time's up!");
                    HttpSocketManager.this.onTimeout();
                }
            }, (long) (timeoutSeconds * 1000));
        }
    }

    private void alertSocketFinished(int size, EQHttpKpiPart part) {
        EQLog.v(LOG_TAG, "alertSocketFinished(" + size + ", " + this.finishedSockets.get() + ", " + part + ")");
        this.finishedParts.add(part);
        if (this.finishedSockets.incrementAndGet() >= this.connectedSockets.get()) {
            EQLog.i(LOG_TAG, "All socket are finished, test is finished");
            doneTest();
        }
    }

    /**
     * Clearing the flag makes an already queued RawDataTask return at once. Both schedulers are
     * shut down and never recreated here, so no more samples or pings follow for this instance.
     */
    private void stopRawDataCollect() {
        EQLog.v(LOG_TAG, "Stop rawdata collect");
        this.rawDataScheduled = false;
        this.rawDataScheduler.shutdownNow();
        this.pingScheduler.shutdownNow();
    }

    /**
     * sizeReached is set before stopping so doneTest() can choose end id 1. Passing an empty code
     * to stopTest() stores no termination code.
     */
    private void onSizeReached() {
        this.sizeReached = true;
        for (EQSocketHttpTask task : this.socketTasks) {
            task.onSizeReached();
        }
        stopTest("");
    }

    private void cancelTimeoutTimer() {
        EQLog.v(LOG_TAG, "Stop timeout timer");
        synchronized (timerLock) {
            if (this.startTimeoutTimer != null) {
                this.startTimeoutTimer.cancel();
                this.startTimeoutTimer = null;
            }
        }
    }

    private void rearmTimeoutTimer() {
        armTimeoutTimer(this.config.getTimeOut());
    }

    /**
     * With more than one socket, it reads device-wide counters: total received bytes for a
     * download, or this UID's transmitted bytes for an upload, so other traffic is included. With
     * one socket it reads that task's own count, and it returns 0 if no task exists yet.
     */
    private long getTotalBytes() {
        long toReturn = 0;
        if (this.config.getNbSockets() > 1) {
            if (this.config.getDirection() == EQDirection.INCOMING) {
                return TrafficStats.getTotalRxBytes();
            }
            return DeviceStats.getUidTxBytes(android.os.Process.myUid());
        } else if (this.socketTasks.size() <= 0) {
            return toReturn;
        } else {
            return ((EQSocketHttpTask) this.socketTasks.get(0)).getTransferredBytes();
        }
    }

    /**
     * Runs on the timer thread; each task is told about the timeout before the shared stop.
     */
    private void onTimeout() {
        this.timeoutReached = true;
        for (EQSocketHttpTask task : this.socketTasks) {
            task.onTimeout();
        }
        stopTest("");
    }

    /**
     * Setting stopRequested makes doneTest() report end id 5 regardless of the other flags.
     */
    public void cancelTest(String code) {
        this.stopRequested = true;
        stopTest(code);
    }

    /**
     * This thread ends once the task threads are started. The result is delivered later from
     * whichever thread calls doneTest().
     */
    public void run() {
        EQLog.v(LOG_TAG, "run()");
        resetTest();
        startTest();
    }

    /**
     * The value is read when sampling starts, so it only takes effect if set before the first
     * socket transfers.
     */
    public void setLatencyEnabled(boolean enable) {
        this.latencyEnabled = enable;
    }

    /**
     * Takes one throughput sample and, unless the size limit is hit, schedules the next one to
     * keep a roughly 200 ms cadence.
     */
    class RawDataTask implements Runnable {
        private long startTime;

        public RawDataTask(long start) {
            this.startTime = start;
        }

        public void run() {
            Thread.currentThread().setName("SCHEDULE_SocketManager_RawDataTask_" + System.currentTimeMillis());
            if (!HttpSocketManager.this.rawDataScheduled) {
                EQLog.i(HttpSocketManager.LOG_TAG, "[" + this.startTime + "] Task finished");
                return;
            }
            long current = System.currentTimeMillis();
            long totalBytes = HttpSocketManager.this.getTotalBytes();
            long diffByte = totalBytes - HttpSocketManager.this.lastTotalBytes;
            long diffTime = current - HttpSocketManager.this.lastRawDataTime;
            // After the size is reached, neither the baselines nor the running total advance, so
            // that iteration's delta is posted but not accumulated.
            if (!HttpSocketManager.this.sizeReached) {
                HttpSocketManager.this.lastTotalBytes = totalBytes;
                HttpSocketManager.this.lastRawDataTime = current;
                HttpSocketManager.this.transferredBytes += diffByte;
            } else {
                EQLog.i(HttpSocketManager.LOG_TAG, "Size is reach, don't take care about this DataTask iteration");
            }
            long transferredBytes = HttpSocketManager.this.transferredBytes;
            // The configured size is multiplied by 1000 to get bytes. Only multi-socket tests stop
            // on size. Example: a size of 5000 gives 5,000,000 bytes, and 5,100,000 transferred
            // over 4 sockets triggers onSizeReached().
            long totalSize = HttpSocketManager.this.config.getSize() * 1000L;
            if (HttpSocketManager.this.config.getNbSockets() <= 1 || transferredBytes <= totalSize) {
                Float throughputRateRefreshKbps = NumericUtils.bitsPerSecondFloat(diffByte, diffTime);
                // Integer percentage, for example 2,500,000 of 5,000,000 bytes gives 50. The
                // configured size must be non-zero, because a zero total makes this long division
                // throw ArithmeticException. A single socket can report above 100.
                long volumeDataRateRefresh = (100 * transferredBytes) / totalSize;
                EQHttpRawData rawData = new EQHttpRawData();
                rawData.setSessionId(current);
                rawData.setActivityTime(diffTime);
                rawData.setBytesTransfered(diffByte);
                rawData.setInstantThroughput(throughputRateRefreshKbps);
                rawData.setActiveSockets(HttpSocketManager.this.activeSockets.get());
                rawData.setDropSockets(HttpSocketManager.this.droppedSockets.get());
                rawData.setFailSockets(HttpSocketManager.this.failedSockets.get());
                HttpStepDetailConfig stepDetailConfig = HttpSocketManager.this.config;
                if (stepDetailConfig != null) {
                    rawData.setNbSockets(Integer.valueOf(stepDetailConfig.getSocket()));
                }
                EQLog.v(HttpSocketManager.LOG_TAG, "[" + this.startTime + "] Total=" + transferredBytes + " & " + diffByte + " bytes in " + diffTime + "ms Th=" + throughputRateRefreshKbps + "kbs");
                EQLog.i(HttpSocketManager.LOG_TAG, "Compute percent with transferred " + transferredBytes + " bytes and size " + totalSize + " bytes -> " + volumeDataRateRefresh + "% " + (int) volumeDataRateRefresh);
                // Each sample is posted with code 300, even after the test is done.
                HttpSocketManager.this.listener.postRawData((int) volumeDataRateRefresh, 300, rawData);
                // Once the test is done, samples are still posted but no longer feed the
                // percentiles or the throughput list.
                if (!HttpSocketManager.this.testDone) {
                    if (throughputRateRefreshKbps != null) {
                        HttpSocketManager.this.kpiPart.getPercentile().addPerc(HttpSocketManager.this.config.getDirection(), throughputRateRefreshKbps);
                        // Iterating a synchronized list needs its own monitor held, because
                        // sockets may add parts at the same time.
                        synchronized (HttpSocketManager.this.finishedParts) {
                            for (EQHttpKpiPart kpiPart : HttpSocketManager.this.finishedParts) {
                                kpiPart.getPercentile().addPerc(HttpSocketManager.this.config.getDirection(), throughputRateRefreshKbps);
                            }
                        }
                    }
                    synchronized (HttpSocketManager.this.throughputs) {
                        Float tmpTh = rawData.getInstantThroughput();
                        if (tmpTh != null) {
                            HttpSocketManager.this.throughputs.add(tmpTh);
                        }
                    }
                }
                // The next sample waits 200 ms minus the time this run took, and never less than
                // 0. Example: a 30 ms run schedules the next one in 170 ms.
                long old = current;
                current = System.currentTimeMillis();
                if (HttpSocketManager.this.rawDataScheduler.isShutdown()) {
                    EQLog.d(HttpSocketManager.LOG_TAG, "rawDataScheduler was shutdown when trying to reschedule rawData task");
                } else if (HttpSocketManager.this.config.getNbSockets() > 1) {
                    HttpSocketManager.this.rawDataScheduler.schedule(HttpSocketManager.this.new RawDataTask(current), Math.max(200 - (current - old), 0), TimeUnit.MILLISECONDS);
                } else {
                    HttpSocketManager.this.rawDataScheduler.schedule(HttpSocketManager.this.new RawDataTask(current), Math.max(200 - (current - old), 0), TimeUnit.MILLISECONDS);
                }
            } else {
                EQLog.i(HttpSocketManager.LOG_TAG, "[" + this.startTime + "] Transfer size reached (" + transferredBytes + ")");
                HttpSocketManager.this.onSizeReached();
            }
        }
    }

    /**
     * Measures latency to the step URL, posts it with code 400, and keeps a value only if it is
     * non-negative and the test is not yet done.
     */
    class PingTask implements Runnable {
        private PingTask() {
        }

        public void run() {
            long current = System.currentTimeMillis();
            try {
                long latency = HttpUtils.pingUrl(new URL(HttpSocketManager.this.config.getStepUrl()), 5);
                EQHttpRawData rawData = new EQHttpRawData();
                rawData.setLatency(latency);
                rawData.setRttType(1);
                HttpSocketManager.this.listener.postRawData(0, 400, rawData);
                if (!HttpSocketManager.this.testDone) {
                    synchronized (HttpSocketManager.this.latencies) {
                        Long tmpLat = rawData.getLatency();
                        if (tmpLat >= 0) {
                            HttpSocketManager.this.latencies.add(tmpLat);
                        }
                    }
                }
            } catch (IOException e) {
                // A malformed step URL also lands here as an IOException, so the chain keeps
                // retrying every 200 ms.
                EQLog.w(HttpSocketManager.LOG_TAG, e, "Error during the ping process (IOException)");
            } finally {
                // The next ping is always scheduled, whatever the outcome of this one
                long pingStopTime = System.currentTimeMillis();
                long diffPingTime = pingStopTime - current;
                HttpSocketManager.this.config.getNbSockets();
                // A ping that took 350 ms gives a delay of 0, so the next one starts at once; one
                // that took 50 ms waits 150 ms.
                long diff = Math.max(200 - diffPingTime, 0);
                EQLog.i(HttpSocketManager.LOG_TAG, String.format(Locale.getDefault(), "Ping started at %d and finished at %d. Time elapsed = %d and next ping is in %d ms", new Object[]{Long.valueOf(current), Long.valueOf(pingStopTime), Long.valueOf(diffPingTime), Long.valueOf(diff)}));
                HttpSocketManager.this.schedulePing(diff);
            }
        }
    }
}
