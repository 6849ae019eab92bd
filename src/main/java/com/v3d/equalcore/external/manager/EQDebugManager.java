package com.v3d.equalcore.external.manager;

import com.v3d.equalcore.external.manager.debug.EQDataSpoolerListener;
import com.v3d.equalcore.external.manager.debug.EQLogListener;

/**
 * This interface represents the Debug Manager. It provides methods to retrieve debug information
 * and maintenance methods for reverse engineering. <br /> <br />
 */
public interface EQDebugManager extends EQManagerInterface {

    /**
     * This method is for internal use only.
     */
    public void deactivateProtection();

    /**
     * This method allows to send the logs to a listener.
     * @param listener An {@link EQLogListener}.
     */
    public void sendLogs(EQLogListener listener);

    /**
     * This method is for internal use only.
     */
    public void sendDataSpooler(EQDataSpoolerListener listener);

    /**
     * This method indicates whether logs are enables.
     * @return true if logs are enabled.
     */
    public boolean isLogEnabled();

    /**
     * This method allows to clear all the logs.
     *
     */
    public void clearLogs();

    /**
     * This method allows to retrieve the current logs size.
     *
     * @return the logs size in bytes.
     */
    public long getLogSize();

    /**
     * This method returns the current logging level.
     */
    public int getLogsLevel();

    /**
     * Broadcast action for when the SDK stops unexpectedly. Receivers match on this exact string,
     * so renaming it breaks any app already listening for it. It uses the com.v3d.equalone prefix
     * like the other broadcast actions.
     */
    public static final String ACTION_SDK_STOP_UNEXPECTEDLY = "com.v3d.equalone.ACTION_SDK_STOP_UNEXPECTEDLY";
}
