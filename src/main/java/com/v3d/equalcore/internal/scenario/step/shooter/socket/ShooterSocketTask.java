/*
 * Runs one timed socket test against a URL: it resolves the host and connects a plain or TLS
 * socket, each under a bounded wait, then reports the connection and may block until released.
 * Subclasses supply the request setup, the data transfer and the response-code parsing, which
 * startTest calls in that order on the open socket. run() drives the test and hands the resulting
 * ShooterSocketInformation to finishTest, whose atomic finished flag lets the callback fire once.
 * kill() may be called from another thread: it sets state to ABORTED and closes the socket so
 * blocking I/O fails, and it schedules a 500 ms fallback that finishes the test if run() has not.
 * Both threads share the public fields, with socketLock guarding socket closing.
 */
package com.v3d.equalcore.internal.scenario.step.shooter.socket;

import android.util.Pair;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.ShooterCallback;
import com.v3d.equalcore.internal.scenario.step.shooter.socket.ShooterSocketException.ExtendedCode;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.net.ssl.SSLSocketFactory;

public abstract class ShooterSocketTask implements Runnable {

    private static final String TAG = "V3D-EQ-SCENARIO";
    /**
     * Upper bound in milliseconds on waiting for the DNS lookup future in resolveAddress.
     */
    private static final long DNS_TIMEOUT = 10000L;
    /**
     * Total budget in milliseconds for DNS resolution plus connection; whatever DNS leaves is both
     * the connect wait and the socket read timeout.
     */
    private static final long TEST_TIMEOUT = 10000L;

