package com.v3d.equalcore.external.manager;

import com.v3d.equalcore.external.manager.message.EQMessage;
import com.v3d.equalcore.external.manager.message.EQMessageListener;
import com.v3d.equalcore.external.manager.message.EQMessageStatus;

import java.util.ArrayList;

/**
 * This interface represents the Message Manager. It provides method to retrieve the messages scheduled by the backend or an operator.
 * It can return the list of all messages or a subset based on status. <br /><br />
 *     If new message is available a broadcast will be sent with the new message.
 */
public interface EQMessageManager extends EQManagerInterface {

    // Action to broadcast when a new messages is found. This action can be use from external apps
    // to listen Equal Messages. The extras with this action is in this class.
    public static final String ACTION_NEW_MESSAGES = "com.v3d.equalone.ACTION_NEW_MESSAGES";

    // Extra for new messages broadcast.
    public static final String EXTRA_MESSAGES = "com.v3d.eqcore.equalone.EXTRA_MESSAGES";

    /**
     * This method retrieves all the messages.
     *
     * @return a list of {@link EQMessage}.
     */
    public ArrayList<EQMessage> getMessages();

    /**
     * This method retrieves the messages based on status.
     *
     * @param status The status to filter.
     * @return a list of {@link EQMessage}.
     * @exception IllegalArgumentException.
     */
    public ArrayList<EQMessage> getMessages(EQMessageStatus status) throws IllegalArgumentException;

    /**
     * This method set a message to read.
     *
     * @param message The message set to read.
     * @exception IllegalArgumentException.
     */
    public void setReadMessage(EQMessage message) throws IllegalArgumentException;

    /**
     * This method refresh the messages in the database to detect if server has new messages for instance
     *
     * @param listener <code>EQMessageListener</code> called when update messages ends.
     * @exception IllegalArgumentException.
     */
    public void refresh(EQMessageListener listener) throws IllegalArgumentException;

    /**
     * This delete all messages from the database, and informs to the backend that they were deleted.
     */
    public void deleteAllMessages();

    /**
     * This method delete a message from local and from server
     * @param message The message to delete
     */
    public void delete(EQMessage message) throws IllegalArgumentException;


}
