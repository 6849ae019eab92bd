package com.v3d.equalcore.internal.scenario.step.http.socket;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.HttpKpiListener;
import com.v3d.equalcore.KpiProviderHost;
import com.v3d.equalcore.NumericUtils;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkDetailedGeneration;
import com.v3d.equalcore.internal.configuration.model.scenario.step.http.HttpStepDetailConfig;
import com.v3d.equalcore.internal.kpi.base.EQHttpKpi;
import com.v3d.equalcore.internal.kpi.part.EQHttpKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQTechnologyKpiPart;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;

import javax.net.ssl.SSLSocketFactory;

/**
 * Runnable tasks to run a download or an upload step on a socket
 *
 */
public abstract class EQSocketHttpTask implements Runnable {


    /**
     * Order matters only by name here, because the code compares states by identity and never by
     * ordinal.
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

    private static final String V3D_EQ_SCENARIO_TAG = "V3D-EQ-SCENARIO";

    /**URL to test*/
    public String url;

    protected int taskId;

    /**
     * Listener notified of the test progress
     */
    protected HttpKpiListener listener;

    /**
     * Lock guarding the socket
     */
    protected final Object lock = new Object();

    /**
     * Configuration of the http test
     */
    public HttpStepDetailConfig config;

    /**
     * Network generation at the start of the HTTP test
     */
    protected int networkGeneration;



    /**
     * Number of bytes transferred
     */
    protected long transferredBytes;

    /**
     * Low level kpi recording part
     */
    protected EQHttpKpiPart kpiPart;

    /**
     * Time at the end of the HTTP setup
     */
    protected long httpSetupEndTime = -1;


    /**
     * Time at the end of the Transfer
     */
    protected long transferEndTime = -1;

    /**
     * Time at the beginning of the response
     */
    protected long responseStartTime = -1;

    /**
     * The current socket test
     */
    protected Socket socket;


    /**
     * the current state
     */
    protected State state = State.IDLE;

    /**
     * True once the header has been read
     */
    protected boolean headerDone = false;

    /**
     * True once the transfer has been marked as done
     */
    protected boolean transferDone;

    /**
     * KPI bound to this test
     */
    public EQHttpKpi kpi;

    /**
     * True while the transfer waits to be resumed
     */
    public boolean paused;

    /**
     * Time of the request
     */
    protected long startTime;

    public EQSocketHttpTask(int taskId, String url, HttpKpiListener listener, HttpStepDetailConfig config, boolean paused, long startTime, KpiProviderHost provider){
        this.taskId = taskId;
        this.listener = listener;

        EQTechnologyKpiPart technologyKpiPart = new EQTechnologyKpiPart();
        // This queries the provider once, so the generation code reflects the network only at
        // construction time, not during the transfer.
        provider.fillKpi(technologyKpiPart);
        networkGeneration = getGenerationCode(technologyKpiPart.getTechnologyBearer().getNorm());

        kpiPart = new EQHttpKpiPart();

        this.config = config;

        // The paused argument is ignored, so every task starts paused and waits in runTransfer
        // until it is notified.
        this.paused = true;

        this.startTime = startTime;

        this.url = url;
    }