    /**
     * Static, so closing sockets is serialized across every task instance, not just within one.
     */
    public static final Object socketLock = new Object();
    /**
     * With the unbounded queues used by the executors below, a ThreadPoolExecutor rejects only
     * after shutdown, and then the isShutdown check drops the task instead of resubmitting it.
     */
    public static final RejectedExecutionHandler retryHandler =
            new RejectedExecutionHandler() {
                @Override
                public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
                    // If the executor isn't shutdown, retry
                    if (!executor.isShutdown()) {
                        executor.submit(r);
                    }
                }
            };

    /**
     * Lifecycle of the test; startTest moves through CONNECTING, CONNECTED, WAITING, and sets
     * FAILED on error, while kill() sets ABORTED and finishTest sets FINISHED.
     */
    public enum State {
        IDLE,
        CONNECTING,
        CONNECTED,
        WAITING,
        TRANSFERING,
        TRANSFERED,
        FINISHED,
        ABORTED,
        FAILED
    }

    public final int taskId;
    public final ShooterCallback callback;
    public final long maxDuration;
    public final String url;
    /**
     * Single worker thread, so the DNS lookup and the socket connect run on it one after the
     * other; finishTest shuts it down.
     */
    public final ExecutorService executor =
            new ThreadPoolExecutor(
                    1,
                    1,
                    0L,
                    TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<Runnable>(),
                    retryHandler);
    /**
     * Runs the 500 ms fallback scheduled by kill(); shut down by finishTest.
     */
    public final ScheduledExecutorService scheduler =
            new ScheduledThreadPoolExecutor(1, retryHandler); // used for delayed call back
    /**
     * Written by the test thread and by kill() from another thread without synchronization.
     */
    public State state = State.IDLE;

    // Information gathered during test
    public int resultCode = -1;
    public String httpMessage = "";
    public Throwable failure = null;
    /**
     * Null until the transfer starts, so results built before that carry null; endTime likewise
     * stays null until startTest ends.
     */
    public Long transferStartTime;
    public Long endTime;
    public Socket socket = null;
    /**
     * Flipped once by finishTest so the callback is delivered a single time even if run() and the
     * kill fallback both finish.
     */
    public final AtomicBoolean finished = new AtomicBoolean(false);
    /**
     * Handle of the kill() fallback so finishTest can cancel it when the test finishes normally
     * first.
     */
    public ScheduledFuture timeoutFuture;
    /**
     * Reported in every result; initialized to zero here and read as is when the results are
     * built.
     */
    protected long transferSize = 0;
    /**
     * When still true after the connection, startTest blocks in wait() on this object; resume()
     * and kill() clear it.
     */
    public boolean keepWaiting;
    public boolean started = false;
    /**
     * Stays -1 until the socket is connected, which is the value the results carry on early
     * failure.
     */
    public long connectedTime = -1;

    /**
     * Constructor
     *
     * @param taskId : Task Id, useful for log
     * @param url : url to test
     * @param callback : Callback send after the test
     * @param maxDuration : Max duration of the download, negative values are invalid
     */
    public ShooterSocketTask(int taskId, String url, ShooterCallback callback, long maxDuration) {
        this.taskId = taskId;
        transferStartTime = null;
        endTime = null;
        this.maxDuration = maxDuration;
        this.callback = callback;
        // By default a connected task waits for a release before transferring.
        keepWaiting = true;
        this.url = url;
    }

    /**
     * Read the response Code, we can find it in the header or in the stream
     *
     * @param socket : Socket to read on
     * @return : possible response code
     */
    public abstract int readResponseCode(Socket socket, BufferedReader reader)
            throws ShooterSocketException;

    /**
     * Transfer data
     *
     * @param socket : socket to read on (download) or write on (upload)
     * @param downloadDuration : max duration
     * @return size of the transfer
     */
    public abstract long transferData(Socket socket, long downloadDuration, OutputStream writer)
            throws ShooterSocketException;

    /**
     * Prepare the HTTP Get/Post
     *
     * @param socket : socket to write on (Get)
     * @param downloadDuration : time to spend on writing the get
     * @return Duration of the transfer, Code of the response
     */
    public abstract Pair<Long, Integer> prepareTransfer(
            Socket socket, URL url, long downloadDuration, OutputStream writer)
            throws ShooterSocketException;

    /**
     * @return the expected size of the transfer
     */
    public abstract long getExpectedSize();

    /**
     * Resolve the IP Address
     *
     * @return the IP address of the URL host
     */
    public InetAddress resolveAddress(final URL url) throws ShooterSocketException {
        // Stays null if the lookup fails, which turns into a RESOLVE_DNS_EXCEPTION below.
        InetAddress address = null;
        // Perform DNS resolution in its own thread
        Callable<InetAddress> callable =
                new Callable<InetAddress>() {
                    @Override
                    public InetAddress call() throws ShooterSocketException {
                        try {
                            // Runs on the executor thread so the caller can stop waiting after
                            // DNS_TIMEOUT even if the lookup itself hangs.
                            return InetAddress.getByName(url.getHost());
                        } catch (final IOException | SecurityException e) {
                            throw new ShooterSocketException(
                                    ExtendedCode.RESOLVE_DNS_EXCEPTION, e);
                        }
                    }
                };

        Future<InetAddress> addressFuture = executor.submit(callable);
        try {
            // A timeout here becomes RESOLVE_DNS_TIMEOUT; any other failure is only logged and
            // handled by the null check.
            address = addressFuture.get(DNS_TIMEOUT, TimeUnit.MILLISECONDS);
        } catch (InterruptedException | ExecutionException e) {
            // An ExecutionException wrapping the callable's ShooterSocketException is logged only,
            // so the thrown exception below carries no cause.
            EQLog.i(
                    TAG,
                    "[" + this.taskId + "] Exception during DNS resolution (" + e.getLocalizedMessage() + ")");
        } catch (TimeoutException e) {
            throw new ShooterSocketException(ExtendedCode.RESOLVE_DNS_TIMEOUT, e);
        }
        if (address == null) {
            throw new ShooterSocketException(ExtendedCode.RESOLVE_DNS_EXCEPTION, null);
        }

        return address;
    }

    /**
     * Connects to the resolved address on the executor thread and waits at most timeout ms; a
     * timeout maps to OPEN_SOCKET_TIMEOUT, and any other failure maps to OPEN_SOCKET_EXCEPTION.
     */
    public Socket openSocket(final InetAddress address, final URL url, final long timeout)
            throws ShooterSocketException {
        // Open socket in its own thread
        Callable<Socket> callable =
                new Callable<Socket>() {
                    @Override
                    public Socket call() throws ShooterSocketException {
                        Socket socket = null;
                        String protocol = url.getProtocol();
                        // URL.getPort returns -1 when the URL names no port, so the scheme default
                        // is filled in below: 443 for https, 80 otherwise.
                        int port = url.getPort();

                        try {
                            // Any scheme other than https, including http or an unexpected one,
                            // gets a plain socket.
                            if (protocol.equalsIgnoreCase("https")) {
                                socket = SSLSocketFactory.getDefault().createSocket();
                                if (port == -1) {
                                    port = 443;
                                }
                            } else {
                                socket = new Socket();
                                if (port == -1) {
                                    port = 80;
                                }
                            }
                            EQLog.v(
                                    TAG,
                                    "Start Socket with: "
                                            + protocol
                                            + "://"
                                            + address.getHostAddress()
                                            + ":"
                                            + port);
                            // connect is called without its own timeout; the wait is bounded only
                            // by the future's get in the caller.
                            socket.connect(new InetSocketAddress(address, port));
                            // Applies the remaining budget as the read timeout, so later blocking
                            // reads fail after it; the value stays below TEST_TIMEOUT and fits in
                            // an int.
                            socket.setSoTimeout((int) timeout);
                        } catch (IOException e) {
                            // Closes a half-created socket so a failed connect does not leave it
                            // open.
                            if (socket != null) {
                                try {
                                    socket.close();
                                } catch (Exception ignore) {

                                }
                            }
                            throw new ShooterSocketException(
                                    ExtendedCode.OPEN_SOCKET_EXCEPTION, e);
                        }

                        return socket;
                    }
                };

        Future<Socket> socketFuture = executor.submit(callable);
        Socket socket = null;
        try {
            // The same timeout bounds both this wait and, through setSoTimeout, later reads on the
            // socket.
            socket = socketFuture.get(timeout, TimeUnit.MILLISECONDS);
        } catch (InterruptedException | ExecutionException e) {
            EQLog.i(
                    TAG,
                    "[" + this.taskId + "] Exception during connection (" + e.getLocalizedMessage() + ")");
        } catch (TimeoutException e) {
            throw new ShooterSocketException(ExtendedCode.OPEN_SOCKET_TIMEOUT, e);
        }
        // Reached when the connect future ended with an exception that was only logged.
        if (socket == null) {
            throw new ShooterSocketException(ExtendedCode.OPEN_SOCKET_EXCEPTION, null);
        }
        return socket;
    }

    /**
     * Perform the test itself
     *
     * @param downloadDuration : max duration
     * @param urlStr : url to perform the test
     * @return the information gathered during the test
     */
    public ShooterSocketInformation startTest(long downloadDuration, String urlStr) {
        // Returns a result in every outcome; transferState defaults to ABORTED, which is also what
        // an already aborted task reports without touching the network.
        EQLog.v(TAG, "[" + this.taskId + "] startTest(" + downloadDuration + ", " + urlStr + ")");
        ShooterSocketInformation.TransferState transferState =
                ShooterSocketInformation.TransferState.ABORTED;
        // Covers a kill() that lands between run()'s own check and this point.
        if (state == State.ABORTED) {
            EQLog.w(TAG, "Test was aborted right before starting");
        } else {
            Socket socket = null;
            OutputStream writer = null;
            BufferedReader reader = null;
            try {
                state = State.CONNECTING;
                // A malformed URL raises MalformedURLException, an IOException, so it is reported
                // as CONNECTION_FAILED_EXCEPTION.
                URL url = new URL(urlStr);

                EQLog.d(TAG, "[" + this.taskId + "] Perform DNS resolution");

                // Look for remote IP Address
                final long time = System.currentTimeMillis();
                InetAddress address = resolveAddress(url);

                // Remaining connection time after the DNS resolution
                long remainingTime = TEST_TIMEOUT - (System.currentTimeMillis() - time);
                // Example: if DNS took 3000 ms, 7000 ms remain for connecting and as the read
                // timeout; if DNS took 10000 ms or more, the test fails as RESOLVE_DNS_TIMEOUT.
                if (remainingTime <= 0) {
                    throw new ShooterSocketException(ExtendedCode.RESOLVE_DNS_TIMEOUT, null);
                }

                EQLog.d(TAG, "[" + this.taskId + "] Connection to the socket");

                // Create Socket, fully connect to it & set time out
                this.socket = socket = openSocket(address, url, remainingTime);
                // The socket is also published in the field so kill() can close it from another
                // thread and unblock I/O here.
                EQLog.i(TAG, "[" + this.taskId + "] Connected");

                // Get its input & output stream
                writer = socket.getOutputStream();
                // Uses the platform default charset to decode the response.
                reader = new BufferedReader(new InputStreamReader(socket.getInputStream()));

                EQLog.i(TAG, "[" + this.taskId + "] Wait after all socket are connected");

                // Notify that we are connected to the socket
                state = State.CONNECTED;
                // Marks the connection moment before the callback so listeners see a set
                // connectedTime.
                connectedTime = System.currentTimeMillis();
                notifyConnected();
                // Wait for start / stop command
                synchronized (this) {
                    // Clearing keepWaiting through resume() or kill() before this check skips the
                    // wait entirely; otherwise the thread blocks until this object is notified or
                    // the thread is interrupted, and an interrupt is only logged before the
                    // transfer proceeds.
                    if (keepWaiting) {
                        try {
                            state = State.WAITING;
                            EQLog.v(TAG, "[" + this.taskId + "] Wait for socket");
                            // wait() releases the monitor on this object while blocked, so another
                            // thread can take it to notify.
                            wait();
                            EQLog.v(
                                    TAG,
                                    "[" + this.taskId + "] Waiting finished for socket");
                        } catch (InterruptedException e) {
                            EQLog.d(TAG, e, "");
                        }
                    }
                }

                // DL the data
                Pair<Long, Integer> result =
                        prepareTransfer(socket, url, downloadDuration, writer);

                // The code from prepareTransfer is kept as a fallback. A returned duration that is
                // zero or negative means no limit: 0 becomes Long.MAX_VALUE, while 5000 bounds the
                // transfer to 5000 ms.
                resultCode = result.second;

                // When transfering data, use the range duration
                downloadDuration = result.first > 0 ? result.first : Long.MAX_VALUE;
                transferStartTime = System.currentTimeMillis();
                long transferredSize = this.transferData(socket, downloadDuration, writer);
                EQLog.d(TAG, "[" + this.taskId + "] transfer size= " + transferredSize + " bytes");

                // Read the code information
                int code = readResponseCode(socket, reader);
                // -1 from readResponseCode means no code found, so the one from prepareTransfer is
                // kept.
                resultCode = code == -1 ? resultCode : code;
                transferState = ShooterSocketInformation.TransferState.TRANSFER_FINISHED;
            } catch (ShooterSocketException e) {
                EQLog.d(
                        TAG,
                        "Socket Error = [code: "
                                + e.getHttpResponseCode()
                                + ", reason: "
                                + e.getExtendedCode()
                                + "]");
                state = State.FAILED;
                resultCode = e.getHttpResponseCode();
                httpMessage = e.getHttpMessage();
                failure = e.getCause();
                // Extended codes not listed leave transferState at its ABORTED default.
                switch (e.getExtendedCode()) {
                    case OPEN_SOCKET_EXCEPTION:
                        transferState =
                                ShooterSocketInformation.TransferState.CONNECTION_FAILED_EXCEPTION;
                        break;
                    case RESOLVE_DNS_EXCEPTION:
                        transferState =
                                ShooterSocketInformation.TransferState.DNS_FAILED_EXCEPTION;
                        break;
                    case RESOLVE_DNS_TIMEOUT:
                        transferState = ShooterSocketInformation.TransferState.DNS_FAILED_TIMEOUT;
                        break;
                    case OPEN_SOCKET_TIMEOUT:
                        transferState =
                                ShooterSocketInformation.TransferState.CONNECTION_FAILED_TIMEOUT;
                        break;
                    case HTTP_SETUP_EXCEPTION:
                        transferState =
                                ShooterSocketInformation.TransferState.HTTP_SETUP_EXCEPTION;
                        break;
                    case MSCORE_HEADER_NOT_FOUND:
                        transferState =
                                ShooterSocketInformation.TransferState.MSCORE_HEADER_NOT_FOUND;
                        break;
                    case TRANSFER_FAILED_EXCEPTION:
                        transferState = ShooterSocketInformation.TransferState.TRANSFER_EXCEPTION;
                        break;
                    default:
                        break;
                }
            } catch (IOException e) {
                // Reached for URL parsing errors and stream access failures, which have no
                // dedicated extended code.
                EQLog.d(TAG, e, "");
                state = State.FAILED;
                failure = e;
                transferState = ShooterSocketInformation.TransferState.CONNECTION_FAILED_EXCEPTION;
            } finally {
                // Closing under socketLock keeps this from racing with closeSocket() called from
                // kill().
                synchronized (socketLock) {
                    try {
                        if (socket != null) {
                            socket.close();
                        }
                    } catch (IOException e) {
                        EQLog.w(TAG, "Exception throw when close the socket buffer (" + e + ")");
                    }
                }
                // The socket is closed first, so closing the reader and writer may throw; those
                // errors are only logged.
                if (reader != null)
                    try {
                        reader.close();
                    } catch (IOException e) {
                        EQLog.w(TAG, "Exception throw when close the reader buffer (" + e + ")");
                    }
                if (writer != null)
                    try {
                        writer.close();
                    } catch (IOException e) {
                        EQLog.w(TAG, "Exception throw when close the writer buffer (" + e + ")");
                    }
            }
        }

        // Build the result, whatever the outcome
        endTime = System.currentTimeMillis();
        // endTime is set even for the pre-aborted path, so every result from startTest carries an
        // end time.
        return new ShooterSocketInformation(
                transferState,
                resultCode,
                httpMessage,
                transferSize,
                connectedTime,
                transferStartTime,
                endTime,
                failure);
    }

    // Helper methods

    public final void finishTest(ShooterSocketInformation info) {
        // Can be called by the test thread from run() or by the scheduler thread from kill()'s
        // fallback; whichever arrives first wins.
        EQLog.d(TAG, "finishTest");
        // A second caller only logs, so the callback and the shutdowns happen once.
        if (finished.compareAndSet(false, true)) {
            if (timeoutFuture != null) {
                // Cancelling with interruption stops a pending fallback so it cannot report a
                // second, conflicting result.
                timeoutFuture.cancel(true);
            }
            // shutdownNow interrupts workers, so a DNS lookup or connect still running on the
            // executor is interrupted.
            executor.shutdownNow();
            scheduler.shutdownNow();

            state = State.FINISHED;
            // Runs on the calling thread after state is FINISHED.
            callback.onSocketInformation(taskId, info);
        } else {
            EQLog.w(TAG, "[" + this.taskId + "] test already stop...");
        }
    }

    /**
     * Returns true only when a socket exists, its output shut down cleanly and close succeeded; on
     * an output shutdown failure, shutdownOutput has already closed the socket and false is
     * returned.
     */
    public final boolean closeSocket() {
        synchronized (socketLock) {
            if (socket != null) {
                try {
                    // Half-closing first lets the peer see end of stream before the socket is
                    // closed.
                    if(shutdownOutput()) {
                        socket.close();
                    } else {
                        return false;
                    }
                } catch (final IOException e) {
                    EQLog.w(TAG, "[" + this.taskId + "] Can't close socket (" + e + ")");
                    return false;
                }
            } else {
                return false;
            }
            return true;
        }
    }

    /**
     * Notify connected
     *
     * @return True Ok, else False
     */
    public boolean notifyConnected() {
        // Called by startTest right after the connection, before any wait; subclasses may override
        // it to report more.
        callback.onStateChanged(taskId);
        return true;
    }

    /**
     * Returns false when there is no socket yet or the shutdown failed; in the failure case the
     * socket is closed here.
     */
    public final boolean shutdownOutput() {
        EQLog.d(TAG, "[" + this.taskId + "] shutdownOutputSocket");
        if (socket != null) {
            try {
                // Skipping an already shut output avoids a second shutdown, which would throw.
                if (!socket.isOutputShutdown()) {
                    socket.shutdownOutput();
                }
                return true;
            } catch (IOException | UnsupportedOperationException e) {
                EQLog.w(TAG, "Error shutdown socket (" + e + ")");
                try {
                    socket.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                return false;
            }
        }

        return false;
    }

    /**
     * Entry point for a worker thread; always ends in finishTest with a result built from the
     * outcome.
     */
    @Override
    public void run() {
        EQLog.v(TAG, "[" + this.taskId + "] run()");
        ShooterSocketInformation info;

        // A task killed before it ran reports ABORTED without resolving or connecting.
        if (state != State.ABORTED) {
            long duration = maxDuration;
            // Zero is a valid duration; only negative values are rejected as INVALID_PARAMETERS
            // without any network activity.
            if (duration >= 0) {
                info = startTest(duration, url);
            } else {
                info =
                        new ShooterSocketInformation(
                                ShooterSocketInformation.TransferState.INVALID_PARAMETERS,
                                -1,
                                "", // HttpMessage
                                transferSize,
                                -1, // Connected time
                                transferStartTime,
                                endTime,
                                null);
            }
        } else {
            info =
                    new ShooterSocketInformation(
                            ShooterSocketInformation.TransferState.ABORTED,
                            -1,
                            "", // HttpMessage
                            transferSize,
                            -1, // Connected time
                            transferStartTime,
                            endTime,
                            null);
        }

        // May lose to kill()'s fallback, in which case finishTest only logs.
        finishTest(info);
    }

    /**
     * Aborts from any thread: it clears keepWaiting, marks the task ABORTED and closes the socket
     * to make blocking I/O in startTest fail.
     */
    public void kill() {
        EQLog.v(TAG, "[" + this.taskId + "] kill socket");
        // Cleared first so a test that has not reached the wait check yet skips the wait.
        keepWaiting = false;
        state = State.ABORTED;

        // Closing the socket makes any blocking read or write in startTest fail, so the running
        // thread leaves the transfer and reaches finishTest.
        closeSocket();
        // One last protection in case the socket fails to ends
        // We are not waiting more than 500 ms when interrupting a download
        if (!finished.get()) {
            // If the test thread has not finished within 500 ms, this fallback reports the result
            // itself from the current field values.
            timeoutFuture =
                    scheduler.schedule(
                            new Runnable() {
                                @Override
                                public void run() {
                                    EQLog.v(TAG, "Finish Test after timeout");
                                    ShooterSocketInformation.TransferState mustEndReason =
                                            ShooterSocketInformation.TransferState.ABORTED;
                                    // A task whose transfer already completed is reported as
                                    // TRANSFER_FINISHED rather than ABORTED.
                                    if (state == State.TRANSFERED || state == State.FINISHED) {
                                        mustEndReason =
                                                ShooterSocketInformation.TransferState
                                                        .TRANSFER_FINISHED;
                                    }
                                    finishTest(
                                            new ShooterSocketInformation(
                                                    mustEndReason,
                                                    resultCode,
                                                    httpMessage,
                                                    transferSize,
                                                    connectedTime,
                                                    transferStartTime,
                                                    endTime,
                                                    failure));
                                }
                            },
                            500,
                            TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Releases a task before it reaches the wait check by clearing keepWaiting; it does not notify
     * this object.
     */
    public void resume() {
        EQLog.v(TAG, "[" + this.taskId + "] resume socket");
        this.keepWaiting = false;
    }
}
