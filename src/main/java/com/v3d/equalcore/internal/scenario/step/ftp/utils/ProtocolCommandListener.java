package com.v3d.equalcore.internal.scenario.step.ftp.utils;

import java.util.EventListener;

/**
 * Listener told of each command sent and each reply received
 *
 */
public interface ProtocolCommandListener extends EventListener {

    /**
     * Called when a command has been sent
     * @param event the command event
     */
    void protocolCommandSent(ProtocolCommandEvent event);

    /**
     * Called when a reply has been received
     * @param event the reply event
     */
    void protocolReplyReceived(ProtocolCommandEvent event);
}