    /**
     * run the transfer step
     * @param size
     */
    public void runTransfer(long size){
        try {
            EQLog.v(V3D_EQ_SCENARIO_TAG, "[" + taskId + "] start transfert (" + size + ")");
            // aborted before the transfer started
            if (state == State.ABORTED) {
                EQLog.w(V3D_EQ_SCENARIO_TAG, "Test was aborted right before starting");
                if (kpiPart != null) {
                    kpiPart.setEndId(5);
                }
                return;
            }
            // End id 1 marks a transfer in progress, and finishTest later refines it to 2 or 3
            // depending on the byte count.
            kpiPart.setEndId(1);

            long lReleaseStart = 0;
            long lServiceAccessEndTime = -1;
            long lConnectionEndTime = -1;
            BufferedReader reader = null;
            OutputStream writer = null;
            try {
                this.state = State.CONNECTING;
                if (listener != null) listener.onTimeout(taskId);

                // Get the URL
                URL url = new URL(this.url);
                EQLog.v(V3D_EQ_SCENARIO_TAG, "[" + taskId + "]  URL: " + url);

                EQLog.v(V3D_EQ_SCENARIO_TAG, "[" + taskId + "]  size: " + config.getSize());

                // DNS
                EQLog.d(V3D_EQ_SCENARIO_TAG, "[" + taskId + "]  DNS Resolver");
                InetAddress inetAddress = resolveAddress(url);


                // Socket creation
                EQLog.d(V3D_EQ_SCENARIO_TAG, "[" + taskId + "] Connection to the socket");
                // This is taken before connect, so the IP setup time measured from it also
                // includes the paused wait and not only the connection.
                lConnectionEndTime = System.currentTimeMillis();
                connect(inetAddress, url);
                EQLog.i(V3D_EQ_SCENARIO_TAG, "[" + taskId + "]  Connected to " + url.getHost());
                writer = socket.getOutputStream();
                reader = new BufferedReader(new InputStreamReader(socket.getInputStream()));

                // HTTP setup
                EQLog.d(V3D_EQ_SCENARIO_TAG, "[" + taskId + "] HTTP Setup");

                EQLog.i(V3D_EQ_SCENARIO_TAG, "[" + taskId + "] Wait after all socket are connected");
                this.state = State.CONNECTED;
                if (listener != null) listener.onStarted(taskId);
                // The wait is on this task's monitor, while resume only clears the flag, so a
                // waiting thread resumes only when notify is called on this object elsewhere.
                synchronized (EQSocketHttpTask.this) {
                    if (paused) {
                        try {
                            state = State.WAITING;
                            // Any wakeup, including an interrupt, lets the transfer continue with
                            // the paused flag unchanged.
                            EQSocketHttpTask.this.wait();
                        } catch (InterruptedException e) {
                            EQLog.d(V3D_EQ_SCENARIO_TAG, e, "");
                        }
                    }
                }
                lServiceAccessEndTime = System.currentTimeMillis();
                // This is written again in the finally block with the same value, so the early
                // write only matters to readers during the transfer.
                kpiPart.setServiceAccessB(lServiceAccessEndTime - startTime);
                // Send request
                long sendSize = sendRequest(socket, url, size, writer); // return the real size of the request

                // Stores the size in thousands of bytes, truncated, so 1999 bytes becomes 1 and
                // anything under 1000 bytes becomes 0.
                kpiPart.setAbstractSize((int) (sendSize / 1000L));
                // Send body
                long sizeSent = transferBody(socket, sendSize, writer);
                // This is overwritten in the finally block with transferredBytes, so the value
                // returned by transferBody is recorded only until the end of the run.
                kpiPart.setVolume(sizeSent);
                if (listener != null) listener.onSucceeded(taskId);
                // Read result
                readResponse(socket, reader);
            } catch (EQSocketHttpException e) {
                EQLog.d(V3D_EQ_SCENARIO_TAG, e, "");
                state = State.FAILED;
                kpiPart.setTerminaisonCode(e.getMessage());
                kpiPart.setExtendedCode(e.getExtendedReason().ordinal());
                // DNS, socket and HTTP failures record end id 2, and every other extended reason
                // records end id 3.
                switch (e.getExtendedReason()) {
                    case DNS_FAILED:
                    case SOCKET_FAILED:
                    case HTTP_FAILED:
                        kpiPart.setEndId(2);
                        break;
                    default:
                        kpiPart.setEndId(3);
                        break;

                }

            } catch (IOException e) {
                EQLog.d(V3D_EQ_SCENARIO_TAG, e, "");
                state = State.FAILED;
                kpiPart.setTerminaisonCode(e.getMessage());
                kpiPart.setExtendedCode(EQSocketHttpException.ExtendedCode.SOCKET_FAILED.ordinal());

                // An I/O error after some bytes have moved records end id 3, and one before any
                // bytes records end id 2.
                if (transferredBytes > 0) {
                    kpiPart.setEndId(3);
                } else {
                    kpiPart.setEndId(2);
                }
            } finally {
                kpiPart.setVolume(transferredBytes);
                lReleaseStart = System.currentTimeMillis();
                // Closing under the lock keeps this in step with closeSocket, and nulling the
                // field afterwards makes a later abort skip the close.
                synchronized (lock) {
                    try {
                        if (socket != null)
                            socket.close();
                    } catch (IOException e) {
                        EQLog.w(V3D_EQ_SCENARIO_TAG, e, "Exception throw when close the socket buffer");
                    }
                    socket = null;
                }

                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        EQLog.w(V3D_EQ_SCENARIO_TAG, e, "Exception throw when close the reader buffer");
                    }
                }

                if (writer != null) {
                    try {
                        writer.close();
                    } catch (IOException e) {
                        EQLog.w(V3D_EQ_SCENARIO_TAG, e, "Exception throw when close the writer buffer");
                    }
                }

                kpiPart.setReleaseTime(System.currentTimeMillis() - lReleaseStart);
                // A value of -1 means the step was never reached, so each duration falls back to 0
                // instead of producing a negative or huge value.
                if (lServiceAccessEndTime != -1)
                    kpiPart.setServiceAccessB(lServiceAccessEndTime - startTime);
                else
                    kpiPart.setServiceAccessB(0L);

                if (lConnectionEndTime != -1 && lServiceAccessEndTime != -1) {
                    kpiPart.setIpSetupTime(lServiceAccessEndTime - lConnectionEndTime);
                } else {
                    kpiPart.setIpSetupTime(0L);
                }

                if (lServiceAccessEndTime != -1 && httpSetupEndTime != -1) {
                    kpiPart.setHttpSetupTime(httpSetupEndTime - lServiceAccessEndTime);
                } else {
                    kpiPart.setHttpSetupTime(0L);
                }

                if (httpSetupEndTime != -1 && transferEndTime != -1) {
                    kpiPart.setTransferTime(transferEndTime - httpSetupEndTime);
                } else {
                    kpiPart.setTransferTime(0L);
                }
                if (responseStartTime != -1) {
                    // The response time runs until the release start, so it includes reading the
                    // full response, not just the first byte.
                    kpiPart.setHttpResponseTime(lReleaseStart - responseStartTime);
                } else
                    kpiPart.setHttpResponseTime(0L);

            }//end finally
        }
        catch (Throwable thro){
            // Rethrowing keeps the original error, so unchecked failures reach run without
            // finishTest being called.
            throw thro;
        }
    }

    /**
     * Resolve the hostname of the test
     * @param url
     * @return the resolved address
     * @throws EQSocketHttpException
     */
    public final InetAddress resolveAddress(URL url) throws EQSocketHttpException {
        // DNS
        try {
            // This may block on a network lookup, so it runs on the task thread before any socket
            // exists.
            return InetAddress.getByName(url.getHost());
        } catch (IOException | SecurityException e) {
            throw new EQSocketHttpException(EQSocketHttpException.ExtendedCode.DNS_FAILED, e);
        }

    }

    /**
     * Send the request to the server
     * @param socket current socket
     * @param url test url
     * @param theoreticalSize the size to send
     * @param writer the connection buffered writer
     * @return the size really send to the server
     */
    public abstract long sendRequest(Socket socket, URL url, long theoreticalSize, OutputStream writer) throws EQSocketHttpException;

    /**
     * Getter of the transferred bytes
     * @return number of bytes download
     */
    public long getTransferredBytes(){
        return transferredBytes;
    }

    /**
     * Read the responde from the server after a download or an upload
     * @param socket current socket
     * @param reader connection buffered reader
     * @throws EQSocketHttpException if the test failed
     */
    public abstract void readResponse(Socket socket, BufferedReader reader) throws EQSocketHttpException;

    /**
     * Transfer the body of an upload
     * @param socket current socket
     * @param bytesToTransfer number of bytes transferred
     * @param out connection output
     * @return the size transferred
     */
    public abstract long transferBody(Socket socket, long bytesToTransfer, OutputStream out) throws EQSocketHttpException;


    /**
     * Resume the transfer
     */
    public void resume(){
        EQLog.v(V3D_EQ_SCENARIO_TAG, "[" + taskId + "] resume socket");
        // This only clears the flag, so a thread already waiting in runTransfer is not woken by
        // this method.
        paused = false;
    }
    public boolean shutdownOutput(){
        EQLog.d(V3D_EQ_SCENARIO_TAG, "shutdownOutputSocket "+socket);
        if (socket != null){
            try {
                if(!socket.isOutputShutdown()) {
                    // This half-closes the connection so the peer sees end of output while the
                    // input side stays readable.
                    socket.shutdownOutput();
                }
                return true;
            } catch (IOException | UnsupportedOperationException e) {
                EQLog.w(V3D_EQ_SCENARIO_TAG,e,"Error shutdown socket");
                try {
                    // On failure the socket is closed directly and false is returned, so
                    // closeSocket treats the attempt as failed.
                    socket.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }

        }
        return false;
    }

    /**
     * The header has been read
     */
    public void markHeaderDone(){
        headerDone = true;
    }

    /**
     * marke the transfer as done
     */
    public void markTransferDone(){
        transferDone = true;
    }

    /**
     * Complete the kpi with information about it and notify to the listener that the test is done.
     */
    public final void finishTest(){
        EQLog.d(V3D_EQ_SCENARIO_TAG,"finishTest");

        // The state check makes a second call do nothing, so run and abort cannot both report a
        // result.
        if (state == State.FINISHED){
            EQLog.w(V3D_EQ_SCENARIO_TAG,"["+taskId+"] test already stop...");
            return;
        }
        state = State.FINISHED;


        if (( kpiPart.getEndId() != null && kpiPart.getEndId() == 1 )){

            // An incomplete transfer counts as end id 3 only when the type is not 1 and the socket
            // setting is 1, while zero bytes always count as end id 2.
            if (this.transferredBytes < config.getSize() && config.getType() != 1 && config.getSocket() == 1){
                kpiPart.setEndId(3);
                kpiPart.setTerminaisonCode("unknown");
            }
            if (this.transferredBytes == 0){
                kpiPart.setEndId(2);
                kpiPart.setTerminaisonCode("unknown");
            }
        }
        // The timeout setting is in seconds and the transfer time is in milliseconds, so a timeout
        // of 30 marks any transfer over 30000 ms as end id 4, overriding earlier codes.
        if (kpiPart.getTransferTime() != null && kpiPart.getTransferTime() > config.getTimeOut()*1000 && config.getType() != 1){
            kpiPart.setEndId(4);
            kpiPart.setTerminaisonCode("");
        }

        EQLog.i(V3D_EQ_SCENARIO_TAG, "["+taskId+"] EndCode: "+kpiPart.getEndId());
        EQLog.i(V3D_EQ_SCENARIO_TAG, "["+taskId+"] EndMsg: "+kpiPart.getTerminaisonCode());
        EQLog.i(V3D_EQ_SCENARIO_TAG, "["+taskId+"] DNSResolveTime: "+kpiPart.getDnsResolveTime()+" ms");
        EQLog.i(V3D_EQ_SCENARIO_TAG, "["+taskId+"] IPSetupTime: "+kpiPart.getIpSetupTime()+" ms");
        EQLog.i(V3D_EQ_SCENARIO_TAG, "["+taskId+"] ActivityTime: "+kpiPart.getTransferTime()+" ms");
        EQLog.i(V3D_EQ_SCENARIO_TAG, "["+taskId+"] ReleaseTime: "+kpiPart.getReleaseTime()+" ms");
        EQLog.i(V3D_EQ_SCENARIO_TAG, "["+taskId+"] Theorical size: +"+kpiPart.getAbstractSize()+" bytes");
        EQLog.i(V3D_EQ_SCENARIO_TAG, "["+taskId+"] Tansfered bytes: +"+transferredBytes+" bytes");
        EQLog.i(V3D_EQ_SCENARIO_TAG, "["+taskId+"] ApplicationThroughput: " + NumericUtils.bitsPerSecondDouble(transferredBytes, kpiPart.getTransferTime()) + " kbps");


        if (listener != null) {
            // This unboxes the end id, so a null end id throws here, and any id other than 2, 3 or
            // 5 is reported as a timeout.
            if (kpiPart.getEndId() == 2) listener.onSucceeded(taskId,kpiPart);
            else if (kpiPart.getEndId() == 3) listener.onFailed(taskId,kpiPart);
            else if (kpiPart.getEndId() == 5) listener.onStarted(taskId,kpiPart);
            else listener.onTimeout(taskId,kpiPart);
        }
    }

    /**
     * Main logic of the test
     */
    @Override
    public void run(){
        EQLog.v(V3D_EQ_SCENARIO_TAG,"["+taskId+"] run()");
        // aborted before the transfer started (an abort with no socket has finished the test)
        if (state == State.ABORTED || state == State.FINISHED) {
            //still send finishTest event to socket listener
        } else if (config.getSize() * 1000 >= 0) {
            runTransfer(config.getSize() * 1000L);
        } else {
            runTransfer(Integer.MAX_VALUE);
        }
        // This runs after an abort as well, so the listener is always told the result unless
        // runTransfer throws.
        finishTest();
    }

    public abstract int getGenerationCode(EQNetworkDetailedGeneration technologyNorm);

    /**
     * Connect to the server with the appropriate socket
     * @param inetAddress connect addresse
     * @param url test url
     * @throws EQSocketHttpException if the connection failed
     */
    public final void connect(InetAddress inetAddress, URL url) throws EQSocketHttpException {
        String scheme = url.getProtocol();
        int port = url.getPort();
        try {
            if (scheme.equalsIgnoreCase("https")) {
                // Use SSL factory
                socket = SSLSocketFactory.getDefault().createSocket();
                // A URL without an explicit port gets -1 here, so it is replaced with the scheme's
                // default port.
                if (port == -1) {
                    port = 443;
                }
            } else {
                // Use regular socket
                socket = new Socket();
                if (port == -1) {
                    port = 80;
                }
            }
            EQLog.v(V3D_EQ_SCENARIO_TAG, "Start Socket with:" + scheme + "://" + inetAddress.getHostAddress() + ":" + port);
            // The connect attempt gives up after 10 seconds and is then reported as a socket
            // failure.
            socket.connect(new InetSocketAddress(inetAddress, port), 10 * 1000);
        } catch (IOException e) {
            throw new EQSocketHttpException(EQSocketHttpException.ExtendedCode.SOCKET_FAILED, e);
        }
    }

    /**
     * Abort the transfer
     * @param reason the cause of the abort
     */
    public void abort(String reason){
        EQLog.v(V3D_EQ_SCENARIO_TAG,"["+taskId+"] kill socket: "+reason);
        // Clearing the flag stops a transfer that has not yet begun waiting from pausing later.
        paused =false;
        state = State.ABORTED;
        kpiPart.setEndId(5);
        // When no open socket was closed, nothing in the transfer will report the abort, so the
        // test is finished here instead.
        if (!closeSocket()){
            finishTest();
        }
    }

    /**
     * The test moved the configured size: the transfer is done and its socket is closed.
     */
    public void onSizeReached(){
        EQLog.v(V3D_EQ_SCENARIO_TAG,"["+taskId+"] size reached");
        paused = false;
        markTransferDone();
        if (!closeSocket()){
            finishTest();
        }
    }

    /**
     * The test ran out of time: the transfer ends as a timeout.
     */
    public void onTimeout(){
        EQLog.v(V3D_EQ_SCENARIO_TAG,"["+taskId+"] timeout");
        paused = false;
        state = State.ABORTED;
        kpiPart.setEndId(4);
        kpiPart.setTerminaisonCode("");
        if (!closeSocket()){
            finishTest();
        }
    }

    /**
     * Close the current socket
     * @return true if it was closed
     */
    public boolean closeSocket(){
        synchronized (lock) {
            if (socket != null) {
                try {
                    // When the output cannot be shut down, shutdownOutput has already closed the
                    // socket, so false is returned without a second close.
                    if (shutdownOutput()) socket.close();
                    else return false;
                    return true;
                } catch (IOException e) {
                    EQLog.w(V3D_EQ_SCENARIO_TAG, e, "[" + taskId + "] Can't close socket");
                    return false;
                }
            } else return false;
        }

    }

    /**
     * Bind the test to the KPI
     * @param kpi
     */
    public void setKpi(EQHttpKpi kpi) {
        this.kpi = kpi;
    }
}
