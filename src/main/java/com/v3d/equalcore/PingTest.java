package com.v3d.equalcore;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.configuration.model.scenario.step.PingStepConfig;
import com.v3d.equalcore.internal.kpi.base.EQPingKpi;
import com.v3d.equalcore.internal.kpi.part.EQPingKpiPart;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Sends one ping to the step's host and fills the ping part of the KPI with the address, the
 * round-trip time and the end status, then tells the handler once, whether the ping ended by
 * itself or was aborted.
 */
public class PingTest extends Thread {

    private static final String TAG = "V3D-EQ-PING";

    public final ResultHandler handler;
    public final EQPingKpi kpi;
    public final PingStepConfig config;
    private boolean finished = false;

    public PingTest(ResultHandler handler, EQPingKpi kpi, PingStepConfig config) {
        // The thread name carries the start time in ms to tell test threads apart.
        super("THREAD_PingTest_" + System.currentTimeMillis());
        this.handler = handler;
        this.kpi = kpi;
        this.config = config;
    }

    @Override
    public void run() {
        EQPingKpiPart part = kpi.getPingKpiPart();
        part.setUrl(config.getUrl());
        part.setTimeout(config.getTimeout());
        int endId;
        String cause = null;
        Long pingTime = null;
        try {
            // The host name is resolved first; the address is recorded even when the ping then
            // times out.
            InetAddress address = InetAddress.getByName(config.getUrl());
            part.setIpAdress(address.getHostAddress());
            long start = System.currentTimeMillis();
            // isReachable waits up to the timeout in ms, and the time is measured around that
            // call, so a reply after 40 ms gives a ping time of about 40.
            if (address.isReachable(config.getTimeout())) {
                pingTime = System.currentTimeMillis() - start;
                endId = EQPingKpiPart.END_ID_SUCCES;
            } else {
                endId = EQPingKpiPart.END_ID_TIMEOUT;
                cause = "Timeout";
            }
        } catch (UnknownHostException e) {
            // Caught before IOException because it is a subclass of it.
            endId = EQPingKpiPart.END_ID_CAF;
            cause = "Unknown host";
        } catch (IOException e) {
            endId = EQPingKpiPart.END_ID_CAF;
            cause = e.getMessage();
        }
        // pingTime stays null unless the host replied.
        EQLog.v(TAG, "Ping " + config.getUrl() + " ended with " + endId + " (" + pingTime + " ms)");
        finish(endId, cause, pingTime);
    }

    /**
     * Ends the test with the given end id and cause; a ping still waiting for its reply is left to
     * time out and its result is ignored.
     */
    public void abort(int endId, String cause) {
        // finish runs before the interrupt, so the abort's end id wins and the later finish from
        // run is dropped.
        finish(endId, cause, null);
        interrupt();
    }

    /**
     * Synchronized with the finished flag so the handler is told once, whether run or abort gets
     * here first.
     */
    private synchronized void finish(int endId, String cause, Long pingTime) {
        if (finished) {
            return;
        }
        finished = true;
        EQPingKpiPart part = kpi.getPingKpiPart();
        part.setEndId(endId);
        part.setTerminaisonCode(cause);
        part.setPingTime(pingTime);
        handler.requestEvent();
    }
}
