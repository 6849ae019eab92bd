package com.v3d.equalcore;

import com.v3d.equalcore.external.manager.message.EQMessage;

/**
 * Gives access to the comlink messages: fetching the new ones and marking one as read.
 */
public interface MessageCallback {

    /**
     * The new messages go to the listener; nothing is returned.
     */
    void fetchMessages(MessageListener callback);

    void setReadMessage(EQMessage message);
}
