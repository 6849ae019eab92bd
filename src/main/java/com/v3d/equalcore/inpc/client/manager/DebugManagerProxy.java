/*
 * Forwards each debug call, covering logs, protection and data spooler sending, to the
 * DebugManagerClient given at construction, and returns its results unchanged. The proxy holds no
 * other state and always reports itself available.
 */
package com.v3d.equalcore.inpc.client.manager;

import com.v3d.equalcore.Availability;
import com.v3d.equalcore.DebugManagerClient;
import com.v3d.equalcore.external.manager.EQDebugManager;
import com.v3d.equalcore.external.manager.debug.EQDataSpoolerListener;
import com.v3d.equalcore.external.manager.debug.EQLogListener;

/**
 * Proxy for the debug manager
 */
public class DebugManagerProxy implements EQDebugManager, Availability {

    /**
     * Debug manager client
     */
    public DebugManagerClient debugManagerClient;


    /**
     * Constructor
     *
     * @param client the debug manager client to delegate to
     */
    public DebugManagerProxy(DebugManagerClient client) {
        debugManagerClient = client;
    }

    @Override
    public void clearLogs() {
        debugManagerClient.clearLogs();
    }

    @Override
    public void deactivateProtection() {
        debugManagerClient.deactivateProtection();
    }

    @Override
    public long getLogSize() {
        // Log size and level are read from the client on each call; nothing here caches them.
        return debugManagerClient.getLogSize();
    }

    @Override
    public int getLogsLevel() {
        return debugManagerClient.getLogsLevel();
    }

    @Override
    public boolean isLogEnabled() {
        return debugManagerClient.isLogEnabled();
    }

    @Override
    public void sendDataSpooler(EQDataSpoolerListener eqDataSpoolerListener) {
        // The listener is passed on as is; when and how it is called back is up to the client.
        debugManagerClient.sendDataSpooler(eqDataSpoolerListener);
    }

    @Override
    public void sendLogs(EQLogListener eqLogListener) {
        debugManagerClient.sendLogs(eqLogListener);
    }

    @Override
    public boolean isAvailable() {
        return true;
    }
}
