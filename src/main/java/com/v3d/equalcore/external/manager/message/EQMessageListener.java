package com.v3d.equalcore.external.manager.message;

import com.v3d.equalcore.external.exception.EQError;

import java.util.List;

/**
 * Implement this interface to receive messages from the service
 */
public interface EQMessageListener {

    /**
     * Called when the service successfully received messages from the server.
     * @param messageList the list of messages
     */
    void onMessagesReceived(List<EQMessage> messageList);

    /**
     * Called when there is no new messages
     */
    void onNoNewMessages();

    /**
     * Called when the message request failed
     */
    void onFailed(EQError error);
}
